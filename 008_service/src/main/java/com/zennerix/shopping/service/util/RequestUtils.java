/*
 * Reads the current servlet request from Spring's thread-bound request context and takes the
 * logged-in user from its "user" request attribute.
 */
package com.zennerix.shopping.service.util;

import com.zennerix.acl.facade.model.UserVo;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Request工具类
 * 
 */
public class RequestUtils {

    /**
     * 获取当前的request
     */
    public static HttpServletRequest getCurrentRequest() {
        // Throws IllegalStateException when no request is bound to the calling thread; the cast
        // assumes a servlet request.
        RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
        return ((ServletRequestAttributes) requestAttributes).getRequest();
    }

    /**
     * 从request获取当前平台登录的用户名
     */
    public static String getCurrentUserName() {
        HttpServletRequest request = getCurrentRequest();
        UserVo userVo = (UserVo) (request.getAttribute("user"));
        // Returns null when no user is stored or the user has no id, so callers must handle null.
        if (userVo == null || null == userVo.getId()) {
            return null;
        }
        return userVo.getUsername();
    }

}
