/*
 * Sends a byte payload as a message to the topic configured for the given target service.
 */
package com.zennerix.shopping.integration.pushable;

import com.zennerix.shopping.facade.constant.pushable.CachePushableServiceEnum;
import com.zennerix.warcar.integration.message.MessageProducer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 把缓存数据以消息推送给目标服务
 */
@Component
public class CachePushableIntegration {

    @Autowired
    private MessageProducer messageProducer;

    /**
     * @param tag 消息标签，可为空；不为空时消息发往 topic:tag
     */
    public void push(CachePushableServiceEnum service, byte[] body, String tag) {
        // A null tag sends to the bare topic; otherwise topic and tag are joined with a colon,
        // e.g. topic orders with tag x goes to orders:x. An empty tag still adds the colon.
        messageProducer.send(tag == null ? service.getTopic() : service.getTopic() + ":" + tag, body);
    }
}
