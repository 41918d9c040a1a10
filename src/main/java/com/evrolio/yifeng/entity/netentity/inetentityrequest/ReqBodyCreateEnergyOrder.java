/*
 * Holds four string values for a request body derived from NetRequestBody. It exposes getters and
 * setters for createuser, license and stationcode only.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class ReqBodyCreateEnergyOrder extends NetRequestBody {
    String userid;
    String license;
    String createuser;
    String stationcode;

    /**
     * Parameters arrive as createuser, license, stationcode, userid, which is not field order.
     * This constructor is the only place here that assigns userid.
     */
    public ReqBodyCreateEnergyOrder(String createuser, String license, String stationcode, String userid) {
        this.createuser = createuser;
        this.license = license;
        this.stationcode = stationcode;
        this.userid = userid;
    }

    public ReqBodyCreateEnergyOrder() {
    }

    public String getCreateuser() {
        return createuser;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getStationcode() {
        return stationcode;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }
}
