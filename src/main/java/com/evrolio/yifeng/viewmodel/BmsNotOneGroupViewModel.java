/*
 * Holds a LiveData list of BmsBatteryGroupInfo that observers reach through the getter. It has no
 * value until something sets one.
 */
package com.evrolio.yifeng.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;

import java.util.List;

public class BmsNotOneGroupViewModel extends ViewModel {
    MutableLiveData<List<BmsBatteryGroupInfo>> bmsIds = new MutableLiveData<>();

    public MutableLiveData<List<BmsBatteryGroupInfo>> getBmsIds() {
        return bmsIds;
    }
}
