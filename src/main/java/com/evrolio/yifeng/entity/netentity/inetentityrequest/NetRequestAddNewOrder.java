/*
 * Holds the seven string values for adding a new order: a repository id, a user id and a license,
 * plus a group number and a voltage for each of the up and down sides. Callers either pass all
 * seven to the full constructor or start from the empty one and fill fields through the setters;
 * nothing here is validated or derived.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestAddNewOrder extends NetRequestBody {
    String downgroupno;
    String downvoltage;
    String license;
    String repositoryid;
    String upgroupno;
    String upvoltage;
    String userid;

    /**
     * Leaves every field null until a setter runs.
     */
    public NetRequestAddNewOrder() {
    }

    /**
     * Arguments map one to one onto fields of the same name; since all seven are strings, swapping
     * two still compiles, so keep this exact order.
     */
    public NetRequestAddNewOrder(String downgroupno, String downvoltage, String license, String repositoryid, String upgroupno, String upvoltage, String userid) {
        this.downgroupno = downgroupno;
        this.downvoltage = downvoltage;
        this.license = license;
        this.repositoryid = repositoryid;
        this.upgroupno = upgroupno;
        this.upvoltage = upvoltage;
        this.userid = userid;
    }

    public String getDowngroupno() {
        return downgroupno;
    }

    public void setDowngroupno(String downgroupno) {
        this.downgroupno = downgroupno;
    }

    public String getDownvoltage() {
        return downvoltage;
    }

    public void setDownvoltage(String downvoltage) {
        this.downvoltage = downvoltage;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getRepositoryid() {
        return repositoryid;
    }

    public void setRepositoryid(String repositoryid) {
        this.repositoryid = repositoryid;
    }

    public String getUpgroupno() {
        return upgroupno;
    }

    public void setUpgroupno(String upgroupno) {
        this.upgroupno = upgroupno;
    }

    public String getUpvoltage() {
        return upvoltage;
    }

    public void setUpvoltage(String upvoltage) {
        this.upvoltage = upvoltage;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
