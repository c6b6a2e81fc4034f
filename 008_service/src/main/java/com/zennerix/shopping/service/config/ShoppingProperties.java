/*
 * Binds settings under the shopping prefix; cacheExpireTime falls back to 120 when the
 * configuration gives no value.
 */
package com.zennerix.shopping.service.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "shopping")
public class ShoppingProperties {

    /**
     * 缓存超时时间
     */
    private int cacheExpireTime = 120;
}
