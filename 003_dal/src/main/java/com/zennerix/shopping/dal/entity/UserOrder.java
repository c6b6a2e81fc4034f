/*
 * MyBatis-Plus entity for user_order. Each row is one order: its number, the advertiser, and a
 * product snapshot of name, title, spec and style. It also holds pricing, the recipient's identity
 * and address, the status, shipping details, the channel order, ticket and ad position it came
 * from, risk-check hits, and the client IP and user agent. Money fields are BigDecimal.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 用户订单
 */
@Data
@TableName("user_order")
public class UserOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //订单号
    private String orderNum;
    //广告主id
    private Integer advertiserId;
    private Integer productId;
    private String productName;
    private String productTitle;
    //规格名称
    private String productUnit;
    //款式(颜色、大小等以&分隔)
    private String productStyle;
    private BigDecimal unitPrice;
    private Integer count;
    private BigDecimal totalPrice;
    //收货人
    private String userName;
    private String userMobile;
    private String idCard;
    private String province;
    private String city;
    //区县
    private String region;
    private String address;
    private String remark;
    //订单状态 OrderType
    private Integer status;
    //快递单号
    private String trackingNum;
    //快递公司编码
    private String expressCompany;
    //发货时间
    private Date sendTime;
    //渠道订单号(bxmid)
    private String channelOrderId;
    //券id
    private String ticketId;
    //广告位id
    private String positionId;
    //命中的标记,逗号分隔
    private String hitMarks;
    //命中的风险词,逗号分隔
    private String hitRiskWords;
    //操作行为类型 OrderBehaviorTypeEnum
    private Integer behaviorType;
    private String ip;
    private String ua;
    private Date createTime;
    private Date modifyTime;
}
