/*
 * Tells the device where to fetch an upgrade over FTP. The payload is the address, port, user,
 * password and file name, then a three-part version, the upgrade type and a reset flag, laid out
 * from byte 10 to 60. The address and version are kept as strings, and the annotated getters turn
 * them into bytes.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.IPv4Util;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset=0, lenSize = 2, unit = "byte")
public class VersionCmd extends Command{

	private static final long serialVersionUID = 3325939494164818292L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VERSION_CMD);
	
	/**
	 * FTP地址
	 */
	public String ftpIp;
	/**
	 * iP地址转换
	 * @return
	 */
	@Serialize(offset=10, size=4)
	public byte[] getFtpIp(){
		// IPv4Util.toBytes converts the dotted address for the 4-byte slot at offsets 10-13.
		return IPv4Util.toBytes(this.ftpIp);
	}
	
	/**
	 * FTP端口
	 */
	@Serialize(offset=14, size=2)
	public Integer ftpPort;
	/**
	 * FTP用户名
	 */
	@Serialize(offset=16, size=10)
	public String ftpUser;
	/**
	 * FTP用户密码
	 */
	@Serialize(offset=26, size=10)
	public String ftpPwd;
	/**
	 * FTP文件名
	 */
	@Serialize(offset=36, size=20)
	public String fileName;
	/**
	 * FTP文件版本号
	 */
	public String version;
	@Serialize(offset=56, size=3)
	public byte[] getVersion(){
		byte[] bytes = new byte[3];
		if (this.version != null&&!"".equals(this.version)) {
			// split takes a regular expression, so the dot must be escaped.
			String[] vs = this.version.split("\\.");
			for(int i=0;i<vs.length && i<bytes.length;i++){
				// Byte.valueOf parses signed decimal, so a part above 127 or a non-numeric part
				// throws NumberFormatException.
				bytes[i] = Byte.valueOf(vs[i]);
			}
		}
		return bytes;
	}
	
	/**
	 * 升级类型
	 */
	@Serialize(offset=59, size=1)
	public Short type;
	/**
	 * 是否重启
	 */
	@Serialize(offset=60, size=1)
	public Short isReset;
	
	public VersionCmd() {
		super.msgType = VersionCmd.msgType;
	}
	
	@Override
	public String toString() {
		String str = super.toString();
		str += "ftpIp:" + ftpIp + ",ftpPort:" + ftpPort + ",ftpUser:" + ftpUser
				+ ",ftpPwd:" + ftpPwd + ",fileName" + fileName + ",version:"
				+ version + ",type:" + type + ",isReset:" + isReset + ";";
		return str;
	}

}
