// Stand-in for the maker's library com.zennerix.util (not available): MD5 through commons-codec.
package com.zennerix.util;

import org.apache.commons.codec.digest.DigestUtils;

public final class MD5Util {

    private MD5Util() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        return DigestUtils.md5Hex(text);
    }
}
