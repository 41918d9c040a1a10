/*
 * Carries the service, rescue and other fee amounts for one work order, with the user id and key,
 * all kept as strings with no parsing or checks.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestConfirmFee extends NetRequestBody {
    String userid;
    String key;
    String workorderid;
    String servicefee;
    String rescuefee;

    public NetRequestConfirmFee() {
    }

    /**
     * The workOrderId argument is stored in the lower-case workorderid field; the six arguments
     * fill the six fields in parameter order.
     */
    public NetRequestConfirmFee(String userid, String key, String workOrderId, String servicefee, String rescuefee,
            String otherfee) {
        this.userid = userid;
        this.key = key;
        this.workorderid = workOrderId;
        this.servicefee = servicefee;
        this.rescuefee = rescuefee;
        this.otherfee = otherfee;
    }

    /**
     * Declared after the constructor but still an ordinary instance field, null until the
     * constructor or setOtherfee assigns it.
     */
    String otherfee;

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

    public String getWorkorderid() {
        return workorderid;
    }

    public void setWorkorderid(String workorderid) {
        this.workorderid = workorderid;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getRescuefee() {
        return rescuefee;
    }

    public void setRescuefee(String rescuefee) {
        this.rescuefee = rescuefee;
    }

    public String getOtherfee() {
        return otherfee;
    }

    public void setOtherfee(String otherfee) {
        this.otherfee = otherfee;
    }
}
