/*
 * Builds the default Redis components from redis.default properties: one JedisPool, and fetcher,
 * updater, counter, lock, Redis fetcher and distributed lock beans on top of it, plus a
 * loading-cache fetcher layered over the Redis fetcher. Each bean is marked Primary so it wins
 * when other beans of the same type exist.
 */
package com.zennerix.shopping.service.autoconfigure;

import com.zennerix.warcar.cache.impls.redis.DistributedRedisLock;
import com.zennerix.warcar.cache.impls.redis.JedisCounter;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisLock;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.zennerix.warcar.xcache.fetchers.LoadingCacheFetcher;
import com.zennerix.warcar.xcache.fetchers.RedisFetcher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

import redis.clients.jedis.JedisPool;

/**
 * Redis 组件（默认）
 */
@Configuration
@EnableConfigurationProperties(JedisConfiguration.class)
public class JedisAutoConfiguration {

    @Autowired
    private JedisConfiguration configuration;

    @Bean
    @Primary
    public JedisPool jedisPool() {
        // The properties object is itself a JedisPoolConfig, so pool limits and connection
        // settings bind from the same prefix.
        return new JedisPool(configuration, configuration.getHost(), configuration.getPort(),
                configuration.getTimeout(), configuration.getPassword(), configuration.getDatabase());
    }

    @Bean
    @Primary
    public JedisFetcher jedisFetcher() {
        // Inside a @Configuration class this call goes through the Spring proxy, so every
        // component shares the single pool bean instead of opening a new pool.
        return new JedisFetcher(jedisPool());
    }

    @Bean
    @Primary
    public JedisUpdater jedisUpdater() {
        return new JedisUpdater(jedisPool());
    }

    @Bean
    @Primary
    public JedisCounter jedisCounter() {
        return new JedisCounter(jedisPool());
    }

    @Bean
    @Primary
    public JedisLock jedisLock() {
        return new JedisLock(jedisPool());
    }

    @Bean
    @Primary
    public RedisFetcher redisFetcher() {
        return new RedisFetcher(jedisPool());
    }

    @Bean
    @Primary
    public LoadingCacheFetcher loadingCacheFetcher() {
        // Wraps the redisFetcher bean, so both read the same Redis database.
        return new LoadingCacheFetcher(redisFetcher());
    }

    @Bean
    @Primary
    public DistributedRedisLock distributedRedisLock() {
        return new DistributedRedisLock(jedisPool());
    }
}
