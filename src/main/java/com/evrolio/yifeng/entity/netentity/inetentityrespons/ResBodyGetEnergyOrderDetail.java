/*
 * Response body carrying one EnergyOrder in workorder, on top of NetResponsBody; the value stays
 * null until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.EnergyOrder;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class ResBodyGetEnergyOrderDetail extends NetResponsBody {
    EnergyOrder workorder;

    public EnergyOrder getWorkorder() {
        return workorder;
    }

    public void setWorkorder(EnergyOrder workorder) {
        this.workorder = workorder;
    }
}
