package com.pelvonix.bluetooth.simplevnmp.crc;

/**
 * CRC-16/MODBUS (polynomial 0xA001 reflected, initial 0xFFFF) over the encoded frame, appended
 * high byte first.
 */
public class CRC16 {

    private static int crc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // The mask stops a negative byte from sign-extending into the upper bits of the
            // register.
            crc ^= b & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    public static byte[] appendCRCVerification(byte[] data) {
        int crc = crc(data);
        byte[] out = new byte[data.length + 2];
        System.arraycopy(data, 0, out, 0, data.length);
        // High byte first; a CRC of 0x1234 appends 0x12 then 0x34.
        out[data.length] = (byte) (crc >> 8);
        out[data.length + 1] = (byte) crc;
        return out;
    }

    /**
     * The frame without its last two (CRC) bytes.
     */
    public static byte[] removeCRCVerification(byte[] data) {
        // Input shorter than two bytes throws NegativeArraySizeException.
        byte[] out = new byte[data.length - 2];
        System.arraycopy(data, 0, out, 0, out.length);
        return out;
    }
}
