// Stand-in for the maker's library com.zennerix.warcar (not available): builds a cache key.
package com.zennerix.warcar.cache;

@FunctionalInterface
public interface KeyGenerator {

    String generateKey();
}
