// Stand-in for the maker's library com.zennerix.warcar (not available): a Jedis lock.
// The project only builds it as a bean and calls nothing on it.
package com.zennerix.warcar.cache.impls.redis;

import redis.clients.jedis.JedisPool;

public class JedisLock {

    private final JedisPool jedisPool;

    public JedisLock(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }
}
