/*
 * Holds a raw message for parsing together with its parsed result. data is mapped from offset 10,
 * the same offset the class-level annotation names. list holds Can entries and has no @Serialize,
 * so it has no position in the byte layout. The class extends Request rather than Command, and the
 * constructor tags each instance with CAN_REQ.
 */
package com.pelvonix.iov.common.entity.can;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;

/**
 * @Description: 大数据解析请求
 */
@Serialize(lenOffset = 0, lenSize = 2, offset = 10, unit = "byte")
public class CanReq extends Request {

    private static final long serialVersionUID = 2282185388132983927L;

    /**
     * 消息类型
     */
    public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.CAN_REQ);

    /**
     * 原始报文
     */
    @Serialize(offset = 10, size = -1)
    public byte[] data;

    /**
     * 解析结果
     */
    public Can[] list;

    public CanReq() {
        super.msgType = msgType;
    }
}
