/*
 * Parses a BMS base-info reply. It reads the car type from byte 4, the battery count from byte 5
 * and the battery status from byte 7, so data needs at least 8 bytes. The car type and status are
 * mapped through their enum lookups.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumBatteryStatus;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;

/**
 * 描述：BMS基本信息应答
 */

public class BmsBaseConfigRsp {

    /**
     * 车类型
     */
    private byte carType;

    /**
     * 电池组数
     */
    private byte batteryCount;

    /**
     * 电池状态
     */
    private byte batteryStatus;

    /**
     * 构造函数
     *
     * @param data 响应内容
     */
    public BmsBaseConfigRsp(byte[] data) {
        carType = data[4];
        batteryCount = data[5];
        batteryStatus = data[7];
    }

    public EnumCarType getCarType() {
        return EnumCarType.getCarType(carType);
    }

    public int getBatteryCount() {
        // The byte is signed, so this returns the same value the byte holds. For example, 0x05
        // gives 5, while 0x85 gives -123.
        return Integer.parseInt(batteryCount + "", 10);
    }

    public EnumBatteryStatus getBatteryStatus() {
        return EnumBatteryStatus.getBatteryStatus(batteryStatus);
    }
}
