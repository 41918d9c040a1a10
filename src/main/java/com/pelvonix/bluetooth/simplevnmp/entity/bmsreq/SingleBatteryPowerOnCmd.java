/*
 * Builds the 12-byte command that powers one battery back on. It writes the car-type id, then the
 * battery id decoded from a hex string, then the power-off sequence byte at index 10 and the
 * power-on flag 0x02 at index 11.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：恢复单电池
 */

public class SingleBatteryPowerOnCmd extends BaseBmsCmd {

    /**
     * 车类型
     */
    private int carType;

    /**
     * 电池组Id
     */
    private String batteryId;

    /***
     * 电池组断电序列
     */
    private byte powerNum;

    /**
     * 构造函数
     *
     * @param carType   车类型
     * @param batteryId 电池组Id
     * @param powerNum  电池组断电序列
     */
    public SingleBatteryPowerOnCmd(int carType, String batteryId, byte powerNum) {
        this.carType = carType;
        this.batteryId = batteryId;
        this.powerNum = powerNum;
    }

    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);

        //电池号紧跟在字节Id之后
        int idByteLen = byteId.length;

        // The battery id bytes go directly after the id bytes. With a four-byte id, a six-byte
        // battery id (twelve hex digits) fills bytes 4 to 9. A longer one makes System.arraycopy
        // throw IndexOutOfBoundsException.
        byte[] batteryIdBytes = ByteArrayUtil.hexStringToBytes(batteryId);
        System.arraycopy(batteryIdBytes, 0, data, idByteLen, batteryIdBytes.length);

        //断电序列
        data[10] = powerNum;

        //单电池上电
        data[11] = 0x02;

        // Bytes 10 and 11 are written after the copy, so they overwrite any battery-id bytes that
        // reached them.
        return data;
    }

    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A3
        return 0x0EFF00A3;
    }

    @Override
    protected int getTypeTwoId() {
        // 06 A3
        return 0x06A3;
    }
}
