/*
 * Checks that StatusReq's frame constructor and the StreamParser codec decode a status report
 * alike, and that encoding packs several states into one byte. The first test builds a 23-byte
 * frame by hand and decodes it both ways. The second encodes a report and reads it back through
 * the constructor.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.common.protocol.impl.StreamParser;
import com.pelvonix.iov.common.entity.icu.enums.CarLockShakeWarn;
import com.pelvonix.iov.common.entity.icu.enums.DoorStatus;
import com.pelvonix.iov.common.entity.icu.enums.FireKeyPosition;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class StatusReqTest {

    /**
     * A status report read by the frame constructor and by the codec gives the same values.
     */
    @Test
    public void frameConstructorAgreesWithTheCodec() throws Exception {
        byte[] frame = new byte[23];
        // Byte 1 holds the frame length, matching the array size.
        frame[1] = 23;
        frame[6] = 0x20;
        frame[13] = 60;            // time: 60 s
        frame[15] = 0x23;          // door locked, shake warning
        frame[19] = 2;             // two alarm codes, then the RSSI
        frame[20] = 7;
        frame[21] = 8;
        frame[22] = (byte) -56;
        StatusReq byCodec = new StatusReq();
        new StreamParser<StatusReq>().decode(byCodec, frame);
        StatusReq byFrame = new StatusReq(frame);
        for (StatusReq r : new StatusReq[]{byCodec, byFrame}) {
            // The 60 seconds at byte 13 read back as a Date at 60000 ms.
            assertEquals(60000, r.time.getTime());
            assertEquals(-56, r.gprsRssi);
            // The count at byte 19 selects the two codes that follow, and the next byte becomes
            // the RSSI.
            assertArrayEquals(new byte[]{7, 8}, r.alarmCode);
            assertEquals(CarLockShakeWarn.warn, r.carLockShakeWarn);
        }
        // valueOf must return the same constant from its value, and toChiness must map that value
        // to its label.
        assertEquals(CarLockShakeWarn.warn, CarLockShakeWarn.valueOf(CarLockShakeWarn.warn.getValue()));
        assertEquals("有告警", CarLockShakeWarn.toChiness(CarLockShakeWarn.warn.getValue()));
    }

    /**
     * An encoded report carries the ACC and warning states beside the door's.
     */
    @Test
    public void theDeviceStatusByteCarriesEveryState() {
        StatusReq req = new StatusReq();
        req.doorStatus = DoorStatus.lock;
        req.acc = FireKeyPosition.lock;
        req.carLockShakeWarn = CarLockShakeWarn.warn;
        byte[] frame = new StreamParser<StatusReq>().encode(req);
        // Byte 15 holds the door, ACC and warning states together.
        assertEquals(0x27, frame[15]);
        StatusReq back = new StatusReq(frame);
        // Reading the frame back must restore the ACC and door states from that one byte.
        assertEquals(FireKeyPosition.lock, back.acc);
        assertEquals(DoorStatus.lock, back.doorStatus);
    }
}
