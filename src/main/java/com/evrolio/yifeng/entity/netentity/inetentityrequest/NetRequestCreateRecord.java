/*
 * Describes a record to create: user id, key, repository id and group number as strings, plus
 * repository type and business type as ints. Only a six-argument constructor exists, so every
 * instance starts with all six values from its caller.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestCreateRecord extends NetRequestBody {
    String userid;
    String key;
    String repositoryid;
    /**
     * Primitive int, so it can never be null; the constructor always assigns it.
     */
    int repositorytype;
    String groupno;
    int businesstype;

    /**
     * The two ints sit in the fourth and sixth positions, so the compiler catches a string passed
     * in their place, but userid, key and repositoryid can still be swapped among themselves.
     */
    public NetRequestCreateRecord(String userid, String key, String repositoryid, int repositorytype, String groupno, int businesstype) {
        this.userid = userid;
        this.key = key;
        this.repositoryid = repositoryid;
        this.repositorytype = repositorytype;
        this.groupno = groupno;
        this.businesstype = businesstype;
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

    public String getRepositoryid() {
        return repositoryid;
    }

    public void setRepositoryid(String repositoryid) {
        this.repositoryid = repositoryid;
    }

    public int getRepositorytype() {
        return repositorytype;
    }

    public void setRepositorytype(int repositorytype) {
        this.repositorytype = repositorytype;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }
}
