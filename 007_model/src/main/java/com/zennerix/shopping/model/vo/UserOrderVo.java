/*
 * Order view combining the order columns with the advertiser name and the payment type and status,
 * serializable for transport.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单vo(订单字段 + 广告主名称 + 支付信息)
 */
@Data
public class UserOrderVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String orderNum;
    private Integer advertiserId;
    private String advertiserName;
    private Integer productId;
    private String productName;
    private String productTitle;
    private String productUnit;
    private String productStyle;
    /**
     * Unit price, count and total price are separate fields; nothing here derives the total from
     * the other two.
     */
    private BigDecimal unitPrice;
    private Integer count;
    private BigDecimal totalPrice;
    private String userName;
    private String userMobile;
    private String idCard;
    private String province;
    private String city;
    private String region;
    private String address;
    private String remark;
    private Integer status;
    private String trackingNum;
    private String expressCompany;
    private Date sendTime;
    private String channelOrderId;
    private String ticketId;
    private String positionId;
    private String hitMarks;
    private String hitRiskWords;
    /**
     * Stored as given; this class does no mapping of the value.
     */
    private Integer behaviorType;
    //支付方式 1:支付宝 2:微信
    private Integer payType;
    //支付状态 0:未支付 1:已支付
    private Integer payStatus;
    private Date createTime;
    private Date modifyTime;
}
