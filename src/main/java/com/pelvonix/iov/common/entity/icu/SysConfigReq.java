package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.common.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.MessageType;
import com.pelvonix.iov.common.entity.Request;
import com.pelvonix.iov.common.entity.icu.enums.EnumIcuMessageType;

/**
 * The frame length is in the two bytes at offset 0, counted in bytes.
 */
@Serialize(lenOffset=0, lenSize = 2, unit = "byte")
public class SysConfigReq extends Request{

	private static final long serialVersionUID = -959044221532300182L;
	
	/**
	 * This message type marks the frame as a configuration query.
	 */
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
		// The 8-byte uname is printed as one long number, not as text.
		str += "uname:"+ByteArrayUtil.toLong(uname)+";";
		return str;
	}
}
