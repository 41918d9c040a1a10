/*
 * Holds string fields for a request body that extends NetRequestBody. You fill it either through
 * one of the two constructors that take ten or twelve arguments, or through the no-argument
 * constructor followed by setters. Every value is stored as a String, including counts and
 * mileage, so callers convert numbers before setting them. Nearly every setter returns this, so a
 * request can be built in one chained expression. toString prints the fields on a single line.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestStartCarToWork extends NetRequestBody {
    /**
     * These fields have no access modifier, so classes in this package can read and write them
     * directly without going through the setters.
     */
    String userid;
    String key;
    String license;
    String driver;
    String copilot;
    /**
     * Starts as an empty string rather than null. The initializer runs before every constructor
     * body, so only the default constructor keeps it. The other two constructors overwrite it with
     * whatever argument is passed, null included.
     */
    String copilotId = "";
    String batteryNo;

    String directionId;

    String outMileage;
    String url;
    String bmsCodes;


    
    String battery_8_num;
    String battery_12_num;
    String battery_15_num;

    /**
     * Leaves every field null except copilotId and batteryNo, which start as empty strings.
     */
    public NetRequestStartCarToWork() {
        batteryNo = "";
    }

    /**
     * Fills the identity, crew, direction, mileage, url and bmsCodes fields but leaves the three
     * battery count fields null. batteryNo is reset to an empty string here, as in every
     * constructor.
     */
    public NetRequestStartCarToWork(String userid, String key, String license, String driver, String copilot,
                                    String copilotId,String directionId, String outMileage, String url, String bmsCodes) {
        this.userid = userid;
        this.key = key;
        this.license = license;
        this.driver = driver;
        this.copilot = copilot;
        this.copilotId = copilotId;
        this.directionId = directionId;
        this.outMileage = outMileage;
        this.url = url;

        batteryNo = "";
        this.bmsCodes = bmsCodes;
    }

    /**
     * This twelve-argument variant fills the three battery count fields instead of bmsCodes, which
     * stays null. The battery counts sit between copilotId and directionId in the parameter list.
     */
    public NetRequestStartCarToWork(String userid, String key, String license, String driver, String copilot,
                                    String copilotId, String battery_8_num, String battery_12_num, String battery_15_num, String directionId, String outMileage, String url) {
        this.userid = userid;
        this.key = key;
        this.license = license;
        this.driver = driver;
        this.copilot = copilot;
        this.copilotId = copilotId;

        this.battery_8_num = battery_8_num;
        this.battery_12_num = battery_12_num;
        this.battery_15_num = battery_15_num;

        this.directionId = directionId;
        this.outMileage = outMileage;
        this.url = url;

        batteryNo = "";
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Returns this so setters chain. For example, new
     * NetRequestStartCarToWork().setUserid(u).setKey(k).setLicense(l) yields one object with all
     * three values set.
     */
    public NetRequestStartCarToWork setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public String getKey() {
        return key;
    }

    public NetRequestStartCarToWork setKey(String key) {
        this.key = key;
        return this;
    }

    public String getLicense() {
        return license;
    }

    public NetRequestStartCarToWork setLicense(String license) {
        this.license = license;
        return this;
    }

    public String getDriver() {
        return driver;
    }

    public NetRequestStartCarToWork setDriver(String driver) {
        this.driver = driver;
        return this;
    }

    public String getCopilot() {
        return copilot;
    }

    public NetRequestStartCarToWork setCopilot(String copilot) {
        this.copilot = copilot;
        return this;
    }

    public String getCopilotId() {
        return copilotId;
    }

    public NetRequestStartCarToWork setCopilotId(String copilotId) {
        this.copilotId = copilotId;
        return this;
    }


    public String getBattery_8_num() {
        return battery_8_num;
    }

    public String getBattery_12_num() {
        return battery_12_num;
    }

    public String getBattery_15_num() {
        return battery_15_num;
    }

    public NetRequestStartCarToWork setBattery_8_num(String battery_8_num) {
        this.battery_8_num = battery_8_num;
        return this;
    }

    public NetRequestStartCarToWork setBattery_12_num(String battery_12_num) {
        this.battery_12_num = battery_12_num;
        return this;
    }

    public NetRequestStartCarToWork setBattery_15_num(String battery_15_num) {
        this.battery_15_num = battery_15_num;
        return this;
    }

    public String getBatteryNo() {
        return batteryNo;
    }

    public NetRequestStartCarToWork setBatteryNo(String batteryNo) {
        this.batteryNo = batteryNo;
        return this;
    }

    public String getDirectionId() {
        return directionId;
    }

    public NetRequestStartCarToWork setDirectionId(String directionId) {
        this.directionId = directionId;
        return this;
    }

    public String getOutMileage() {
        return outMileage;
    }

    public NetRequestStartCarToWork setOutMileage(String outMileage) {
        this.outMileage = outMileage;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NetRequestStartCarToWork setUrl(String url) {
        this.url = url;
        return this;
    }


    public String getBmsCodes() {
        return bmsCodes;
    }

    /**
     * Unlike the other setters here, this one returns void. It must be called as a separate
     * statement, not inside a chain.
     */
    public void setBmsCodes(String bmsCodes) {
        this.bmsCodes = bmsCodes;
    }


    /**
     * Builds a single-line summary that wraps each value in single quotes. A null field prints as
     * the text null, so an unset userid shows as userid='null'.
     */
    @Override
    public String toString() {
        return "NetRequestStartCarToWork{" +
                "userid='" + userid + '\'' +
                ", key='" + key + '\'' +
                ", license='" + license + '\'' +
                ", driver='" + driver + '\'' +
                ", copilot='" + copilot + '\'' +
                ", copilotId='" + copilotId + '\'' +
                ", battery_8_num='" + battery_8_num + '\'' +
                ", battery_12_num='" + battery_12_num + '\'' +
                ", battery_15_num='" + battery_15_num + '\'' +
                ", batteryNo='" + batteryNo + '\'' +
                ", directionId='" + directionId + '\'' +
                ", outMileage='" + outMileage + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
