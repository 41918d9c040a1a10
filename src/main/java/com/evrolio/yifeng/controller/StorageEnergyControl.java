/*
 * Callback that delivers a single StorageEnergy result with a NetError for the request.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.entity.business.StorageEnergy;
import com.evrolio.yifeng.net.NetError;

public interface StorageEnergyControl {
    void controlStorageEngergy(StorageEnergy storageEnergy, NetError error);
}
