/*
 * Holds one repository's id, name, city, address, coordinates, contact, phone and update time.
 * Every field is a string and exposed only through a getter.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

/**
 * A storage repository from api/syncrepository; the coordinates are decimal text.
 */
public class NetWarehose implements Serializable {
    String id;
    String name;
    String city;
    String address;
    /**
     * The spelling matches the getter. The value is raw text, so any numeric use must parse it and
     * cope with empty or malformed values.
     */
    String longtitude;
    String latitude;
    String contact;
    String phone;
    String updateTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
