/*
 * Parses a settings reply. It copies a four-byte id and reads a type byte from index 4, a value
 * byte from index 5 and a power-change byte from index 9, so data needs at least 10 bytes. The
 * type and value bytes are expanded with ByteArrayUtil.getBooleanArray, and the predicates test
 * element 4 of each expanded array.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

import com.pelvonix.common.util.ByteArrayUtil;

/**
 * 描述：恢复所有单电池返回
 */

public class BmsConfigRsp {

    /**
     * 设置成功
     */
    private final int SET_SUCCESS = 0;

    /**
     * 设置失败
     */
    private final int SET_FAILED = 1;

    /**
     * ID
     */
    private byte[] id = new byte[4];

    /**
     * 设置类型
     */
    private byte rspType;

    /**
     * 设置返回结果
     */
    private byte rspValue;

    /**
     * 全电池上电/断电
     */
    private byte batteryExchangeRsp;

    private byte[] rspTypeBytes;
    private byte[] rspValueBytes;

    /**
     * 构造函数
     *
     * @param data 响应内容
     */
    public BmsConfigRsp(byte[] data) {
        System.arraycopy(data, 0, id, 0, id.length);
        rspType = data[4];
        rspValue = data[5];
        batteryExchangeRsp = data[9];
        rspTypeBytes = ByteArrayUtil.getBooleanArray(rspType);
        rspValueBytes = ByteArrayUtil.getBooleanArray(rspValue);
    }

    /**
     * 是否是设置成功上电
     *
     * @return 是否是设置成功上电
     */
    public boolean isSetPowerOn() {
        // Byte 9 must equal 0x02, the same value as FLAG_POWER_ON in AllBatteryPowerOnCmd.
        return rspTypeBytes[4] == 0x01 && batteryExchangeRsp == 0x02;
    }

    /**
     * 是否是设置成功断电
     *
     * @return 是否是设置成功断电
     */
    public boolean isSetPowerOff() {
        // Byte 9 must equal 0x01, the same value as FLAG_POWER_OFF in AllBatteryPowerOffCmd.
        return rspTypeBytes[4] == 0x01 && batteryExchangeRsp == 0x01;
    }

    /**
     * 是否设置电池序列成功
     *
     * @return 是否设置电池序列成功
     */
    public boolean isSetBatterySuccess() {
        // Returns true only when element 4 is 0. Every other value, 1 included, yields false.
        return rspValueBytes[4] == 0x00 ? true : rspValueBytes[4] == 0x01 ? false : false;
    }
}
