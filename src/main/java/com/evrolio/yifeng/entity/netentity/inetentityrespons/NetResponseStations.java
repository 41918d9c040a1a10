/*
 * Response body that wraps a list of station entries on top of the shared NetResponsBody; the list
 * is null until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

import java.util.List;

public class NetResponseStations extends NetResponsBody {
    List<NetResponseStationList> list;

    public List<NetResponseStationList> getList() {
        return list;
    }

    public void setList(List<NetResponseStationList> list) {
        this.list = list;
    }
}
