/*
 * Lists order-submission rules, each pairing a numeric rule type with a display name and the
 * message shown when that rule rejects an order.
 */
package com.zennerix.shopping.common.enums;

/**
 * 下单规则枚举
 */
public enum LimitStrategyEnum {
    //5
    ADDRESS(5, "地址规则", "请输入正确的详细地址，字数不少于4个字"),
    //6
    NAME(6, "姓名规则", "姓名必须为有效中文"),
    //3
    PHONE_F(3, "手机号下单频次", "该号码已提交，请勿重复提交"),
    //4
    IDCARD_F(4, "身份证下单频次", "该身份证已提交，请勿重复提交"),
    //7
    BLACK_LIST(7, "黑名单规则", "该用户暂不支持办理"),
    //8
    ADDRESS_TAIL(8, "地址结尾规则", "请填写完整详细地址如街道、小区、门牌号");

    /**
     * Rule types are not in declaration order, so lookups must match on this value rather than on
     * ordinal().
     */
    private Integer ruleType;
    private String ruleName;
    private String message;

    LimitStrategyEnum(final Integer ruleType, final String ruleName, final String message) {
        this.ruleType = ruleType;
        this.ruleName = ruleName;
        this.message = message;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getMessage() {
        return message;
    }
}
