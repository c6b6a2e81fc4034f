// Stand-in for the maker's library com.zennerix.warcar (not available): the client's IP of a request.
package com.zennerix.warcar.utils;

import javax.servlet.http.HttpServletRequest;

public final class IpHelper {

    private IpHelper() {
    }

    /** X-Forwarded-For's first address, else X-Real-IP, else the remote address. */
    public static String getIpFromHeader(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (isBlank(ip)) {
            ip = request.getHeader("X-Real-IP");
        }
        if (isBlank(ip)) {
            return request.getRemoteAddr();
        }
        return ip.split(",")[0].trim();
    }

    private static boolean isBlank(String ip) {
        return ip == null || ip.trim().isEmpty() || "unknown".equalsIgnoreCase(ip.trim());
    }
}
