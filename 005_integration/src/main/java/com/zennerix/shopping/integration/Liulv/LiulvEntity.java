/*
 * Body posted to the Liulv endpoint: the order number, the external product code, and the
 * recipient's name, mobile, ID card and address.
 */
package com.zennerix.shopping.integration.Liulv;

import lombok.Data;

/**
 * 推送流量订单的内容（由订单复制而来）
 */
@Data
public class LiulvEntity {
    private String orderNum;
    /** 外部商品编码 */
    private String productExternalCode;
    private String userName;
    private String userMobile;
    private String idCard;
    private String province;
    private String city;
    private String region;
    private String address;
}
