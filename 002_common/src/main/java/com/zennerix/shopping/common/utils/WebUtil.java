/*
 * Reads client details from a request: the IP through IpHelper, the User-Agent header, and the
 * requested host name.
 */
package com.zennerix.shopping.common.utils;

import com.zennerix.warcar.utils.IpHelper;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 请求信息工具类
 */
public class WebUtil {

    /**
     * 客户端ip（优先取代理头）
     */
    public static String getIpAddr(HttpServletRequest request) {
        return IpHelper.getIpFromHeader(request);
    }

    public static String getUserAgent(HttpServletRequest request) {
        return request.getHeader("User-Agent");
    }

    /**
     * 请求的域名
     */
    public static String getHost(HttpServletRequest request) {
        String host = request.getHeader("Host");
        // Falls back to getServerName when the Host header is missing or blank. A Host value may
        // include a port.
        return StringUtils.isNotBlank(host) ? host : request.getServerName();
    }
}
