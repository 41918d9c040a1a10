/*
 * Holds the values for finishing a work order: user id, session key, key and work order id; a zxjg
 * value with its zxjgsm text; jdc and xdc; repository id and type; and up and down voltages. Three
 * constructors cover three call shapes, each filling a different subset and leaving the rest at
 * their defaults.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestFinishWorkBody extends NetRequestBody {
    /**
     * Starts as an empty string rather than null, so the first and third constructors leave it as
     * ""; only the second constructor or the setter replaces it.
     */
    String zxjgsm = "";
    /**
     * Defaults to a one-element array holding an empty string; no constructor replaces it, only
     * setGtwcr does.
     */
    String[] gtwcr = {""};
    String jdc;
    String xdc;
    String userid;
    String sessionkey;
    String key;
    String workorderid;
    String zxjg;
    String repositoryid;
    String repositorytype;
    /**
     * Only the eleven-argument constructor sets upvoltage and downvoltage, and no getter or setter
     * for them appears here.
     */
    String upvoltage;
    String downvoltage;

    /**
     * Sets only jdc and xdc; every identifier stays null.
     */
    public NetRequestFinishWorkBody(String jdc, String xdc) {
        this.jdc = jdc;
        this.xdc = xdc;
    }

    /**
     * Unlike the other two constructors, this one overwrites zxjgsm with its argument, so passing
     * null replaces the empty-string default with null.
     */
    public NetRequestFinishWorkBody(String userid, String sessionkey, String key, String workorderid, String zxjgsm, String zxjg) {
        this.userid = userid;
        this.sessionkey = sessionkey;
        this.key = key;
        this.workorderid = workorderid;
        this.zxjgsm = zxjgsm;
        this.zxjg = zxjg;
    }

    /**
     * Parameter order differs from the second constructor: workorderid comes second here, before
     * sessionkey and key, so copying a call between them can silently misplace strings.
     */
    public NetRequestFinishWorkBody(String userid, String workorderid, String sessionkey, String key, String zxjg, String jdc, String xdc, String repositoryid, String repositorytype, String upvoltage, String downvoltage) {
        this.userid = userid;
        this.workorderid = workorderid;
        this.sessionkey = sessionkey;
        this.key = key;
        this.zxjg = zxjg;
        this.jdc = jdc;
        this.xdc = xdc;
        this.repositoryid = repositoryid;
        this.repositorytype = repositorytype;
        this.upvoltage = upvoltage;
        this.downvoltage = downvoltage;
    }

    public String[] getGtwcr() {
        return gtwcr;
    }

    public void setGtwcr(String[] gtwcr) {
        this.gtwcr = gtwcr;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public String getJdc() {
        return jdc;
    }

    public void setJdc(String jdc) {
        this.jdc = jdc;
    }

    public String getXdc() {
        return xdc;
    }

    public void setXdc(String xdc) {
        this.xdc = xdc;
    }

    public String getZxjg() {
        return zxjg;
    }

    public void setZxjg(String zxjg) {
        this.zxjg = zxjg;
    }

    public String getZxjgsm() {
        return zxjgsm;
    }

    public void setZxjgsm(String zxjgsm) {
        this.zxjgsm = zxjgsm;
    }

    public String getRepositoryid() {
        return repositoryid;
    }

    public void setRepositoryid(String repositoryid) {
        this.repositoryid = repositoryid;
    }

    public String getRepositorytype() {
        return repositorytype;
    }

    public void setRepositorytype(String repositorytype) {
        this.repositorytype = repositorytype;
    }
}
