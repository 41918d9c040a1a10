/*
 * Builds the 12-byte power-off command for every battery. Bytes 0 to 3 take the car-type id from
 * BaseBmsCmd, byte 7 is the off flag 0x01, and bytes 8 to 11 are the phone clock in whole seconds.
 * All other bytes stay zero.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：全电池断电命令
 */

public class AllBatteryPowerOffCmd extends BaseBmsCmd {

    /***
     * 断电标记
     */
    public final static int FLAG_POWER_OFF = 0x01;

    /***
     * 类型
     */
    private int carType;

    /**
     * 构造函数
     *
     * @param carType 类型
     */
    public AllBatteryPowerOffCmd(int carType) {
        this.carType = carType;
    }

    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);
        data[7] = FLAG_POWER_OFF;
        //后4个字节为手机当时的时间
        int phoneTime = (int) (System.currentTimeMillis() / 1000);
        byte[] byteTime = ByteArrayUtil.toBytes(phoneTime);
        System.arraycopy(byteTime, 0, data, 8, byteTime.length);
        return data;
    }

    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A1
        return 0x0EFF00A1;
    }

    @Override
    protected int getTypeTwoId() {
        // 06 A1
        return 0x06A1;
    }
}
