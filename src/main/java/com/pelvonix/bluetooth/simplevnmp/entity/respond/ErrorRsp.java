/*
 * Error reply whose constructor presets the inherited result byte to 1, with a reason byte right
 * after it at offset 11.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize =2, unit = "byte")
public class ErrorRsp extends Respond {

	private static final long serialVersionUID = -719281573201869891L;


	@Serialize(offset = off_respond+ 0, size = 1)
	public byte reason;
	
 
	public ErrorRsp() {
	 
		
		result =1;
	} 
	
}
