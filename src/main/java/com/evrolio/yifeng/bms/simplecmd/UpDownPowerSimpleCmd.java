/*
 * Produces the 12-byte power-up or power-down payload: a command word chosen by car type, the
 * direction in byte 7 and the current time in seconds from byte 8.
 */
package com.evrolio.yifeng.bms.simplecmd;

import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.bms.Command;

import java.util.Arrays;

/**
 * 升电（降电）
 */

public class UpDownPowerSimpleCmd extends Command {
    private int mUpOrDown;
    private int mCarType;

    public UpDownPowerSimpleCmd(String carType, int upOrdown) {
        mCarType = getCarType(carType);
        mUpOrDown = upOrdown;
    }

    @Override
    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        // Resets the inherited cmdType so that an unmatched car type falls back to the
        // CAR_TYPE_330EV2 value.
        cmdType = 0x0EFF00A1;
        switch (mCarType) {
            case CAR_TYPE_330EV2:
                cmdType = 0x0EFF00A1;
                break;
            case CAR_TYPE_620EV:
                cmdType = 0x000006a1;
                break;
            default:
                break;
        }

        byte[] bytes = ByteArrayUtil.toBytes(cmdType);
        System.arraycopy(bytes, 0, data, 0, bytes.length);

        data[4] = 0;
        // Direction 1 or 2 is written to byte 7; any other value leaves it zero.
        switch (mUpOrDown) {
            case 1:
                data[7] = 0x01;
                break;
            case 2:
                data[7] = 0x02;
                break;
            default:
                break;
        }

        // The time is in whole seconds, so 12,345,678 ms becomes 12,345. Each getData call stamps
        // the time anew, so two calls can give different bytes.
        byte[] times = ByteArrayUtil.toBytes((int)(System.currentTimeMillis()/1000));
        System.arraycopy(times, 0, data, 8, times.length);
        return data;
    }



}
