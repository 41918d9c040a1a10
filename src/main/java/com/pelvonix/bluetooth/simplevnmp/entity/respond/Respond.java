/*
 * Base reply that adds a result byte at offset 10 to Head; subclasses place their payload from
 * off_respond onward.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.entity.Head;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class Respond extends Head {

	private static final long serialVersionUID = -4905105825817082019L;

	/**
	 * Offset 11, the byte right after result.
	 */
	protected static final int off_respond = 11;
	
	@Serialize(offset = 10, size = 1)
	public byte result;

 
	
	@Override
	public String toString() {
		String str = super.toString();
		str += "result:" + result + ";";
		return str;
	}


 

}
