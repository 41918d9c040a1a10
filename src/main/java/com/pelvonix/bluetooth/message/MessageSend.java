/*
 * Transport hook that MessageHandler calls for every first send and every resend.
 */
package com.pelvonix.bluetooth.message;

public interface MessageSend {
    /**
     * 发送消息的接口
     */
    void sendMessage(Message message);
}
