// Stand-in for the maker's library com.zennerix.warcar (not available): type conversions.
package com.zennerix.warcar.utils;

public final class TypeHelper {

    private TypeHelper() {
    }

    public static String castToString(Object value) {
        return value == null ? null : value.toString();
    }
}
