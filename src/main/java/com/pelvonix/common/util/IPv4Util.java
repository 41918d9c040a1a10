package com.pelvonix.common.util;

public class IPv4Util {

    /**
     * "a.b.c.d" to its 4 bytes in order; null gives null.
     */
    public static byte[] toBytes(String ip) {
        if (ip == null) {
            return null;
        }
        String[] parts = ip.trim().split("\\.");
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Values above 255 wrap ("256" gives 0). Fewer than four parts throws
            // ArrayIndexOutOfBoundsException, and extra parts are ignored.
            b[i] = (byte) Integer.parseInt(parts[i]);
        }
        return b;
    }
}
