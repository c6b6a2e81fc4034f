/*
 * Maps string logistics tracking status codes to their display names.
 */
package com.zennerix.shopping.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum TrackStatusEnum {

    ZAITU("0", "在途"),
    LANSHOU("1","揽收"),
    YINAN("2", "疑难"),
    QIANSHOU("3", "签收"),
    TUIQIAN("4", "退签"),
    PAIJIAN("5", "派件"),
    TUIHUI("6", "退回"),
    ZHUANDAN("7", "转单"),
    DAIQINGGUAN("10", "待清关"),
    QINGGUANZHONG("11", "清关中"),
    YIQINGGUAN("12", "已清关"),
    YINGGUANYICHANG("13", "清关异常"),
    JUQIAN("14", "收件人拒签");

    private String code;
    private String name;

    TrackStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A null or blank code returns null without scanning; any other code needs an exact string
     * match, so "8", "9" or " 3" with a space also return null.
     */
    public static String getStatusNameByCode(String code) {
        if(StringUtils.isNotBlank(code)) {
            TrackStatusEnum[] values = TrackStatusEnum.values();
            for (TrackStatusEnum value : values) {
                if (value.getCode().equals(code)) {
                    return value.getName();
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
