/*
 * Keeps the ad tag id-to-name map from AdsmanagerIntegration in a Guava LoadingCache under one
 * fixed key, so the whole map is a single cache entry. getAdTagMap reads that entry. The loader
 * runs on the first access, and again on the first read that comes five minutes or more after the
 * last load.
 */
package com.zennerix.shopping.service.cache;

import com.zennerix.shopping.integration.adsmanager.AdsmanagerIntegration;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 广告标签本地缓存，每5分钟刷新一次
 */
@Component
public class AdTagCache {
	private static final Logger log = LoggerFactory.getLogger(AdTagCache.class);
	private static final String DEFAULT_KEY = "default_key";
    
	@Autowired
    private AdsmanagerIntegration adsmanagerIntegration;
    /**
     * The loader uses the autowired field, which is set only after construction. This works
     * because load runs on the first get, not when the cache is built.
     */
    private LoadingCache<String, Map<Integer, String>> cache = CacheBuilder.newBuilder()
            .maximumSize(Integer.MAX_VALUE)
            .refreshAfterWrite(5, TimeUnit.MINUTES)
            .build(new CacheLoader<String, Map<Integer, String>>() {
                @Override
                public Map<Integer, String> load(String key) {
                    return adsmanagerIntegration.getAdTagNameMap();
                }
            });

    public Map<Integer, String> getAdTagMap() {
        try {
            return cache.get(DEFAULT_KEY);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return Collections.EMPTY_MAP;
        }

    }
}
