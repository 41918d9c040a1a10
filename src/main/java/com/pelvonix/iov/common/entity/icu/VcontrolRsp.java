/*
 * Holds a control response: the control type at byte 11, a reason at byte 12, and a door status
 * that setCurrentStatus decodes from the low two bits of byte 13.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.iov.common.entity.icu.enums.DoorStatus;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VcontrolRsp extends Respond{

	private static final long serialVersionUID = 7362603318961862185L;

	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VCONTROL_RSP);
	/**
	 * 控制类型
	 */
	@Serialize(offset = 11, size = 1)
	public short controlType;
	/**
	 * 控制失败原因
	 */
	@Serialize(offset = 12, size = 1)
	public String reason;
	/**
	 * 车门状态
	 */
	public DoorStatus doorStatus;
	
	public VcontrolRsp() {
		super.msgType = VcontrolRsp.msgType;
	}
	@Serialize(offset = 13, size = 1)
	public void setCurrentStatus(Byte currentStatus){
		// A null byte leaves doorStatus unchanged.
		if (currentStatus!=null) {
			String bin = ByteArrayUtil.toBinary(currentStatus);
			if (bin!=null&&!"".equals(bin)&&bin.length()>=2) {
				// Takes the last two characters of the binary text from ByteArrayUtil.toBinary, so
				// only bits 1 and 0 decide the door. The table is the same as
				// StatusReq.setDeviceStatus1: 00 open, 01 unknown, 10 unlock, 11 lock.
				String door = bin.substring(bin.length()-2, bin.length());
				if ("00".equals(door)) {
					doorStatus = DoorStatus.open;
				}else if ("01".equals(door)) {
					doorStatus = DoorStatus.unknown;
				}else if ("10".equals(door)) {
					doorStatus = DoorStatus.unlock;
				}else if ("11".equals(door)) {
					doorStatus = DoorStatus.lock;
				}else{
					doorStatus = DoorStatus.unknown;
				}
			}
		}
	}
	@Override
	public String toString() {
		String str = super.toString();	
		// controlType is cast to int so it prints as a plain number.
		str += "controlType:" + (int)controlType + ",reason:" + reason +",doorStatus:"+doorStatus+ ";";
		return str;
	}

}
