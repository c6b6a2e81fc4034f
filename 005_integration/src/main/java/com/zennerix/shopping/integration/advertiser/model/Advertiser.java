/*
 * Advertiser record holding its id, company name and the key used to sign open-API calls.
 */
package com.zennerix.shopping.integration.advertiser.model;

import lombok.Data;

/**
 * 广告主
 */
@Data
public class Advertiser {
    private Integer id;
    private String company;
    /** 开放接口签名密钥 */
    private String secretKey;
}
