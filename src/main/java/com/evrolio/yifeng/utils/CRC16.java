/*
 * Computes a CRC-16 bit by bit, low bit first, and returns it in the last two of four bytes; empty
 * input leaves 0xFFFF, giving {0, 0, 0xFF, 0xFF}.
 */
package com.evrolio.yifeng.utils;

/**
 * CRC16 校验 (MODBUS, 多项式 0xA001, 初值 0xFFFF)
 */
public class CRC16 {

    /**
     * @return 4字节大端, 后两个字节为CRC16
     */
    public static byte[] getCrc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return new byte[]{0, 0, (byte) (crc >> 8), (byte) crc};
    }
}
