/*
 * A Handler that logs one debug line for each message it gets, on the thread whose looper it uses.
 */
package com.evrolio.yifeng.test;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class GetMsgHandler extends Handler {
   private  final  String TAG="GetMsgHandler";
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.d(TAG, "handleMessage() returned: ");

    }
}
