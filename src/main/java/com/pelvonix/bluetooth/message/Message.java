package com.pelvonix.bluetooth.message;

import java.util.Arrays;

/**
 * A message waiting for its reply: its bytes, when it was last sent and how often. Two messages
 * are equal when their bytes are, so a reply that MessageAnys decodes to the request's bytes
 * clears it.
 */
public class Message {
    private byte[] data;
    /**
     * when and seq are not part of equals or hashCode.
     */
    long when;
    int seq;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the bytes, not the array identity.
        return o instanceof Message && Arrays.equals(data, ((Message) o).data);
    }

    @Override
    public int hashCode() {
        // Hashes the bytes, to match equals.
        return Arrays.hashCode(data);
    }
}
