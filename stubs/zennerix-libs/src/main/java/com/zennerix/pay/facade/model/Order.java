// Stand-in for the maker's billing facade model com.zennerix.pay (not available): a payment request.
package com.zennerix.pay.facade.model;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class Order {

    private String orderNum;

    private String subject;

    private String body;

    private BigDecimal amount;

    private Byte business;

    private Byte payType;

    private Byte clientType;

    private String clientIp;

    private String requestHost;

    private String notifyUrl;

    private String openId;
}
