/*
 * Enumerates page template kinds by integer type and groups some of those types into lists for
 * membership checks; getByCode turns a stored type back into its constant.
 */
package com.zennerix.shopping.common.enums;

import java.util.Arrays;
import java.util.List;

/**
 * 模板类型枚举
 */
public enum TemplateTypeEnum {
    CHAYE(1,"茶叶模板"),
    BAIJIU(2,"白酒模板"),
    NANKE(3,"男科模板"),
    HUODAOFUKUAN(4,"货到付款模板"),
    ZHONGJIANYE(5,"中间页模板"),
    ZISHIPEI(6,"自适配模板"),
    JUHEYE(7,"聚合页模板"),
    ZISHIPEI_JICHENG(8,"自适配集成模板"),
    YAOJIANGJI(9,"摇奖机"),
    LUODIYE_JICHENG(10,"落地页集成模板"),
    PC(11,"PC端模板");

    private Integer type;
    private String name;

    /**
     * These lists are built during class initialization, after every enum constant exists;
     * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException.
     */
    public static final List<Integer> NO_HEAD_IMG_TYPE = Arrays.asList(ZHONGJIANYE.getType(), JUHEYE.getType(),LUODIYE_JICHENG.getType(),PC.getType());
    public static final List<Integer> SEND_API_TYPE = Arrays.asList(ZISHIPEI.getType());
    public static final List<Integer> ZISHIPEI_TYPES= Arrays.asList(ZISHIPEI.getType(), ZISHIPEI_JICHENG.getType(),YAOJIANGJI.getType(),LUODIYE_JICHENG.getType(),PC.getType());
    /**
     * Scans values() in order; returns null for a null type or one with no constant, such as 12.
     */
    public static TemplateTypeEnum getByCode(Integer type){
        if(null == type){
            return null;
        }
        for(TemplateTypeEnum anEnum : TemplateTypeEnum.values()){
            if(anEnum.getType().equals(type)){
                return anEnum;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    TemplateTypeEnum(final Integer type, final String name) {
        this.type = type;
        this.name = name;
    }
}
