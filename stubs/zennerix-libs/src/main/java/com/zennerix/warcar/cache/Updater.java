// Stand-in for the maker's library com.zennerix.warcar (not available): writes cached values.
package com.zennerix.warcar.cache;

public interface Updater {

    /** Stores the value (null deletes the key); expireSeconds <= 0 means no expiry. */
    void update(KeyGenerator keyGenerator, Object value, int expireSeconds);

    /** Stores the value in a hash field (null deletes the field); expireSeconds > 0 (re)sets the whole hash's expiry. */
    void hupdate(KeyGenerator keyGenerator, String field, Object value, int expireSeconds);
}
