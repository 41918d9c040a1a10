/*
 * System configuration command carrying Wi-Fi and Bluetooth names, passwords and enable flags,
 * plus relogin and reboot flags. Each field is bound by @Serialize to a fixed byte range counted
 * from off_command. The ranges run back to back, 20+20+1+20+20+1+1+1 bytes, so the payload covers
 * offsets 10 through 93, 84 bytes in all. The class annotation sets lenOffset 0, lenSize 2 and
 * unit byte.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.cmd;

import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

/**
 * ICU 系统配置命令
 * 
 * 
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class SysConfigCmd extends Command {

	private static final long serialVersionUID = 4351164929803359795L;

	/**
	 * 消息类型
	 */
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.SYSCONFIG_CMD_REQ);

	public SysConfigCmd() {
		// The static msgType hides the inherited field of the same name, so super. is needed to
		// store SYSCONFIG_CMD_REQ in the instance field that Head holds.
		super.msgType = msgType;
	}

	/**
	 * wifi SSID
	 */
	@Serialize(offset = Command.off_command + 0, size = 20)
	public String wifiSsid;

	/**
	 * wifi 密码
	 */
	@Serialize(offset = Command.off_command + 20, size = 20)
	public String wifiPwd;

	/**
	 * 1: OPEN 0:close
	 */
	@Serialize(offset = Command.off_command + 40, size = 1)
	public Byte wifiEnable;

	/**
	 * bluetooth名字
	 */
	@Serialize(offset = Command.off_command + 41, size = 20)
	public String bluetoothSsid;

	/**
	 * bluetooth pwd
	 */
	@Serialize(offset = Command.off_command + 61, size = 20)
	public String bluetoothPwd;

	/**
	 * 1: OPEN 0:close
	 */
	@Serialize(offset = Command.off_command + 81, size = 1)
	public Byte bluetoothEnable;
	
	/**
	 * 1=启动后重新登录
	 */
	@Serialize(offset = Command.off_command + 82, size = 1)
	public Byte isRelogin;
	
	/**
	 * 1=重启
	 */
	@Serialize(offset = Command.off_command + 83, size = 1)
	public Byte isReboot;	
	
	@Override
	public String toString() {
		String str = super.toString();
		// Appends each payload field as name:value after Head's text, separated by commas and
		// ending in a semicolon; unset fields print as null.
		str += "wifiSsid:" + wifiSsid + "," + "wifiPwd:" + wifiPwd + "," + "wifiEnable:" + wifiEnable + ","
				+ "bluetoothSsid:" + bluetoothSsid + "," + "bluetoothPwd:" + bluetoothPwd + "," + "bluetoothEnable:" + bluetoothEnable + "," 
				+ "isRelogin:" + isRelogin + "," + "isReboot:" + isReboot + ";";
		return str;
	}

}
