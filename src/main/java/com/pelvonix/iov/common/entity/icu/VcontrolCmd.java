/*
 * Sends a vehicle control command whose only payload is a ControlCmd. The annotated getter writes
 * the enum's byte value to offset 10.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.iov.common.entity.icu.enums.ControlCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class VcontrolCmd extends Command{

	private static final long serialVersionUID = -3060194858123394875L;
	
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.VCONTROL_CMD);
	
	/**
	 * 控制指令
	 */
	public ControlCmd command;
	
	public VcontrolCmd() {
		super.msgType = VcontrolCmd.msgType;
	}
	
	@Serialize(offset = 10, size = 1)
	public byte getCommand(){
		// command must be set before serializing or calling toString, since both dereference it
		// and a null value throws NullPointerException.
		return this.command.getValue();
	}
	
	@Override
	public String toString() {
		String str = super.toString();
		str += "command:" + command.toString() + ";";
		return str;
	}
}
