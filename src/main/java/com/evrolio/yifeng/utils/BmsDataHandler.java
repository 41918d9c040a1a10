/*
 * Builds the byte commands sent to a battery management system (BMS) and decodes the byte frames
 * it sends back. Some command builders pass straight through to BmsBusiness. The others fill a
 * zeroed 12-byte frame themselves: a big-endian 4-byte ID chosen by car type (1 selects the long
 * ID, 2 the short one), then the command fields. Decoders read fixed byte positions of a reply
 * frame and split single bytes into bits with getBooleanArray, whose index 0 is the highest bit.
 * getCheckStatus yields the vehicle type and battery count, and getBatteryInfo needs that result
 * to pick its byte layout.
 */
package com.evrolio.yifeng.utils;

import android.util.Log;

import com.pelvonix.bluetooth.business.BmsBusiness;
import com.pelvonix.bluetooth.client.BluetoothClient;
import com.pelvonix.bluetooth.simplevnmp.crc.CRC16;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.bluetooth.simplevnmp.parser.Parser;
import com.pelvonix.bluetooth.simplevnmp.parser.StreamParser;
import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.bms.BMSError;
import com.evrolio.yifeng.bms.BMSError18FF0A80;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryInfo;
import com.evrolio.yifeng.entity.business.bms.BmsCheckStatus;
import com.evrolio.yifeng.enum_.EnumBmsVehicle;

/**
 * BMS 数据分析类
 */
public class BmsDataHandler {
    /**
     * Log tag used by the reply decoders.
     */
    private final String TAG="BmsDataHandler";

    /**
     *
     * @param client
     * @param carType
     * @param bmsBusiness
     * @return 全部电池下电指令
     */
    public byte[] getAllBatteryPowerOffCmd(BluetoothClient client, EnumCarType carType, BmsBusiness bmsBusiness){
        // The frame comes entirely from BmsBusiness for the given client and car type; no local
        // bytes are added.
        return bmsBusiness.getAllBatteryPowerOffRequestData(client, carType);
    }

    /**
     *
     * @param client
     * @param carType
     * @param bmsBusiness
     * @return 全部电池上电指令
     */
    public byte[] getAllBatteryPowerOnCmd(BluetoothClient client, EnumCarType carType, BmsBusiness bmsBusiness){
        return bmsBusiness.getAllBatteryPowerOnRequestData(client, carType);
    }

    /**
     * 全部电池上下电
     * @param cartype 用于判断车型 ev1:1  ev0:2
     * @param downorUP 1 或 2，写入第 7 字节
     * @return
     */
    public byte[] downEngergy(int cartype, int downorUP) {
        // Frame layout: bytes 0–3 ID, byte 4 zero, byte 7 action, bytes 8–11 timestamp. Java
        // zero-fills new arrays, so bytes 5 and 6 stay 0.
        byte[] bytesShangCheData = new byte[12];
        for (int i = 0; i < bytesShangCheData.length; i++) {
            bytesShangCheData[0] = 0;
        }


        // Any cartype other than 1 or 2 keeps this long ID. For example, cartype 2 gives 0x06a1,
        // which toBytes writes as 00 00 06 A1.
        int id=0x0eff00a1;
        switch (cartype) {//cartype用于判断车型 ev1:1  ev0:2
            case 1:
                id=0x0eff00a1;//ev1 全部电池上下点id 使用的是大的id 和单只电池不同
                break;
            case 2:
                id=0x06a1;
                break;
        }
        byte[] byteId = toBytes(id);
        System.arraycopy(byteId, 0, bytesShangCheData, 0, byteId.length);


        bytesShangCheData[4] = (byte) 0;//pgn
        // Only 1 and 2 are written; any other downorUP leaves byte 7 at 0.
        switch (downorUP) {
            case 1:
                bytesShangCheData[7] = (byte) 1;
                break;
            case 2:
                bytesShangCheData[7] = (byte) 2;
                break;
        }
        // Current Unix time in whole seconds, narrowed to int and written big-endian into bytes
        // 8–11.
        byte[] timebyte = toBytes((int) (System.currentTimeMillis() / 1000));
        System.arraycopy(timebyte, 0, bytesShangCheData, 8, timebyte.length);

        return bytesShangCheData;
    }

    //int 转为 4 字节数组（高位在前）
    private byte[] toBytes(int i) {
        // Most significant byte first, so 0x0eff00a1 becomes {0x0E, 0xFF, 0x00, 0xA1}.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((i >> 24) & 0xFF);
        bytes[1] = (byte) ((i >> 16) & 0xFF);
        bytes[2] = (byte) ((i >> 8) & 0xFF);
        bytes[3] =(byte)  (i & 0xFF);
        return bytes;
    }

    /**
     * 单只电池 上电
     * @param client
     * @param carType
     * @param energyNo
     * @param energyAddress 指定电池
     * @param bmsBusiness
     * @return
     */
    public byte[] getSingleBatteryPowerOnCmd(BluetoothClient client, EnumCarType carType, String energyNo, int energyAddress, BmsBusiness bmsBusiness){
        // Delegates entirely to BmsBusiness, which receives the battery number and address
        // unchanged.
        return bmsBusiness.getSingleBatteryPowerOnRequestData(client, carType, energyNo, energyAddress);
    }


    /**
     * 构造电池地址到付信息 单只电池上下点
      * @param energyNo 电池编号 16进制字符串 长度12
     * @param energyAddress 指定电池地址 电池id
     * @param uporDown 1 或 2，写入第 11 字节
     * @param cartype  cartype用于判断车型 ev1:1  ev0:2
     * @return
     */
    public byte[] getEnergyAddress(String energyNo,int energyAddress,int uporDown,int cartype){
        // Frame layout: bytes 0–3 ID, bytes 4–9 battery number, byte 10 address, byte 11 action. A
        // 12-character hex energyNo fills exactly bytes 4–9. A null or empty string makes
        // hexStringToBytes return null, and the copy below then throws.
        byte[] bytesShangCheData = new byte[12];
        for (int i = 0; i < bytesShangCheData.length; i++) {
            bytesShangCheData[0] = 0;
        }

        int id=0x0eff00a3; //单片电池上下点的id
        switch (cartype) {
            case 1:
                id=0x0eff00a3;
                break;
            case 2:
                id=0x06a3;
                break;
        }
        byte[] byteId = toBytes(id);
       //设置ID
        System.arraycopy(byteId, 0, bytesShangCheData, 0, byteId.length);

        //设置电池编号
        byte[] energyNO=hexStringToBytes(energyNo);
        System.arraycopy(energyNO, 0, bytesShangCheData, byteId.length, energyNO.length);

        //设置电池 地址
        bytesShangCheData[10] = (byte) energyAddress;

        switch (uporDown) {
            case 1:
                bytesShangCheData[11] = (byte) 1;
                break;
            case 2:
                bytesShangCheData[11] = (byte) 2;
                break;
        }

        return  bytesShangCheData;
    }

    /**
     * Returns the digit value 0–15 by position in the upper-case table, then the lower-case one; a
     * character in neither yields -1.
     */
    private static byte charToByte(char c) {
        byte index=(byte)"0123456789ABCDEF".indexOf(c);
        if (index==-1){
            index=(byte)"0123456789abcdef".indexOf(c);
        }
        return index;
    }


    /**
     * 查询BMS状态
     * @param client
     * @param carType
     * @param bmsBusiness
     * @return
     */
    public byte[] getBmsState(BluetoothClient client, EnumCarType carType, BmsBusiness bmsBusiness){
        // The query frame comes from BmsBusiness, not from the local getbmsstate builder.
        return bmsBusiness.getGetBmsConfigInfoRequestData(client, carType);
    }

    /**
     * Only Request objects are encoded: StreamParser produces the bytes and CRC16 appends a check
     * value. Any other argument returns null.
     */
    private <T> byte[] getByteFromRequest(T request) {
        byte[] result = null;

        if (request instanceof Request) {
            Parser<T, byte[]> parser = new StreamParser<T>();
            byte[] header = parser.encode(request);
            result = CRC16.appendCRCVerification(header);
        }
        return result;
    }

    /**
     * 根据车型，获取查询BMS状态指令
     * @param cartype
     * @return
     */
    public byte[] getbmsstate(int cartype) {
        // Only the ID in bytes 0–3 is set; bytes 4–11 stay zero.
        byte[] bytesShangCheData = new byte[12];
        for (int i = 0; i < bytesShangCheData.length; i++) {
            bytesShangCheData[0] = 0;
        }



        int id=0x0eff00a7; //查询bms状态的id
        switch (cartype) {
            case 1:
                id=0x0eff00a7;
                break;
            case 2:
                id=0x06a7;
                break;
        }
        byte[] byteId = toBytes(id);
        System.arraycopy(byteId, 0, bytesShangCheData, 0, byteId.length);

        return bytesShangCheData;
    }

    /**
     * Reads two characters per byte, high nibble first. "0A1F" gives {0x0A, 0x1F}, and an
     * odd-length string drops its last character. Upper-casing first means charToByte finds every
     * hex letter in its first table.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }



/**
* 获取动力电池回复消息 bit位的判断值
*/
public static byte[] getBooleanArray(byte b) {
        // Bit 7 lands in array[0] and bit 0 in array[7]. For example, 0x12 (00010010) gives
        // {0,0,0,1,0,0,1,0}. Each bit is masked before the shift, so sign extension of the byte
        // never reaches the result.
        byte[] array = new byte[8];
        for (int i = 7; i >= 0; i--) {
            array[i] = (byte)(b & 1);
            b = (byte) (b >> 1);
        }
        return array;
        }

        /**
        * 判断全部电池上电下电是否成功
        */
public boolean checkUPDown(byte[] bytes){
        // True only if all of these hold: the frame has at least 12 bytes, byte 3 is 0xA2, byte 9
        // is 1 or 2, bit 3 (0x08) of byte 4 is set, and bit 3 of byte 5 is clear. For example,
        // bytes[4]=0x08, bytes[5]=0x00 and bytes[9]=1 give true. Any other frame returns false.
        boolean issucess = false;
        if(bytes.length >= 12){
         if( bytes[3]==(byte)0xa2){
              byte conntent=bytes[4];
              byte[] temp=getBooleanArray(conntent);
         byte[] temp2=getBooleanArray(bytes[5]);
         // temp[4] and temp2[4] are bit 3 (mask 0x08) of bytes 4 and 5; both branches apply the
         // same test.
         if(bytes[9]==1 && temp[4] ==1) {
              switch (temp2[4]) {
                   case 0:
                        issucess = true;
                        break;
                   case 1:
                        issucess = false;
                        break;
              }
         }else if(bytes[9]==2 && temp[4] ==1){
              switch (temp2[4]) {
                   case 0:
                        issucess = true;
                        break;
                   case 1:
                        issucess = false;
                        break;
              }
         }
         }else{
              Log.d(TAG, "checkUPDown() returned: 返回命令不正确");
              issucess= false;
         }
        }else{
        issucess = false;
        }
        return issucess;
        }

        /**
        *
        * @param sendbyte
        * @param recvbytes
        * @return 单片电池上点  true 表示成功
        */
       public boolean checkEngeryData(byte[] sendbyte,byte[] recvbytes){
               // Reads only recvbytes[4], so the reply must have at least 5 bytes. A zero status
               // byte means success; otherwise each set bit is logged. Bit 3 (0x08) still counts
               // as success, and bits 2, 1 and 0 leave the result false. For example, status 0x09
               // logs the bit 3 and bit 0 messages and returns true.
               boolean result=false;

               if(recvbytes[4]==(byte)0){
             result=true;
         }else{
             result=false;
             byte[] errReason=getBooleanArray(recvbytes[4]);

             if(errReason[4]== 1){//写入相同ID错误
                 Log.e(TAG,"checkEngeryData() return 写入相同ID错误");
                 result=true;
             }
             if(errReason[5]==1){//BMS短地址范围越界
                 Log.e(TAG,"checkEngeryData() return BMS短地址范围越界");
             }
             if(errReason[6]==1){//BMS存储器写入错误
                 Log.e(TAG,"checkEngeryData() return BMS存储器写入错误");
             }
             if(errReason[7]==1){//配置前未发出下车指令错误

                 Log.e(TAG,"checkEngeryData() return 配置前未发出下车指令错误");
             }


         }
               return result;
       }



/**
* 判断bms车型 获取电池的数量信息
*/
public BmsCheckStatus getCheckStatus(byte[] recvbytes) {
        // Decodes byte 4 as the vehicle code (0x01–0x06 are mapped, anything else becomes
        // TYPE_NOT_SET), byte 5 as the battery count and byte 7 as the up/down flag.
        BmsCheckStatus bmsCheckStatus = new BmsCheckStatus();

    

        switch (recvbytes[4]) {
        case 0x00:
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_NOT_SET);
        break;
        case 0x01:               //330ev2
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_330EV2);
        break;
        case 0x02:               //820ev
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_820EV);
        break;
        case 0x03:               //650ev2
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_650EV2);
        break;
        case 0x04:               //330ev3
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_330EV3);
        break;
        case 0x05:               //650ev1
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_650EV1);
        break;
        case 0x06:               //330ev4
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_330EV4);
        break;
        default:
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_NOT_SET);
        break;
        }



        // Formats the signed byte as a decimal string and parses it back, so the count equals
        // recvbytes[5]: 8 stays 8, and a byte of 0x88 becomes -120.
        int bmsBatteryCount = Integer.parseInt(recvbytes[5] + "", 10);
    bmsCheckStatus.setBatteryCount(bmsBatteryCount);

        // A byte 7 value other than 0–2 leaves the flag as a freshly built BmsCheckStatus holds
        // it.
        switch (recvbytes[7]) {
        case (byte) 0x00:
        // 未设置
        bmsCheckStatus.setBatteryUpOrDownFlag(0);
        break;
        case (byte) 0x01:
        bmsCheckStatus.setBatteryUpOrDownFlag(BmsCheckStatus.FLAG_BATTERY_DOWN_CAR);
        break;
        case (byte) 0x02:
        bmsCheckStatus.setBatteryUpOrDownFlag(BmsCheckStatus.FLAG_BATTERY_UP_CAR);
        break;
default:
        break;
        }


        return bmsCheckStatus;
        }

        /**
         * 判断车是否是新车型（650EV2， 330EV3， 330EV4）
          * @param checkStatus
         * @return true 新车型
         */
        private boolean isNewCarType(BmsCheckStatus checkStatus){
        // True only for 12 batteries with TYPE_650EV2, or 8 batteries with TYPE_330EV3 or
        // TYPE_330EV4. Every other pairing returns false, including a known type with an
        // unexpected battery count.
        boolean result=true;

        if (checkStatus.getBatteryCount() == 12 && EnumBmsVehicle.TYPE_650EV2.equals(checkStatus.getBmsVehicle())){
        return result;
        }
        else if (checkStatus.getBatteryCount() == 8 && EnumBmsVehicle.TYPE_330EV3.equals(checkStatus.getBmsVehicle())) {
        return result;
        }else if (checkStatus.getBatteryCount() == 8 && EnumBmsVehicle.TYPE_330EV4.equals(checkStatus.getBmsVehicle())){
        return result;
        }
                else if (checkStatus.getBatteryCount()==8 && EnumBmsVehicle.TYPE_330EV2.equals(checkStatus.getBmsVehicle())){
                   result=false;
                   return result;
                }else if (checkStatus.getBatteryCount()==12 && EnumBmsVehicle.TYPE_650EV1.equals(checkStatus.getBmsVehicle())){
                   result=false;
                    return result;
                }
        //其余情况都不算新车型
        return false;
        }


/**
 * With a null checkStatus, a toast is shown and an empty BmsBatteryInfo is returned. For the types
 * isNewCarType accepts, voltage is read big-endian from bytes 7–8 and current from bytes 9–10. For
 * all others, both are read little-endian, from bytes 5–6 and 7–8. Each pair is joined as two hex
 * digits apiece and parsed base 16.
 */
public BmsBatteryInfo getBatteryInfo(byte[] receBytes, BmsCheckStatus checkStatus) {
        BmsBatteryInfo batteryInfo = new BmsBatteryInfo();
        if (checkStatus == null) {
            ToastUtils.makeText("BmsCheckStatus 不能为空");
        }
        else {
        int batteryVoltageInt, batteryCurrentInt;
        if (isNewCarType(checkStatus)) {
        Log.e(TAG,"getBatteryInfo() 车型是 650ev2 或者 330ev3");
        String highHex = byteToString(receBytes[7]);
        String lowHex = byteToString(receBytes[8]);
        batteryVoltageInt = Integer.parseInt(highHex + lowHex, 16);
        highHex = byteToString(receBytes[9]);
        lowHex = byteToString(receBytes[10]);
        batteryCurrentInt = Integer.parseInt(highHex + lowHex, 16);
        }else {
        String highHex = byteToString(receBytes[6]);
        String lowHex = byteToString(receBytes[5]);
        batteryVoltageInt = Integer.parseInt(highHex + lowHex, 16);
        highHex = byteToString(receBytes[8]);
        lowHex = byteToString(receBytes[7]);
        batteryCurrentInt = Integer.parseInt(highHex + lowHex, 16);
        }


        String batteryVoltageStr, batteryCurrentStr;
        // Raw 0xFFFF (65535) marks invalid data. A valid voltage is divided by 10 with integer
        // division. Current is offset by 5000 and divided by 10, except raw 0, which is shown as
        // 0, and raw 0xFFFF. For example, raw voltage 1380 gives "138", and raw current 5007 gives
        // (5007-5000)/10 = "0".
        if (batteryVoltageInt >= 65535) {
        if (batteryCurrentInt == 0) {
        batteryVoltageStr = "无效数据";
        //0x0000
        batteryCurrentStr = String.valueOf(batteryCurrentInt);
        } else if (batteryCurrentInt == 65535) {
        batteryVoltageStr = "无效数据";
        //0xFFFF
        batteryCurrentStr = "无效数据";
        } else {
        batteryVoltageStr = "无效数据";
        batteryCurrentStr = String.valueOf((batteryCurrentInt - 5000) / 10);
        }
        } else {
        if (batteryCurrentInt == 0) {
        batteryVoltageStr = String.valueOf(batteryVoltageInt / 10);
        //0x0000
        batteryCurrentStr = String.valueOf(batteryCurrentInt);
        } else if (batteryCurrentInt == 65535) {
        batteryVoltageStr = String.valueOf(batteryVoltageInt / 10);
        //0xFFFF
        batteryCurrentStr = "无效数据";
        } else {
        batteryVoltageStr = String.valueOf(batteryVoltageInt / 10);
        batteryCurrentStr = String.valueOf((batteryCurrentInt - 5000) / 10);
        }
        }
        Log.e(TAG,"getBatteryInfo() voltageStr "+batteryVoltageStr);
        Log.e(TAG,"getBatteryInfo() currentStr "+batteryCurrentStr);
        batteryInfo.setVoltage(batteryVoltageStr);
        batteryInfo.setElectricity(batteryCurrentStr);
        }
        return batteryInfo;
        }

/**
 * Always two lower-case hex digits, so that two bytes join into a four-digit value: 5 gives "05"
 * and -113 gives "8f".
 */
private String byteToString(byte b) {
        String ret = Integer.toHexString(b & 0xFF);
        if (ret.length() == 1) {
        ret = "0" + ret;
        }
        return ret;
        }

public byte[] send23byte(){
        // Produces the 4-byte frame 00 00 00 23.
        byte[] bytesShangCheData = new byte[4];
        for (int i = 0; i < bytesShangCheData.length; i++) {
        bytesShangCheData[0] = 0;
        }
        bytesShangCheData[3]= (byte)0x23;
        return bytesShangCheData;
        }

        /**
         * 0x23 电池查询指令
          * @param client
         * @param bmsBusiness
         * @return
         */
        public byte[] get0X23Cmd(BluetoothClient client, BmsBusiness bmsBusiness){
        // The 0x23 query frame comes from BmsBusiness and depends only on the client.
        return bmsBusiness.get0X23RequestData(client);
        }

/**
 * 锂电池故障判断
 *
 * @param bytes
 * @return
 */
public BMSError getErrorinfo(byte[] bytes) {
        // Byte 5 holds four 2-bit codes (0–3): bits 1–0 low temperature, bits 3–2 high
        // temperature, bits 5–4 cell high voltage and bits 7–6 cell low voltage. Byte 6 bit 0 is
        // the slave CAN fault and bit 1 the voltage-difference fault. Bit n of byte 9 is the
        // status of battery n+1. Bytes 9 and 10 together list faulty batteries 1–16 as text lines.
        BMSError errors = new BMSError();
byte[] booarray = getBooleanArray(bytes[5]);
        errors.setBMS_LTempFlt(booarray[6] << 1 | booarray[7]);
        errors.setBMS_HTempFlt(booarray[4] << 1 | booarray[5]);
        errors.setBMS_CellHVoltFlt(booarray[2] << 1 | booarray[3]);
        errors.setBMS_CellLVoltFlt(booarray[0] << 1 | booarray[1]);
booarray = getBooleanArray(bytes[6]);
        errors.setBMS_SlaveCANFlt(booarray[7]);
        errors.setBMS_CellHVoltDifFlt(booarray[6]);
        booarray = getBooleanArray(bytes[9]);
        errors.setBattery_1_Status(booarray[7]);
        errors.setBattery_2_Status(booarray[6]);
        errors.setBattery_3_Status(booarray[5]);
        errors.setBattery_4_Status(booarray[4]);
        errors.setBattery_5_Status(booarray[3]);
        errors.setBattery_6_Status(booarray[2]);
        errors.setBattery_7_Status(booarray[1]);
        errors.setBattery_8_Status(booarray[0]);
byte[] booarr = getBooleanArray(bytes[10]);
StringBuilder sb=new StringBuilder();
        // i=7 (bit 0) is reported as battery 1 and i=0 as battery 8. For example, byte 9 = 0x05
        // reports batteries 1 and 3; the next loop shifts byte 10 to batteries 9–16.
        for (int i = booarray.length - 1; i >= 0; i--) {
int error = booarray[i];
        if (error == 1) {
        sb.append("第").append(booarray.length - i).append("块电池故障 \n");
        }
        }

        for (int i = booarr.length - 1; i >= 0; i--) {
int error = booarr[i];
        if (error == 1) {
        sb.append("第").append((booarr.length - i) + 8).append("块电池故障 \n");
        }
        }
        errors.setBatteryErroInfo(sb.toString());
        return errors;
        }

/**
 * 解析18ff0a80 故障
 *
 * @param bytes
 * @return
 */
public BMSError18FF0A80 get18ff0a80Eroorinfo(byte[] bytes) {
        // From byte 10, bits 0–3 map to HV, LV, HA and HC, and bit 6 to CTR; bits 4, 5 and 7 are
        // not read.
        BMSError18FF0A80 bmsEerrorinfo = new BMSError18FF0A80();
byte[] booarray = getBooleanArray(bytes[10]);
        bmsEerrorinfo.setHV(booarray[7]);
        bmsEerrorinfo.setLV(booarray[6]);
        bmsEerrorinfo.setHA(booarray[5]);
        bmsEerrorinfo.setHC(booarray[4]);
        bmsEerrorinfo.setCTR(booarray[1]);
        return bmsEerrorinfo;
        }

        public static void main(String[] agrs) {
        // Decodes with 8 batteries and 330EV3, which selects the big-endian layout. Bytes 7–8 (05
        // 64) give 1380, printed as voltage 138. Bytes 9–10 (13 8f) give 5007, printed as current
        // 0.
        byte[] data = {0, 0, 0, 35, -128, 19, 56, 5, 100, 19, -113, 4};

        BmsCheckStatus bmsCheckStatus = new BmsCheckStatus();
        bmsCheckStatus.setBatteryCount(8);
        bmsCheckStatus.setBmsVehicle(EnumBmsVehicle.TYPE_330EV3);
    
        BmsBatteryInfo bmsBatteryInfo = new BmsDataHandler().getBatteryInfo(data, bmsCheckStatus);
        System.out.println(bmsBatteryInfo);
    
    }
    
    }
