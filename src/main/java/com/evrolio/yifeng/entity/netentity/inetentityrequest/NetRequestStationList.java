/*
 * Request body for the station list, carrying the key and the user, with an optional station code.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

public class NetRequestStationList extends NetRequestBody {
    String key;
    String userid;
    String stationcode;

    /**
     * Leaves stationcode null, so only key and user are set.
     */
    public NetRequestStationList(String key, String userid) {
        this.key = key;
        this.userid = userid;
    }

    public NetRequestStationList(String key, String userid, String stationcode) {
        this.key = key;
        this.userid = userid;
        this.stationcode = stationcode;
    }
}
