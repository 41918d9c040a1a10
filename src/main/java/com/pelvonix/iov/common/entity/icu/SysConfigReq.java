/*
 * Asks the device for its system configuration and carries only an 8-byte uname at offsets 10
 * through 17.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset=0, lenSize = 2, unit = "byte")
public class SysConfigReq extends Request{

	private static final long serialVersionUID = -959044221532300182L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.SYSCONFIG_REQ_REQ);
	/**
	 * uname
	 */
	@Serialize(offset=10, size=8)
	public byte []uname;
	
	public SysConfigReq() {
		super.msgType = SysConfigReq.msgType;
	}
	@Override
	public String toString() {
		String str = super.toString();
		// uname is rendered as a number through ByteArrayUtil.toLong rather than as raw bytes.
		str += "uname:"+ByteArrayUtil.toLong(uname)+";";
		return str;
	}
}
