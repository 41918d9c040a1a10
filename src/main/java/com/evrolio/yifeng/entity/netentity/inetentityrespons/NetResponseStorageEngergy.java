/*
 * Response body carrying a single StorageEnergy object in data, on top of NetResponsBody; data is
 * null until set.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.business.StorageEnergy;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseStorageEngergy extends NetResponsBody {
    StorageEnergy data;

    public StorageEnergy getData() {
        return data;
    }

    public void setData(StorageEnergy data) {
        this.data = data;
    }
}
