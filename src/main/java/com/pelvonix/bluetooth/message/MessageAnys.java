/*
 * Codec that turns outgoing and incoming bytes into Messages, and keys them by characteristic.
 */
package com.pelvonix.bluetooth.message;

public interface MessageAnys {
    /**
     * 对传来的纯文本进行的编码解码
     * 主动发送
     */
    Message encode(byte[] content);


    Message decode(byte[] content);

    /**
     * 获取消息识别字符
     */
    String getCharacteristic(Message message);
}
