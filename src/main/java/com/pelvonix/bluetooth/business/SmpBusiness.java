/*
 * Builds SMP request frames for door control, ICU check, query and version, vehicle status, CAN
 * data and GPS data, and decodes SMP replies for a registered handler. Each builder creates a
 * request that carries the base class's vkey and smpId and turns it into bytes with
 * getDataFromRequest. parseData splits incoming bytes into frames, strips the CRC and reads the
 * header's message type. It sends door-control and ICU replies to a matching decoder, which fills
 * a response object with a StreamParser and passes the result to iBluetoothDataHandle.
 */
package com.pelvonix.bluetooth.business;

import com.pelvonix.bluetooth.simplevnmp.crc.CRC16;
import com.pelvonix.bluetooth.simplevnmp.entity.Head;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.ControlCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestCan;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestGps;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestICUCheck;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestICUQuery;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestICUVersion;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestVControl;
import com.pelvonix.bluetooth.simplevnmp.entity.request.RequestVStatus;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUCheck;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUQuery;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseICUVersion;
import com.pelvonix.bluetooth.simplevnmp.entity.respond.ResponseVControl;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.bluetooth.simplevnmp.parser.StreamParser;
import com.pelvonix.common.protocol.WrapperCallback;

/**
 * Smp交互业务
 *
 */
public class SmpBusiness extends BaseBusiness {

    public SmpBusiness(){
        super();
    }

    public SmpBusiness(String smpId, String vkey){
        super(smpId, vkey);
    }

    /**
     * 远程开门指令
     * @return
     */
    public byte[] getOpenDoorRequestData(){
        RequestVControl request = new RequestVControl(EnumSmpMessageType.VCONTROL_REQ, getVkey(), getSmpId());
        // The action is set after construction and before getDataFromRequest, which serializes the
        // request as it stands at that moment.
        request.command = ControlCmd.unlockDoor;
        return getDataFromRequest(request);
    }

    /**
     * 远程关门指令
     * @return
     */
    public byte[] getCloseDoorRequestData(){
        RequestVControl request = new RequestVControl(EnumSmpMessageType.VCONTROL_REQ, getVkey(), getSmpId());
        // Same request type as opening the door; only the command differs.
        request.command = ControlCmd.lockDoor;
        return getDataFromRequest(request);
    }

    /**
     * ICU自检
     * @return
     */
    public byte[] getIcuCheckRequestData(){
        RequestICUCheck check = new RequestICUCheck(EnumSmpMessageType.ICU_CHECK_REQ, getVkey(), getSmpId());
        return getDataFromRequest(check);
    }

    /**
     * ICU查询
     * @return
     */
    public byte[] getIcuQueryRequestData() {
        RequestICUQuery request = new RequestICUQuery(EnumSmpMessageType.ICUINFO, getVkey(), getSmpId());
        return getDataFromRequest(request);
    }

    /**
     * ICU版本查询
     * @return
     */
    public byte[] getICUVersionRequestData() {
        RequestICUVersion request = new RequestICUVersion(EnumSmpMessageType.ICUVERSION, getVkey(), getSmpId());
        return getDataFromRequest(request);
    }

    /**
     * 车辆信息查询请求
     * @return
     */
    public byte[] getVStatusRequestData() {
        // Unlike the ICU requests, these three constructors take no message type argument.
        RequestVStatus request = new RequestVStatus(getVkey(), getSmpId());
        return getDataFromRequest(request);
    }

    /**
     * CAN数据请求
     * @return
     */
    public byte[] getCanRequestData() {
        RequestCan request = new RequestCan(getVkey(), getSmpId());
        return getDataFromRequest(request);
    }

    /**
     * GPS模块数据查询请求
     * @return
     */
    public byte[] getGpsRequestData() {
        RequestGps request = new RequestGps(getVkey(), getSmpId());
        return getDataFromRequest(request);
    }

    public void parseData(byte[] data) {
        try {
            // Exceptions that reach this catch are printed, not rethrown.
            wrapperBSC.split(data, new WrapperCallback<byte[]>() {
                @Override
                public void exec(byte[] data) throws Exception {
                    // The decoders receive the frame with its CRC removed and its header still in
                    // place.
                    byte[] newData = CRC16.removeCRCVerification(data);
                    Head head = new Head(newData);
                    EnumSmpMessageType messageType = (EnumSmpMessageType) head.msgType.toEnum();
                    // Message types not listed here are ignored, and the handler is not told about
                    // them.
                    switch (messageType) {
                        case VCONTROL_RSP: // 车辆控制回复（开|关门）
                            analysisVControlResponse(newData);
                            break;
                        case ICU_VERSION_RSP: // ICU版本回复
                            analysisICUVersionResponse(newData);
                            break;
                        case ICU_CHECK_RSP: // icu自检回复
                            analysisICUCheckResponse(newData);
                            break;
                        case ICU_INFO_RSP: // ICU信息查询回复
                            analysisICUInfoResponse(newData);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析Smp车辆控制回复指令
     * @param data
     */
    private void analysisVControlResponse(byte[] data) {
        ResponseVControl response = new ResponseVControl();
        // A new parser is created for each reply, and decode fills the response fields from data.
        Parser<ResponseVControl, byte[]> vControlResponsePackParser = new StreamParser<>();
        vControlResponsePackParser.decode(response, data);
        // Decoding runs even when no handler is set; the result is then discarded.
        if (iBluetoothDataHandle != null) {
            // Replies are routed by the control type echoed in the response. unlockDoor goes to
            // openDoorResult, lockDoor goes to closeDoorResult, and any other value is dropped.
            if (response.getControlType() == ControlCmd.unlockDoor.getValue()) {
                iBluetoothDataHandle.openDoorResult(response.getResult());
            } else if (response.getControlType() == ControlCmd.lockDoor.getValue()) {
                iBluetoothDataHandle.closeDoorResult(response.getResult());
            }
        }
    }

    /**
     * 解析ICU版本查询响应
     * @param data
     */
    private void analysisICUVersionResponse(byte[] data) {
        ResponseICUVersion response = new ResponseICUVersion();
        // Same decode-then-notify pattern as the control reply, with no routing by content.
        Parser<ResponseICUVersion, byte[]> vICUVersionPackParser = new StreamParser<>();
        vICUVersionPackParser.decode(response, data);
        if (iBluetoothDataHandle != null) {
            iBluetoothDataHandle.queryICUVersion(response);
        }
    }

    /**
     * 解析ICU自检响应
     * @param data
     */
    private void analysisICUCheckResponse(byte[] data) {
        ResponseICUCheck response = new ResponseICUCheck();
        Parser<ResponseICUCheck, byte[]> vICUCheckPackParser = new StreamParser<>();
        vICUCheckPackParser.decode(response, data);
        if (iBluetoothDataHandle != null) {
            iBluetoothDataHandle.icuCheckResult(response);
        }
    }

    /**
     * 解析ICU信息查询响应
     * @param data
     */
    private void analysisICUInfoResponse(byte[] data) {
        ResponseICUQuery response = new ResponseICUQuery();
        Parser<ResponseICUQuery, byte[]> vICUInfoPackParser = new StreamParser<>();
        vICUInfoPackParser.decode(response, data);
        if (iBluetoothDataHandle != null) {
            iBluetoothDataHandle.queryICUInfo(response);
        }
    }
}
