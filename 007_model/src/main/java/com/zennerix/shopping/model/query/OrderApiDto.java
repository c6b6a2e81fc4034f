/*
 * Request body of the open order list call: the three signing fields plus optional time range and
 * product id filters.
 */
package com.zennerix.shopping.model.query;

import lombok.Data;

/**
 * 开放接口：订单列表查询
 */
@Data
public class OrderApiDto {

    private Integer advertiserId;

    /**
     * 毫秒时间戳，签名5分钟内有效
     */
    private String timestamp;

    /**
     * md5(secretKey + timestamp)
     */
    private String sign;

    private String startTime;

    private String endTime;

    /**
     * 商品id，逗号分隔
     */
    private String productId;
}
