/*
 * Builds the version-query request that goes from the smp node to the icu node under the fixed
 * BMS_VERSION_CMD message type. Each constructor fills the inherited header fields, draws a new
 * sequence number, then stores the identifier and key bytes. The annotations put smpId at offset
 * 10, vkey at offset 30 and the byte from getType at offset 50.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;

@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothCheckVersionRequest extends Request {

    /**
     * Both constructors assign this to the inherited msgType, so every instance carries the same
     * message type.
     */
    public static final MessageType msgType = new SmpMessageType(EnumSmpMessageType.BMS_VERSION_CMD);

    /**
     * smpId
     */
    @Serialize(offset = 10, size = 20)
    public byte[] smpId;

    /**
     * vKey
     */
    @Serialize(offset = 30, size = 20)
    public byte[] vkey;

    /**
     * 版本号类型
     */
    public EnumCheckVersionType Type;

    /**
     * 构造方法
     *
     * @param smpId
     * @param vkey
     */
    public BluetoothCheckVersionRequest(byte[] smpId, byte[] vkey) {
        super.msgType = msgType;
        super.dest = MessageNode.icu;
        super.src = MessageNode.smp;
        super.generateSequence();//序列号
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * 构造方法
     *
     * @param smpId
     * @param vkey
     * @param type
     */
    public BluetoothCheckVersionRequest(byte[] smpId, byte[] vkey, EnumCheckVersionType type) {
        super.msgType = msgType;
        super.dest = MessageNode.icu;
        super.src = MessageNode.smp;
        super.generateSequence();//序列号
        this.Type = type;
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * 返回版本号类型
     *
     * @return
     */
    @Serialize(offset = 50, size = 1)
    public byte getType() {
        // Type must be set before serialization reads this value, since it is dereferenced here.
        // Only the three-argument constructor sets it; otherwise the caller assigns it directly.
        return Type.getValue();
    }
}
