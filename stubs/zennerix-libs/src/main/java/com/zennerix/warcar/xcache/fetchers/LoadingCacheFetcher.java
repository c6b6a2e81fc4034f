// Stand-in for the maker's library com.zennerix.warcar.xcache (not available).
// The project only builds it as a bean and calls nothing on it.
package com.zennerix.warcar.xcache.fetchers;

public class LoadingCacheFetcher {

    private final RedisFetcher redisFetcher;

    public LoadingCacheFetcher(RedisFetcher redisFetcher) {
        this.redisFetcher = redisFetcher;
    }
}
