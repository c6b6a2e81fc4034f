// Stand-in for the maker's library com.zennerix.warcar.integration (not available):
// hands each message to the Producer on a background thread.
package com.zennerix.warcar.integration.message;

import com.zennerix.warcar.mq.Producer;
import com.zennerix.warcar.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncMessageProducer implements MessageProducer, AutoCloseable {

    private static final Logger log = LoggerFactory.getLogger(AsyncMessageProducer.class);

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("message-producer"));

    private final Producer producer;

    public AsyncMessageProducer(Producer producer) {
        this.producer = producer;
    }

    @Override
    public void send(String topic, byte[] body) {
        executor.execute(() -> {
            try {
                if (!producer.send(topic, body)) {
                    log.error("message to {} not accepted", topic);
                }
            } catch (Exception e) {
                log.error("message to " + topic + " failed", e);
            }
        });
    }

    /** Called by Spring when the bean is destroyed: lets the queued messages go, then stops the thread. */
    @Override
    public void close() {
        executor.shutdown();
    }
}
