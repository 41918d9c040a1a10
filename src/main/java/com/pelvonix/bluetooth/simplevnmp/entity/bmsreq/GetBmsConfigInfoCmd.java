/*
 * Builds a 12-byte BMS parameter query. Bytes 0 to 3 hold the id that BaseBmsCmd picks for the car
 * type, and all other bytes stay zero.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

/**
 * 描述：查询BMS参数信息
 */

public class GetBmsConfigInfoCmd extends BaseBmsCmd {

    /**
     * 类型
     */
    private int carType;

    /**
     * 构造函数
     *
     * @param carType 车类型
     */
    public GetBmsConfigInfoCmd(int carType) {
        this.carType = carType;
    }

    public byte[] getData() {
        byte[] data = new byte[12];
        Arrays.fill(data, (byte) 0);
        //前4个字节为id
        int id = getIdByCarType(carType);
        // An unrecognised car type gives id 0, so the query is then all zeros.
        byte[] byteId = ByteArrayUtil.toBytes(id);
        System.arraycopy(byteId, 0, data, 0, byteId.length);
        return data;
    }

    @Override
    protected int getTypeOneId() {
        // 0E FF 00 A7
        return 0x0EFF00A7;
    }

    @Override
    protected int getTypeTwoId() {
        // 06 A7
        return 0x06A7;
    }
}
