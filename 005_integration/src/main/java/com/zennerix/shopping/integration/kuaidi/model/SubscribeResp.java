/*
 * Subscription reply; on a local failure only message is set and result stays null.
 */
package com.zennerix.shopping.integration.kuaidi.model;

import lombok.Data;

/**
 * 快递100 订阅返回
 */
@Data
public class SubscribeResp {
    private Boolean result;
    private String returnCode;
    private String message;
}
