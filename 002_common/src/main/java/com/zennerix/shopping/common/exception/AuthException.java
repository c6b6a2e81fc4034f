/*
 * Unchecked exception whose status annotation makes Spring MVC answer 401 Unauthorized when it
 * escapes a request handler uncaught.
 */
package com.zennerix.shopping.common.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * <p>登录认证异常（401）</p>
 */
@ResponseStatus(HttpStatus.UNAUTHORIZED)
public class AuthException extends RuntimeException {

    private static final long serialVersionUID = -6504736283751947142L;

    public AuthException(String message) {
        super(message);
    }
}
