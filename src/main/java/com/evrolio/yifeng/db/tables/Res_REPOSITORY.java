/*
 * An OrmLite table class whose annotated fields map to columns. Unlike Car, it stores longitude
 * and latitude as doubles. Only id, name and address have getters; the rest are write-only in the
 * code here.
 */
package com.evrolio.yifeng.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A storage repository synced from api/syncrepository; the id is the server's repository id.
 */
@DatabaseTable(tableName = "res_repository")
public class Res_REPOSITORY implements Serializable {
    /**
     * Primary key, so no two rows share an id.
     */
    @DatabaseField(id = true)
    String id;
    @DatabaseField
    String name;
    @DatabaseField
    String address;
    @DatabaseField
    String city;
    /**
     * Primitive, so a row whose coordinates were never set stores 0.0 rather than null.
     */
    @DatabaseField
    double longtitude;
    @DatabaseField
    double latitude;
    @DatabaseField
    String contact;
    @DatabaseField
    String phone;
    @DatabaseField
    String updata_time;

    /**
     * OrmLite needs this no-argument constructor to rebuild rows.
     */
    public Res_REPOSITORY() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUpdata_time(String updata_time) {
        this.updata_time = updata_time;
    }
}
