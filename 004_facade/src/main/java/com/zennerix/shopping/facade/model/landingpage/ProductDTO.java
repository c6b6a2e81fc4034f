/*
 * Carries one landing-page product record as a plain data holder, and Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString from the fields.
 */
package com.zennerix.shopping.facade.model.landingpage;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, so two records are equal only when all values
 * match.
 */
@Data
public class ProductDTO {

    private Integer id;
    private Integer advertiserId;
    private String advertiserName;
    private String productTitle;
    /**
     * 素材名称
     */
    private String productName;
    private Integer templateId;
    private String templateUrl;
    /**
     * Status and the type codes are nullable Integers that this class never interprets.
     */
    private Integer status;
    private Integer platformType;
    private Integer productType;
    /**
     * 产品分类
     */
    private Integer adTag;
    /**
     * 产品名称
     */
    private String adTagName;
    /**
     * 落地页创建用户
     */
    private String createUser;
    /**
     * 订单类型
     */
    private String moldType;
    /**
     * 订单id
     */
    private Integer moldId;
    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 落地页url
     */
    private String landingPageUrl;

    /**
     * 落地页 kylin group id
     */
    private String lpKylinGroupId;
    /**
     * 素材负责人
     */
    private String ae;

    /**
     * URL来源类型
     */
    private Integer urlSourceType;

    /**
     * 落地页iframe地址
     */
    private String iframeUrl;
}
