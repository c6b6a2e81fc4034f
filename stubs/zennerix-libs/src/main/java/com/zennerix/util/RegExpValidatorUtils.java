// Stand-in for the maker's library com.zennerix.util (not available): format checks.
package com.zennerix.util;

import java.util.regex.Pattern;

public final class RegExpValidatorUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegExpValidatorUtils() {
    }

    /** An 11-digit mainland mobile number starting with 1[3-9]. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
