// Stand-in for the maker's library com.zennerix.warcar.mq (not available): sends a message to a topic.
package com.zennerix.warcar.mq;

public interface Producer {

    /** Sends the message body to the topic; true when it was accepted. */
    boolean send(String topic, byte[] body);
}
