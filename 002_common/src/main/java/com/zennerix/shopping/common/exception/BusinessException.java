/*
 * Unchecked business exception whose constructors each pass straight to RuntimeException, so it
 * can be thrown without a throws clause. The five-argument form can turn off suppression and stack
 * trace capture.
 */
package com.zennerix.shopping.common.exception;

/**
 * <p>业务异常</p>
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = -3146482587327593453L;

    public BusinessException() {
        super();
    }

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessException(Throwable cause) {
        super(cause);
    }

    public BusinessException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
