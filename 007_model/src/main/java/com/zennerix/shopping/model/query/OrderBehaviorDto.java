/*
 * Request body of the open behavior call: the signing fields, one or more order numbers and the
 * behavior type to set on them.
 */
package com.zennerix.shopping.model.query;

import lombok.Data;

/**
 * 开放接口：回传订单行为
 */
@Data
public class OrderBehaviorDto {

    private Integer advertiserId;

    /**
     * 毫秒时间戳，签名5分钟内有效
     */
    private String timestamp;

    /**
     * md5(secretKey + timestamp)
     */
    private String sign;

    /**
     * 订单号，逗号分隔
     */
    private String orderNum;

    /**
     * OrderBehaviorTypeEnum
     */
    private Integer behaviorType;
}
