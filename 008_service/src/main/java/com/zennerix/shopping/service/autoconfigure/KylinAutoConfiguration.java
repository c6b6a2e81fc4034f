/*
 * Wires the Kylin SDK: a webhook handler factory, one API client built from the injected Fetcher
 * and the bound KylinProperties, and two Kylin instances. Both instances share that client and
 * fetcher but differ in cache key label and in updater. shoppingKylin is marked @Primary, so
 * unqualified Kylin injection points receive it, and landingPageConfKylin has to be requested by
 * name or qualifier.
 */
package com.zennerix.shopping.service.autoconfigure;

import com.zennerix.kylin._super.sdk.CacheKey;
import com.zennerix.kylin._super.sdk.DefaultKylinApiClientImpl;
import com.zennerix.kylin._super.sdk.DefaultKylinImpl;
import com.zennerix.kylin._super.sdk.Kylin;
import com.zennerix.kylin._super.sdk.KylinApiClient;
import com.zennerix.kylin._super.sdk.KylinProperties;
import com.zennerix.kylin._super.sdk.webhook.KylinWebhookHandlerFactory;
import com.zennerix.warcar.cache.Fetcher;
import com.zennerix.warcar.cache.Updater;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
@EnableConfigurationProperties(KylinProperties.class)
public class KylinAutoConfiguration {

    @Bean
    public KylinWebhookHandlerFactory kylinWebhookHandlerFactory() {
        return new KylinWebhookHandlerFactory();
    }

    @Bean
    public KylinApiClient kylinApiClient(Fetcher fetcher, KylinProperties kylinProperties) {
        // client
        return new DefaultKylinApiClientImpl(fetcher, kylinProperties);
    }

    /**
     * Takes whatever Updater resolves by type, while the landing-page bean below pins the Updater
     * named jedisUpdater.
     */
    @Bean
    @Primary
    public Kylin shoppingKylin(KylinApiClient client, Fetcher fetcher, Updater updater, KylinProperties kylinProperties) {
        CacheKey cacheKey = new CacheKey("Shopping");
        return new DefaultKylinImpl(client, cacheKey, fetcher, updater, kylinProperties);
    }

    /**
     * 落地页配置
     *
     * @param client      Kylin平台API客户端
     * @param fetcher     redis 拉取器
     * @param updater     redis 刷新器
     * @param kylinProperties bxm.kylin配置
     * @return Kylin
     */
    @Bean
    public Kylin landingPageConfKylin(KylinApiClient client, Fetcher fetcher, @Qualifier("jedisUpdater") Updater updater, KylinProperties kylinProperties) {
        // Apart from this cache key label, the only difference from shoppingKylin is the Updater
        // chosen by the jedisUpdater qualifier, and a bean of that name must exist.
        CacheKey cacheKey = new CacheKey("LandingPageConfig");
        return new DefaultKylinImpl(client, cacheKey, fetcher, updater, kylinProperties);
    }
}
