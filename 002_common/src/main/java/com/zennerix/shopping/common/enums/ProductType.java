/*
 * Product status codes: 2 means listed and 9 means deleted. There is no lookup by code, so callers
 * compare against getCode().
 */
package com.zennerix.shopping.common.enums;

/**
 * 商品状态
 */
public enum ProductType {
    TWO(2, "上架"),
    NINE(9, "已删除");

    private Integer code;
    private String desc;

    ProductType(final Integer code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
