package com.pelvonix.bluetooth.simplevnmp.entity;

import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

/**
 * Frame header: length(2) dest(1) src(1) seq(2) message type(1) at byte 6, body from byte 10.
 * Frames to or from the smp carry an SMP message type, the others an ICU one.
 */
public class Head extends Signal {
    private static final long serialVersionUID = 1L;

    public MessageType msgType;

    public Head() {
    }

    public Head(byte[] data) {
        super(data);
        // A frame of 6 bytes or fewer leaves msgType null.
        if (data.length > 6) {
            // dest and src must already be set by the super constructor; a frame from or to smp is
            // decoded with the SMP table.
            msgType = dest == MessageNode.smp || src == MessageNode.smp
                    ? new SmpMessageType(EnumSmpMessageType.valueOf(data[6]))
                    : new IcuMessageType(EnumIcuMessageType.valueOf(data[6]));
        }
    }

    @Serialize(offset = 6, size = 1)
    public byte getMsgType() {
        // Throws NullPointerException while msgType is null.
        return msgType.toByte();
    }
}
