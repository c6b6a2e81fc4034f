// Stand-in for the maker's library com.zennerix.warcar.xcache (not available).
// The project only builds it as a bean and calls nothing on it.
package com.zennerix.warcar.xcache.fetchers;

import redis.clients.jedis.JedisPool;

public class RedisFetcher {

    private final JedisPool jedisPool;

    public RedisFetcher(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }
}
