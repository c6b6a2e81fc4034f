/*
 * Advertiser list row with id, company name and the merchant back-office login flag.
 */
package com.zennerix.shopping.integration.advertiser.model;

import lombok.Data;

@Data
public class AdvertiserShoppingVo {
    private Integer id;
    private String company;
    /** 是否开启商户后台登录 0否 1是 */
    private Byte isEnableMerchant;
}
