/*
 * Extends NetResponsBody with one private NetCarRunTimeInfo in a field named data, reachable only
 * through getData and setData.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseCarRunTimeInfo extends NetResponsBody {
    private NetCarRunTimeInfo data;

    public NetCarRunTimeInfo getData() {
        return data;
    }

    public void setData(NetCarRunTimeInfo data) {
        this.data = data;
    }
}
