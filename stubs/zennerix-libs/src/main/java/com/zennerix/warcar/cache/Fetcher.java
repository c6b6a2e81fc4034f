// Stand-in for the maker's library com.zennerix.warcar (not available): reads cached values.
package com.zennerix.warcar.cache;

public interface Fetcher {

    <T> T fetch(KeyGenerator keyGenerator, Class<T> cls);

    /** Reads the key; on a miss extracts the value, stores it for expireSeconds (null is not stored) and returns it. */
    <T> T fetch(KeyGenerator keyGenerator, DataExtractor<T> dataExtractor, Class<T> cls, int expireSeconds);

    <T> T hfetch(KeyGenerator keyGenerator, String field, Class<T> cls);

    boolean exists(KeyGenerator keyGenerator);
}
