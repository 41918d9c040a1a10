/*
 * Returns a fixed four-byte query whose only nonzero byte is 0x23 at index 3. getData never calls
 * getIdByCarType, and both type ids are zero.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import java.util.Arrays;

/**
 * 描述：0X23查询命令
 */

public class Get0X23Cmd extends BaseBmsCmd {

    public byte[] getData() {
        byte[] data = new byte[4];
        Arrays.fill(data, (byte) 0);
        data[3] = 0x23;
        return data;
    }

    @Override
    protected int getTypeOneId() {
        return 0;
    }

    @Override
    protected int getTypeTwoId() {
        return 0;
    }
}
