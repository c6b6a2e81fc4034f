/*
 * Maps numeric mark types to the reason texts recorded when an order is flagged, with a lookup
 * that turns a stored type back into its text.
 */
package com.zennerix.shopping.common.enums;

public enum MarkStrategyEnum {
    NAME_MARK(1, "姓名不规范：字数长度超过7个字；"),
    NAME_RISK_MARK(2, "姓名命中敏感词汇；"),
    ADDRESS_RISK_MARK(3, "详细地址命中敏感词汇；"),
    IP_RISK_MARK(4, "前置IP命中风控作弊流量规则；");
    private Integer markType;
    private String markName;

    /**
     * Scans values() in order and returns the first matching text; a null or unknown type, such as
     * 5, yields an empty string, never null.
     */
    public static String getNameByMarkType(Integer markType){
        String markName = "";
        if(markType != null){
            for(MarkStrategyEnum markStrategyEnum : MarkStrategyEnum.values()){
                if(markStrategyEnum.getMarkType().equals(markType)){
                    markName = markStrategyEnum.getMarkName();
                    break;
                }
            }
        }
        return markName;
    }

    MarkStrategyEnum(final Integer markType, final String markName) {
        this.markType = markType;
        this.markName = markName;
    }

    public Integer getMarkType() {
        return markType;
    }

    public String getMarkName() {
        return markName;
    }
}
