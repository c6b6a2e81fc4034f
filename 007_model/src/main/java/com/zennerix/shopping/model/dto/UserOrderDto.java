/*
 * H5 order form bound from the request, plus fields filled on the server side such as advertiser
 * id, client details and the hit lists.
 */
package com.zennerix.shopping.model.dto;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * H5 下单表单
 */
@Data
public class UserOrderDto {

    @NotNull(message = "商品id不能为空")
    private Integer productId;

    /**
     * 广告主id，下单时按商品填充
     */
    private Integer advertiserId;

    private String userName;

    private String userMobile;

    private String idCard;

    private String province;

    private String city;

    private String region;

    /**
     * 详细地址
     */
    private String address;

    /**
     * Defaults to one item when the form omits count.
     */
    private Integer count = 1;

    /**
     * 规格
     */
    private Integer productUnitId;

    private String productUnitName;

    private String productStyle;

    /**
     * 选项
     */
    private String optionSelected;

    private String smsCaptcha;

    /**
     * 页面要求短信验证码：1 需要
     */
    private Integer needSmsCaptcha;

    /**
     * 用户认证校验（商品适配配置）：1 检查
     */
    private Integer userAuthCheckStatus;

    /**
     * 渠道订单号（bxmid）
     */
    private String channelOrderId;

    /**
     * 支付类型：1 支付宝，2 微信
     */
    private Integer payType;

    private Byte clientType;

    private String weixinCode;

    private String ip;

    private String ua;

    private String host;

    /**
     * 命中的标记，逗号分隔
     */
    private String hitMarks;

    /**
     * 命中的敏感词，逗号分隔
     */
    private String hitRiskWords;

    /**
     * Start empty rather than null so callers can add entries without a null check.
     */
    private List<Integer> hitMarkList = new ArrayList<>();

    private List<String> hitRiskWordList = new ArrayList<>();

    /**
     * True only when userAuthCheckStatus is exactly 1; null or any other value skips the ID check.
     */
    public boolean needIdCardVerify() {
        return Integer.valueOf(1).equals(userAuthCheckStatus);
    }

    /**
     * 地域限制按城市
     */
    public String getAddressLimitKey() {
        // The key is the city alone, so the same city name under two provinces shares one key.
        return city;
    }
}
