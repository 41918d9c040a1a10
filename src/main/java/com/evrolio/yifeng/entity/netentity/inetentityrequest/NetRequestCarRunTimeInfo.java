/*
 * Bundles four strings (account, key, work order id and user id), filled either by the
 * four-argument constructor or by setters after the empty one.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * 电车实时运行状态
 */
public class NetRequestCarRunTimeInfo extends NetRequestBody {

    private String account;
    private String key;
    /**
     * Spelled workOrderId in camel case here, while the other request types in this package use a
     * lower-case workorderid field.
     */
    private String workOrderId;
    private String userid;

    /**
     * Leaves all four fields null.
     */
    public NetRequestCarRunTimeInfo() {
    }

    /**
     * Parameter order matches field order; all four are strings, so a misplaced argument is not
     * caught at compile time.
     */
    public NetRequestCarRunTimeInfo(String account, String key, String workOrderId, String userid) {
        this.account = account;
        this.key = key;
        this.workOrderId = workOrderId;
        this.userid = userid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
