// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available):
// the Redis keys of one Kylin instance, all under KYLIN:<name>.
package com.zennerix.kylin._super.sdk;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

public class CacheKey {

    private final String name;

    public CacheKey(String name) {
        this.name = name;
    }

    /** Hash of a started id: fields groupId and url. */
    public KeyGenerator id(String id) {
        return () -> KeyBuilder.build("KYLIN", name, "ID", id);
    }

    /** JSON list of the ids started under a group. */
    public KeyGenerator group(String groupId) {
        return () -> KeyBuilder.build("KYLIN", name, "GROUP", groupId);
    }
}
