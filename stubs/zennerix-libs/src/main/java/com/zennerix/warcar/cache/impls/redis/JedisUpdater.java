// Stand-in for the maker's library com.zennerix.warcar (not available): Updater over Jedis.
// Strings are stored as they are, other values as JSON (fastjson).
package com.zennerix.warcar.cache.impls.redis;

import com.alibaba.fastjson.JSON;
import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.cache.Updater;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisUpdater implements Updater {

    private final JedisPool jedisPool;

    public JedisUpdater(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public void update(KeyGenerator keyGenerator, Object value, int expireSeconds) {
        String key = keyGenerator.generateKey();
        try (Jedis jedis = jedisPool.getResource()) {
            if (value == null) {
                jedis.del(key);
            } else if (expireSeconds > 0) {
                jedis.setex(key, expireSeconds, toText(value));
            } else {
                jedis.set(key, toText(value));
            }
        }
    }

    @Override
    public void hupdate(KeyGenerator keyGenerator, String field, Object value, int expireSeconds) {
        String key = keyGenerator.generateKey();
        try (Jedis jedis = jedisPool.getResource()) {
            if (value == null) {
                jedis.hdel(key, field);
                return;
            }
            jedis.hset(key, field, toText(value));
            if (expireSeconds > 0) {
                jedis.expire(key, expireSeconds);
            }
        }
    }

    static String toText(Object value) {
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }
}
