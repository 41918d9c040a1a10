/*
 * Serializable record of one order that can be grabbed, with coordinates kept as strings and a
 * numeric online flag. Two static helpers turn the type code and the online flag into Chinese
 * display labels. Equality and hashing depend on id alone, so hash-based collections treat two
 * instances with the same id as one entry even when their other fields differ.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetRushOrder implements Serializable {
    private String id;//抢单ID
    private String gdlx; //工单类型 1：分时租赁工单、2：公务车接送工单、3：应急救援工单
    private double hdqdl;
    private String hphm;
    private String cjsj;
    /**
     * Longitude and latitude are strings, so they must be parsed before any distance or map
     * calculation, and null or malformed text has to be handled there.
     */
    private String longtitude;
    private String latitude;
    private String connectName;
    private String connectPhone;
    private String vehicletypename;

    /**
     * Read by getIsOnline, where only 0 counts as offline.
     */
    private int online;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGdlx() {
        return gdlx;
    }

    public void setGdlx(String gdlx) {
        this.gdlx = gdlx;
    }

    public double getHdqdl() {
        return hdqdl;
    }

    public void setHdqdl(double hdqdl) {
        this.hdqdl = hdqdl;
    }

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getVehicletypename() {
        return vehicletypename;
    }

    public void setVehicletypename(String vehicletypename) {
        this.vehicletypename = vehicletypename;
    }

    /**
     * Maps the codes listed in the gdlx field comment to display labels. Any other value, such as
     * "4" or an empty string, keeps the default "未知". A null code throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public static String convertGDLX(String gdlx){
        String state = "未知";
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
        }
        return state;
    }

    /**
     * Only 0 yields "不在线"; any other value, including 1 or -1, yields "在线".
     */
    public static String getIsOnline(int online){
        return online == 0 ? "不在线" :"在线";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetRushOrder that = (NetRushOrder) o;
        // Compares by id alone; two orders without an id are equal to each other only.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also uses only id; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

}
