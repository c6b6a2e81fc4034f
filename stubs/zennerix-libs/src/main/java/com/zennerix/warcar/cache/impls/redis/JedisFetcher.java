// Stand-in for the maker's library com.zennerix.warcar (not available): Fetcher over Jedis.
// Strings are stored as they are, other values as JSON (fastjson).
package com.zennerix.warcar.cache.impls.redis;

import com.alibaba.fastjson.JSON;
import com.zennerix.warcar.cache.DataExtractor;
import com.zennerix.warcar.cache.Fetcher;
import com.zennerix.warcar.cache.KeyGenerator;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisFetcher implements Fetcher {

    private final JedisPool jedisPool;

    public JedisFetcher(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public <T> T fetch(KeyGenerator keyGenerator, Class<T> cls) {
        try (Jedis jedis = jedisPool.getResource()) {
            return convert(jedis.get(keyGenerator.generateKey()), cls);
        }
    }

    @Override
    public <T> T fetch(KeyGenerator keyGenerator, DataExtractor<T> dataExtractor, Class<T> cls, int expireSeconds) {
        String key = keyGenerator.generateKey();
        try (Jedis jedis = jedisPool.getResource()) {
            String raw = jedis.get(key);
            if (raw != null) {
                return convert(raw, cls);
            }
            T value = dataExtractor.extract();
            if (value != null) {
                String text = JedisUpdater.toText(value);
                if (expireSeconds > 0) {
                    jedis.setex(key, expireSeconds, text);
                } else {
                    jedis.set(key, text);
                }
            }
            return value;
        }
    }

    @Override
    public <T> T hfetch(KeyGenerator keyGenerator, String field, Class<T> cls) {
        try (Jedis jedis = jedisPool.getResource()) {
            return convert(jedis.hget(keyGenerator.generateKey(), field), cls);
        }
    }

    @Override
    public boolean exists(KeyGenerator keyGenerator) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.exists(keyGenerator.generateKey());
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(String raw, Class<T> cls) {
        if (raw == null || cls == String.class) {
            return (T) raw;
        }
        return JSON.parseObject(raw, cls);
    }
}
