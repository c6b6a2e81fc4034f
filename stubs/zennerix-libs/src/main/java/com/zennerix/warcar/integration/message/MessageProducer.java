// Stand-in for the maker's library com.zennerix.warcar.integration (not available): sends messages.
package com.zennerix.warcar.integration.message;

public interface MessageProducer {

    void send(String topic, byte[] body);
}
