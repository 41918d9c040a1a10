/*
 * Sends a virtual key: an enable flag, an SMP id, a key string, a flag for checking the validity
 * window, and that window's start and end times, each at its annotated offset. The padding field
 * filleData is declared last but occupies bytes 11-14, between enabled at 10 and smpId at 15.
 * Declaration order therefore does not follow byte order.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

import java.util.Date;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VkeyCmd extends Command{

	private static final long serialVersionUID = 1391144024655858637L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VKEY_CMD);
	
	/**
	 * 是否启用
	 */
	@Serialize(offset = 10, size = 1)
	public Short enabled;
	/**
	 * SMP编号 
	 */
	@Serialize(offset = 15, size = 20)
	public Long smpId;
	/**
	 * 设备密钥
	 */
	@Serialize(offset = 35, size = 20)
	public String vkey;
	/**
	 * 是否使用开始时间与结束时间校验
	 */
	@Serialize(offset = 55, size = 1)
	public Byte timeoutEnable;
	/**
	 * 开始时间
	 */
	@Serialize(offset = 56, size = 4)
	public Date startTime;
	/**
	 * 结束时间
	 */
	@Serialize(offset = 60, size = 4)
	public Date endTime;
	/**
	 * 填充数据
	 */
	@Serialize(offset = 11, size = 4)
	public Byte filleData;
	
	
	public VkeyCmd() {
		super.msgType = VkeyCmd.msgType;
	}
	
	@Override
	public String toString() {
		String str = super.toString();	
		// filleData is left out of the text.
		str += "enabled:" + enabled + ",smpId:" + smpId + ",vkey:"
				+ vkey + ",timeoutEnable:" + timeoutEnable + ",startTime:"
				+ startTime + ",endTime:" + endTime + ";";
		return str;
	}
}
