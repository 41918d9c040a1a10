/*
 * Response body holding a list of vehicle types. getList returns the field itself, which is null
 * if it was never filled.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.VehicleType;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseVehicleType extends NetResponsBody {
    List<VehicleType> list;

    public List<VehicleType> getList() {
        return list;
    }
}
