// Stand-in for the maker's message queue client (com.zennerix.warcar.mq, not available):
// no queue can be had, so each message is appended to the Redis list named after its topic.
package com.zennerix.warcar.mq;

import java.nio.charset.StandardCharsets;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisListProducer implements Producer, AutoCloseable {

    private final JedisPool jedisPool;

    public RedisListProducer(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public boolean send(String topic, byte[] body) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.rpush(topic.getBytes(StandardCharsets.UTF_8), body);
            return true;
        }
    }

    @Override
    public void close() {
        jedisPool.close();
    }
}
