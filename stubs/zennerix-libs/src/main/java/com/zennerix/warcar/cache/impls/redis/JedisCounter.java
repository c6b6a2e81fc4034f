// Stand-in for the maker's library com.zennerix.warcar (not available): Counter over Jedis.
package com.zennerix.warcar.cache.impls.redis;

import com.zennerix.warcar.cache.Counter;
import com.zennerix.warcar.cache.KeyGenerator;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisCounter implements Counter {

    private final JedisPool jedisPool;

    public JedisCounter(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public long hincrementAndGet(KeyGenerator keyGenerator, String field, int expireSeconds) {
        String key = keyGenerator.generateKey();
        try (Jedis jedis = jedisPool.getResource()) {
            long count = jedis.hincrBy(key, field, 1);
            if (expireSeconds > 0 && jedis.ttl(key) < 0) {
                jedis.expire(key, expireSeconds);
            }
            return count;
        }
    }
}
