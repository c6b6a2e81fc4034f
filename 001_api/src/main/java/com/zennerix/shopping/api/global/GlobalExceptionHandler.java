/*
 * Maps exceptions thrown from controllers to HTTP responses. Each handler picks a status by
 * exception type: UnsupportedOperationException becomes 404, IllegalStateException 403,
 * IllegalArgumentException and BindException 400, unsupported methods 405, ApiSendException and
 * any other Exception 500. ShoppingException is answered with 200 and its message as the body.
 * Spring picks the handler whose declared type is closest to the thrown exception, so the
 * catch-all Exception handler only applies when no more specific one matches.
 */
package com.zennerix.shopping.api.global;

import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.integration.ApiSendException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler({UnsupportedOperationException.class})
    public ResponseEntity<String> unsupportedOperation() {
        return ResponseEntity.notFound().build();
    }

    @ExceptionHandler({IllegalStateException.class})
    public ResponseEntity<String> illegalStateException(Throwable throwable) {
        return ResponseEntity.status(HttpStatus.FORBIDDEN).body(throwable.getMessage());
    }

    @ExceptionHandler({IllegalArgumentException.class})
    public ResponseEntity<String> illegalArgument(Throwable throwable) {
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(throwable.getMessage());
    }

    @ExceptionHandler({HttpRequestMethodNotSupportedException.class})
    public ResponseEntity<String> httpRequestMethodNotSupportedException(Throwable throwable) {
        return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).body(throwable.getMessage());
    }

    @ExceptionHandler({ApiSendException.class})
    public ResponseEntity<String> apiSendException(Throwable throwable) {
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(throwable.getMessage());
    }

    @ExceptionHandler({Exception.class})
    public ResponseEntity<String> exception(Throwable throwable) {
        log.error(throwable.getMessage(), throwable);
        // Unlike the typed handlers, the message is only logged with its stack trace and the
        // response body is left empty.
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).build();
    }


    @ExceptionHandler({BindException.class})
    public ResponseEntity<String> bindException(Throwable throwable) {
        log.error(throwable.getMessage(), throwable);
        // Spring's BindException message lists each field error and separates its parts with
        // semicolons, so only the last segment is kept, which is the default message of the last
        // listed error; for example " default message [mobile is required]" becomes "   mobile is
        // required", keeping the leading spaces. The words default and message and all brackets
        // are removed wherever they appear, including inside the error text itself.
        String[] msg = throwable.getMessage().split(";");
       String finalmsg = msg[msg.length-1].replace("default","").replace("message","").replace("[","").replace("]","");
       return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(finalmsg);
    }

    /**
     * shopping 异常捕获
     *
     * @param e 异常
     * @return json返回
     */
    @ExceptionHandler({ShoppingException.class})
    @ResponseBody
    public Object handleShoppingException(Exception e) {
        log.warn("shopping exception {}", e.getMessage());
        // Business errors go out with status 200 and the message as the body, so clients must read
        // the text to spot them; they are logged at warn level without a stack trace.
        return ResponseEntity.ok().body(e.getMessage());
    }

}
