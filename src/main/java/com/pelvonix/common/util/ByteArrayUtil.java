/*
 * Converts between bytes and numbers, hex strings and bit strings. Every short, int and long
 * reader delegates to toLong or littleToLong and then casts, so only the low bits of the result
 * are kept.
 */
package com.pelvonix.common.util;

/**
 * Byte array conversions shared by both codecs. Multi-byte reads take any length and zero-extend
 * (big-endian: first byte highest; little-endian: first byte lowest); hex strings have no
 * separators and are upper case.
 */
public class ByteArrayUtil {

    /**
     * Each byte as 8 binary digits, most significant bit first.
     */
    public static String toBinary(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(toBinary(b));
        }
        return sb.toString();
    }

    public static String toBinary(byte b) {
        String s = Integer.toBinaryString(b & 0xFF);
        // Left-pads to 8 digits: 0x05 gives "101", padded to "00000101".
        return "00000000".substring(s.length()) + s;
    }

    public static short toShort(byte b) {
        // Masking reads the byte as unsigned: (byte) 0xFF gives 255, not -1.
        return (short) (b & 0xFF);
    }

    public static short toShort(byte[] data) {
        // The cast keeps the last two bytes read: {0x01,0x02,0x03} gives 0x0203.
        return (short) toLong(data, 0, data.length);
    }

    public static int toInt(byte[] data) {
        return (int) toLong(data, 0, data.length);
    }

    public static long toLong(byte[] data) {
        return toLong(data, 0, data.length);
    }

    public static short toShort(byte[] data, int off, int len) {
        return (short) toLong(data, off, len);
    }

    public static int toInt(byte[] data, int off, int len) {
        return (int) toLong(data, off, len);
    }

    public static long toLong(byte[] data, int off, int len) {
        long v = 0;
        for (int i = off; i < off + len; i++) {
            // Each step shifts in the next byte: {0x01,0x02} gives 0x0102 = 258. A len of 0 gives
            // 0, and past 8 bytes the first ones shift out.
            v = (v << 8) | (data[i] & 0xFF);
        }
        return v;
    }

    public static short littleToShort(byte[] data) {
        return (short) littleToLong(data, 0, data.length);
    }

    public static int littleToInt(byte[] data) {
        return (int) littleToLong(data, 0, data.length);
    }

    public static long littleToLong(byte[] data) {
        return littleToLong(data, 0, data.length);
    }

    public static short littleToShort(byte[] data, int off, int len) {
        return (short) littleToLong(data, off, len);
    }

    public static int littleToInt(byte[] data, int off, int len) {
        return (int) littleToLong(data, off, len);
    }

    public static long littleToLong(byte[] data, int off, int len) {
        long v = 0;
        // Walks from the last byte back, so {0x01,0x02} gives 0x0201 = 513.
        for (int i = off + len - 1; i >= off; i--) {
            v = (v << 8) | (data[i] & 0xFF);
        }
        return v;
    }

    public static byte[] toBytes(int v) {
        // Big-endian: 0x01020304 gives {0x01,0x02,0x03,0x04}.
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    public static byte[] toBytes(long v) {
        byte[] b = new byte[8];
        // Fills from index 7 down, so the lowest byte lands last (big-endian).
        for (int i = 7; i >= 0; i--, v >>= 8) {
            b[i] = (byte) v;
        }
        return b;
    }

    public static byte[] toBytes(String s) {
        // Uses the platform's default charset.
        return s.getBytes();
    }

    public static byte[] toLittleBytes(int v) {
        // The reverse of toBytes: lowest byte first.
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    public static byte[] toLittleBytes(long v) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++, v >>= 8) {
            b[i] = (byte) v;
        }
        return b;
    }

    public static String toHexString(byte b) {
        return toHexString(new byte[]{b});
    }

    public static String toHexString(byte[] data) {
        return toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data, int off, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = off; i < off + len; i++) {
            // %02X pads to two upper-case digits: 10 gives "0A".
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * null or "" gives null; an odd trailing digit is dropped.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        // Integer division drops an odd last digit: "ABC" gives one byte, 0xAB. A non-hex pair
        // makes parseInt throw NumberFormatException.
        byte[] d = new byte[hex.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return d;
    }

    /**
     * The 8 bits of b as 0/1, [0] = bit 7.
     */
    public static byte[] getBooleanArray(byte b) {
        byte[] array = new byte[8];
        for (int i = 7; i >= 0; i--) {
            array[i] = (byte) (b & 1);
            // The shift sign-extends, but each step reads only bit 0, so 0x85 still gives
            // [1,0,0,0,0,1,0,1].
            b = (byte) (b >> 1);
        }
        return array;
    }
}
