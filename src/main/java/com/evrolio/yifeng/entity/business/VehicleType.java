package com.evrolio.yifeng.entity.business;

import java.io.Serializable;

public class VehicleType implements Serializable {
    String typeName;

    public String getTypeName() {
        return typeName;
    }

    /**
     * Shown as the item text of an ArrayAdapter.
     */
    @Override
    public String toString() {
        // Returns null when typeName is unset.
        return typeName;
    }
}
