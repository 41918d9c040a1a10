/*
 * Carries three string values (key, versioncode and userid) in a request body derived from
 * NetRequestBody. They are set either all at once by the three-argument constructor or one by one
 * through void setters.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestWarehouseBody extends NetRequestBody {
    String key;
    String versioncode;
    String userid;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public NetRequestWarehouseBody() {
    }

    public NetRequestWarehouseBody(String key, String versioncode, String userid) {
        this.key = key;
        this.versioncode = versioncode;
        this.userid = userid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
