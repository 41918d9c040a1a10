/*
 * Builds the BMS status query sent from smp to icu: a two-byte length at offset 0, a fresh
 * sequence number, and a payload of only smpId at 10–29 and vkey at 30–49.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;

/**
 * BMS 状态查询请求
 *
 */
@Serialize(lenOffset = 0, lenSize = 2)
public class BluetoothBmsStatusRequest extends Request {

    public static final MessageType msgType = new SmpMessageType(EnumSmpMessageType.BMS_STATUS_CMD);

    /**
     * Both arrays fill fixed 20-byte slots, so they are expected to be 20 bytes long.
     */
    public BluetoothBmsStatusRequest(byte[] smpId, byte[] vkey) {
        super.msgType = msgType;
        this.dest = MessageNode.icu;
        this.src = MessageNode.smp;
        super.generateSequence();
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * app连接请求返回的smp id
     */
    @Serialize(offset = 10, size = 20)
    public byte[] smpId;

    /**
     * 设备连接请求返回的vkey
     */
    @Serialize(offset = 30, size = 20)
    public byte[] vkey;
}
