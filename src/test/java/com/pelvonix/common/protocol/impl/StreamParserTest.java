/*
 * Runs the same cases against both StreamParser codecs, which map fields to frame bytes through
 * Serialize annotations. The tests decode fixed byte arrays into small annotated classes declared
 * here and into library entities. They encode entities and compare frame lengths and byte ranges,
 * or decode them back and compare fields. The local classes declare field layouts whose offsets
 * and sizes count bytes, or bits when unit is "bit", and some fields overlap on purpose. Each test
 * builds new parsers through parsers(), so no state carries between tests.
 */
package com.pelvonix.common.protocol.impl;

import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ErrorRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.Respond;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseVControl;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.iov.common.entity.bms.BmsaddrCmd;
import com.pelvonix.iov.common.entity.bms.BmsreadbmsidRsp;
import com.pelvonix.iov.common.entity.can.zklf.VCU2VISSA;
import com.pelvonix.iov.common.entity.can.zklf.VCU2VISSD;
import com.pelvonix.iov.common.entity.can.zklf.VCU2VISSI;
import com.pelvonix.iov.common.entity.icu.SysConfigCmdRsp;
import com.pelvonix.iov.common.entity.icu.VkeyCmd;
import com.pelvonix.iov.common.entity.kline.engine.Engine_STATE;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Both codecs (common and simplevnmp), which read the same Serialize annotation.
 */
public class StreamParserTest {

    /**
     * Both parsers are created new on every call and typed for the same Object and byte[] use, so
     * one loop body checks both codecs.
     */
    private static List<Parser<Object, byte[]>> parsers() {
        return Arrays.<Parser<Object, byte[]>>asList(new StreamParser<Object>(),
                new com.pelvonix.bluetooth.simplevnmp.parser.StreamParser<Object>());
    }

    private static byte[] bytes(int... v) {
        // Casting keeps the low eight bits, so 0x80 and 0xFF can be written as ints and become
        // negative bytes.
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }

    /**
     * All three fields read the same four bytes at offset 0, so one input checks the int, long and
     * float reads at once.
     */
    @Serialize(sign = 0)
    public static class Unsigned {
        @Serialize(offset = 0, size = 4)
        public int i;
        @Serialize(offset = 0, size = 4)
        public long l;
        @Serialize(offset = 0, size = 4)
        public float f;
    }

    /**
     * d32 covers all 32 bits, while f8 and d16 overlap it at bit offsets 8 and 16.
     */
    @Serialize(unit = "bit", sign = 0)
    public static class Bits {
        @Serialize(offset = 0, size = 32)
        public double d32;
        @Serialize(offset = 8, size = 8)
        public float f8;
        @Serialize(offset = 16, size = 16)
        public double d16;
    }

    @Serialize(unit = "bit", sign = 0)
    public static class WideBits {
        /**
         * d40 spans five bytes, more than an int holds, and rest starts at bit 32 with size −1.
         */
        @Serialize(offset = 0, size = 40)
        public double d40;
        @Serialize(offset = 32, size = -1)
        public float rest;
    }

    /**
     * Little-endian without sign = 0, used to check that a single-byte field still reads its own
     * byte.
     */
    @Serialize(unit = "bit", isBigEndian = false)
    public static class LittleBits {
        @Serialize(offset = 8, size = 8)
        public float f8;
    }

    @Test
    public void roundTripsTheLibrarysEntities() {
        for (Parser<Object, byte[]> p : parsers()) {
            VkeyCmd cmd = new VkeyCmd();
            cmd.dest = MessageNode.icu;
            // A sequence is generated before encoding, and the decoded copy must match it through
            // toString.
            cmd.generateSequence();
            cmd.enabled = 1;
            cmd.smpId = 123456789012L;
            cmd.vkey = "ABCDEFGHIJ0123456789";
            cmd.timeoutEnable = 1;
            cmd.startTime = new Date(1500000000000L);
            cmd.endTime = new Date(1600000000000L);
            byte[] frame = p.encode(cmd);
            assertEquals(64, frame.length);
            // The frame is 64 bytes and its first two bytes also read as 64.
            assertEquals(64, ByteArrayUtil.toInt(frame, 0, 2));
            assertEquals(0x28, frame[6]);
            VkeyCmd back = new VkeyCmd();
            p.decode(back, frame);
            assertEquals(cmd.toString(), back.toString());

            ResponseVControl rsp = new ResponseVControl();
            rsp.msgType = new SmpMessageType(EnumSmpMessageType.VCONTROL_RSP);
            rsp.src = MessageNode.icu;
            // Result and the result field declared on Respond are separate fields, so both are set
            // through the cast.
            rsp.Result = 1;
            ((Respond) rsp).result = 1;
            rsp.ControlType = 0x11;
            rsp.Reason = 2;
            rsp.CurrentStatus = 3;
            frame = p.encode(rsp);
            // The encoded frame is compared as its hex string, and decoding it back must restore
            // src and the four fields.
            assertEquals("000E001100000200000001110203", ByteArrayUtil.toHexString(frame));
            ResponseVControl rspBack = new ResponseVControl();
            p.decode(rspBack, frame);
            assertEquals(MessageNode.icu, rspBack.src);
            assertEquals("1 17 2 3", rspBack.Result + " " + rspBack.ControlType + " " + rspBack.Reason + " " + rspBack.CurrentStatus);
        }
    }

    @Test
    public void unsignedFourByteValuesKeepTheirTopByte() {
        for (Parser<Object, byte[]> p : parsers()) {
            Unsigned u = new Unsigned();
            p.decode(u, bytes(1, 0, 0, 2));
            // Bytes 01 00 00 02 read big-endian give 0x01000002, so the top byte must not be
            // dropped.
            assertEquals(0x01000002, u.i);
            assertEquals(0x01000002L, u.l);
            assertEquals(0x01000002, u.f, 1);
        }
    }

    @Test
    public void bitUnitFloatsReadTheirOwnBits() {
        for (Parser<Object, byte[]> p : parsers()) {
            Bits b = new Bits();
            p.decode(b, bytes(0x80, 5, 0x12, 0x34));
            // The top bit of 0x80 is set, but with sign = 0 all 32 bits must read as the positive
            // value 0x80051234.
            assertEquals(0x80051234L, b.d32, 0);
            // Bits 8–15 are byte 1, which holds 5, and bits 16–31 are bytes 2 and 3, which hold
            // 0x1234.
            assertEquals(5, b.f8, 0);
            assertEquals(0x1234, b.d16, 0);
            LittleBits l = new LittleBits();
            p.decode(l, bytes(1, 5));
            // Even in little-endian order, the 8-bit field at bit offset 8 reads byte 1, which is
            // 5.
            assertEquals(5, l.f8, 0);
            WideBits w = new WideBits();
            p.decode(w, bytes(1, 0, 0, 0, 2));
            // Bytes 01 00 00 00 02 give 0x0100000002, which is beyond the int range, so the 40-bit
            // read must not be cut to 32 bits.
            assertEquals(0x0100000002L, w.d40, 0);
            // rest, from bit 32 to the end, reads the last byte, 2.
            assertEquals(2, w.rest, 0);
        }
    }

    @Test
    public void littleEndianUnsignedFourByteFloatsAreNotNegative() {
        for (Parser<Object, byte[]> p : parsers()) {
            byte[] frame = new byte[90];
            frame[81] = (byte) 0x80;
            Engine_STATE state = new Engine_STATE();
            p.decode(state, frame);
            // The lone 0x80 byte must read as the top byte of an unsigned value, 2^31 =
            // 2147483648, and not as a negative float.
            assertEquals(2147483648f, state.yxlc, 0);
        }
    }

    @Test
    public void eightBitByteMembersTakeValuesFrom0x80() {
        for (Parser<Object, byte[]> p : parsers()) {
            VCU2VISSA a = new VCU2VISSA();
            p.decode(a, bytes(0xFF, 0, 0, 0, 0, 0, 0, 0));
            // Every bit set, 0xFF, must arrive as the byte −1.
            assertEquals((byte) 0xFF, a.vcubz);
        }
    }

    @Test
    public void canFieldsDoNotShareBits() {
        for (Parser<Object, byte[]> p : parsers()) {
            VCU2VISSA a = new VCU2VISSA();
            p.decode(a, bytes(0, 0x03, 0, 0, 0, 0, 0, 0));
            // 0x03 in byte 1 must give 3 to this field alone.
            assertEquals(3, a.kzxh_djsnkzxh);
            VCU2VISSD d = new VCU2VISSD();
            p.decode(d, bytes(0, 0, 0, 0, 0, 0x50, 0x01, 0));
            assertEquals(0x50, d.djkzqwd);
            // 0x50 in byte 5 and 0x01 in byte 6 must land in two separate fields.
            assertEquals(true, d.djgzdm_zlmxgy);
        }
    }

    @Test
    public void wideMembersKeepEveryByteAndTheirOwnPlace() {
        byte[] id = bytes(1, 2, 3, 4, 5, 6);
        for (Parser<Object, byte[]> p : parsers()) {
            BmsaddrCmd addr = new BmsaddrCmd();
            addr.bmsid = id;
            addr.bmsaddr = 9;
            byte[] frame = p.encode(addr);
            // Frame bytes 10 to 16 must hold the six id bytes followed by address 9.
            assertArrayEquals(bytes(1, 2, 3, 4, 5, 6, 9), Arrays.copyOfRange(frame, 10, 17));
            BmsreadbmsidRsp read = new BmsreadbmsidRsp();
            // The 19-byte input begins 0, 19, holds the id at indexes 11–16 and the address 9 at
            // index 17.
            p.decode(read, bytes(0, 19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 9, 0));
            assertArrayEquals(id, read.bmsid);
            assertEquals(9, read.bmsaddr);

            VCU2VISSI i = new VCU2VISSI();
            p.decode(i, bytes(0, 0, 0, 0, 0x1F, 0x40, 0, 0));
            // 0x1F and 0x40 read together as 0x1F40, which is 8000.
            assertEquals(8000, i.djmbzs);

            SysConfigCmdRsp config = new SysConfigCmdRsp();
            // A 20-character SSID must survive encode and decode together with reason.
            config.wifiSsid = "WIFI-NAME-OF-20-CHAR";
            config.reason = 3;
            SysConfigCmdRsp back = new SysConfigCmdRsp();
            p.decode(back, p.encode(config));
            assertEquals("WIFI-NAME-OF-20-CHAR 3", back.wifiSsid + " " + back.reason);
        }
    }

    @Test
    public void aReusedParserStartsAfresh() {
        for (Parser<Object, byte[]> p : parsers()) {
            VCU2VISSA first = new VCU2VISSA();
            p.decode(first, bytes(0x7F, 0, 0, 0, 0, 0, 0, 0));
            VCU2VISSA second = new VCU2VISSA();
            p.decode(second, bytes(0x01, 0, 0, 0, 0, 0, 0, 0));
            // Decoding 0x7F first must leave nothing behind, so the second object reads 1 from its
            // own 0x01.
            assertEquals(1, second.vcubz);

            // After these decodes, encoding default entities still gives their fixed lengths, 64
            // and 12 bytes.
            assertEquals(64, p.encode(new VkeyCmd()).length);
            assertEquals(12, p.encode(new ErrorRsp()).length);
        }
    }
}
