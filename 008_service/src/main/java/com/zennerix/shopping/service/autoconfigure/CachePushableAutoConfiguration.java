/*
 * Registers the MessageProducer as an AsyncMessageProducer that wraps the Producer bean named
 * alionsProducer.
 */
package com.zennerix.shopping.service.autoconfigure;

import com.zennerix.warcar.integration.message.AsyncMessageProducer;
import com.zennerix.warcar.integration.message.MessageProducer;
import com.zennerix.warcar.mq.Producer;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 消息组件
 */
@Configuration
public class CachePushableAutoConfiguration {

    /**
     * The Qualifier picks the Producer by bean name, so startup fails if no bean has that name.
     */
    @Bean
    public MessageProducer messageProducer(@Qualifier("alionsProducer") Producer producer) {
        return new AsyncMessageProducer(producer);
    }
}
