/*
 * Holds the order cost as LiveData so payment views can observe it; it has no value until set.
 */
package com.evrolio.yifeng.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.evrolio.yifeng.entity.netentity.NetOrderCost;

public class PayInfoViewModel extends ViewModel {
    MutableLiveData<NetOrderCost> netOrderCostMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NetOrderCost> getNetOrderCostMutableLiveData() {
        return netOrderCostMutableLiveData;
    }
}
