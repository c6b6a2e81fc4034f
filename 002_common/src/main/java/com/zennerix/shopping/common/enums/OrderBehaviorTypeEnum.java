/*
 * Defines order behavior kinds, each with a display name and an integer code, plus a check that a
 * given code belongs to one of them.
 */
package com.zennerix.shopping.common.enums;

/**
 * 操作行为类型
 */
public enum OrderBehaviorTypeEnum {
    BEHAVIOR_RUKU("入库",1),
    BEHAVIOR_ACTIVE("激活",2),
    BEHAVIOR_RECHARGE("充值",3),
    BEHAVIOR_MALICIOUS("恶意订单",4);

    private String name;
    private Integer code;

    /**
     * Returns false for null or any code outside 1 to 4; equals compares boxed Integers by value,
     * so a code of 3 matches.
     */
    public static Boolean findCodeExist(Integer code){
        if(null == code){
            return false;
        }
        OrderBehaviorTypeEnum[] values = OrderBehaviorTypeEnum.values();
        for(OrderBehaviorTypeEnum value : values){
            if(value.getCode().equals(code)){
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    OrderBehaviorTypeEnum(final String name, final Integer code) {
        this.name = name;
        this.code = code;
    }
}
