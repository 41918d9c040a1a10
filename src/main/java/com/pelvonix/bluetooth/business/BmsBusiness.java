/*
 * Builds battery-management (BMS) command frames for a Bluetooth client and routes BMS replies to
 * a registered data handler. Each get...RequestData method reads the client's connection type. A
 * classic link gets the bare command bytes. A BLE link gets the same command wrapped in an SMP
 * request that carries the vkey and smpId held by the base class. Incoming BLE bytes go through
 * parseBleData, which splits frames, strips the CRC, reads the header and cuts out the BMS
 * payload; classic bytes go straight to the same dispatcher. The dispatcher identifies a reply by
 * the int formed from its first four bytes and compares it with the id fields.
 */
package com.pelvonix.bluetooth.business;

import com.pelvonix.bluetooth.client.BluetoothClient;
import com.pelvonix.bluetooth.setting.BluetoothSetting;
import com.pelvonix.bluetooth.simplevnmp.crc.CRC16;
import com.pelvonix.bluetooth.simplevnmp.entity.Head;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.AllBatteryPowerOffCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.AllBatteryPowerOnCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.Get0X23Cmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.GetBmsConfigInfoCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.GetBmsVersionCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.GetServantBMSIdCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsreq.SingleBatteryPowerOnCmd;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BatteryIDRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.Bms0X23Rsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsBaseConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsConfigRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.BmsVersionRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp.SingleBatteryRsp;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Req0X23;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqAllBatteryPowerOff;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqAllBatteryPowerOn;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqGetBmsConfigInfo;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqGetBmsVersion;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqGetServantBmsId;
import com.pelvonix.bluetooth.simplevnmp.entity.request.ReqSingleBatteryPowerOn;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.common.protocol.WrapperCallback;

/**
 * Bms交互业务
 *
 */
public class BmsBusiness extends BaseBusiness {

    /**
     * 登录成功后下发的电池配置和充放电配置
     */
    private final int RSP_BMS_CONFIG_1 = 0x06A2;
    /**
     * Each of these reply kinds is recognized by either of two ids, so the matching check method
     * accepts both values of its pair.
     */
    private final int RSP_BMS_CONFIG_2 = 0x0EFF00A2;

    /**
     * 单体电池数据
     */
    private final int RSP_SINGLE_BATTERY_1 = 0x6A4;
    private final int RSP_SINGLE_BATTERY_2 = 0x0EFF00A4;

    /**
     * 电池控制器版本信息
     */
    private final int RSP_BMS_VERSION_1 = 0x6A6;
    private final int RSP_BMS_VERSION_2 = 0x0EFF00A6;

    /**
     * 电池控制器类型及配置信息
     */
    private final int RSP_BMS_BASE_CONFIG_1 = 0x6A8;
    private final int RSP_BMS_BASE_CONFIG_2 = 0x0EFF00A8;

    /**
     * 电池ID信息
     */
    private final int RSP_BMS_BATTERY_ID_1 = 0x6AA;
    private final int RSP_BMS_BATTERY_ID_2 = 0x0EFF00AA;

    /**
     * BMS电池总反馈
     */
    private final int RSP_0X23 = 0x00000023;

    /**
     * 设置电池分组期望充放电状态回复
     */
    private final int RSP_0X0313 = 0x00000313;

    /**
     * 设置机器工作模式回复
     */
    private final int RSP_0X0314 = 0x00000314;

    public BmsBusiness(){
        super();
    }

    /**
     * Stores the SMP id and vkey in the base class, where getSmpId and getVkey read them back when
     * BLE requests are built.
     */
    public BmsBusiness(String smpId, String vkey){
        super(smpId, vkey);
    }

    /**
     * 是BMS电池配置回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean isBmsConfigRsp(byte[] data) {
        boolean result = false;
        // Only the first four bytes are read. Data shorter than four bytes makes System.arraycopy
        // throw an IndexOutOfBoundsException, and null makes it throw a NullPointerException, so
        // callers must pass at least the id field.
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // A match on either config id is enough; any other id, including the other reply kinds,
        // returns false.
        if (id == RSP_BMS_CONFIG_1 || id == RSP_BMS_CONFIG_2) {
            result = true;
        }
        return result;
    }

    /**
     * 是单体电池数据回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean isSingleBatteryRsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Same four-byte id test as isBmsConfigRsp, matched against the two single-battery ids.
        if (id == RSP_SINGLE_BATTERY_1 || id == RSP_SINGLE_BATTERY_2) {
            result = true;
        }
        return result;
    }

    /**
     * 是电池控制器版本信息回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean isBmsVersionRsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Same four-byte id test, matched against the two version ids.
        if (id == RSP_BMS_VERSION_1 || id == RSP_BMS_VERSION_2) {
            result = true;
        }
        return result;
    }

    /**
     * 是电池控制器类型及配置信息回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean isBmsBaseConfigRsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Same four-byte id test, matched against the two base-config ids.
        if (id == RSP_BMS_BASE_CONFIG_1 || id == RSP_BMS_BASE_CONFIG_2) {
            result = true;
        }
        return result;
    }

    /**
     * 是电池ID信息回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean isBmsBatteryIDRsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Same four-byte id test, matched against the two battery-id ids.
        if (id == RSP_BMS_BATTERY_ID_1 || id == RSP_BMS_BATTERY_ID_2) {
            result = true;
        }
        return result;
    }

    /**
     * 是BMS电池总反馈信息
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean is0X23Rsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Unlike the paired checks above, the total-feedback reply has a single id.
        if (id == RSP_0X23) {
            result = true;
        }
        return result;
    }

    /**
     * 获取BMS电池总反馈数据
     * @param client
     * @return
     */
    public byte[] get0X23RequestData(BluetoothClient client) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        // The connection type picks the encoding. A type other than CLASSIC or BLE leaves data
        // null, so callers must handle a null return.
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            Get0X23Cmd cmd = new Get0X23Cmd();
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            // For BLE the query is wrapped in an SMP request of type BATTERY_UP_DOWN_CMD with this
            // object's vkey and smpId, and getDataFromRequest produces the bytes to send.
            Req0X23 req = new Req0X23(EnumSmpMessageType.BATTERY_UP_DOWN_CMD, getVkey(), getSmpId());
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 全电池下电
     * @param client
     * @param carType
     * @return
     */
    public byte[] getAllBatteryPowerOffRequestData(BluetoothClient client, EnumCarType carType) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            // The car type code is masked to its low byte, giving 0..255; a code of 0x1FF would go
            // out as 0xFF, and -1 as 255.
            AllBatteryPowerOffCmd cmd = new AllBatteryPowerOffCmd(carType.getCode() & 0xFF);
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqAllBatteryPowerOff req = new ReqAllBatteryPowerOff(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), carType.getCode() & 0xFF);
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 全电池上电
     * @param client
     * @param carType
     * @return
     */
    public byte[] getAllBatteryPowerOnRequestData(BluetoothClient client, EnumCarType carType) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            // Power-on also sends the battery count that EnumCarType.getProtocolBatteryNum gives
            // for the car type. Both branches pass the same values, so classic and BLE frames
            // carry the same arguments.
            AllBatteryPowerOnCmd cmd = new AllBatteryPowerOnCmd(carType.getCode() & 0xFF, EnumCarType.getProtocolBatteryNum(carType));
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqAllBatteryPowerOn req = new ReqAllBatteryPowerOn(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), carType.getCode() & 0xFF, EnumCarType.getProtocolBatteryNum(carType));
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 获取电池配置信息
     * @param client
     * @param carType
     * @return
     */
    public byte[] getGetBmsConfigInfoRequestData(BluetoothClient client, EnumCarType carType) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            // Same masked car type code as the power commands; only the command class differs
            // between the two branches.
            GetBmsConfigInfoCmd cmd = new GetBmsConfigInfoCmd(carType.getCode() & 0xFF);
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqGetBmsConfigInfo req = new ReqGetBmsConfigInfo(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), carType.getCode() & 0xFF);
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 获取电池控制器版本命令
     * @param client
     * @param carType
     * @return
     */
    public byte[] getGetBmsVersionRequestData(BluetoothClient client, EnumCarType carType) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            GetBmsVersionCmd cmd = new GetBmsVersionCmd(carType.getCode() & 0xFF);
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqGetBmsVersion req = new ReqGetBmsVersion(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), carType.getCode() & 0xFF);
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 获取从机电池id命令
     * @param client
     * @param carType
     * @param address
     * @return
     */
    public byte[] getServantBmsIdRequestData(BluetoothClient client, EnumCarType carType, int address) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            // The servant address is passed here as a full int, unlike single-battery power-on,
            // which narrows it to a byte.
            GetServantBMSIdCmd cmd = new GetServantBMSIdCmd(address, carType.getCode() & 0xFF);
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqGetServantBmsId req = new ReqGetServantBmsId(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), address, carType.getCode() & 0xFF);
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 单电池上电
     * @param client
     * @param carType
     * @param strPowerId
     * @param address
     * @return
     */
    public byte[] getSingleBatteryPowerOnRequestData(BluetoothClient client, EnumCarType carType,
                                                     String strPowerId, int address) {
        byte[] data = null;
        BluetoothSetting setting = client.getBluetoothSetting();
        if (BluetoothSetting.ConnType.CLASSIC.equals(setting.getConnType())) {
            // The address is cast to byte and keeps only its low eight bits, so 300 becomes 44;
            // strPowerId is passed through unchanged.
            SingleBatteryPowerOnCmd cmd = new SingleBatteryPowerOnCmd(carType.getCode() & 0xFF, strPowerId, (byte)address);
            data = cmd.getData();
        } else if (BluetoothSetting.ConnType.BLE.equals(setting.getConnType())) {
            ReqSingleBatteryPowerOn req = new ReqSingleBatteryPowerOn(EnumSmpMessageType.BATTERY_UP_DOWN_CMD,
                    getVkey(), getSmpId(), carType.getCode() & 0xFF, strPowerId, (byte)address);
            data = getDataFromRequest(req);
        }
        return data;
    }

    /**
     * 是0X0313回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean is0X0313Rsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // analysisBMSResponse does not test for this id, so such a reply reaches the handler only
        // through handleData.
        if (id == RSP_0X0313) {
            result = true;
        }
        return result;
    }
    /**
     * 是0X0314回复
     * @param data (未经过SMP解码出来的数据)
     * @return
     */
    public boolean is0X0314Rsp(byte[] data) {
        boolean result = false;
        byte[] cmdId = new byte[4];
        System.arraycopy(data, 0, cmdId, 0, cmdId.length);
        int id = ByteArrayUtil.toInt(cmdId);
        // Like 0x0313, this id has no typed callback in analysisBMSResponse.
        if (id == RSP_0X0314) {
            result = true;
        }
        return result;
    }

    public void parseBleData(byte[] data) {
        try {
            // wrapperBSC.split hands each delimited frame to the callback. Exceptions that
            // propagate out of split are printed here and not thrown to the caller.
            wrapperBSC.split(data, new WrapperCallback<byte[]>() {
                @Override
                public void exec(byte[] data) throws Exception {
                    // The CRC is stripped before the header is parsed, and the header's message
                    // type decides whether the frame is handled.
                    byte[] newData = CRC16.removeCRCVerification(data);
                    Head head = new Head(newData);
                    EnumSmpMessageType messageType = (EnumSmpMessageType) head.msgType.toEnum();
                    // Only BATTERY_UP_DOWN_RSP frames are passed on; any other message type is
                    // ignored.
                    switch (messageType) {
                        case BATTERY_UP_DOWN_RSP:
                            byte[] content = new byte[12];
                            // The BMS payload is the 12 bytes starting at index 10 of the frame as
                            // received, so the frame must hold at least 22 bytes or arraycopy
                            // throws. The payload begins with the four-byte reply id that
                            // analysisBMSResponse checks.
                            System.arraycopy(data, 10, content, 0, content.length);
                            analysisBMSResponse(content);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseClassicData(byte[] data) {
        // Classic frames need no SMP unwrapping, so the bytes must already begin with the
        // four-byte reply id.
        analysisBMSResponse(data);
    }

    /**
     * 解析BMS回复指令
     * @param data
     */
    private void analysisBMSResponse(byte[] data) {
        // Nothing is decoded when no handler is registered.
        if (iBluetoothDataHandle != null) {
            // The checks run in order and the first matching id wins. Only the config reply also
            // hands the raw bytes to its callback.
            if (isBmsConfigRsp(data)) {
                BmsConfigRsp rsp = new BmsConfigRsp(data);
                iBluetoothDataHandle.bmsConfigRsp(rsp, data);
            } else if (isSingleBatteryRsp(data)) {
                SingleBatteryRsp rsp = new SingleBatteryRsp(data);
                iBluetoothDataHandle.bmsSingleBatteryRsp(rsp);
            } else if (isBmsVersionRsp(data)) {
                BmsVersionRsp rsp = new BmsVersionRsp(data);
                iBluetoothDataHandle.bmsVersionRsp(rsp);
            } else if (isBmsBaseConfigRsp(data)) {
                BmsBaseConfigRsp rsp = new BmsBaseConfigRsp(data);
                iBluetoothDataHandle.bmsBaseConfigRsp(rsp);
            } else if (isBmsBatteryIDRsp(data)) {
                BatteryIDRsp rsp = new BatteryIDRsp(data);
                iBluetoothDataHandle.bmsBatteryIdRsp(rsp);
            } else if (is0X23Rsp(data)) {
                Bms0X23Rsp rsp = new Bms0X23Rsp(data);
                iBluetoothDataHandle.bms0X23Rsp(rsp);
            }
            // Every frame, matched or not, also goes to handleData after any typed callback; this
            // includes 0x0313 and 0x0314 replies.
            iBluetoothDataHandle.handleData(data);
        }
    }
}
