/*
 * Names product ordering rules by integer type and display name.
 */
package com.zennerix.shopping.common.enums;

public enum ProductRulesEnum {
    LIMIT_REGION(1,"地域限制"),
    LIMIT_ADDRESS_KEYWORD(2,"地址关键字限制"),
    PHONE_F(3,"手机号下单频次"),
    IDCARD_F(4,"身份证下单频次"),
    ADDRESS(5,"地址规则"),
    NAME(6,"姓名规则");
    /**
     * Types 3 to 6 use the same numbers and names as the matching entries in LimitStrategyEnum.
     */
    private Integer ruleType;
    private String ruleName;

    public Integer getRuleType() {
        return ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    ProductRulesEnum(final Integer ruleType, final String ruleName) {
        this.ruleType = ruleType;
        this.ruleName = ruleName;
    }
}
