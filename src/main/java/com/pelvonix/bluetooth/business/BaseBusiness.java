/*
 * Keeps an smpId and a 20-character vkey, both starting at fixed defaults, and turns a Request
 * into bytes to send. Encoding goes through a StreamParser, and a CRC16 check value is then added
 * to the encoded bytes. initVkeyAndSmpId restores the same defaults the field initializers set, so
 * an instance can be reset without creating a new one.
 */
package com.pelvonix.bluetooth.business;

import com.pelvonix.bluetooth.simplevnmp.crc.CRC16;
import com.pelvonix.bluetooth.simplevnmp.entity.request.BaseRequest;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.handle.IBluetoothDataHandle;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.bluetooth.simplevnmp.parser.StreamParser;
import com.pelvonix.common.protocol.impl.WrapperBSC;

public class BaseBusiness {
    private String smpId = BaseRequest.DEFAULT_SMPID;
    private String vkey = "00000000000000000000";
    WrapperBSC wrapperBSC = new WrapperBSC();
    IBluetoothDataHandle iBluetoothDataHandle;

    public BaseBusiness() {
    }

    public BaseBusiness(String smpId, String vkey) {
        this.smpId = smpId;
        this.vkey = vkey;
    }

    /**
     * Builds a new StreamParser on each call, so the method keeps no parser state between
     * requests. The result is the encoded request with the CRC16 check value from
     * appendCRCVerification.
     */
    public byte[] getDataFromRequest(Request request) {
        Parser<Request, byte[]> parser = new StreamParser<>();
        byte[] bytes = parser.encode(request);
        return CRC16.appendCRCVerification(bytes);
    }

    /**
     * These values must match the field initializers above, or a reset would not return the object
     * to its freshly built state.
     */
    public void initVkeyAndSmpId(){
        this.vkey = "00000000000000000000";
        this.smpId = BaseRequest.DEFAULT_SMPID;
    }

    public String getSmpId() {
        return smpId;
    }

    public void setSmpId(String smpId) {
        this.smpId = smpId;
    }

    public String getVkey() {
        return vkey;
    }

    public void setVkey(String vkey) {
        this.vkey = vkey;
    }

    public void setBluetoothDataHandle(IBluetoothDataHandle iBluetoothDataHandle){
        this.iBluetoothDataHandle = iBluetoothDataHandle;
    }
}
