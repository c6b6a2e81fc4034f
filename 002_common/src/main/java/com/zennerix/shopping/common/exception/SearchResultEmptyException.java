/*
 * Business exception for a search that finds nothing under the given conditions. Each constructor
 * passes its arguments unchanged to the BusinessException constructor with the same parameters.
 */
package com.zennerix.shopping.common.exception;

/**
 * <p>根据条件搜索结果为空</p>
 */
public class SearchResultEmptyException extends BusinessException {

    private static final long serialVersionUID = 8462381635182497463L;

    public SearchResultEmptyException() {
        super();
    }

    public SearchResultEmptyException(String message) { 
        super(message); 
    }  

    public SearchResultEmptyException(String message, Throwable cause) { 
        super(message, cause); 
    } 
 
    public SearchResultEmptyException(Throwable cause) { 
        super(cause); 
    } 

    /**
     * The two flags control whether suppressed exceptions are recorded and whether a stack trace
     * is filled in.
     */
    public SearchResultEmptyException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    } 
}
