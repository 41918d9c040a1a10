/*
 * Parses a single-battery id reply. It takes a six-byte BMS id from bytes 4 to 9 and the address
 * from byte 10.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

import com.pelvonix.common.util.ByteArrayUtil;

/**
 * 描述：单电池ID应答
 */

public class BatteryIDRsp {

    /**
     * 电池id
     */
    private byte[] bmsId = new byte[6];

    /**
     * BMS地址信息
     */
    private byte bmsAddress;

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public BatteryIDRsp(byte[] data) {
        // data needs at least 11 bytes, or the copy or the byte-10 read throws.
        System.arraycopy(data, 4, bmsId, 0, bmsId.length);
        bmsAddress = data[10];
    }

    /**
     * Returns the internal array itself, so changes the caller makes show up in later calls to
     * getBmsIdString.
     */
    public byte[] getBmsId() {
        return bmsId;
    }

    public byte getBmsAddress() {
        return bmsAddress;
    }

    public String getBmsIdString() {
        return ByteArrayUtil.toHexString(bmsId);
    }
}
