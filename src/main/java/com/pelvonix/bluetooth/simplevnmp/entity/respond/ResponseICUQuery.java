package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

/**
 * Reply (ICU_INFO_RSP) to RequestICUQuery; only the head and result are known.
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseICUQuery extends Respond {
}
