/*
 * Adapts an EnumSmpMessageType constant to MessageType; BaseRequest builds one from the request
 * type it is given.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

import com.pelvonix.common.util.ByteArrayUtil;

public class SmpMessageType implements MessageType {
    private EnumSmpMessageType mMsgType;

    public SmpMessageType(EnumSmpMessageType pMsgType) {
        this.mMsgType = pMsgType;
    }

    @Override
    public String toEnglish() {
        // VCONTROL_REQ reads as "VCONTROL-REQ".
        return this.mMsgType.toString().replace('_', '-');
    }

    @Override
    public String toChiness() {
        return this.mMsgType.toChiness();
    }

    @Override
    public String toHexString() {
        return ByteArrayUtil.toHexString(this.toByte());
    }

    @Override
    public Short toShort() {
        // Masks off sign extension: UNKNOWN (0xFF) yields 255 and VALARM_RSP yields 28.
        return (short) (this.mMsgType.getValue() & 0xFF);
    }

    @Override
    public byte toByte() {
        // Raw wire byte, signed in Java.
        return this.mMsgType.getValue();
    }

    @Override
    public Enum toEnum() {
        return this.mMsgType;
    }
}
