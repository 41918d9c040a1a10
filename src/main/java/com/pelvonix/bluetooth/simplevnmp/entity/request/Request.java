/*
 * Thin layer over Head that adds only two constructors, one empty and one from raw bytes.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.Head;

public class Request extends Head {
	protected static final int off_request = 10;

	public Request() {
		super();
	}

	public Request(byte[] data) {
		super(data);
	}


}
