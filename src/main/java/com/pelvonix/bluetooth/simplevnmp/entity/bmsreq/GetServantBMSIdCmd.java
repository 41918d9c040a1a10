/*
 * Builds a 12-byte query for another BMS id when a vehicle carries more than one BMS. The car-type
 * id from BaseBmsCmd comes first, followed by a one-byte address.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：获取其他从BMSId(整车上两块以上时)
 */

public class GetServantBMSIdCmd extends BaseBmsCmd {

    /**
     * 地址
     */
    private int address;

    /**
     * 车类型
     */
    private int carType;

    /**
     * 构造函数
     *
     * @param address 地址
     * @param carType 车类型
     */
    public GetServantBMSIdCmd(int address, int carType) {
        this.address = address;
        this.carType = carType;
    }

    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);
        // Only the low eight bits of address survive the cast. For example, 0x1FF is written as
        // 0xFF.
        data[4] = (byte) address;

        return data;
    }

    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A9
        return 0x0EFF00A9;
    }

    @Override
    protected int getTypeTwoId() {
        // 06 A9
        return 0x06A9;
    }
}
