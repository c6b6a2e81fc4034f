/*
 * Mirrors the Risk Redis setup against a second data source. One JedisPool comes from the
 * Jedis3Configuration properties, and the fetcher, updater, counter, lock and distributed-lock
 * helpers are built over it. Inside this @Configuration, repeated jedisPoolData() calls return the
 * one pool bean rather than opening new pools. LoadingCacheFetcher wraps redisFetcherData, not the
 * pool.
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
@EnableConfigurationProperties(Jedis3Configuration.class)
public class Jedis3AutoConfiguration {

    @Autowired
    private Jedis3Configuration configuration;

    /**
     * The names end in Data to tell these beans apart from the Risk-suffixed beans of the same
     * types, so type-only injection of these classes finds two candidates.
     */
    @Bean
    public JedisPool jedisPoolData() {
        // The Jedis3Configuration instance is both the pool config and the holder of the
        // connection settings.
        return new JedisPool(configuration, configuration.getHost(), configuration.getPort(),
                configuration.getTimeout(), configuration.getPassword(), configuration.getDatabase());
    }

    @Bean
    public JedisFetcher jedisFetcherData() {
        return new JedisFetcher(jedisPoolData());
    }

    @Bean
    public JedisUpdater jedisUpdaterData() {
        return new JedisUpdater(jedisPoolData());
    }

    @Bean
    public JedisCounter jedisCounterData() {
        return new JedisCounter(jedisPoolData());
    }

    @Bean
    public JedisLock jedisLockData() {
        return new JedisLock(jedisPoolData());
    }

    @Bean
    public RedisFetcher redisFetcherData() {
        return new RedisFetcher(jedisPoolData());
    }

    @Bean
    public LoadingCacheFetcher loadingCacheFetcherData() {
        return new LoadingCacheFetcher(redisFetcherData());
    }


    @Bean
    public DistributedRedisLock distributedRedisLockData() {
        return new DistributedRedisLock(jedisPoolData());
    }
}
