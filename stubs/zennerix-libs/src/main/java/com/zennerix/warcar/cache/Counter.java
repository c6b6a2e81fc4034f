// Stand-in for the maker's library com.zennerix.warcar (not available): counters.
package com.zennerix.warcar.cache;

public interface Counter {

    /** Adds 1 to a hash field and returns the new count; expireSeconds > 0 sets the hash's expiry when it is created. */
    long hincrementAndGet(KeyGenerator keyGenerator, String field, int expireSeconds);
}
