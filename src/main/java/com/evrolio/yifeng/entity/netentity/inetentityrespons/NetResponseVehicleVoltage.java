/*
 * Response body whose data is a single raw string, stored without any parsing.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseVehicleVoltage extends NetResponsBody {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
