package com.pelvonix.common.protocol.impl;

import com.pelvonix.common.protocol.Wrapper;
import com.pelvonix.common.protocol.WrapperCallback;

import java.io.ByteArrayOutputStream;

/**
 * BSC transparent framing: DLE STX, the data with each DLE doubled, DLE ETX. split keeps a
 * partial frame until a later call completes it, and ignores bytes outside frames.
 */
public class WrapperBSC implements Wrapper<byte[]> {
    private static final byte DLE = 0x10;
    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;

    /**
     * null while outside a frame; kept across split calls, so one instance serves one byte stream.
     */
    private ByteArrayOutputStream frame;
    /**
     * Set after a DLE whose partner byte has not arrived yet, possibly in the next buffer.
     */
    private boolean escape;

    @Override
    public byte[] wrap(byte[] data) {
        // Room for the four framing bytes plus a few doubled DLEs; the stream grows if more are
        // needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 8);
        out.write(DLE);
        out.write(STX);
        for (byte b : data) {
            if (b == DLE) {
                out.write(DLE);
            }
            out.write(b);
        }
        out.write(DLE);
        out.write(ETX);
        return out.toByteArray();
    }

    /**
     * Calls cb once per complete frame, with the frame's data unescaped.
     */
    public void split(byte[] buffer, WrapperCallback<byte[]> cb) throws Exception {
        for (byte b : buffer) {
            if (escape) {
                escape = false;
                if (b == STX) {
                    // DLE STX always opens a new frame and drops any unfinished one.
                    frame = new ByteArrayOutputStream();
                } else if (b == ETX && frame != null) {
                    byte[] data = frame.toByteArray();
                    // Cleared before the callback, so a callback that throws leaves no half-read
                    // frame.
                    frame = null;
                    cb.exec(data);
                } else if (b == DLE && frame != null) {
                    // Any other DLE pair, and any pair outside a frame, is dropped.
                    frame.write(DLE);
                }
            } else if (b == DLE) {
                escape = true;
            } else if (frame != null) {
                frame.write(b);
            }
        }
    }
}
