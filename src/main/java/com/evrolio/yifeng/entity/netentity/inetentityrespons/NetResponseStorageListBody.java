/*
 * Response body holding a list of NetStorage items on top of NetResponsBody; the list is null
 * until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetStorage;

import java.util.List;

public class NetResponseStorageListBody extends NetResponsBody {
    List<NetStorage> list;

    public List<NetStorage> getList() {
        return list;
    }

    public void setList(List<NetStorage> list) {
        this.list = list;
    }

    /**
     * Prints only the list and does not call super.toString(), so inherited fields never appear in
     * the output.
     */
    @Override
    public String toString() {
        return "NetResponseStorageListBody{" +
                "list=" + list +
                '}';
    }
}
