/*
 * Logged-in merchant session cached under its token, carrying id and company.
 */
package com.zennerix.shopping.integration.advertiser.model;

import lombok.Data;

/**
 * 已登录的商户（按 token 存在缓存中）
 */
@Data
public class AdvertiserLoginVo {
    private Integer id;
    private String company;
    private String token;
}
