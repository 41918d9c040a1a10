/*
 * Wraps an EnumIcuMessageType constant behind the MessageType interface, deriving every text and
 * numeric form from that constant's name and byte value; unlike the SMP and SDK wrappers it is
 * Serializable.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

import com.pelvonix.common.util.ByteArrayUtil;

import java.io.Serializable;

public class IcuMessageType implements MessageType, Serializable {
    private static final long serialVersionUID = 1L;
    private EnumIcuMessageType mMsgType;

    public IcuMessageType(EnumIcuMessageType pMsgType) {
        this.mMsgType = pMsgType;
    }

    @Override
    public String toEnglish() {
        // Underscores become hyphens, so a constant named A_B reads as "A-B".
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
        // Masking keeps the result in 0..255, so a byte above 0x7F is not sign-extended to a
        // negative short.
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
