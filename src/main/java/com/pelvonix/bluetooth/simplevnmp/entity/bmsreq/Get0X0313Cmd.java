/*
 * Returns a fixed four-byte request: two zero bytes followed by 0x03 and 0x13.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import java.util.Arrays;

/**
 * 描述：筛选报文命令
 */

public class Get0X0313Cmd {

    /**
     * Data数据
     *
     * @return Data数据
     */
    public byte[] getData() {
        byte[] data = new byte[4];
        Arrays.fill(data, (byte) 0);
        data[2] = 0x03;
        data[3] = 0x13;
        return data;
    }
}
