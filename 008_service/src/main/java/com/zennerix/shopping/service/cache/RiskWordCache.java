/*
 * Caches the risk word list from AdsmanagerIntegration as a single Guava cache entry. The entry
 * loads on first use and reloads on the first read that comes 60 seconds or more after the last
 * load. getRiskWords turns any load failure into an empty list.
 */
package com.zennerix.shopping.service.cache;

import com.zennerix.shopping.integration.adsmanager.AdsmanagerIntegration;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RiskWordCache {

	private static final Logger log = LoggerFactory.getLogger(RiskWordCache.class);
	private static final String DEFAULT_KEY = "risk_word_key";

	@Autowired
	private AdsmanagerIntegration adsmanagerIntegration;
	/**
	 * The loader reads the autowired field only when load runs, which happens after injection.
	 */
	private LoadingCache<String, List<String>> cache = CacheBuilder.newBuilder().maximumSize(Integer.MAX_VALUE)
			.refreshAfterWrite(60, TimeUnit.SECONDS).build(new CacheLoader<String, List<String>>() {
				@Override
				public List<String> load(String key) {
					return adsmanagerIntegration.getRiskWord();
				}
			});

	public List<String> getRiskWords() {
		try {
			return cache.get(DEFAULT_KEY);
		} catch (Exception e) {
			// Failures, including a null list returned by the integration, are logged, and an
			// immutable empty list is returned instead of null.
			log.error(e.getMessage(), e);
			return Collections.EMPTY_LIST;
		}

	}

	/**
	 * Runs Guava's pending maintenance only. It neither reloads nor drops the cached word list.
	 */
	public void cleanUp() {
		cache.cleanUp();
	}
}
