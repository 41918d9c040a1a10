/*
 * Response body carrying a list of WorkDirection entries on top of NetResponsBody; the list stays
 * null until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.WorkDirection;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseWorkDirection extends NetResponsBody {
    List<WorkDirection> list;

    public List<WorkDirection> getList() {
        return list;
    }

    public void setList(List<WorkDirection> list) {
        this.list = list;
    }
}
