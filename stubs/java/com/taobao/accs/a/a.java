// Stand-in for Alibaba ACCS's holder of the shared folder (the folder class c saves its files into).
package com.taobao.accs.a;

import android.os.Environment;

import java.io.File;

public final class a {
    static File c_2;

    private a() {
    }

    static void a() {
        if (c_2 == null) {
            c_2 = new File(Environment.getExternalStorageDirectory(), "accs");
        }
    }
}
