// Stand-in for UMeng push's UmengMessageHandler: the app's handler of arriving messages. PushAgent's
// stand-in hands each custom message to dealWithCustomMessage; by default it is dropped.
package com.umeng.message;

import android.content.Context;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
