/*
 * Builds a vehicle-control request from the smp node to the icu node under the fixed VCONTROL_REQ
 * message type. The no-argument constructor sets only the header and the sequence number, so
 * callers must assign smpId, vkey and command before the request is serialized.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.iov.common.entity.icu.enums.ControlCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;

@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothRequest extends Request {

    public final static MessageType msgType = new SmpMessageType(EnumSmpMessageType.VCONTROL_REQ);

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
    /**
     * 控制命令
     */
    public ControlCmd command;

    public BluetoothRequest() {
        super.msgType = msgType;
        super.dest = MessageNode.icu;
        super.src = MessageNode.smp;
        super.generateSequence();//序列号
    }

    /**
     * 控车类型
     */
    @Serialize(offset = 50, size = 1)
    public byte getCommand() {
        // Serialized as the byte at offset 50. command must be non-null here because its value is
        // read directly.
        return command.getValue();
    }

}
