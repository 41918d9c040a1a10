/*
 * Holds an upgrade response whose only payload is a one-byte failure reason at offset 11.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VersionRsp extends Respond{

	private static final long serialVersionUID = 2906555017778162538L;

	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VERSION_RSP);
	/**
	 * 升级失败原因
	 */
	@Serialize(offset = 11, size = 1)
	public byte reason;
	
	
	public VersionRsp() {
		super.msgType = VersionRsp.msgType;
	}
	
	@Override
	public String toString() {
		String str = super.toString();	
		// The cast prints reason as a signed number, so a byte of 0xFF shows as -1.
		str += "reason:" + (int)reason + ";";
		return str;
	}
}
