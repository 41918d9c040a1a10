/*
 * Raises and lowers a vehicle's battery boxes by building a StartCartToWorkStatusControl command
 * with a status and a BMS id string, then calling start and reporting through BatteryControl when
 * its listener fires. Battery group data is cached per license as JSON in the "alarm_catch"
 * SharedPreferences file. upBattery sends the scanned groups and caches them on success.
 * downBatteryAll and downBatteryByGroupId read that cache, so a group can only be lowered by id
 * after a successful raise has stored it.
 */
package com.evrolio.yifeng.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrolio.yifeng.battery.service.StartCartToWorkStatusControl;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 报警
 */

public class AlarmService {


    // 报警数据的储存文件的名称
    public static final String ALARM_CATCH_FILE_NAME = "alarm_catch";


    /**
     * 执行车的电池举升操作
     * @param context 应用程序的上下文
     * @param license 车牌号
     * @param batteryControl 执行结果回调函数
     */
    public void upBattery(Context context, String license, @NonNull BatteryControl batteryControl) {
        // Scanned battery groups for this license, keyed by group id; this same map is sent,
        // cached and handed to the callback.
        Map<String, List<BmsBatteryGroupInfo>> data = StartCarScanService.getAlarmScanSpCatchData(context, license);
        List<String> bmsIds = convertMapData2List(data);
        String bmsIdsStr = StartCartToWorkStatusControl.converListBmsId2String(bmsIds);
        StartCartToWorkStatusControl startCartToWorkStatusControl = new StartCartToWorkStatusControl(context, license, StartCartToWorkStatusControl.BatteryStatus.up, bmsIdsStr);
        // Runs when the command finishes. The cache is overwritten with the scanned map only on
        // success, and only when batteryControl is non-null, since the save sits inside that
        // check.
        startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler((success, error) -> {
            if (batteryControl != null) {
                if (success) {
                    savaData2SpCatch(context, license, data);
                }
                batteryControl.onControlBattery(success,
                        StartCartToWorkStatusControl.BatteryStatus.up,
                        data,
                        error == null ? "" : error.getErrorInfo());
            }
        });
        startCartToWorkStatusControl.start();
    }

    /**
     * 全部下降
     *
     * @param context        上下文
     * @param license        车牌号
     * @param batteryControl 回调函数
     */
    public void downBatteryAll(@NonNull Context context, @NonNull String license, @NonNull BatteryControl batteryControl) {
        // Sends an empty BMS id string with the alldown status. The callback receives whatever is
        // cached for the license, and the cache is not cleared here, even on success.
        StartCartToWorkStatusControl startCartToWorkStatusControl = new StartCartToWorkStatusControl(
                context, license, StartCartToWorkStatusControl.BatteryStatus.alldown, "");
        startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler((success, error) -> {
            batteryControl.onControlBattery(success, StartCartToWorkStatusControl.BatteryStatus.alldown, getSpCatchData(context, license), error == null ? "" : error.getErrorInfo());
        });
        startCartToWorkStatusControl.start();
    }

    /**
     * 根据电池箱组id使电池下降
     * @param context 上下文
     * @param license 车牌号
     * @param groupid 电池箱组id
     * @param batteryControl 回调
     */
    public void downBatteryByGroupId(Context context, String license, String groupid, BatteryControl batteryControl) {
        // 目标数据
        Map<String, List<BmsBatteryGroupInfo>> allData = getSpCatchData(context, license);
        // A group id not in the cache gives null here; groupData then maps it to a null list,
        // convertMapData2List skips that list, and an empty id string is sent.
        List<BmsBatteryGroupInfo> list = allData.get(groupid);
        Map<String, List<BmsBatteryGroupInfo>> groupData = new HashMap<>();
        groupData.put(groupid, list);
        List<String> bmsIds = convertMapData2List(groupData);
        String bmsIdsStr = StartCartToWorkStatusControl.converListBmsId2String(bmsIds);
        StartCartToWorkStatusControl startCartToWorkStatusControl = new StartCartToWorkStatusControl(context, license, StartCartToWorkStatusControl.BatteryStatus.down, bmsIdsStr);
        startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler((success, error) -> {
            if (batteryControl != null) {
                batteryControl.onControlBattery(success, StartCartToWorkStatusControl.BatteryStatus.down, groupData, error == null ? "" : error.getErrorInfo());
            }
        });
        startCartToWorkStatusControl.start();
    }


    /**
     * service 处理完所有事情的回调
     */
    public interface BatteryControl {
        void onControlBattery(boolean success,
                              StartCartToWorkStatusControl.BatteryStatus batteryStatus,
                              Map<String, List<BmsBatteryGroupInfo>> groupInfoMap,
                              String error);
    }


    /**
     * 保存数据到缓存
     */
    public static boolean savaData2SpCatch(Context context, String license, Map<String, List<BmsBatteryGroupInfo>> datas) {
        // Returns false without writing when the context or license is missing; every other path
        // writes and returns true.
        if (context == null || license == null || "".equals(license)) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(ALARM_CATCH_FILE_NAME, Context.MODE_PRIVATE);
        boolean isSuccess = false;
        // A null or empty map is stored as an empty string, which getSpCatchData reads back as an
        // empty map; commit writes synchronously before returning.
        if (datas != null && !datas.isEmpty()) {
            Gson gson = new Gson();
            String gsonStr = gson.toJson(datas);
            sharedPreferences.edit().putString(license, gsonStr).commit();
            isSuccess = true;
        } else {
            sharedPreferences.edit().putString(license, "").commit();
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 从缓存中重新获取数据
     * @param context
     * @param license
     * @return
     */
    public static Map<String, List<BmsBatteryGroupInfo>> getSpCatchData(Context context, String license) {
        // Gives a new empty map when the context or license is missing or nothing is stored.
        // Otherwise the JSON written by savaData2SpCatch is parsed back into group id to battery
        // list.
        Map<String, List<BmsBatteryGroupInfo>> result = null;
        if (context == null || license == null || "".equals(license)) {
            result = new HashMap<>();
        } else {
            String catchStr = context.getSharedPreferences(ALARM_CATCH_FILE_NAME, Context.MODE_PRIVATE).getString(license, "");
            if ("".equals(catchStr)) {
                result = new HashMap<>();
            } else {
                Gson gson = new Gson();
                result = gson.fromJson(catchStr, new TypeToken<Map<String, List<BmsBatteryGroupInfo>>>(){}.getType());
            }
        }
        return result;
    }



    /**
     * 处理器中的集合数据结构转化为简单集合结构
     *
     * @param datas
     */
    public static List<String> convertMapData2List(Map<String, List<BmsBatteryGroupInfo>> datas) {
        // Flattens group id to battery list into one list of BMS numbers, in the map's key
        // iteration order; null or empty lists are skipped and duplicates are kept. Example:
        // {"g1":[a,b],"g2":null} gives [a.getBmsNo(), b.getBmsNo()].
        List<String> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            Set<String> gids = datas.keySet();
            for (String gid : gids) {
                List<BmsBatteryGroupInfo> bmsBatteryGroupInfos = datas.get(gid);
                if (bmsBatteryGroupInfos != null && !bmsBatteryGroupInfos.isEmpty()) {
                    for (BmsBatteryGroupInfo bmsBatteryGroupInfo : bmsBatteryGroupInfos) {
                        result.add(bmsBatteryGroupInfo.getBmsNo());
                    }
                }
            }
        }
        return result;
    }

    /**
     * 集合的类型转换
     * @param listData
     * @return
     */
    public static List<String> converListBmsGroupInfo2ListBmsids(List<BmsBatteryGroupInfo> listData) {
        List<String> result = new ArrayList<>();
        if (listData != null && !listData.isEmpty()) {
            for (BmsBatteryGroupInfo bmsBatteryGroupInfo : listData) {
            }
        }
        return result;
    }

}
