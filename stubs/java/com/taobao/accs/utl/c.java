// Stand-in for Alibaba ACCS's file helper: writes bytes to a file, replacing what it held.
package com.taobao.accs.utl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class c {
    private c() {
    }

    public static void a(byte[] data, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
