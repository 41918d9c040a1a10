/*
 * Holds the reply to the system configuration command. It carries the same WiFi, Bluetooth,
 * relogin and reboot fields as the command, each placed one byte later, starting at offset 11. A
 * one-byte failure reason follows at offset 95.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset=0, lenSize = 2, unit = "byte")
public class SysConfigCmdRsp extends Respond{
	
	private static final long serialVersionUID = -8856577834412426677L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.SYSCONFIG_CMD_RSP);
	/**
	 * wifi名称
	 */
	@Serialize(offset=11, size=20)
	public String wifiSsid;
	/**
	 * wifi密码
	 */
	@Serialize(offset=31, size=20)
	public String wifiPwd;
	/**
	 * wifi使能
	 */
	@Serialize(offset=51, size=1)
	public Byte wifiEnable;
	/**
	 * 蓝牙名称
	 */
	@Serialize(offset=52, size=20)
	public String bluetoothSsid;
	/**
	 * 蓝牙密码
	 */
	@Serialize(offset=72, size=20)
	public String bluetoothPwd;
	/**
	 * 蓝牙使能
	 */
	@Serialize(offset=92, size=1)
	public Byte bluetoothEnable;
	/**
	 * 重新登陆服务器
	 */
	@Serialize(offset=93, size=1)
	public Byte isRelogin;
	/**
	 * 重启
	 */
	@Serialize(offset=94, size=1)
	public Byte isReboot;
	/**
	 * 失败原因
	 */
	@Serialize(offset=95, size=1)
	public byte reason;
	
	public SysConfigCmdRsp() {
		super.msgType = SysConfigCmdRsp.msgType;
	}
	@Override
	public String toString() {
		String str = super.toString();
		// Only the reason is appended to the base text; the echoed configuration fields are not
		// printed.
		str += ",reason:" + reason +";";
		return str;
	}

}
