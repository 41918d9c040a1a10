/*
 * Front end for acknowledged messaging: it holds the send transport, the codec and the callback,
 * and forwards sends, resend requests and incoming receipts to its MessageHandler, which reads
 * these fields through the getters at call time.
 */
package com.pelvonix.bluetooth.message;

public class MessageClient {

    MessageSend messageSend;
    MessageCallback messageCallback;
    MessageAnys messageAnys;
    MessageHandler messageHandler;


    public MessageClient(MessageSend messageSend, MessageAnys messageAnys){
        // The handler keeps a reference to this client and reads its fields later, so a setter
        // takes effect on the next call.
        messageHandler=new MessageHandler(this);
        this.messageSend=messageSend;
        this.messageAnys=messageAnys;
    }
    /**
     * 用户发送消息
     */
    public void sendMessage(byte[] content) {
      // Set the callback before sending, because it is recorded per characteristic when the
      // message is queued.
      messageHandler.handleMessage(content);

    }

    /**
     * 发送失败立即重发
     */
    public void messageFailed(byte[] data){
        // Only the data is set here, so the codec's getCharacteristic must work on this bare
        // Message to match a pending one.
        Message message=new Message();
        message.setData(data);
        messageHandler.mesageFailed(message);
    }


    /**
     * 接收到消息
     * 用户将接收到的回执放入 Message 中
     */
    public void getMessage(byte[] data) {
        messageHandler.handleGetMessage(data);
    }






    public MessageSend getMessageSend() {
        return messageSend;
    }

    public void setMessageSend(MessageSend messageSend) {
        this.messageSend = messageSend;
    }

    public MessageCallback getMessageCallback() {
        return messageCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public MessageAnys getMessageAnys() {
        return messageAnys;
    }

    public void setMessageAnys(MessageAnys messageAnys) {
        this.messageAnys = messageAnys;
    }
}
