/*
 * Represents one battery-swap work order: area and station details, vehicle data, swap timing and
 * result fields, charge readings, BMS battery information, and online and alarm flags. Fields are
 * stored exactly as set. The static helpers convert the codes in gdzt, gdlx, online and isbms into
 * Chinese labels. Identity rests on id alone, so in a HashSet or as map keys, orders with matching
 * ids collapse into one, and changing id while an order is stored breaks lookups. The tag field
 * defaults to "item" unless the constructor or setter replaces it.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetOrder implements Serializable {
    /**
     * 非BMS
     */
    public static final int BATTERY_TYPE_NORMAL = 0;
    /**
     * BMS
     */
    public static final int BATTERY_TYPE_BMS = 1;
    /**
     * RFID
     */
    public static final int BATTERY_TYPE_RFID = 2;


    /**
     * 工单编号
     * rwbh
     */
    String id;
    //区域id
    String areaid;
    //区域名称
    String areaname;
    //站点编号,
    String stationid;
    //站点名称
    String stationname;
    //站点地址
    String stationaddr;
    //工单类型,
    String gdlx;
    //工单状态,
    String gdzt;
    //车辆类型名称,
    String vehicletypename;
    //车牌号码,
    String hphm;
    //厂商型号,
    String csys;
    //电量起点,hdqdl
    float hdqdl;
    //电量换对,hdhdl
    float hdhdl;
    //创建时间,
    String cjsj;
    //换电人
    String rlr;
    //换电人姓名,rlr_xm
    String rlrxm;
    //进入电池舱时间,rlsj
    String rlsj;
    //执行开始时间,zxkssj
    String zxkssj;
    //执行结束时间,zxjssj
    String zxjssj;
    //执行结果,zxjg
    String zxjg;
    //zxjgsm
    String zxjgsm;
    //车机地址
    String caraddress;
    //车机的电话号码
    String carphone;
    //纬度
    double latitude;
    //经度
    double longtitude;
    //下电电池电压
    private Double downvoltage;
    //下电电池组号
    private String downgroupno;
    //待支付费用
    String surefee;
    //篮子id
    String tag = "item";
    //在线状态
    int online;
    //换电电池id downenergyno
    String downenergyno;

    //篮子是否系在线（工单状态为：工作中，电池没下电，那么则判定在线）
    int energystatus;
    /**
     * 告警信息
     */
    String alarmInfo;
    /**
     * 是否是BMS 0 非BMS , 1 BMS ,2 RFID
     */
    int isbms;
    //bms 电池组是否告警
    private int isGroupAlarm;
    /**
     * 车辆vin 码
     */
    String vehicleVin;
    /**
     * 车辆型号
     */
    String vehicleTypeCode;

    /**
     * Keeps tag at "item" and every other field at its Java default: null strings, null
     * downvoltage and zero numbers.
     */
    public NetOrder() {
    }

    /**
     * Replaces the default tag; passing null leaves tag null, and getTag returns it as is.
     */
    public NetOrder(String tag) {
        this.tag = tag;
    }

    /**
     * energystatus stays 0 unless set; nothing in this class derives it from gdzt or the battery
     * state.
     */
    public int getEnergystatus() {
        return energystatus;
    }

    public void setEnergystatus(int energystatus) {
        this.energystatus = energystatus;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getHdhdl() {
        return hdhdl;
    }

    public void setHdhdl(float hdhdl) {
        this.hdhdl = hdhdl;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getVehicletypename() {
        return vehicletypename;
    }

    public void setVehicletypename(String vehicletypename) {
        this.vehicletypename = vehicletypename;
    }

    public String getCsys() {
        return csys;
    }

    public void setCsys(String csys) {
        this.csys = csys;
    }

    public String getGdlx() {
        return gdlx;
    }

    public void setGdlx(String gdlx) {
        this.gdlx = gdlx;
    }

    public String getGdzt() {
        return gdzt;
    }

    public void setGdzt(String gdzt) {
        this.gdzt = gdzt;
    }

    public float getHdqdl() {
        return hdqdl;
    }

    public void setHdqdl(float hdqdl) {
        this.hdqdl = hdqdl;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRlr() {
        return rlr;
    }

    public void setRlr(String rlr) {
        this.rlr = rlr;
    }

    public String getRlrxm() {
        return rlrxm;
    }

    public void setRlrxm(String rlrxm) {
        this.rlrxm = rlrxm;
    }

    public String getRlsj() {
        return rlsj;
    }

    public void setRlsj(String rlsj) {
        this.rlsj = rlsj;
    }

    public String getStationaddr() {
        return stationaddr;
    }

    public void setStationaddr(String stationaddr) {
        this.stationaddr = stationaddr;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getZxjg() {
        return zxjg;
    }

    public void setZxjg(String zxjg) {
        this.zxjg = zxjg;
    }

    public String getZxjgsm() {
        return zxjgsm;
    }

    public void setZxjgsm(String zxjgsm) {
        this.zxjgsm = zxjgsm;
    }

    public String getZxjssj() {
        return zxjssj;
    }

    public void setZxjssj(String zxjssj) {
        this.zxjssj = zxjssj;
    }

    public String getZxkssj() {
        return zxkssj;
    }

    public void setZxkssj(String zxkssj) {
        this.zxkssj = zxkssj;
    }

    public String getCaraddress() {
        return caraddress;
    }

    public void setCaraddress(String caraddress) {
        this.caraddress = caraddress;
    }

    public String getCarphone() {
        return carphone;
    }

    public void setCarphone(String carphone) {
        this.carphone = carphone;
    }

    /**
     * latitude and longtitude default to 0.0, so an order whose position was never set reads as
     * 0,0 rather than as missing.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    /**
     * The pending fee is kept as a String rather than a number, so it is stored and printed
     * exactly as received.
     */
    public String getSurefee() {
        return surefee;
    }

    public void setSurefee(String surefee) {
        this.surefee = surefee;
    }


    public String getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    /**
     * This is a boxed Double, unlike the primitive readings, so a missing voltage stays null, and
     * unboxing it into a double throws NullPointerException.
     */
    public Double getDownvoltage() {
        return downvoltage;
    }

    public void setDownvoltage(Double downvoltage) {
        this.downvoltage = downvoltage;
    }

    public String getDowngroupno() {
        return downgroupno;
    }

    public void setDowngroupno(String downgroupno) {
        this.downgroupno = downgroupno;
    }

    /**
     * By convention this holds BATTERY_TYPE_NORMAL, BATTERY_TYPE_BMS or BATTERY_TYPE_RFID. The
     * setter accepts any int, and carBmsType labels unknown values as non-BMS.
     */
    public int getIsbms() {
        return isbms;
    }

    public void setIsbms(int isbms) {
        this.isbms = isbms;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    /**
     * Lists most fields but not isGroupAlarm, vehicleVin or vehicleTypeCode; null strings print as
     * 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "NetOrder{" +
                "id='" + id + '\'' +
                ", areaid='" + areaid + '\'' +
                ", areaname='" + areaname + '\'' +
                ", stationid='" + stationid + '\'' +
                ", stationname='" + stationname + '\'' +
                ", stationaddr='" + stationaddr + '\'' +
                ", gdlx='" + gdlx + '\'' +
                ", gdzt='" + gdzt + '\'' +
                ", vehicletypename='" + vehicletypename + '\'' +
                ", hphm='" + hphm + '\'' +
                ", csys='" + csys + '\'' +
                ", hdqdl=" + hdqdl +
                ", hdhdl=" + hdhdl +
                ", cjsj='" + cjsj + '\'' +
                ", rlr='" + rlr + '\'' +
                ", rlrxm='" + rlrxm + '\'' +
                ", rlsj='" + rlsj + '\'' +
                ", zxkssj='" + zxkssj + '\'' +
                ", zxjssj='" + zxjssj + '\'' +
                ", zxjg='" + zxjg + '\'' +
                ", zxjgsm='" + zxjgsm + '\'' +
                ", caraddress='" + caraddress + '\'' +
                ", carphone='" + carphone + '\'' +
                ", latitude=" + latitude +
                ", longtitude=" + longtitude +
                ", downvoltage=" + downvoltage +
                ", downgroupno='" + downgroupno + '\'' +
                ", surefee='" + surefee + '\'' +
                ", tag='" + tag + '\'' +
                ", online=" + online +
                ", downenergyno='" + downenergyno + '\'' +
                ", energystatus=" + energystatus +
                ", alarmInfo='" + alarmInfo + '\'' +
                ", isbms=" + isbms +
                '}';
    }

    /**
     * Compares by id alone. Two orders without an id are equal to each other and to no order that
     * has one.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (this == o) return true;
        // Uses an exact class comparison rather than instanceof, so a subclass instance never
        // equals a NetOrder even with the same id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        NetOrder netOrder = (NetOrder) o;

        // Two null ids count as equal. For example, two orders built with new NetOrder() and no id
        // are equal, while one with id "5" and one without are not.
        return id != null ? id.equals(netOrder.id) : netOrder.id == null;

    }

    /**
     * Must stay consistent with equals: both use only id, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getDownenergyno() {
        return downenergyno;
    }

    public void setDownenergyno(String downenergyno) {
        this.downenergyno = downenergyno;
    }


    /**
     * Only 0 maps to 不在线 (offline); any other value, including negatives such as -1, maps to 在线
     * (online).
     */
    public static final String getIsOnline (int online){
        String str ;
        if (online==0){
            str="不在线";
        }else{
            str="在线";
        }
        return str;
    }


    /**
     * Turns the gdzt status code into a label: "1" created, "2" claimed, "3" completed, "4" in
     * progress, and anything else 未知. Matching is exact, so " 1" or "01" give 未知.
     */
    public static final String converGDZT(String pGdzt) {
        String state;
        // A switch on a String calls hashCode on it, so a null pGdzt throws NullPointerException
        // instead of reaching the default.
        switch (pGdzt) {
            case "1":
                state = "已创建";
                break;
            case "2":
                state = "已认领";
                break;
            case "3":
                state = "已完成";
                break;
            case "4":
                state = "工作中";
                break;
            default:
                state = "未知";
                break;
        }
        return state;

    }

    /**
     * Maps the gdlx work-order type code to a label: "1" time-share rental, "2" official vehicle,
     * "3" emergency rescue, and anything else 未知. As in converGDZT, a null argument throws
     * NullPointerException at the switch.
     */
    public static String convertGDLX(String gdlx) {
        String state ;
        switch (gdlx) {
            case "1":
                state = "分时租赁";
                break;
            case "2":
                state = "公务车";
                break;
            case "3":
                state = "紧急救援";
                break;
            default:
                state = "未知";
        }
        return state;

    }

    /**
     * Turns the isbms code into text, using the BATTERY_TYPE constants as cases. Any unlisted
     * value, such as 3 or -1, falls back to 非BMS, the same label as BATTERY_TYPE_NORMAL.
     */
    public static String carBmsType (int isBms){
        String bmsType;
        switch (isBms){
            case BATTERY_TYPE_NORMAL:
                bmsType = "非BMS";
                break;
            case BATTERY_TYPE_BMS:
                bmsType = "BMS";
                break;
            case BATTERY_TYPE_RFID:
                bmsType = "RFID";
                break;
            default:
                bmsType = "非BMS";
        }
        return bmsType;


    }

    /**
     * This is the BMS group alarm flag; it defaults to 0 and is used in neither toString nor
     * equals.
     */
    public int getIsGroupAlarm() {
        return isGroupAlarm;
    }

    public void setIsGroupAlarm(int isGroupAlarm) {
        this.isGroupAlarm = isGroupAlarm;
    }
}
