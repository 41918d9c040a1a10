/*
 * Reports how a tracked send ended; MessageHandler passes code 300 on timeout.
 */
package com.pelvonix.bluetooth.message;

public interface MessageCallback {

    Message onSucess(Message message);

    Message onFailed(Message message,int code);

}
