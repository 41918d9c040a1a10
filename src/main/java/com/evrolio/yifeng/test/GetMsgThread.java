/*
 * The thread prepares a Looper, creates the handler on it, then loops, so getGetMsgHandler returns
 * null until run has reached that point.
 */
package com.evrolio.yifeng.test;

import android.os.Looper;

public class GetMsgThread extends Thread {
    GetMsgHandler getMsgHandler ;

    @Override
    public void run() {
       super.run();
       Looper.prepare();
        getMsgHandler = new GetMsgHandler();
        Looper.loop();
    }

    public GetMsgHandler getGetMsgHandler() {
        return this.getMsgHandler;
    }
}
