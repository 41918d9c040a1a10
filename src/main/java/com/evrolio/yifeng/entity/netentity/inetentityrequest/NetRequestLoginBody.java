/*
 * Collects login details: app version, check code, device token, imei, key, OS version, phone
 * brand and model, and username, with apptype fixed to "android". Only the nine-argument
 * constructor exists, so each instance gets every value when it is created. Setters can change any
 * of them afterwards except apptype, which has no accessor.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestLoginBody extends NetRequestBody {
    String appversion;

    /**
     * The remaining fields are declared below the constructor; that works because every field gets
     * its default and every initializer runs before the constructor body.
     */
    public NetRequestLoginBody(String appversion, String checkcode, String devicetoken, String imei, String key, String osversion, String phonebrand, String phonemodel, String username) {
        this.appversion = appversion;
        // The nine string parameters are in alphabetical order, username last, and a swap between
        // any two still compiles.
        this.checkcode = checkcode;
        this.devicetoken = devicetoken;
        this.imei = imei;
        this.key = key;
        this.osversion = osversion;
        this.phonebrand = phonebrand;
        this.phonemodel = phonemodel;
        this.username = username;
    }

    String checkcode;
    String devicetoken;
    String imei;
    String key;
    String osversion;
    String phonebrand;
    String phonemodel;
    String username;
    /**
     * Set to "android" in every instance before the constructor body runs; no method here changes
     * it.
     */
    String apptype = "android";

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getCheckcode() {
        return checkcode;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getPhonebrand() {
        return phonebrand;
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
