/*
 * One payment option with its icon and method, plus mutable selection and company name.
 */
package com.evrolio.yifeng.entity.business;

import com.evrolio.yifeng.enum_.EnumPayMethod;

/**
 * A row of the payment method list.
 */
public class PayMethod {
    int icon;
    EnumPayMethod payMethod;
    boolean selected;
    String companyName;

    /**
     * Leaves selected false and companyName null.
     */
    public PayMethod(int icon, EnumPayMethod payMethod) {
        this.icon = icon;
        this.payMethod = payMethod;
    }

    public PayMethod(int icon, EnumPayMethod payMethod, boolean selected, String companyName) {
        this.icon = icon;
        this.payMethod = payMethod;
        this.selected = selected;
        this.companyName = companyName;
    }

    public int getIcon() {
        return icon;
    }

    public EnumPayMethod getPayMethod() {
        return payMethod;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The flag is plain state, so clearing the other rows' flags is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
