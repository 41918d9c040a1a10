/*
 * Checks BmsBusiness's request builders and its reply dispatch for both Bluetooth connection
 * types, using the SMP id and key shared from SmpBusinessTest. On a classic client the command
 * bytes are read from offset 0; on BLE the whole SMP frame is checked with
 * SmpBusinessTest.assertRequest and the same command bytes are read at byte 50. Replies enter
 * through parseClassicData as 12-byte commands, or through parseBleData as an SMP frame split into
 * chunks. A handler subclass logs each callback it receives, in order.
 */
package com.pelvonix.bluetooth.business;

import com.pelvonix.bluetooth.client.BluetoothClient;
import com.pelvonix.bluetooth.client.ClientBuilder;
import com.pelvonix.bluetooth.setting.BluetoothSetting.ConnType;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BatteryIDRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.Bms0X23Rsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsBaseConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsVersionRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.SingleBatteryRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.handle.BluetoothDataHandleImpl;
import com.pelvonix.common.util.ByteArrayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType.CAR_TYPE_330EV2;
import static com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType.CAR_TYPE_330EV3;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BmsBusinessTest {
    /**
     * One instance serves both tests; its handler is set in dispatchesClassicAndBleReplies.
     */
    private final BmsBusiness bms = new BmsBusiness(SmpBusinessTest.SMPID, SmpBusinessTest.VKEY);

    /**
     * Renders len bytes from off as hex, compared here against uppercase strings.
     */
    private static String hex(byte[] b, int off, int len) {
        return ByteArrayUtil.toHexString(b, off, len);
    }

    /**
     * Classic sends the bare 12-byte (4 for 0x23) BMS command; BLE sends it at byte 50 of an SMP
     * BATTERY_UP_DOWN_CMD request.
     */
    @Test
    public void buildsBareCommandsOnClassicAndSmpFramesOnBle() {
        BluetoothClient client = new ClientBuilder(RuntimeEnvironment.getApplication()).setType(ConnType.CLASSIC).build();
        assertEquals("0EFF00A100000001", hex(bms.getAllBatteryPowerOffRequestData(client, CAR_TYPE_330EV2), 0, 8));
        assertEquals("000006A104010002", hex(bms.getAllBatteryPowerOnRequestData(client, CAR_TYPE_330EV3), 0, 8));
        assertEquals("0EFF00A70000000000000000", hex(bms.getGetBmsConfigInfoRequestData(client, CAR_TYPE_330EV2), 0, 12));
        assertEquals("000006A503000000", hex(bms.getGetBmsVersionRequestData(client, CAR_TYPE_330EV3), 0, 8));
        assertEquals("0EFF00A905", hex(bms.getServantBmsIdRequestData(client, CAR_TYPE_330EV2, 5), 0, 5));
        // The id string a1b2c3d4e5f6 is packed as six bytes, so its case does not matter; the BLE
        // call below passes it in uppercase and gets the same command.
        assertEquals("0EFF00A3A1B2C3D4E5F60302",
                hex(bms.getSingleBatteryPowerOnRequestData(client, CAR_TYPE_330EV2, "a1b2c3d4e5f6", 3), 0, 12));
        assertEquals("00000023", ByteArrayUtil.toHexString(bms.get0X23RequestData(client)));

        // The calls below still pass the classic client yet receive SMP frames, so the framing
        // follows state that this builder call sets, not the client argument.
        new ClientBuilder(RuntimeEnvironment.getApplication()).setType(ConnType.BLE).build();
        byte[] f = bms.get0X23RequestData(client);
        // 50 bytes of head and shared fields plus the 4-byte command give 54 before the CRC; the
        // 12-byte command below gives 62.
        SmpBusinessTest.assertRequest(f, EnumSmpMessageType.BATTERY_UP_DOWN_CMD, 54);
        assertEquals("00000023", hex(f, 50, 4));
        f = bms.getSingleBatteryPowerOnRequestData(client, CAR_TYPE_330EV2, "A1B2C3D4E5F6", 3);
        SmpBusinessTest.assertRequest(f, EnumSmpMessageType.BATTERY_UP_DOWN_CMD, 62);
        assertEquals("0EFF00A3A1B2C3D4E5F60302", hex(f, 50, 12));
        client.destroy();
    }

    @Test
    public void dispatchesClassicAndBleReplies() {
        final StringBuilder log = new StringBuilder();
        // handleData logs the first four bytes of every reply; in the expected log it follows the
        // typed callback for the same reply.
        bms.setBluetoothDataHandle(new BluetoothDataHandleImpl() {
            public void handleData(byte[] result) {
                log.append(hex(result, 0, 4)).append(';');
            }

            public void bmsConfigRsp(BmsConfigRsp r, byte[] bytes) {
                log.append("config on ").append(r.isSetPowerOn()).append(' ').append(r.isSetBatterySuccess()).append(',');
            }

            public void bmsSingleBatteryRsp(SingleBatteryRsp r) {
                log.append("single,");
            }

            public void bmsVersionRsp(BmsVersionRsp r) {
                log.append("version ").append(r.getVersion1()).append('.').append(r.getVersion3()).append(',');
            }

            public void bmsBaseConfigRsp(BmsBaseConfigRsp r) {
                log.append("base,");
            }

            public void bmsBatteryIdRsp(BatteryIDRsp r) {
                log.append("id ").append(r.getBmsIdString()).append(' ').append(r.getBmsAddress()).append(',');
            }

            public void bms0X23Rsp(Bms0X23Rsp r) {
                log.append("0x23,");
            }
        });
        String[] replies = {"0EFF00A2080000000002", "000006A4", "000006A603010203",
                "0EFF00A8", "0EFF00AAA1B2C3D4E5F605", "00000023", "00000313"};
        for (String r : replies) {
            // Each reply is padded with zeros and cut to 24 hex digits, which makes a 12-byte
            // command; the last reply matches no typed callback and reaches only handleData.
            bms.parseClassicData(ByteArrayUtil.hexStringToBytes((r + "000000000000000000000000").substring(0, 24)));
        }
        assertEquals("config on true true,0EFF00A2;single,000006A4;version 1.3,000006A6;base,0EFF00A8;"
                + "id A1B2C3D4E5F6 5,0EFF00AA;0x23,00000023;00000313;", log.toString());

        log.setLength(0);
        // The same id reply inside a BATTERY_UP_DOWN_RSP frame is logged with address 6.
        byte[] ble = SmpBusinessTest.reply(EnumSmpMessageType.BATTERY_UP_DOWN_RSP, 0x0E, 0xFF, 0, 0xAA, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0xF6, 6, 0);
        bms.parseBleData(Arrays.copyOf(ble, 20));
        // The frame arrives split at byte 20, so parseBleData must hold the first part until the
        // rest arrives, and it dispatches exactly once.
        bms.parseBleData(Arrays.copyOfRange(ble, 20, ble.length));
        assertEquals("id A1B2C3D4E5F6 6,0EFF00AA;", log.toString());
    }
}
