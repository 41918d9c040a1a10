/*
 * Keeps scanned battery groups as a map from group id to that group's board records, saved as JSON
 * in shared preferences. A scanned board code is rejected if any saved group already holds a
 * record with that BMS number. Otherwise it is checked with the server, and then its whole group
 * is fetched by board code. The group is stored under its id and the map is saved. scanDatas is
 * rebuilt from the map's keys, so list order follows HashMap iteration order, and the index passed
 * to removeData refers to that rebuilt list.
 */
package com.evrolio.yifeng.service.zxingscan;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StartCarScanService extends ZxingScanService {
    BatteryService batteryService;
    /**
     * 存储组号和组信息列表
     */
    Map<String,List<BmsBatteryGroupInfo>> mSaveMap = new HashMap<>();
    public StartCarScanService(Context context,String saveKey) {
        super(context, saveKey);
        batteryService = new BatteryService(context);
        // The stored map is loaded before scanDatas is built, so the ids list matches what was
        // saved.
        if (getGroupInfo(saveKey) != null) {
            mSaveMap.putAll(getGroupInfo(saveKey));
        }
        // Fills scanDatas from the keys just loaded.
        getScanDatas();
    }

    @Override
    public void checkScanData(String scanData) {
        // Flattens every group's records so a board from any saved group is caught by the
        // duplicate check.
        List<BmsBatteryGroupInfo> allBmsIds =new ArrayList<>();
        Set<String> groupIds = mSaveMap.keySet();
        for (String groupId : groupIds) {
            allBmsIds.addAll(mSaveMap.get(groupId));
        }
        for (BmsBatteryGroupInfo bmsBatteryGroupInfo : allBmsIds) {
            if (scanData.equals(bmsBatteryGroupInfo.getBmsNo()) && scanResult != null) {
                scanResult.onScanchekResult(StartCarScanService.this,false,scanData+"从板所在组已录入");
                return;
            }
        }
        //查询服务器从板信息
        //网络请求查询板的信息
        batteryService.checkBmsBattery(context, scanData, (ok, netError) -> {
            if (ok) {
                // A second request, by board code, returns the group id and all records in that
                // group.
                getbutteryGourpInfo(scanData);
            } else {
                if (scanResult != null) {
                    scanResult.onScanchekResult(StartCarScanService.this, ok, netError.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void removeData(String key, int removeItemIndex) {
        // 删除数据
        String groupid = scanDatas.get(removeItemIndex);
        mSaveMap.remove(groupid);
        saveGroupInfo(saveKey,mSaveMap);
        // Rebuilds scanDatas from the remaining keys, so the list shrinks rather than keeping a
        // blank slot.
        upDateScanData();
    }
    private void getbutteryGourpInfo(String scanData) {
        batteryService.getBatterysByBmsCode(scanData, (groupId, list, netError) -> {
            if (netError == null) {
                // The id goes into scanDatas right away so the list shows it before the next
                // rebuild from the map.
                addDataTofirst(groupId);
                mSaveMap.put(groupId,list);
                saveGroupInfo(saveKey,mSaveMap);
                if (scanResult != null) {
                    scanResult.onScanchekResult(StartCarScanService.this,true,"OK");
                }
            } else {
                if (scanResult != null) {
                    scanResult.onScanchekResult(StartCarScanService.this,false,netError.getErrorInfo());
                }
            }
        });
    }

    /**
     * 存储组信息
     */
    private void saveGroupInfo(String SaveKey,Map<String,List<BmsBatteryGroupInfo>> map) {
        saveAlarmScanData2SpCatch(context,SaveKey,map);
    }
    private Map<String,List<BmsBatteryGroupInfo>> getGroupInfo(String saveKey) {
        return getAlarmScanSpCatchData(context,saveKey);
    }

    /**
     * A null context or key returns false without writing; a null map is stored as "", which reads
     * back as an empty map.
     */
    public static boolean saveAlarmScanData2SpCatch(Context context, String key, Map<String,List<BmsBatteryGroupInfo>> data) {
        if (context == null || key == null)
            return false;
        if (data == null) {
            getSp(context).edit().putString(key, "").commit();
            return true;
        }
        Gson gson = new Gson();
        String gsonString = gson.toJson(data);
        getSp(context).edit().putString(key, gsonString).commit();
        return true;
    }
    public static Map<String,List<BmsBatteryGroupInfo>> getAlarmScanSpCatchData(Context context, String key) {
        // An empty key also gets an empty map without reading preferences.
        if (context == null || key == null || "".equals(key))
            return new HashMap<String,List<BmsBatteryGroupInfo>>();
        String bmsDatasGson = getSp(context).getString(key,"");
        Map<String,List<BmsBatteryGroupInfo>> bmsDatas;
        if (bmsDatasGson == null || "".equals(bmsDatasGson)) {
            bmsDatas = new HashMap<String,List<BmsBatteryGroupInfo>>();
        } else {
            Gson gson = new Gson();
            // The TypeToken keeps the generic type, so Gson builds BmsBatteryGroupInfo objects
            // inside each list.
            bmsDatas = gson.fromJson(bmsDatasGson, new TypeToken<Map<String,List<BmsBatteryGroupInfo>>>(){}.getType());
        }
        return bmsDatas;
    }

    @Override
    public List<String> getScanDatas() {
        // The list is rebuilt from the map on every call, so callers always get the current group
        // ids.
        upDateScanData();
        return scanDatas;
    }

    private void upDateScanData() {
        ArrayList<String> scanDatas = new ArrayList<>();
        for (String goupId : mSaveMap.keySet()) {
            scanDatas.add(goupId);
        }
        // The shared list is refilled in place, so a reference returned earlier by getScanDatas
        // also sees the change.
        this.scanDatas.clear();
        this.scanDatas.addAll(scanDatas);
    }
}
