/*
 * Response body exposing a station id and a station name as strings, each through its own getter.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

/**
 * The storage station with its pending orders.
 */
public class NetResponseRepositoryOrder extends NetResponsBody {
    String stationid;
    String stationname;

    public String getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }
}
