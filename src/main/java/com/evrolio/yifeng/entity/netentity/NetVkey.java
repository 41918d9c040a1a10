/*
 * Holds a key with its enable flag and its authorised time window, all as strings. The constructor
 * sets those five values, while smpId stays null until setSmpId is called.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetVkey implements Serializable {

    String enable;//是否启用校验
    String endtime;//授权时长结束时间
    String starttime;//授权时长开始时间
    String timeoutenable;//是否启用时长授权
    String vkey;


    /**
     * The parameter order is enable, endtime, starttime, which puts the end before the start.
     * Because every parameter is a String, swapping the two times compiles without error.
     */
    public NetVkey(String enable, String endtime, String starttime, String timeoutenable, String vkey) {
        this.enable = enable;
        this.endtime = endtime;
        this.starttime = starttime;
        this.timeoutenable = timeoutenable;
        this.vkey = vkey;
    }

    /**
     * Not set by the constructor and absent from toString, so it appears in neither unless set and
     * read explicitly.
     */
    String smpId;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getSmpId() {
        return smpId;
    }

    public void setSmpId(String smpId) {
        this.smpId = smpId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTimeoutenable() {
        return timeoutenable;
    }

    public void setTimeoutenable(String timeoutenable) {
        this.timeoutenable = timeoutenable;
    }

    public String getVkey() {
        return vkey;
    }

    public void setVkey(String vkey) {
        this.vkey = vkey;
    }

    /**
     * Leaves out smpId and prints starttime before endtime, which differs from the constructor's
     * argument order.
     */
    @Override
    public String toString() {
        return "NetVkey{" +
                "enable='" + enable + '\'' +
                ", vkey='" + vkey + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", timeoutenable='" + timeoutenable + '\'' +
                '}';
    }

}
