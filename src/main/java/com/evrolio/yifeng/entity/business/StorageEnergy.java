/*
 * Serializable count of stored groups in three buckets named 8, 12 and 15. Each count is an int
 * that stays 0 until it is set.
 */
package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

public class StorageEnergy implements Serializable{

    /**
     * group_8_num : 25
     * group_12_num : 0
     * group_15_num : 20
     */

    int group_8_num;
    /**
     * Accessors follow the underscored field names, e.g. getGroup_12_num, so any name-based
     * mapping sees group_12_num.
     */
    int group_12_num;
    int group_15_num;

    public int getGroup_8_num() {
        return group_8_num;
    }

    public void setGroup_8_num(int group_8_num) {
        this.group_8_num = group_8_num;
    }

    public int getGroup_12_num() {
        return group_12_num;
    }

    public void setGroup_12_num(int group_12_num) {
        this.group_12_num = group_12_num;
    }

    public int getGroup_15_num() {
        return group_15_num;
    }

    public void setGroup_15_num(int group_15_num) {
        this.group_15_num = group_15_num;
    }
}
