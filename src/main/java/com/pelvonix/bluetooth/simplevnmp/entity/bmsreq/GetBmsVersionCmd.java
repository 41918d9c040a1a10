/*
 * Builds a 12-byte BMS version query. It places the car-type id from BaseBmsCmd at the front and a
 * version-type byte after it.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：查询BMS版本
 */

public class GetBmsVersionCmd extends BaseBmsCmd {

    /**
     * 车类型
     */
    private int carType;

    /**
     * 构造函数
     *
     * @param carType 车类型
     */
    public GetBmsVersionCmd(int carType) {
        this.carType = carType;
    }

    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);
        //type 00 主控，03电池
        data[4] = 0x03;
        // Byte 4 is set to 0x03. BmsVersionRsp requires this same value at byte 4 of a reply
        // before it parses any version numbers.
        return data;
    }

    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A5
        return 0x0EFF00A5;
    }

    @Override
    protected int getTypeTwoId() {
        // 06 A5
        return 0x06A5;
    }
}
