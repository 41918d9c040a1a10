package com.evrolio.yifeng.service.bluetooth.parse;

import com.pelvonix.common.protocol.impl.StreamParser;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothCanResponse;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothGpsResponse;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothVstatusRespond;

import java.util.Arrays;

/**
 * Decodes one frame from the car's ICU (message followed by its 2-byte CRC) by its message type
 * and hands the reply to the matching hook; the hooks do nothing unless overridden.
 */
public class BluetoothDataParse_VNMP {
    /**
     * The message type sits at byte 6 of the head; other types than CAN, GPS and status are
     * dropped.
     */
    public void parseData(byte[] frame) {
        // Under 9 bytes, cutting the CRC would leave no byte 6 to read the type from.
        if (frame == null || frame.length < 9) {
            return;
        }
        // The 2-byte CRC is cut off before decoding, so the parser sees only the message bytes.
        byte[] data = Arrays.copyOf(frame, frame.length - 2);
        switch (EnumSmpMessageType.valueOf(data[6])) {
            case VCAN_RSP:
                // A fresh object per frame, so a hook may keep the one it is given.
                BluetoothCanResponse canResponse = new BluetoothCanResponse();
                new StreamParser<BluetoothCanResponse>().decode(canResponse, data);
                analysisCan(canResponse);
                break;
            case VGPS_RSP:
                BluetoothGpsResponse gpsResponse = new BluetoothGpsResponse();
                new StreamParser<BluetoothGpsResponse>().decode(gpsResponse, data);
                analysisGps(gpsResponse);
                break;
            case VSTATUS_RSP:
                BluetoothVstatusRespond vstatusRespond = new BluetoothVstatusRespond();
                new StreamParser<BluetoothVstatusRespond>().decode(vstatusRespond, data);
                analysisVstatus(vstatusRespond);
                break;
            default:
                break;
        }
    }

    /**
     * Hooks run on the thread that called parseData, once per decoded frame.
     */
    public void analysisCan(BluetoothCanResponse canResponse) {
    }

    public void analysisGps(BluetoothGpsResponse gpsResponse) {
    }

    public void analysisVstatus(BluetoothVstatusRespond vstatusRespond) {
    }
}
