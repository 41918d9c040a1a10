/*
 * Reply holding a raw payload array after the result byte, plus list and dw fields that carry no
 * Serialize annotation.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.iov.common.entity.can.Can;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

import java.util.Arrays;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseCan extends Respond {

	/**
	 * Maps the same offset 10 as the inherited result byte, but as an int named Result, so
	 * getResult and setResult use only this field.
	 */
	@Serialize(offset = 10, size = 1)
	public int Result; // 查询结果，1，所有信息查询失败，0，所有信息查询成功，2，信息ID类型传输错误

	/**
	 * Payload starts at offset 11, with size -1 rather than a fixed width.
	 */
	@Serialize(offset = off_respond + 0, size = -1)
	public byte[] data;

	public Can[] list;

	public int dw;

 

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

 

	public Can[] getList() {
		return list;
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

 

	public int getResult() {
		return Result;
	}

	public void setResult(int result) {
		Result = result;
	}

	/**
	 * Arrays.toString prints element values, or "null" when an array is unset.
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
