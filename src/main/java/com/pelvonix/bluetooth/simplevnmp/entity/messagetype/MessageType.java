/*
 * Lets callers read any message type code as text, number, byte or enum.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.messagetype;

public interface MessageType {
    String toEnglish();

    String toChiness();

    String toHexString();

    Short toShort();

    byte toByte();

    Enum toEnum();
}
