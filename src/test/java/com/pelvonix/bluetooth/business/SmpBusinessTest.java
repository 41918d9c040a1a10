/*
 * Tests SmpBusiness's request frames and its dispatch of ICU replies, and provides helpers that
 * BmsBusinessTest reuses. reply builds a CRC-checked, BSC-wrapped reply from a type and body
 * bytes, while assertRequest checks the length, head, timestamp, id, key and CRC that every
 * request carries. buildsEachRequest runs each builder through assertRequest.
 * parseDataDispatchesEachReply feeds a stream of leading noise, five replies and trailing zeros in
 * 20-byte chunks, then checks the callbacks in order.
 */
package com.pelvonix.bluetooth.business;

import com.pelvonix.bluetooth.simplevnmp.crc.CRC16;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUCheck;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUQuery;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUVersion;
import com.pelvonix.bluetooth.simplevnmp.handle.BluetoothDataHandleImpl;
import com.pelvonix.common.protocol.impl.WrapperBSC;
import com.pelvonix.common.util.ByteArrayUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SmpBusinessTest {
    /**
     * assertRequest expects VKEY as the 20 bytes at offset 30 and SMPID as the 8-byte number at
     * offset 22.
     */
    static final String VKEY = "ABCDEFGHIJKLMNOPQRST";
    static final String SMPID = "1234567890123";

    /**
     * A reply from the ICU to the phone: head (dest smp, src icu), body from byte 10, CRC, BSC framing.
     */
    static byte[] reply(EnumSmpMessageType type, int... body) {
        // Byte 1 counts the head and body before the CRC, so a 4-byte body gives 14.
        byte[] f = new byte[10 + body.length];
        f[1] = (byte) f.length;
        f[2] = 0x21;
        f[3] = 0x11;
        f[5] = 7;
        f[6] = type.getValue();
        for (int i = 0; i < body.length; i++) {
            f[10 + i] = (byte) body[i];
        }
        // The CRC is appended before BSC wrapping, so the wrapped frame carries it as well.
        return new WrapperBSC().wrap(CRC16.appendCRCVerification(f));
    }

    /**
     * The head and the fields every request shares, then the CRC (CRC-16/MODBUS, high byte first).
     */
    static void assertRequest(byte[] f, EnumSmpMessageType type, int len) {
        // len counts the head and body; the CRC adds two bytes.
        assertEquals(len + 2, f.length);
        // Recomputing the CRC over the first len bytes must reproduce the whole frame.
        assertArrayEquals(f, CRC16.appendCRCVerification(Arrays.copyOf(f, len)));
        assertEquals(len, ByteArrayUtil.toInt(f, 0, 2));
        assertEquals("1121", ByteArrayUtil.toHexString(f, 2, 2));
        assertEquals(type.getValue(), f[6]);
        // Bytes 10 to 13 hold the send time in seconds and must be within 5 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - ByteArrayUtil.toLong(f, 10, 4)) < 5);
        assertEquals(1234567890123L, ByteArrayUtil.toLong(f, 22, 8));
        assertEquals(VKEY, new String(f, 30, 20));
    }

    @Test
    public void buildsEachRequest() {
        // The standard check string 123456789 pins down both the CRC variant and its byte order.
        assertEquals("3132333435363738394B37", ByteArrayUtil.toHexString(CRC16.appendCRCVerification("123456789".getBytes())));
        SmpBusiness smp = new SmpBusiness(SMPID, VKEY);
        byte[] open = smp.getOpenDoorRequestData();
        byte[] close = smp.getCloseDoorRequestData();
        assertRequest(open, VCONTROL_REQ, 51);
        assertRequest(close, VCONTROL_REQ, 51);
        // Open and close differ in the command byte at 50.
        assertEquals(0x11, open[50]);
        assertEquals(0x10, close[50]);
        // The 2-byte field at offset 4 grows by one from one request to the next.
        assertEquals(ByteArrayUtil.toInt(open, 4, 2) + 1, ByteArrayUtil.toInt(close, 4, 2));
        assertRequest(smp.getIcuCheckRequestData(), ICU_CHECK_REQ, 50);
        assertRequest(smp.getIcuQueryRequestData(), ICUINFO, 50);
        assertRequest(smp.getICUVersionRequestData(), ICUVERSION, 50);
        assertRequest(smp.getVStatusRequestData(), VSTATUS_REQ, 50);
        assertRequest(smp.getCanRequestData(), VCAN_REQ, 50);
        assertRequest(smp.getGpsRequestData(), VGPS_REQ, 50);
    }

    @Test
    public void parseDataDispatchesEachReply() throws Exception {
        final StringBuilder log = new StringBuilder();
        SmpBusiness smp = new SmpBusiness(SMPID, VKEY);
        smp.setBluetoothDataHandle(new BluetoothDataHandleImpl() {
            public void openDoorResult(int result) {
                log.append("open ").append(result).append(';');
            }

            public void closeDoorResult(int result) {
                log.append("close ").append(result).append(';');
            }

            public void queryICUVersion(ResponseICUVersion r) {
                log.append("version ").append(Arrays.toString(r.icuVersion)).append(';');
            }

            public void icuCheckResult(ResponseICUCheck r) {
                log.append("check ").append(r.result).append(' ').append(r.rssi).append(';');
            }

            public void queryICUInfo(ResponseICUQuery r) {
                log.append("info;");
            }
        });
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        // Three bytes of noise lead the stream and 40 zero bytes trail it; neither may produce a
        // callback.
        in.write(new byte[]{0x55, 0x10, 0});
        in.write(reply(VCONTROL_RSP, 0, 0x11, 0, 2));
        in.write(reply(VCONTROL_RSP, 1, 0x10, 3, 3));
        in.write(reply(ICU_VERSION_RSP, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 0x10, 2));
        // The final -60 of the check body is the value logged as the RSSI.
        in.write(reply(ICU_CHECK_RSP, 0, 1, 1, 1, 1, 1, 1, 1, 1, 120, -60));
        in.write(reply(ICU_INFO_RSP, 0));
        in.write(new byte[40]);
        byte[] all = in.toByteArray();
        // Cutting the stream into 20-byte chunks splits frames across calls, so parseData must
        // keep partial frames between calls.
        for (int i = 0; i < all.length; i += 20) {
            smp.parseData(Arrays.copyOfRange(all, i, Math.min(i + 20, all.length)));
        }
        assertEquals("open 0;close 1;version [1, 16, 2];check 0 -60;info;", log.toString());
    }
}
