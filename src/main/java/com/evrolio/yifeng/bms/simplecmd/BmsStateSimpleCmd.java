/*
 * Produces the 12-byte battery-property query payload, with a command word picked by car type at
 * the front and zeros after it.
 */
package com.evrolio.yifeng.bms.simplecmd;

import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.bms.Command;

import java.util.Arrays;

/**
 * 查询电池属性
 */

public class BmsStateSimpleCmd extends Command {

    int carType;

    /**
     * @param carType eb/jdb
     */
    public BmsStateSimpleCmd(String carType) {
        this.carType = getCarType(carType);
    }

    @Override
    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        // cmdType is inherited, so every call overwrites it; setting the CAR_TYPE_330EV2 value
        // first makes it the fallback when getCarType returns neither listed type.
        cmdType = 0x0EFF00A7;
        switch (carType) {
            case CAR_TYPE_330EV2:
                cmdType = 0x0EFF00A7;
                break;
            case CAR_TYPE_620EV:
                cmdType = 0x000006A7;
                break;
            default:
                break;
        }
        // The command word is copied to the start of the array, and the remaining bytes keep the
        // zero fill.
        byte[] bytes = ByteArrayUtil.toBytes(cmdType);
        System.arraycopy(bytes, 0, data, 0, bytes.length);

        return data;
    }
}
