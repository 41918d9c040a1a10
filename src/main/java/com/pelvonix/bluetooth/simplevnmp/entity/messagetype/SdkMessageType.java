/*
 * Adapts an EnumSdkMessageType constant to MessageType, built either from a constant or by
 * decoding a raw byte; every form it returns comes from that one constant.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

import com.pelvonix.common.util.ByteArrayUtil;

public class SdkMessageType implements MessageType {
    private EnumSdkMessageType mMsgType;

    public SdkMessageType(EnumSdkMessageType pMsgType) {
        this.mMsgType = pMsgType;
    }

    /**
     * Decodes a received type byte through EnumSdkMessageType.valueOf(byte).
     */
    public SdkMessageType(byte pValue) {
        this.mMsgType = EnumSdkMessageType.valueOf(pValue);
    }

    @Override
    public String toEnglish() {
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
        // Unsigned view of the byte: a stored -1 (0xFF) yields 255 rather than -1.
        return (short) (this.mMsgType.getValue() & 0xFF);
    }

    @Override
    public byte toByte() {
        return this.mMsgType.getValue();
    }

    @Override
    public Enum toEnum() {
        return this.mMsgType;
    }
}
