/*
 * Builds one Redis connection pool from the bound Jedis2Configuration properties and wraps it in
 * fetcher, updater, counter, lock and distributed-lock helpers, each bean named with a Risk
 * suffix. Each helper method calls jedisPoolRisk() directly. Because the class is a full
 * @Configuration, Spring routes those calls to the single pool bean, so no extra pools are
 * created. LoadingCacheFetcher sits on redisFetcherRisk rather than on the pool.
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

import redis.clients.jedis.JedisPool;

/**
 * Redis 组件
 *
 *
 */
@Configuration
@EnableConfigurationProperties(Jedis2Configuration.class)
public class Jedis2AutoConfiguration {

    @Autowired
    private Jedis2Configuration configuration;

    @Bean
    public JedisPool jedisPoolRisk() {
        // The configuration object serves twice: as the pool-sizing config in the first argument,
        // and as the source of host, port, timeout, password and database index.
        return new JedisPool(configuration, configuration.getHost(), configuration.getPort(),
                configuration.getTimeout(), configuration.getPassword(), configuration.getDatabase());
    }

    @Bean
    public JedisFetcher jedisFetcherRisk() {
        return new JedisFetcher(jedisPoolRisk());
    }

    @Bean
    public JedisUpdater jedisUpdaterRisk() {
        return new JedisUpdater(jedisPoolRisk());
    }

    @Bean
    public JedisCounter jedisCounterRisk() {
        return new JedisCounter(jedisPoolRisk());
    }

    @Bean
    public JedisLock jedisLockRisk() {
        return new JedisLock(jedisPoolRisk());
    }

    @Bean
    public RedisFetcher redisFetcherRisk() {
        return new RedisFetcher(jedisPoolRisk());
    }

    @Bean
    public LoadingCacheFetcher loadingCacheFetcherRisk() {
        return new LoadingCacheFetcher(redisFetcherRisk());
    }


    @Bean
    public DistributedRedisLock distributedRedisLockRisk() {
        return new DistributedRedisLock(jedisPoolRisk());
    }
}
