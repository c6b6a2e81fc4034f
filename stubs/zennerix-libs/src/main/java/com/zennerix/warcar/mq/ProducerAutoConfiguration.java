// Stand-in for the maker's message queue auto-configuration (com.zennerix.warcar.mq, not available):
// registers the producer bean "alionsProducer", writing to Redis at spring.redis.host / spring.redis.port.
package com.zennerix.warcar.mq;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.JedisPool;

@Configuration
public class ProducerAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean(name = "alionsProducer")
    public Producer alionsProducer(@Value("${spring.redis.host:localhost}") String host,
                                   @Value("${spring.redis.port:6379}") int port) {
        return new RedisListProducer(new JedisPool(host, port));
    }
}
