/*
 * Unchecked exception for Weixin interface failures, built from a message alone or from a message
 * with its underlying cause.
 */
package com.zennerix.shopping.common.exception;

/**
 * <p>微信接口异常</p>
 */
public class WeixinException extends RuntimeException {

    private static final long serialVersionUID = 5418037296135528910L;

    public WeixinException(String message) {
        super(message);
    }

    public WeixinException(String message, Throwable cause) {
        super(message, cause);
    }
}
