/*
 * Serializable record of one box movement with an inbound side and an outbound side. For each side
 * it holds a repository id, a type and a name, plus a record number, a time, a battery group
 * count, the group numbers and the operator. Every field is a String with a plain getter and
 * setter, and toString prints all eleven fields for logging.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/*箱信息实体*/
public class Listrecord implements Serializable {
    String recordNo;
    /**
     * The field and its accessors are spelled intTime, so any code that maps this object by
     * property name must use that spelling.
     */
    String intTime;
    /**
     * The three in fields and the three out fields form matching sets, one set for each side of
     * the movement.
     */
    String inRepositoryId;
    String inType;
    String inName;
    /**
     * The count is kept as text, so it must be parsed before comparing or summing.
     */
    String batteryGroupCount;
    String outRepositoryId;
    String outType;
    String outName;
    /**
     * All group numbers sit in one String. No separator is defined here, so how to split it
     * depends on how the producer formats it.
     */
    String groupNos;
    String operator;

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getIntTime() {
        return intTime;
    }

    public void setIntTime(String intTime) {
        this.intTime = intTime;
    }

    public String getInRepositoryId() {
        return inRepositoryId;
    }

    public void setInRepositoryId(String inRepositoryId) {
        this.inRepositoryId = inRepositoryId;
    }

    public String getInType() {
        return inType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    public String getInName() {
        return inName;
    }

    public void setInName(String inName) {
        this.inName = inName;
    }

    public String getBatteryGroupCount() {
        return batteryGroupCount;
    }

    public void setBatteryGroupCount(String batteryGroupCount) {
        this.batteryGroupCount = batteryGroupCount;
    }


    public String getOutRepositoryId() {
        return outRepositoryId;
    }

    public void setOutRepositoryId(String outRepositoryId) {
        this.outRepositoryId = outRepositoryId;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getGroupNos() {
        return groupNos;
    }

    public void setGroupNos(String groupNos) {
        this.groupNos = groupNos;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    /**
     * Null fields print as the text null inside quotes, e.g. inName='null'.
     */
    @Override
    public String toString() {
        return "Listrecord{" +
                "recordNo='" + recordNo + '\'' +
                ", intTime='" + intTime + '\'' +
                ", inRepositoryId='" + inRepositoryId + '\'' +
                ", inType='" + inType + '\'' +
                ", inName='" + inName + '\'' +
                ", batteryGroupCount='" + batteryGroupCount + '\'' +
                ", outRepositoryId='" + outRepositoryId + '\'' +
                ", outType='" + outType + '\'' +
                ", outName='" + outName + '\'' +
                ", groupNos='" + groupNos + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}
