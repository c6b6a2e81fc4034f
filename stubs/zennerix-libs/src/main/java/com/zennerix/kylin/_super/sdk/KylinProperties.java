// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available): settings bxm.kylin.
// The real one holds the platform's address and credentials; the stand-in talks to no platform, so it has none.
package com.zennerix.kylin._super.sdk;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("bxm.kylin")
public class KylinProperties {
}
