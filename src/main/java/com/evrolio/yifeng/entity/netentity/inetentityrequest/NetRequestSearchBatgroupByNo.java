/*
 * Carries a batch number and a user id, optionally with a key, and builds a readable toString from
 * those three values.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestSearchBatgroupByNo extends NetRequestBody {
    String batchno;
    String userid;
    String key;

    /**
     * Leaves key null, which toString then prints as key='null'.
     */
    public NetRequestSearchBatgroupByNo(String batchno, String userid) {
        this.batchno = batchno;
        this.userid = userid;
    }

    public NetRequestSearchBatgroupByNo(String batchno, String key, String userid) {
        this.batchno = batchno;
        this.key = key;
        this.userid = userid;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Builds the class name, then batchno, userid and key each in single quotes, then the
     * superclass toString after a space; for batchno B1, userid U1 and no key it begins
     * NetRequestSearchBatgroupByNo{batchno='B1', userid='U1', key='null'}.
     */
    @Override
    public String toString() {
        return "NetRequestSearchBatgroupByNo{" +
                "batchno='" + batchno + '\'' +
                ", userid='" + userid + '\'' +
                ", key='" + key + '\'' +
                "} " + super.toString();
    }
}
