/*
 * Carries a key and a user id, optionally with a version number, and always reports an app type of
 * 1.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestAppVersion extends NetRequestBody {
    private String key;
    private String userid;
    int versionNo;
    /**
     * Starts at 1 in every instance, and no method in this class changes it.
     */
    int appType = 1;

    /**
     * Leaves versionNo at its int default of 0.
     */
    public NetRequestAppVersion(String key, String userid) {
        this.key = key;
        this.userid = userid;
    }

    public NetRequestAppVersion(String key, String userid, int versionNo) {
        this.key = key;
        this.userid = userid;
        this.versionNo = versionNo;
    }

    public int getVersionNO() {
        return versionNo;
    }

    public void setVersionNO(int versionNO) {
        this.versionNo = versionNO;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
