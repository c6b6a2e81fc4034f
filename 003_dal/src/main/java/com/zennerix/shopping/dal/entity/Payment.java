/*
 * MyBatis-Plus entity for the payment table. Each row records an order number, pay type, pay
 * status, amount, and the return or redirect URLs for each channel. Constants name the finished
 * status and the client types.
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
 * 支付信息
 */
@Data
@TableName("payment")
public class Payment implements Serializable {

    private static final long serialVersionUID = 1L;

    //支付状态 0:未支付 1:已支付
    public static final Integer PAY_STATUS_FINISH = 1;
    //客户端类型 1:H5 2:微信内
    public static final Byte CLIENT_TYPE_H5 = 1;
    public static final Byte CLIENT_TYPE_WECHAT = 2;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //订单号
    private String orderNum;
    //支付方式 1:支付宝 2:微信
    private Integer payType;
    //支付状态 0:未支付 1:已支付
    private Integer payStatus;
    //支付金额
    private BigDecimal payAmount;
    private String alipayReturnUrl;
    private String wechatJsapiUrl;
    private String wechatH5Url;
    private Date createTime;
    private Date modifyTime;
}
