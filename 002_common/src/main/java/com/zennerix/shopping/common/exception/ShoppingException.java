/*
 * Unchecked exception that carries only a message, with no cause and no stack-trace options.
 */
package com.zennerix.shopping.common.exception;

/**
 * <p>商城业务异常，消息直接返回给页面</p>
 */
public class ShoppingException extends RuntimeException {

    private static final long serialVersionUID = 2730495081627492611L;

    public ShoppingException(String message) {
        super(message);
    }
}
