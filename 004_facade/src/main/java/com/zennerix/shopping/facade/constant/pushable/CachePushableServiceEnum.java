/*
 * Lists the services that cached data is pushed to. Each constant carries the message topic to
 * publish on and a description; one target is defined.
 */
package com.zennerix.shopping.facade.constant.pushable;

/**
 * 缓存推送的目标服务，topic 为消息主题
 */
public enum CachePushableServiceEnum {
    PRODUCT_ADS_PROD("shopping_product_ads_prod", "商品推送到广告投放服务");

    private final String topic;
    private final String desc;

    CachePushableServiceEnum(final String topic, final String desc) {
        this.topic = topic;
        this.desc = desc;
    }

    public String getTopic() {
        return topic;
    }

    public String getDesc() {
        return desc;
    }
}
