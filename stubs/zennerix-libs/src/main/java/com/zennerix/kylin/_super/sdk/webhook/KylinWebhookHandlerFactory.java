// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available): handles the
// Kylin platform's webhook, body {"groupId": ..., "url": ...}: every DefaultKylinImpl moves the ids
// started under that group to the new URL.
package com.zennerix.kylin._super.sdk.webhook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.kylin._super.sdk.DefaultKylinImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KylinWebhookHandlerFactory {

    private static final List<DefaultKylinImpl> KYLINS = new CopyOnWriteArrayList<>();

    public static void register(DefaultKylinImpl kylin) {
        KYLINS.add(kylin);
    }

    public void doWebhookHandle(String body) {
        JSONObject json = JSON.parseObject(body);
        String groupId = json.getString("groupId");
        String url = json.getString("url");
        if (groupId == null || url == null) {
            throw new IllegalArgumentException("webhook body needs groupId and url");
        }
        for (DefaultKylinImpl kylin : KYLINS) {
            kylin.changeGroupUrl(groupId, url);
        }
    }
}
