/*
 * Carries the identifier and key for a status query from the smp node to the icu node. Unlike the
 * other requests, it takes its message type from the constructor argument, so this one layout
 * serves whichever type the caller passes. The caller assigns smpId and vkey afterwards.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;

import java.io.Serializable;

@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothVstatusRequest extends Request implements Serializable {
    /**
     * smpid
     */
    @Serialize(offset = 10, size = 20)
    public String smpId;

    /**
     * vkey
     */
    @Serialize(offset = 30, size = 20)
    public String vkey;

    public BluetoothVstatusRequest(MessageType msgType) {
        super.msgType = msgType;
        super.dest = MessageNode.icu;
        super.src = MessageNode.smp;
        super.generateSequence();//序列号
    }

    @Override
    public String toString() {
        return "BluetoothVstatusRequest{" +
                "smpId='" + smpId + '\'' +
                ", vkey='" + vkey + '\'' +
                '}';
    }
}
