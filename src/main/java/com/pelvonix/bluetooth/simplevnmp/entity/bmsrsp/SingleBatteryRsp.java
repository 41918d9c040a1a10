/*
 * Parses the reply to a single-battery power-on. It reads a result byte from index 4 and the BMS
 * address from index 5. The result byte is read either as success when it is zero, or as one of
 * four error codes taken from its expanded bits.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

import com.pelvonix.common.util.ByteArrayUtil;

/**
 * 描述：恢复单电池返回
 */

public class SingleBatteryRsp {

    /**
     * ID相同
     */
    public static final int ERROR_SAME_ID = 0x01;

    /**
     * 地址超出上限
     */
    public static final int ERROR_ADDRESS_OUT_OF_BOUNDS = 0x02;

    /**
     * 写内存故障
     */
    public static final int ERROR_WRITE_MEMORY_ERROR = 0x03;

    /**
     * 不是先将电池都断电后在单独上电
     */
    public static final int ERROR_NOT_POWER_OFF_FIRST = 0x04;

    /**
     * 获取BMS ID
     */
    private byte[] id;

    /**
     * 恢复单电池返回结果
     */
    private byte rspValue;

    /**
     * BMS地址信息
     */
    private byte bmsAddress;

    /**
     * BMS Bypass
     * 00：正常
     * 01：断电
     */
    private final byte SET_SUCCESS = 0;

    public SingleBatteryRsp(byte[] data) {
        // data needs at least six bytes. The id field is never filled.
        rspValue = data[4];
        bmsAddress = data[5];
    }

    public byte getBmsAddress() {
        return bmsAddress;
    }

    public void setBmsAddress(byte bmsAddress) {
        this.bmsAddress = bmsAddress;
    }

    public boolean isBatteryOn() {
        // SET_SUCCESS is 0, so any nonzero result byte counts as not powered on.
        return rspValue == SET_SUCCESS;
    }


    public byte getRspValue() {
        return rspValue;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        // Elements 4 to 7 are checked in order, so when several are set the lowest index decides
        // the code. When none is set, for example when the result byte is 0, the method returns 0.
        byte[] byte1 = ByteArrayUtil.getBooleanArray(getRspValue());
        if(byte1[4] == 0x01) { //ID相同
            return ERROR_SAME_ID;
        } else if(byte1[5] == 0x01) { //地址超出上限
            return ERROR_ADDRESS_OUT_OF_BOUNDS;
        } else if(byte1[6] == 0x01) { //写内存故障
            return ERROR_WRITE_MEMORY_ERROR;
        } else if(byte1[7] == 0x01) { //不是先将电池都断电后在单独上电
            return ERROR_NOT_POWER_OFF_FIRST;
        }
        return 0;
    }
}
