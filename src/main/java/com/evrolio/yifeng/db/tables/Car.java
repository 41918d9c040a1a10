/*
 * An OrmLite table class: each annotated field is a column, and id is the primary key. Coordinates
 * are kept as strings, unlike Res_REPOSITORY, which stores doubles. Only id and license can be
 * read back here; the other fields only have setters.
 */
package com.evrolio.yifeng.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A car synced from api/syncvehicle; the id is the server's car id.
 */
@DatabaseTable(tableName = "car")
public class Car implements Serializable {
    /**
     * Primary key, so no two rows share an id.
     */
    @DatabaseField(id = true)
    String id;
    @DatabaseField
    String license;   //车牌号码
    @DatabaseField
    String contact;
    @DatabaseField
    String latitude;
    @DatabaseField
    String longtitude;
    @DatabaseField
    String area;
    @DatabaseField
    String city;
    @DatabaseField
    String updateTime;
    @DatabaseField
    String vehicleType;

    /**
     * OrmLite needs a no-argument constructor to build objects from rows.
     */
    public Car() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
