// Stand-in for the maker's library com.zennerix.warcar (not available): a Redis lock held by a request id.
package com.zennerix.warcar.cache.impls.redis;

import java.util.Collections;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.params.SetParams;

public class DistributedRedisLock {

    /** The lock frees itself after this many seconds if its holder never unlocks. */
    private static final int EXPIRE_SECONDS = 60;

    private static final String UNLOCK_SCRIPT =
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";

    private final JedisPool jedisPool;

    public DistributedRedisLock(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    public boolean tryLock(String key, String requestId) {
        try (Jedis jedis = jedisPool.getResource()) {
            return "OK".equals(jedis.set(key, requestId, SetParams.setParams().nx().ex(EXPIRE_SECONDS)));
        }
    }

    public boolean unLock(String key, String requestId) {
        try (Jedis jedis = jedisPool.getResource()) {
            Object result = jedis.eval(UNLOCK_SCRIPT, Collections.singletonList(key), Collections.singletonList(requestId));
            return Long.valueOf(1L).equals(result);
        }
    }
}
