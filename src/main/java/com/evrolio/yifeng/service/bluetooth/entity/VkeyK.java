/*
 * A response body, through NetResponsBody, that holds a key record. The vkey, start time, end
 * time, timeout flag and enable flag are all stored as strings, and only smpid is numeric. Each
 * field has a plain getter and setter.
 */
package com.evrolio.yifeng.service.bluetooth.entity;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.io.Serializable;

public class VkeyK extends NetResponsBody implements Serializable {

    public String vkey;
    public String starttime;
    public String endtime;
    public String timeoutenable;
    public String enable;
    public int smpid;

    public String getVkey() {
        return vkey;
    }

    public void setVkey(String vkey) {
        this.vkey = vkey;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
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

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public int getSmpid() {
        return smpid;
    }

    public void setSmpid(int smpid) {
        this.smpid = smpid;
    }

    @Override
    public String toString() {
        // smpid is left out of this text, so two records that differ only in smpid print the same.
        return "VkeyK{" +
                "vkey='" + vkey + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", timeoutenable='" + timeoutenable + '\'' +
                ", enable='" + enable + '\'' +
                '}';
    }
}
