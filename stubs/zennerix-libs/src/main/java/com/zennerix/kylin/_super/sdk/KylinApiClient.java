// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available): the Kylin platform's API.
// The project calls nothing on it; the stand-in talks to no platform.
package com.zennerix.kylin._super.sdk;

public interface KylinApiClient {
}
