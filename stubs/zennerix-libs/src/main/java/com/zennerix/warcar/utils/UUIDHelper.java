// Stand-in for the maker's library com.zennerix.warcar (not available): random ids.
package com.zennerix.warcar.utils;

import java.util.UUID;

public final class UUIDHelper {

    private UUIDHelper() {
    }

    /** A random UUID without dashes. */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
