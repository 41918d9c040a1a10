/*
 * Extends NetResponsBody with one Energy value, kept in a package-private field with plain
 * accessors.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Energy;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseQueryEnergyStatus extends NetResponsBody {
    Energy energy;

    public Energy getEnergy() {
        return energy;
    }

    public void setEnergy(Energy energy) {
        this.energy = energy;
    }
}
