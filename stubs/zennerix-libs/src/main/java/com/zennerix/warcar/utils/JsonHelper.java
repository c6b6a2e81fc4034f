// Stand-in for the maker's library com.zennerix.warcar (not available): JSON through fastjson.
package com.zennerix.warcar.utils;

import com.alibaba.fastjson.JSON;

public final class JsonHelper {

    private JsonHelper() {
    }

    public static <T> T convert(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
