/*
 * Extends NetResponsBody with a list of Provincelist entries, which is stored and returned as the
 * same list reference.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.Provincelist;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseProvicen extends NetResponsBody {
    List<Provincelist> list;

    public List<Provincelist> getList() {
        return list;
    }

    public void setList(List<Provincelist> list) {
        this.list = list;
    }
}
