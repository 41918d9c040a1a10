/*
 * Describes the battery control command. Its one meaningful byte at offset 10 selects the target
 * channel, and seven reserve bytes pad the payload through offset 17. The constructor tags each
 * instance with BMSCONTROL_CMD, which is what separates it from the other eight-byte commands.
 */
package com.pelvonix.iov.common.entity.bms;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.cmd.Command;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * @Description: 电池控制命令
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class BmscontrolCmd extends Command {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.BMSCONTROL_CMD);

    /**
     * 0=VMS ，1=GPRS
     */
    @Serialize(offset = 10, size = 1)
    public byte target;

    /**
     * Padding that keeps the payload at eight bytes, offsets 10 to 17, after the single target
     * byte.
     */
    @Serialize(offset = 11, size = 7)
    public byte[] reserve;

    public BmscontrolCmd() {
        super.msgType = msgType;
    }
}
