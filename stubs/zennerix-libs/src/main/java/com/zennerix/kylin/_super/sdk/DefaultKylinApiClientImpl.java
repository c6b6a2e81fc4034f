// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available): the Kylin platform's API.
// Plain stand-in: there is no platform to call.
package com.zennerix.kylin._super.sdk;

import com.zennerix.warcar.cache.Fetcher;

public class DefaultKylinApiClientImpl implements KylinApiClient {

    private final Fetcher fetcher;
    private final KylinProperties properties;

    public DefaultKylinApiClientImpl(Fetcher fetcher, KylinProperties properties) {
        this.fetcher = fetcher;
        this.properties = properties;
    }
}
