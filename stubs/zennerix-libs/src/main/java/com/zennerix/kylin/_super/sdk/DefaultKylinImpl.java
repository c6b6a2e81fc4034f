// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available):
// keeps each started id's group and URL in Redis (keys of its CacheKey); the webhook
// (KylinWebhookHandlerFactory) moves the ids of a group to the group's new URL.
package com.zennerix.kylin._super.sdk;

import com.zennerix.kylin._super.sdk.webhook.KylinWebhookHandlerFactory;
import com.zennerix.warcar.cache.Fetcher;
import com.zennerix.warcar.cache.Updater;

import java.util.ArrayList;
import java.util.List;

public class DefaultKylinImpl implements Kylin {

    private static final String GROUP_ID = "groupId";
    private static final String URL = "url";

    private final KylinApiClient client;
    private final CacheKey cacheKey;
    private final Fetcher fetcher;
    private final Updater updater;
    private final KylinProperties properties;

    public DefaultKylinImpl(KylinApiClient client, CacheKey cacheKey, Fetcher fetcher, Updater updater, KylinProperties properties) {
        this.client = client;
        this.cacheKey = cacheKey;
        this.fetcher = fetcher;
        this.updater = updater;
        this.properties = properties;
        KylinWebhookHandlerFactory.register(this);
    }

    @Override
    public String getUrl(String id) {
        return fetcher.hfetch(cacheKey.id(id), URL, String.class);
    }

    @Override
    public synchronized void start(String id, String groupId, String url) {
        leaveGroup(id);
        List<String> ids = groupIds(groupId);
        ids.add(id);
        updater.update(cacheKey.group(groupId), ids, 0);
        updater.hupdate(cacheKey.id(id), GROUP_ID, groupId, 0);
        updater.hupdate(cacheKey.id(id), URL, url, 0);
    }

    @Override
    public void close(String id) {
        close(id, true);
    }

    @Override
    public synchronized void close(String id, boolean notifyPlatform) {
        leaveGroup(id);
        updater.update(cacheKey.id(id), null, 0);
    }

    /** Webhook: every id started under the group gets the group's new URL. */
    public synchronized void changeGroupUrl(String groupId, String url) {
        for (String id : groupIds(groupId)) {
            updater.hupdate(cacheKey.id(id), URL, url, 0);
        }
    }

    private void leaveGroup(String id) {
        String groupId = fetcher.hfetch(cacheKey.id(id), GROUP_ID, String.class);
        if (groupId != null) {
            List<String> ids = groupIds(groupId);
            ids.remove(id);
            updater.update(cacheKey.group(groupId), ids.isEmpty() ? null : ids, 0);
        }
    }

    private List<String> groupIds(String groupId) {
        List<String> ids = new ArrayList<>();
        List<?> stored = fetcher.fetch(cacheKey.group(groupId), List.class);
        if (stored != null) {
            stored.forEach(id -> ids.add(String.valueOf(id)));
        }
        return ids;
    }
}
