/*
 * Record of one warehouse stock movement, with separate inbound and outbound fields for repository
 * id, type and name, all held as strings. Only accessors and a toString are defined. Nothing
 * checks that the inbound and outbound fields agree with each other or with the type codes given
 * in the field comments.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;

public class NetStorage implements Serializable{

    String recordNo;//出入库记录编号
    /**
     * A free-form string; no date format is enforced, so parsing and comparing times is left to
     * callers.
     */
    String intTime;//操作时间
    String inRepositoryId;//仓库编号
    String inType;//出入库类型1：拆包，2：组包。3：入库，4：调拨
    String inName;//仓库名称
    /**
     * A string, so it must be parsed before use as a number, and a null or non-numeric value fails
     * at that point rather than here.
     */
    String batteryGroupCount;//入库时电池模块数，拆包时：拆包电池数量
    String outRepositoryId;//仓库编号
    String outType;//出入库类型1：拆包，2：组包。3：出库，4：调拨
    String outName;//仓库名称
    /**
     * String.split takes a regular expression in which a bare pipe means alternation, so splitting
     * this value needs the escaped pattern "\\|" or Pattern.quote. For example, "A1|A2" then
     * yields A1 and A2.
     */
    String groupNos;//出库模块的编号，如果有多组，之间用“|”分隔
    String operator;//操作人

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
     * Lists every field in declaration order and wraps each value in single quotes, so a null
     * field appears as 'null' and cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "NetStorage{" +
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
