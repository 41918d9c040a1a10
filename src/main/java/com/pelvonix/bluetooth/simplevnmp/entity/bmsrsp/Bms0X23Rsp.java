/*
 * Decodes voltage and current from a 0x23 reply into display strings. analysisVoltageAndCurrent
 * picks the byte order by car type and then calls getVoltageAndCurrent, which turns the raw values
 * into text. Both strings stay empty until that method runs with a type from either group.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsrsp;

import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;

/**
 * 描述：0x0023电压电流应答
 */

public class Bms0X23Rsp {

    private int voltageInt = 0;
    private int currentInt = 0;

    private String voltageString = "";
    private String currentString = "";

    private byte[] data;

    public Bms0X23Rsp(byte[] data) {
        this.data = data;
    }

    /**
     * 按车类型解析电压电流信息
     *
     * @param carType 车类型
     */
    public void analysisVoltageAndCurrent(EnumCarType carType) {
        // Any car type outside both groups falls to default, leaving the earlier values and empty
        // strings unchanged.
        switch (carType) {
            case CAR_TYPE_330EV2:
            case CAR_TYPE_650EV1:
                analysisVoltageAndCurrentType1(this.data);
                break;
            case CAR_TYPE_330EV3:
            case CAR_TYPE_330EV4:
            case CAR_TYPE_330EV5:
            case CAR_TYPE_650EV2:
            case CAR_TYPE_650EV3:
            case CAR_TYPE_820EV:
                analysisVoltageAndCurrentType2(this.data);
                break;
            default:
                break;
        }
    }

    /**
     * 解析二类车
     *
     * @param data 数据
     */
    private void analysisVoltageAndCurrentType2(byte[] data) {
        //得到电压
        String strVoltage1 = byteToString(data[7]);
        // Type two is big-endian: bytes 7–8 are voltage and 9–10 are current. For example, 0x01
        // then 0xF4 gives "01f4", which is 500.
        String strVoltage2 = byteToString(data[8]);
        String strVoltage = strVoltage1 + strVoltage2;
        voltageInt = Integer.parseInt(strVoltage, 16);
        //得到电流
        String strCurrent1 = byteToString(data[9]);
        String strCurrent2 = byteToString(data[10]);
        String strCurrent = strCurrent1 + strCurrent2;
        currentInt = Integer.parseInt(strCurrent, 16);
        getVoltageAndCurrent();
    }

    /**
     * 解析一类车
     *
     * @param data 数据
     */
    private void analysisVoltageAndCurrentType1(byte[] data) {
        //得到电压
        String strVoltage1 = byteToString(data[6]);
        // Type one reverses each pair: byte 6 then 5 for voltage, and 8 then 7 for current. For
        // example, data[5]=0x10 and data[6]=0x0E give "0e10", which is 3600.
        String strVoltage2 = byteToString(data[5]);
        String strVoltage = strVoltage1 + strVoltage2;
        voltageInt = Integer.parseInt(strVoltage, 16);
        //得到电流
        String strCurrent1 = byteToString(data[8]);
        String strCurrent2 = byteToString(data[7]);
        String strCurrent = strCurrent1 + strCurrent2;
        currentInt = Integer.parseInt(strCurrent, 16);
        getVoltageAndCurrent();
    }

    /***
     * 根据电压，电流值换算
     */
    private void getVoltageAndCurrent() {
        // Four hex digits cap each value at 65535. A voltage of 65535 therefore blanks the voltage
        // text. A current of 65535 blanks the current text, and a current of 0 is shown as "0".
        if (voltageInt >= 65535) {
            if (currentInt == 0) {
                //0-正常显示电流值
                voltageString = "";
                currentString = currentInt + "";
            } else if (currentInt == 65535) {
                //BMS无通讯
                voltageString = "";
                currentString = "";
            } else {
                //放电电流显示为负数，充电电流显示为正数  (总电流-5000)/10
                voltageString = "";
                // Integer division truncates toward zero. For example, 4500 gives -50, 5123 gives
                // 12, and 4995 gives 0.
                currentString = (currentInt - 5000) / 10 + "";
            }
        } else {
            if (currentInt == 0) {
                //0-正常显示电流值
                voltageString = voltageInt / 10 + "";
                currentString = currentInt + "";
            } else if (currentInt == 65535) {
                //BMS无通讯
                voltageString = voltageInt / 10 + "";
                currentString = "";
            } else {
                //放电电流显示为负数，充电电流显示为正数  (总电流-5000)/10
                voltageString = voltageInt / 10 + "";
                currentString = (currentInt - 5000) / 10 + "";
            }
        }
    }


    /**
     * 解析报文数据
     *
     * @param b Byte数据
     * @return 解析后String数据
     */
    private String byteToString(byte b) {
        // Masking with 0xFF stops a negative byte from becoming eight hex digits. The padding
        // keeps two digits per byte, so 0x01 and 0x05 join as "0105" (261) instead of "15" (21).
        String strByte = Integer.toHexString(b & 0xFF);
        if (strByte.length() == 1) {
            strByte = "0" + strByte;
        }
        return strByte;
    }

    public String getVoltageString() {
        return voltageString;
    }

    public String getCurrentString() {
        return currentString;
    }

}
