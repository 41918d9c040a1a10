/*
 * Serializable alarm record for one vehicle license: whether it is online, a bound stock string,
 * and a map from String keys to lists of BmsBatteryGroupInfo. The two-argument constructor fills
 * only license and boundStock, leaving onLine false and the map null. The map's values must be
 * serializable for the record to serialize.
 */
package com.evrolio.yifeng.entity.business.alarm;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Alarm implements Serializable{

    String license;

    public boolean getOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    boolean onLine;
    String boundStock;

    public String getBoundStock() {
        return boundStock;
    }

    public void setBoundStock(String boundStock) {
        this.boundStock = boundStock;
    }


    /**
     * Starts null and is returned without copying, so callers must check for null, and their
     * changes alter this object.
     */
    private Map<String,List<BmsBatteryGroupInfo>> alarControlBmsGroupMap;

    public Map<String, List<BmsBatteryGroupInfo>> getAlarControlBmsGroupMap() {
        return alarControlBmsGroupMap;
    }

    public void setAlarControlBmsGroupMap(Map<String, List<BmsBatteryGroupInfo>> alarControlBmsGroupMap) {
        this.alarControlBmsGroupMap = alarControlBmsGroupMap;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Alarm() {
    }

    public Alarm(String license, String boundStock) {
        this.license = license;
        this.boundStock = boundStock;
    }


}
