/*
 * Maps express company codes to display names. Each constant pairs the code used for tracking with
 * a readable name, and the static lookup turns a stored code back into that name.
 */
package com.zennerix.shopping.common.enums;

/**
 * 快递公司（快递100公司编码）
 */
public enum ExpressCompanyEnum {
    SHUNFENG("shunfeng", "顺丰速运"),
    YUANTONG("yuantong", "圆通速递"),
    ZHONGTONG("zhongtong", "中通快递"),
    SHENTONG("shentong", "申通快递"),
    YUNDA("yunda", "韵达快递"),
    EMS("ems", "EMS"),
    YOUZHENG("youzhengguonei", "邮政快递包裹"),
    JD("jd", "京东物流"),
    JITU("jtexpress", "极兔速递"),
    DEBANG("debangwuliu", "德邦物流"),
    BAISHI("huitongkuaidi", "百世快递"),
    TIANTIAN("tiantian", "天天快递"),
    ZHAIJISONG("zhaijisong", "宅急送");

    private String code;
    private String name;

    ExpressCompanyEnum(final String code, final String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 快递公司编码转名称，未知编码原样返回
     */
    public static String getExpressNameByCode(String code) {
        // Scans every constant in order. A code with no match, such as "abc", is returned
        // unchanged as its own name, and a null code matches nothing, so null comes back.
        for (ExpressCompanyEnum value : ExpressCompanyEnum.values()) {
            if (value.getCode().equals(code)) {
                return value.getName();
            }
        }
        return code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
