/*
 * Checks that MessageClient matches a reply to its pending request by characteristic and fails an
 * unanswered request with code 300. The MessageAnys stub keys each message by its first byte and
 * drops one leading marker byte on decode, so the reply {0x7F, 1, 10} answers the request that
 * starts with 1. The sender lambda records the first byte of everything sent.
 */
package com.pelvonix.bluetooth.message;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class MessageClientTest {

    /**
     * A message is keyed by its first byte; a reply is a marker byte followed by the request.
     */
    private final MessageAnys anys = new MessageAnys() {
        public Message encode(byte[] content) {
            Message message = new Message();
            message.setData(content);
            return message;
        }

        public Message decode(byte[] content) {
            return encode(Arrays.copyOfRange(content, 1, content.length));
        }

        public String getCharacteristic(Message message) {
            return String.valueOf(message.getData()[0]);
        }
    };

    @Test(timeout = 15000)
    public void matchesRepliesAndTimesOutUnansweredRequestsWith300() throws Exception {
        final StringBuffer sent = new StringBuffer();
        final BlockingQueue<String> results = new LinkedBlockingQueue<>();
        MessageClient client = new MessageClient(m -> sent.append(m.getData()[0]), anys);
        // A 100 ms timeout keeps the wait for the unanswered request short.
        client.messageHandler.outTime = 100;
        client.setMessageCallback(new MessageCallback() {
            public Message onSucess(Message message) {
                results.add("ok " + message.getData()[0]);
                return message;
            }

            public Message onFailed(Message message, int code) {
                results.add("failed " + message.getData()[0] + " " + code);
                return message;
            }
        });
        client.sendMessage(new byte[]{1, 10});
        client.sendMessage(new byte[]{2, 20});
        Thread.sleep(300);
        client.getMessage(new byte[]{0x7F, 1, 10});
        assertEquals("ok 1", results.poll(1, TimeUnit.SECONDS));
        // Request 2 gets no reply and fails with code 300 within the poll window.
        assertEquals("failed 2 300", results.poll(10, TimeUnit.SECONDS));
        // 1222 means request 1 went out once and request 2 three times, so an unanswered request
        // is resent before it fails.
        assertEquals("1222", sent.toString());
    }
}
