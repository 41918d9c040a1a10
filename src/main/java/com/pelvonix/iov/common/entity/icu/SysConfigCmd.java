/*
 * Sends WiFi and Bluetooth names, passwords and enable flags, plus relogin and reboot flags, as a
 * fixed-layout command. Each field sits at the byte offset and width its @Serialize annotation
 * gives. The layout runs contiguously from byte 10 to isReboot at byte 93, with each name and
 * password taking 20 bytes.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset=0, lenSize = 2, unit = "byte")
public class SysConfigCmd extends Command{

	private static final long serialVersionUID = 4351164929803359795L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.SYSCONFIG_CMD_REQ);
	
	/**
	 * wifi名称
	 */
	@Serialize(offset=10, size=20)
	public String wifiSsid;
	/**
	 * wifi密码
	 */
	@Serialize(offset=30, size=20)
	public String wifiPwd;
	/**
	 * wifi使能
	 */
	@Serialize(offset=50, size=1)
	public Byte wifiEnable;
	/**
	 * 蓝牙名称
	 */
	@Serialize(offset=51, size=20)
	public String bluetoothSsid;
	/**
	 * 蓝牙密码
	 */
	@Serialize(offset=71, size=20)
	public String bluetoothPwd;
	/**
	 * 蓝牙使能
	 */
	@Serialize(offset=91, size=1)
	public Byte bluetoothEnable;
	/**
	 * 重新登陆服务器
	 */
	@Serialize(offset=92, size=1)
	public Byte isRelogin;
	/**
	 * 重启
	 */
	@Serialize(offset=93, size=1)
	public Byte isReboot;
	
	/**
	 * Only tags the message type; every payload field starts null.
	 */
	public SysConfigCmd() {
		super.msgType = SysConfigCmd.msgType;
	}
	@Override
	public String toString() {
		String str = super.toString();
		// Appends every payload field in declaration order after the base class's text and ends
		// with a semicolon.
		str += "wifiSsid:" + wifiSsid + ",wifiPwd:" + wifiPwd
				+ ",wifiEnable:" + wifiEnable + ",bluetoothSsid:" + bluetoothSsid
				+ ",bluetoothPwd:" + bluetoothPwd + ",bluetoothEnable:" + bluetoothEnable + ",isRelogin:" + isRelogin + ",isReboot:" + isReboot + ";";
		return str;
	}
}
