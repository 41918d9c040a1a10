/*
 * Pairs a direction name with a total car count. The count is an int that stays 0 when the
 * no-argument constructor is used, and the class has only constructors, getters and setters.
 */
package com.evrolio.yifeng.entity.business;

public class WorkOrderTotal {
    private String directionName;
    private int totalCarNum;

    public WorkOrderTotal() {

    }

    public WorkOrderTotal(String directionName, int totalCarNum) {
        this.directionName = directionName;
        this.totalCarNum = totalCarNum;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public int getTotalCarNum() {
        return totalCarNum;
    }

    public void setTotalCarNum(int totalCarNum) {
        this.totalCarNum = totalCarNum;
    }
}
