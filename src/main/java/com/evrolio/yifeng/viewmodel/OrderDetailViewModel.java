/*
 * Holds shared state for an order detail screen. LiveData carries the current NetOrder, its
 * NetCarRunTimeInfo, a refresh request, a battery group id and replaced batteries. Plain fields
 * keep scan results. refreashCarRunTimeInfo publishes the order id when an order is loaded;
 * otherwise it sets the run-time info to null after 500 ms.
 */
package com.evrolio.yifeng.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;

import java.util.List;

public class OrderDetailViewModel extends ViewModel {
    MutableLiveData<NetOrder> netOrderMutableLiveData = new MutableLiveData<>();
    MutableLiveData<NetCarRunTimeInfo> carRunTimeInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the current order's id each time refreashCarRunTimeInfo runs with an order present.
     */
    MutableLiveData<String> refrashCarRunTimeInfo = new MutableLiveData<>();
    MutableLiveData<String> batteryGroupId = new MutableLiveData<>();
    MutableLiveData<String> replaceBatterys = new MutableLiveData<>();
    /**
     * Starts as an empty string rather than null.
     */
    String scanBatteryIdInGroup = "";
    /**
     * Null until setScanBmsBatteryGroupInfoList is called.
     */
    List<BmsBatteryGroupInfo> scanBmsBatteryGroupInfoList;
    String batteryGroupNo = "";



    public MutableLiveData<NetOrder> getNetOrderMutableLiveData() {
        return netOrderMutableLiveData;
    }

    public MutableLiveData<NetCarRunTimeInfo> getCarRunTimeInfoMutableLiveData() {
        return carRunTimeInfoMutableLiveData;
    }

    public MutableLiveData<String> getBatteryGroupId() {
        return batteryGroupId;
    }

    public MutableLiveData<String> getRefrashCarRunTimeInfo() {
        return refrashCarRunTimeInfo;
    }

    public String getScanBatteryIdInGroup() {
        return scanBatteryIdInGroup;
    }

    public void setScanBatteryIdInGroup(String scanBatteryIdInGroup) {
        this.scanBatteryIdInGroup = scanBatteryIdInGroup;
    }

    public List<BmsBatteryGroupInfo> getScanBmsBatteryGroupInfoList() {
        return scanBmsBatteryGroupInfoList;
    }

    public void setScanBmsBatteryGroupInfoList(List<BmsBatteryGroupInfo> scanBmsBatteryGroupInfoList) {
        this.scanBmsBatteryGroupInfoList = scanBmsBatteryGroupInfoList;
    }

    public String getBatteryGroupNo() {
        return batteryGroupNo;
    }

    public void setBatteryGroupNo(String batteryGroupNo) {
        this.batteryGroupNo = batteryGroupNo;
    }

    /**
     * Without an order there is no id to request with, so observers of the run-time info get null
     * instead.
     */
    public void refreashCarRunTimeInfo() {
        if (netOrderMutableLiveData.getValue() != null)
            refrashCarRunTimeInfo.setValue(netOrderMutableLiveData.getValue().getId());
        else new Handler().postDelayed(()->{
            carRunTimeInfoMutableLiveData.setValue(null);
        },500);
    }

    public MutableLiveData<String> getReplaceBatterys() {
        return replaceBatterys;
    }
}
