/*
 * Holds a CAN reply: Result from the byte at offset 10, and everything from offset 11 onward as
 * raw data. list and dw carry no @Serialize, so they hold only what callers set through the
 * setters or public fields.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.iov.common.entity.can.Can;

import java.io.Serializable;
import java.util.Arrays;

@Serialize(lenOffset = 0, lenSize = 2, offset = 11, unit = "byte")
public class BluetoothCanResponse extends Respond implements Serializable {
    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Can[] getList() {
        return this.list;
    }

    public void setList(Can[] list) {
        this.list = list;
    }

    public void setDw(int dw) {
        this.dw = dw;
    }

    public int getDw() {
        return dw;
    }

    /**
     * 请求标志位
     */
    @Serialize(offset = 10, size = 1)
    public int Result;

    /**
     * 原始数据
     */
    @Serialize(offset = 11, size = -1)
    public byte[] data;

    // 用来记录当前请求数据的相关信息
    public int dw;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    /**
     * CAN帧数组
     */
    public Can[] list;

    /**
     * Arrays.toString prints "null" for an unset array, so this works before list or data is
     * filled.
     */
    @Override
    public String toString() {
        return "BluetoothCanResponse{" +
                "Result=" + Result +
                ", data=" + Arrays.toString(data) +
                ", list=" + Arrays.toString(list) +
                ", dw=" + dw +
                '}';
    }
}
