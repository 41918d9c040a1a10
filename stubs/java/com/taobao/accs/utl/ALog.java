// Stand-in for Alibaba ACCS's ALog: logs through android.util.Log.
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public final class ALog {
    private ALog() {
    }

    public static void e(String tag, String msg, Throwable t, Object... args) {
        Log.e(tag, args.length == 0 ? msg : msg + " " + Arrays.toString(args), t);
    }
}
