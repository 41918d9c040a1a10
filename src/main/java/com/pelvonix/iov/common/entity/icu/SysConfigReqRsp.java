/*
 * Replies to the configuration request with the current WiFi and Bluetooth names, passwords and
 * enable flags at offsets 11 through 92. Unlike the configuration command reply, it has no
 * relogin, reboot or reason fields.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class SysConfigReqRsp extends Respond{

	private static final long serialVersionUID = -3696129263685901761L;
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.SYSCONFIG_REQ_RSP);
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
	public SysConfigReqRsp() {
		super.msgType = SysConfigReqRsp.msgType;
		// The inherited result starts at 0, so a freshly built reply carries 0 unless it is
		// changed before sending.
		super.result = 0;
	}
	@Override
	public String toString() {
		String str = super.toString();
		str += "wifiSsid:" + wifiSsid + ",wifiPwd:" + wifiPwd
				+ ",wifiEnable:" + wifiEnable + ",bluetoothSsid:" + bluetoothSsid
				+ ",bluetoothPwd:" + bluetoothPwd + ",bluetoothEnable:" + bluetoothEnable + ";";
		return str;
	}
}
