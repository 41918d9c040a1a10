/*
 * Wraps one energy number string, set by the constructor and changeable through the setter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestQueryEnergyStatus extends NetRequestBody {
    String energyno;

    public String getEnergyno() {
        return energyno;
    }

    public void setEnergyno(String energyno) {
        this.energyno = energyno;
    }

    /**
     * The only constructor; null is stored as given.
     */
    public NetRequestQueryEnergyStatus(String energyno) {
        this.energyno = energyno;
    }
}
