/*
 * Holds the single payment account entry: the merchant name, the subject and body sent with a
 * payment, and a business byte.
 */
package com.zennerix.shopping.common.enums;

/**
 * 支付账户枚举
 */
public enum PayAccountEnum {
    FENGNUO("示例商户","示例商户-白酒","示例商户-白酒",(byte)3);

    private String name;
    private String subject;//支付账户-支付商品名
    private String body;//商品描述
    /**
     * Stored as a boxed Byte; the FENGNUO constant sets it to 3 through a cast.
     */
    private Byte business;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public Byte getBusiness() {
        return business;
    }

    PayAccountEnum(final String name, final String subject, final String body, final Byte business) {
        this.name = name;
        this.subject = subject;
        this.body = body;
        this.business = business;
    }
}
