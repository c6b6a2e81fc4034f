package com.zennerix.shopping.service.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 支付回调配置
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "shopping.pay.callback")
@EnableConfigurationProperties(ShoppingProperties.class)
public class PayCallbackConfiguration {

    /**
     * 支付结果通知地址
     */
    private String url;
}
