/*
 * Payload-free request whose type is whatever the caller passes, so the class can send any
 * EnumSmpMessageType code.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

@Serialize(lenOffset = 0, lenSize = 2)
public class RequestICUCheck extends BaseRequest {

    public RequestICUCheck(EnumSmpMessageType reqeusttype, String vkey, String smpid) {
        super(reqeusttype, vkey, smpid);
    }
}
