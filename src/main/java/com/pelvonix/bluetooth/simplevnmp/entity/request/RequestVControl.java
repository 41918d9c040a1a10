/*
 * Control request whose one-byte command is serialized at offset 50 through the getCommand getter
 * rather than through a field.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.enums.ControlCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset=0, lenSize=2)
public class RequestVControl extends BaseRequest {
	
	public ControlCmd command;
	
	public RequestVControl(EnumSmpMessageType reqeusttype, String vkey, String smpid) {
		super(reqeusttype, vkey, smpid);
	}

	/**
	 * command must be set before serialization, since this getter dereferences it.
	 */
	@Serialize(offset=50, size=1)
	public byte getCommand() {
		return command.getValue();
	}
}
