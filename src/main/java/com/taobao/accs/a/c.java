/*
 * Runnable that, when run, calls a.a() if the static File a.c_2 is null, creates that path with
 * mkdirs, then passes the held bytes and a File for the held path to com.taobao.accs.utl.c.a. Any
 * Throwable is logged through ALog.e and not rethrown.
 */
package com.taobao.accs.a;

import android.content.Context;

import com.taobao.accs.utl.ALog;

import java.io.File;

final class c implements Runnable {
    final Context a_4;
    final byte[] b;
    final String c_2;

    c(Context context, byte[] data, String file) {
        this.a_4 = context;
        this.b = data;
        this.c_2 = file;
    }

    public void run() {
		try {
			if (a.c_2 == null) {
				a.a();
			}
			a.c_2.mkdirs();
			com.taobao.accs.utl.c.a(b, new File(c_2));
		} catch (Throwable e) {
			ALog.e("ElectionServiceUtil", "saveBlackList", e, new Object[0]);
		}
	}
}
