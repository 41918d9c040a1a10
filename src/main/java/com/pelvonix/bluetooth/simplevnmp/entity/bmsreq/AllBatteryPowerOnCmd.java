package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：全电池上电命令
 */

public class AllBatteryPowerOnCmd extends BaseBmsCmd {

    /**
     * 上电标记
     */
    public final static int FLAG_POWER_ON = 0x02;

    /***
     * 车类型
     */
    private int carType;

    /**
     * 电池组数
     */
    private int batteryCount;

    /**
     * 全电池上电
     *
     * @param carType      车类型
     * @param batteryCount 电池组数
     */
    public AllBatteryPowerOnCmd(int carType, int batteryCount) {
        this.carType = carType;
        this.batteryCount = batteryCount;
    }

    /**
     * Data数据
     * @return Data数据
     */
    public byte[] getData() {
        // Layout: bytes 0-3 id, 4 car type, 5 battery count, 6 bypass, 7 power flag, 8-11 phone
        // time in epoch seconds.
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);
        //4：车辆类型
        data[4] = (byte) carType;
        //5：电池组数
        data[5] = (byte) batteryCount;
        //6：6BMS Bypass
        data[6] = 0x00;
        //7：上/断电电平 01 断电 02 上电
        data[7] = FLAG_POWER_ON;
        //后4个字节为手机当时的时间
        int phoneTime = (int) (System.currentTimeMillis() / 1000);
        byte[] byteTime = ByteArrayUtil.toBytes(phoneTime);
        System.arraycopy(byteTime, 0, data, 8, byteTime.length);
        return data;
    }

    /**
     * 获取一类车Id
     *
     * @return 类型ID
     */
    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A1
        return 0x0EFF00A1;
    }

    /**
     * 获取二类车Id
     *
     * @return 类型ID
     */
    @Override
    protected int getTypeTwoId() {
        // 06 A1
        return 0x06A1;
    }

}
