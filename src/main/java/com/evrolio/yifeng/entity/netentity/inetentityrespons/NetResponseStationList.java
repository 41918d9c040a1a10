/*
 * Holds one station entry from a network response. It carries address, id, name and level as
 * strings, latitude and longtitude also as strings, int counts of vehicles in several states,
 * string counts per battery type, a delay flag, and a type with a direction name. Fields are
 * package-private and reached through plain getters and setters with no checks, so missing values
 * stay null for strings and 0 for ints. The two-argument constructor fills only directionname and
 * type.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import java.io.Serializable;

public class NetResponseStationList implements Serializable {
    String address;
    String id;
    String stationname;
    /**
     * Coordinates are strings, so any caller doing distance or map math must parse them and handle
     * null or malformed text itself.
     */
    String latitude;
    String longtitude;
    String level;
    int num;

    int vehiclenum;
    int idelnum;
    int lowpowernum;
    int othernum;
    /**
     * Starts at 1 for objects made with the no-argument constructor; only the two-argument
     * constructor or setType changes it.
     */
    int type = 1;
    String directionname;

    /**
     * 换电站状态
     */
    public final static int NO_DELAY_ORDER=0;
    /**
     * Values meant for isDelay; nothing here enforces that isDelay holds one of them, and its
     * default 0 matches NO_DELAY_ORDER.
     */
    public final static int HAS_DELAY_ORDER=1;


    @Override
    public String toString() {
        // Lists every field declared above it but leaves out type330num, type650num, isDelay,
        // bms330num and bms650num.
        return "NetResponseStationList{" +
                "address='" + address + '\'' +
                ", id='" + id + '\'' +
                ", stationname='" + stationname + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longtitude='" + longtitude + '\'' +
                ", level='" + level + '\'' +
                ", num=" + num +
                ", vehiclenum=" + vehiclenum +
                ", idelnum=" + idelnum +
                ", lowpowernum=" + lowpowernum +
                ", othernum=" + othernum +
                ", type=" + type +
                ", directionname='" + directionname + '\'' +
                '}';
    }

    public int getIdelnum() {
        return idelnum;
    }

    public void setIdelnum(int idelnum) {
        this.idelnum = idelnum;
    }

    public int getLowpowernum() {
        return lowpowernum;
    }

    public void setLowpowernum(int lowpowernum) {
        this.lowpowernum = lowpowernum;
    }

    public int getOthernum() {
        return othernum;
    }

    public void setOthernum(int othernum) {
        this.othernum = othernum;
    }

    public int getVehiclenum() {
        return vehiclenum;
    }

    public void setVehiclenum(int vehiclenum) {
        this.vehiclenum = vehiclenum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    /**
     * The per-type and bms counts are strings, unlike the int counts above, so they must be parsed
     * before arithmetic.
     */
    String type330num;

    public String getType330num() {
        return type330num;
    }

    public void setType330num(String type330num) {
        this.type330num = type330num;
    }

    public String getType650num() {
        return type650num;
    }

    public void setType650num(String type650num) {
        this.type650num = type650num;
    }

    String type650num;
    int isDelay;
    String bms330num;

    public int getIsDelay() {
        return isDelay;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public String getBms330num() {
        return bms330num;
    }

    public void setBms330num(String bms330num) {
        this.bms330num = bms330num;
    }

    public String getBms650num() {
        return bms650num;
    }

    public void setBms650num(String bms650num) {
        this.bms650num = bms650num;
    }

    String bms650num;
    public NetResponseStationList(){}
    /**
     * Sets only directionname and type; every count stays 0, every other string stays null and
     * isDelay stays 0.
     */
    public NetResponseStationList(String directionName, int type){
        this.directionname=directionName;
        this.type=type;
    }

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
