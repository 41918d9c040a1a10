/*
 * Response body holding a list of work cars. getList returns the field itself, which is null if it
 * was never filled.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import java.util.List;

public class NetResponseMycar extends NetResponsBody {
    List<WorkCar> list;

    public List<WorkCar> getList() {
        return list;
    }
}
