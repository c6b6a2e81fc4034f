// Stand-in for the maker's library com.zennerix.warcar (not available): joins key parts with ':'.
package com.zennerix.warcar.utils;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class KeyBuilder {

    private KeyBuilder() {
    }

    public static String build(Object... parts) {
        return Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(":"));
    }
}
