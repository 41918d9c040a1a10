/*
 * Describes a vehicle for work: an id, a default flag, a station name and a license. equals
 * compares only vehicleid, so two cars with the same id but different stations or licenses are
 * equal. Two cars that both lack an id are equal as well.
 */
package com.evrolio.yifeng.entity.business;

public class WorkCar {
    public static final int DEFAULT_CAR = 1;    // 默认出车车辆
    /**
     * A car built by the no-argument or two-argument constructor has isdefault 0, which equals
     * NOT_DEFAULT_CAR.
     */
    public static final int NOT_DEFAULT_CAR = 0;

    private String vehicleid;
    private int isdefault;
    private String stationname;
    private String license;

    public WorkCar() {

    }

    /**
     * Leaves vehicleid null, so until setVehicleid is called, every car made this way equals every
     * other one.
     */
    public WorkCar(String stationname, String license) {
        this.stationname = stationname;
        this.license = license;
    }

    public WorkCar(String vehicleid, int isdefault, String stationname, String license) {
        this.vehicleid = vehicleid;
        this.isdefault = isdefault;
        this.stationname = stationname;
        this.license = license;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkCar workCar = (WorkCar) o;

        // Null-safe id check; the station, license and default flag play no part in it.
        return vehicleid != null ? vehicleid.equals(workCar.vehicleid) : workCar.vehicleid == null;

    }
}
