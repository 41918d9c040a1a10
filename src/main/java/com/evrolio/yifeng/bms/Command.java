/*
 * Base for outgoing BMS commands. Subclasses supply their payload through getData, and
 * getCompleteData frames it into a packet. The packet has a 50-byte header holding the length,
 * protocol and message type bytes, a sequence number, a control byte, the send time, an id and the
 * vkey, followed by the payload and two CRC bytes, and the result is passed through a WrapperBSC.
 * The other fields hold bookkeeping that callers read and set: type, direction, byte count,
 * sequence and creation time.
 */
package com.evrolio.yifeng.bms;

import android.util.Log;

import com.pelvonix.common.protocol.Wrapper;
import com.pelvonix.common.protocol.impl.WrapperBSC;
import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.service.bluetooth.entity.VkeyK;
import com.evrolio.yifeng.utils.CRC16;
import com.evrolio.yifeng.utils.ToastUtils;

public abstract class Command  {
    private final String TAG = getClass().getSimpleName();

    // 交互类型
    protected int cmdType;
    // 发送或接收
    int cmdCharacteristic;
    // 发送字节数量
    int cmdControlCount;
    // 包序号
    protected int sendSeq = 1;
    //  创建时间
    long createTime = 0;

    public abstract byte[] getData();
    // 力帆330EV2 车型
    public static final int CAR_TYPE_330EV2 = 1;
    // 力帆620EV 车型
    public static final int CAR_TYPE_620EV = 2;

    /**
     * Any name other than the two recognized models, including null (equalsIgnoreCase returns
     * false for it), shows a toast and still returns CAR_TYPE_330EV2 as the default.
     */
    protected int getCarType(String vehicleModels){
        int carType = CAR_TYPE_330EV2;
        if("力帆330EV2".equalsIgnoreCase(vehicleModels)){
            carType = CAR_TYPE_330EV2;
        }else if("力帆620EV".equalsIgnoreCase(vehicleModels)){
            carType = CAR_TYPE_620EV;
        }else{
            ToastUtils.makeText("车型未知，请联系管理员设置");
        }

        return carType;
    }

    public int getSendSeq() {
        return sendSeq;
    }

    public void setSendSeq(int sendSeq) {
        this.sendSeq = sendSeq;
    }

    public int getCmdControlCount() {
        return cmdControlCount;
    }

    public void setCmdControlCount(int cmdControlCount) {
        this.cmdControlCount = cmdControlCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public int getCmdCharacteristic() {
        return cmdCharacteristic;
    }

    public void setCmdCharacteristic(int cmdCharacteristic) {
        this.cmdCharacteristic = cmdCharacteristic;
    }


    /**
     * Uses 13 as the control byte at offset 6 when the caller gives none.
     */
    protected byte[] getCompleteData(Command command, VkeyK vkeyK) {
        return getCompleteData(command,vkeyK, (byte) 13);
    }

    /**
     * getData is called three times, so it must return the same content on each call. The sequence
     * number comes from this object's sendSeq, not from the command argument. Example: an 8-byte
     * payload gives a 58-byte buffer with the value 58 in the length field and the payload at
     * offsets 50 to 57, and the result is 60 bytes once the CRC is added. Offsets 7 to 9 and any
     * header bytes not written stay zero.
     */
    protected byte[] getCompleteData(Command command, VkeyK vkeyK, byte cmdTypeInVehicleNetwork) {
        // 第一步 初始化 附加数据的部分
        byte[] data = new byte[command.getData().length + 50];

        // 第二步 填入总数据长度，占2字节
        System.arraycopy( ByteArrayUtil.toBytes(data.length),2,data,0,2);

        // 第三步 填入协议类型，占1字节
        data[2] = 17;

        // 第四步 填入消息体类型，占1字节
        data[3] = 33;

        // 第五步 填入包序号，占2字节
        System.arraycopy( ByteArrayUtil.toBytes(sendSeq),2, data,4, 2);

        // 第六步 填入 控制信号 ， 车联网
        data[6] = cmdTypeInVehicleNetwork;

        // 第七步 填入发送时间 占4字节
        System.arraycopy(ByteArrayUtil.toBytes((int)(System.currentTimeMillis() / 1000)), 0, data,10, 4);

        // 第八步 填入 vkey和smpid
        // 填入id
        byte[] smpIdBytes = ByteArrayUtil.toBytes(vkeyK.getSmpid());
        // The id bytes are right-aligned so they end just before offset 30, where the vkey bytes
        // begin. The vkey bytes then run from 30 toward the payload at 50.
        System.arraycopy(smpIdBytes, 0,data,30 - smpIdBytes.length , smpIdBytes.length);

        byte[] vKeyBytes = vkeyK.getVkey().getBytes();
        // 填入vkey
        System.arraycopy(vKeyBytes, 0,data,30 , vKeyBytes.length);

        // 第九步 填充本次数据部分
        System.arraycopy(command.getData(), 0, data, 50, command.getData().length);

        // 第十步 获取总数据CRC 校验码
        byte[] crcCode = CRC16.getCrc(data);

        // 第十一步 将crc校验码加入报文
        byte[] dataWithCRC = new byte[data.length + 2];
        // The CRC is computed over the whole header-plus-payload buffer. Bytes 2 and 3 of CRC16's
        // result are then appended as the packet's last two bytes.
        System.arraycopy(data, 0, dataWithCRC, 0, data.length);
        System.arraycopy(crcCode,2,dataWithCRC, data.length,2);

        Wrapper<byte[]> wrapper = new WrapperBSC();

        // The wrapped array is what gets returned. The size logged below is that of the buffer
        // before the CRC and wrapping.
        byte[] dataWrapped = wrapper.wrap(dataWithCRC);
        // 报文中含有vkey，只记录长度
        Log.e(TAG,"getCompleteData() returned: " + data.length + " bytes");

        return dataWrapped;

    }
}
