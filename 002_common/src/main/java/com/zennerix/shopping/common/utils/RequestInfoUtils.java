/*
 * Static access to the servlet request, response and token header of the request that Spring's
 * RequestContextHolder has bound to the current thread.
 */
package com.zennerix.shopping.common.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <p>获取请求信息类</p>
 */
public class RequestInfoUtils {

    /**
     * 获取request
     */
    public static HttpServletRequest getCurrentRequest(){
        // currentRequestAttributes throws IllegalStateException when no request is bound, such as
        // on a thread outside request handling. The cast assumes servlet-based attributes.
        RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
        return ((ServletRequestAttributes)requestAttributes).getRequest();
    }

    /**
     * 获取response
     */
    public static HttpServletResponse getCurrentResponse(){
        RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
        // Uses the same lookup as getCurrentRequest and fails the same way outside a request.
        return ((ServletRequestAttributes)requestAttributes).getResponse();
    }

    /**
     * 获取请求头中的token
     */
    public static String getCurrentToken(){
        RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
        HttpServletRequest request = ((ServletRequestAttributes)requestAttributes).getRequest();
        // Returns null when the request has no token header, and the servlet API matches header
        // names case-insensitively.
        return request.getHeader("token");
    }
    
}
