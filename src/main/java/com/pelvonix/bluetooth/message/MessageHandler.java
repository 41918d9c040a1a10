/*
 * Tracks outgoing messages until a receipt arrives and resends them on timeout. handleMessage
 * encodes bytes through the client's MessageAnys, records the client's current callback under the
 * message's characteristic, queues the message, sends it, and makes sure one polling thread is
 * running. Each second the thread copies the pending list and resends any entry whose last send is
 * at least outTime old while seq is below outTimecount; otherwise it drops the entry and reports
 * onFailed with code 300. handleGetMessage decodes a receipt, reports onSucess and removes it, and
 * the thread exits once the list is empty.
 */
package com.pelvonix.bluetooth.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageHandler {

    /**
     * Messages still waiting for a receipt; adds and removes lock on this list, and the loops
     * iterate over a copy taken under that lock.
     */
    List<Message> messageMap = new ArrayList<>();
    /**
     * Holds the callback chosen at send time for each characteristic; a later send with the same
     * characteristic replaces it.
     */
    Map<String,MessageCallback> callbackHashMap=new HashMap<>();
    /**
     * A message whose seq reads 1 after its first send is resent twice (seq 2 and 3) and is then
     * reported as failed.
     */
    int outTimecount=3;
    /**
     * With a 3000 ms timeout and a 1 s poll, a message is resent once its last send is between 3
     * and 4 s old.
     */
    long outTime=3*1000;
    boolean isDoing=false;
    MessageClient messageClient;
    public MessageHandler(MessageClient messageClient1){
        messageClient=messageClient1;
    }



     void handleMessage(byte[] content) {
        if(messageClient.getMessageAnys()==null){
            throw new RuntimeException("messageAns can not null");
        }

        Message message  = messageClient.getMessageAnys().encode(content);
        callbackHashMap.put(messageClient.getMessageAnys().getCharacteristic(message), messageClient.getMessageCallback());
        synchronized (messageMap) {
            messageMap.add(message);
        }
        sendMessage(message);
        start();
    }

    private void sendMessage(Message message){
        synchronized (messageClient.getMessageSend()){
            // when restarts the timeout clock and seq counts the sends; locking on the MessageSend
            // keeps a caller's send and a resend from the polling thread from running at the same
            // time.
            message.when=System.currentTimeMillis();
            message.seq++;
            messageClient.getMessageSend().sendMessage(message);
        }

    }

    /**
     * synchronized together with isDoing so that concurrent sends start at most one polling
     * thread; the thread clears isDoing as it exits, so the next send starts a new one.
     */
    private synchronized void start(){
        if(isDoing==false) {
            isDoing=true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("轮训线程启动"+messageMap.isEmpty());
                    while (messageMap.size() > 0) {
                        System.out.print("notEmpty");
                        List<Message> pending;
                        synchronized (messageMap) {
                            pending = new ArrayList<>(messageMap);
                        }
                        for (Message message : pending) {
                            if (System.currentTimeMillis() - message.when >= outTime) {

                                if(message.seq<outTimecount){
                                    System.out.print("重发消息");
                                    sendMessage(message);

                                }else {
                                    System.out.print("消息发送操时");
                                    synchronized (messageMap){
                                        messageMap.remove(message);
                                    }
                                    // Uses the callback recorded when the message was sent, not
                                    // the client's current one.
                                    MessageCallback messageCallback=callbackHashMap.get(messageClient.getMessageAnys().getCharacteristic(message));
                                    if(messageCallback!=null){
                                        messageCallback.onFailed(message,300);
                                    }
                                    // Leaves the loop right after removing; the remaining
                                    // messages are checked on the next pass.
                                    break;

                                }
                            }
                        }
                        try {
                            Thread.currentThread();
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.print("轮训线程结束");
                    isDoing=false;
                }
            }).start();
        }

    }

    //发送失败的管理
    void mesageFailed(Message message){
        // Resends the given message once for each pending entry with the same characteristic, so
        // nothing is sent when no pending message matches.
        List<Message> pending;
        synchronized (messageMap) {
            pending = new ArrayList<>(messageMap);
        }
        for(Message message1: pending){
            if(messageClient.getMessageAnys().getCharacteristic(message1).equals(messageClient.getMessageAnys().getCharacteristic(message))){
                sendMessage(message);
            }
        }
    }

    //处理回执消息
    void handleGetMessage(byte[] content){
        if(messageClient.getMessageAnys()==null){
            throw new RuntimeException("MessageAnys can not Null");
        }
        Message message=messageClient.getMessageAnys().decode(content);
        messageClient.getMessageAnys().getCharacteristic(message);
        // Success goes to the client's current callback, not the one recorded in callbackHashMap.
        if(messageClient.getMessageCallback()!=null){
            messageClient.getMessageCallback().onSucess(message);
        }

        synchronized (messageMap){
            // List.remove uses Message's equals, so the entry only leaves the list, and stops
            // being resent, if the decoded receipt equals the pending message.
            messageMap.remove(message);
        }

        System.out.println(messageMap.size());
    }

}
