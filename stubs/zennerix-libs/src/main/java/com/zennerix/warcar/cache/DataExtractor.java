// Stand-in for the maker's library com.zennerix.warcar (not available): loads a value on a cache miss.
package com.zennerix.warcar.cache;

@FunctionalInterface
public interface DataExtractor<T> {

    T extract();
}
