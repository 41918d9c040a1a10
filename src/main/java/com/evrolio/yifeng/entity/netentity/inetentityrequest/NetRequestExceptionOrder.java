/*
 * Gathers twelve string values: up and down voltages, a success flag, jdc and xdc, a remark,
 * repository id and type, a type, a user id, a key and a work order id. It is built either all at
 * once through the twelve-argument constructor or empty and then filled by setters. Each field is
 * private and reached only through its getter and setter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestExceptionOrder extends NetRequestBody {

    private String downvoltage;
    /**
     * Held as a string rather than a boolean, so whatever text the caller passes is kept as is,
     * including null.
     */
    private String issuccess;
    private String jdc;
    private String key;
    private String remark;
    private String repositoryid;
    /**
     * A string here, while NetRequestCreateRecord keeps repositorytype as an int.
     */
    private String repositorytype;
    private String type;
    private String upvoltage;
    private String userid;
    private String workorderid;
    private String xdc;

    /**
     * Parameters follow the alphabetical field order, downvoltage first and xdc last; with twelve
     * strings in a row, any swap compiles, so match positions by name.
     */
    public NetRequestExceptionOrder(String downvoltage, String issuccess, String jdc, String key, String remark, String repositoryid, String repositorytype, String type, String upvoltage, String userid, String workorderid, String xdc) {
        this.downvoltage = downvoltage;
        this.issuccess = issuccess;
        this.jdc = jdc;
        this.key = key;
        this.remark = remark;
        this.repositoryid = repositoryid;
        this.repositorytype = repositorytype;
        this.type = type;
        this.upvoltage = upvoltage;
        this.userid = userid;
        this.workorderid = workorderid;
        this.xdc = xdc;
    }

    public String getDownvoltage() {
        return downvoltage;
    }

    public void setDownvoltage(String downvoltage) {
        this.downvoltage = downvoltage;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(String issuccess) {
        this.issuccess = issuccess;
    }

    public String getJdc() {
        return jdc;
    }

    public void setJdc(String jdc) {
        this.jdc = jdc;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpvoltage() {
        return upvoltage;
    }

    public void setUpvoltage(String upvoltage) {
        this.upvoltage = upvoltage;
    }

    public String getXdc() {
        return xdc;
    }

    public void setXdc(String xdc) {
        this.xdc = xdc;
    }

    /**
     * Leaves all twelve fields null so setters can fill them one by one.
     */
    public NetRequestExceptionOrder() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
}
