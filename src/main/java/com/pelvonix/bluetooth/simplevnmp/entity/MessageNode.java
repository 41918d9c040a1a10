package com.pelvonix.bluetooth.simplevnmp.entity;

/**
 * Frame end points; the code is the dest/src byte of the header (bytes 2 and 3).
 */
public enum MessageNode {
    /**
     * valueOf falls back to unknown, so no real node may use code 0x00.
     */
    unknown((byte) 0x00),
    icu((byte) 0x11),
    smp((byte) 0x21);

    private final byte value;

    MessageNode(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Unlisted codes give unknown.
     */
    public static MessageNode valueOf(byte value) {
        // Codes are compared as signed bytes, so 0x21 matches only (byte) 0x21.
        for (MessageNode node : values()) {
            if (node.value == value) {
                return node;
            }
        }
        return unknown;
    }
}
