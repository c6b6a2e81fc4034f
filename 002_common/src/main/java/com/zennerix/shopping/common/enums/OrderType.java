/*
 * Order status codes 1 to 6, each with a description; getByCode turns a stored integer back into a
 * constant.
 */
package com.zennerix.shopping.common.enums;

/**
 * 订单状态
 */
public enum OrderType {
    ONE(1, "待支付"),
    TWO(2, "待发货"),
    THREE(3, "已发货"),
    FOUR(4, "已签收"),
    FIVE(5, "已拒签"),
    SIX(6, "已取消");

    private Integer code;
    private String desc;

    OrderType(final Integer code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static OrderType getByCode(Integer code) {
        for (OrderType orderType : OrderType.values()) {
            // Integer.equals compares by value, so boxed codes outside the small-integer cache
            // still match; an unknown or null code returns null.
            if (orderType.getCode().equals(code)) {
                return orderType;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
