/*
 * A co-driver record. Only partnerid and name have setters.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * A co-driver; isdefault 1 marks the default partner.
 */
public class Partner implements Serializable {
    int partnerid;
    String name;
    String phone;
    String stationname;
    /**
     * Defaults to 0 when unset, so a freshly built Partner is never marked default.
     */
    int isdefault;

    /**
     * Leaves every field at its default: ids 0, strings null.
     */
    public Partner() {
    }

    public int getPartnerid() {
        return partnerid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStationname() {
        return stationname;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
