package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

/**
 * A company an order can be charged to on account; selected is only UI state.
 */
public class Company implements Serializable {
    String companycode;
    String companyname;
    /**
     * New instances start unselected. It is not transient, so serialization carries the selection
     * along.
     */
    boolean selected;

    public String getCompanycode() {
        return companycode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
