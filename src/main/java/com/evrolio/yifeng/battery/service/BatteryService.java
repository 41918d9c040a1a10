/*
 * Battery and alarm-device calls made through the Retrofit service from ApiClient. Each method
 * starts from params(), which holds the logged-in user id and a DES-encrypted key, adds its own
 * fields and enqueues the request. When the answer arrives, the caller's control gets either the
 * result with a null NetError, or null, false or empty values together with the NetError.
 * chekcAlertorIsOpen is the exception and reports only a boolean. getBatteryGroupInfo needs a car
 * saved under start_car_to_work_info before it sends anything.
 */
package com.evrolio.yifeng.battery.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrolio.yifeng.business.BaseBusiness;
import com.evrolio.yifeng.entity.business.AlarmInfo;
import com.evrolio.yifeng.entity.business.BatteryGroupInfo;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlarm;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlertorOnline;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAlertorStatus;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseBmsGourpIds;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.ApiClinetService;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Server calls about batteries, battery groups and a car's alarm device (alertor). Every request
 * carries the user id and key; the answer comes back through the caller's control.
 */
public class BatteryService extends BaseBusiness {

    public BatteryService(Context context) {
        super(context);
    }

    /**
     * Fetched for every request rather than kept in a field.
     */
    private ApiClinetService service() {
        return ApiClient.getInstanse(context).getService();
    }

    /**
     * The base fields of every request. With no login body the map is empty, and the request goes
     * out without a user id or key.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        if (loginBody != null) {
            params.put("userid", loginBody.getUserid());
            try {
                // The key is the user id DES-encrypted with a fixed key string. If encryption
                // throws, only the stack trace is logged and the request goes without a key.
                params.put("key", DES.encryptDES(loginBody.getUserid(), "YOUR_DES_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Adds one field to a fresh base map. A name of userid or key would overwrite the base value.
     */
    private Map<String, String> params(String name, String value) {
        Map<String, String> params = params();
        params.put(name, value);
        return params;
    }

    /**
     * Batteries (BMS numbers, comma-separated) and whether they all form one group.
     */
    public void getBmsBatteryGroupInfo(String bmsIds, final BMSBatteryGroupInfoControl control) {
        // bmsIds is sent unchanged as bmscodes, for example "A1,A2". resPonseOk expects a non-null
        // body.
        service().getBmsBatteryGroupInfo(params("bmscodes", bmsIds)).enqueue(new BaseCallback<NetResponseBmsBatteryGroupInfo>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseBmsBatteryGroupInfo>> response) {
                NetResponseBmsBatteryGroupInfo body = response.body().getBody();
                // A null error marks success, and the list and the isGroup flag are passed on as
                // the server sent them.
                control.bmsBatteryGroupInfoList(body.getList(), body.isGroup(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                // On failure the list is null and isGroup is false, so callers must check netError
                // before using either.
                control.bmsBatteryGroupInfoList(null, false, netError);
            }
        });
    }

    /**
     * The BMS numbers of the batteries monitored on the car, comma-separated.
     */
    public void getBatteryIds(String license, final BatteryIdsControl control) {
        // Uses the same endpoint as getBatteryGroupInfo, but with a plate from the caller, and
        // keeps only each battery's BMS number.
        service().getBatteryGroupInfo(params("license", license)).enqueue(new BaseCallback<NetResponseBatteryGroupInfo>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseBatteryGroupInfo>> response) {
                List<String> ids = new ArrayList<>();
                List<BatteryGroupInfo> lists = response.body().getBody().getLists();
                // A missing list gives an empty join, so a success with no batteries reports ""
                // and not null.
                if (lists != null) {
                    for (BatteryGroupInfo info : lists) {
                        ids.add(info.getBatteryBmsNo());
                    }
                }
                // Numbers B1 and B2 give "B1,B2". A null number would join as the text "null".
                control.onBatteryIds(TextUtils.join(",", ids), null);
            }

            @Override
            protected void responseError(NetError netError) {
                control.onBatteryIds(null, netError);
            }
        });
    }

    /**
     * Whether the server knows the scanned BMS number as a battery that may be used.
     */
    public void checkBmsBattery(Context context, String bmsCode, final CheckBMSBattery control) {
        // Only success or failure matters here; the response body is not read.
        service().checkBmsBattery(params("bmscode", bmsCode)).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                control.onCheckBMSBattery(true, null);
            }

            @Override
            protected void responseError(NetError netError) {
                control.onCheckBMSBattery(false, netError);
            }
        });
    }

    /**
     * The group a BMS number belongs to, with all the batteries of that group.
     */
    public void getBatterysByBmsCode(String bmsCode, final BatteryGroupControl control) {
        service().getBatterysByBmsCode(params("bmscode", bmsCode)).enqueue(new BaseCallback<NetResponseBmsGourpIds>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseBmsGourpIds>> response) {
                NetResponseBmsGourpIds body = response.body().getBody();
                // The group number and its batteries both come from the same body.
                control.onBatteryGroup(body.getBatteryGroupNo(), body.getBatterys(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                // On failure both the group number and the list are null.
                control.onBatteryGroup(null, null, netError);
            }
        });
    }

    /**
     * Alarms of the car with this plate.
     */
    public void getAlarmList(String license, final AlarmListInfoControl control) {
        service().getAlarmList(params("license", license)).enqueue(new BaseCallback<NetResponseAlarm>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseAlarm>> response) {
                List<AlarmInfo> alarms = response.body().getBody().getBizBatteryAlarms();
                // A missing list becomes an empty one, so a success never passes null.
                control.onAlarmlislt(alarms == null ? new ArrayList<AlarmInfo>() : alarms, null);
            }

            @Override
            protected void responseError(NetError netError) {
                control.onAlarmlislt(null, netError);
            }
        });
    }

    /**
     * The batteries monitored on the car that is out at work (SP "start_car_to_work_info").
     */
    public void getBatteryGroupInfo(final BatteryGroupInfoControl control) {
        // The car saved when going out to work, stored as JSON.
        String info = SpUtils.getdata(context, "start_car_to_work_info");
        // An empty value skips parsing, and Gson can still return null for a JSON null.
        StartCarToWorkInfo startCarToWorkInfo = TextUtils.isEmpty(info) ? null : new Gson().fromJson(info, StartCarToWorkInfo.class);
        if (startCarToWorkInfo == null) {
            // With no saved car, the method reports a local NetError with code 500 and sends no
            // request.
            control.onBatteryGroupInfoList(null, new NetError("500", "请出车"));
            return;
        }
        service().getBatteryGroupInfo(params("license", startCarToWorkInfo.getLicense())).enqueue(new BaseCallback<NetResponseBatteryGroupInfo>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseBatteryGroupInfo>> response) {
                List<BatteryGroupInfo> lists = response.body().getBody().getLists();
                // A missing list becomes empty, so on success the caller always gets a list.
                control.onBatteryGroupInfoList(lists == null ? new ArrayList<BatteryGroupInfo>() : lists, null);
            }

            @Override
            protected void responseError(NetError netError) {
                control.onBatteryGroupInfoList(null, netError);
            }
        });
    }

    /**
     * Whether the car has an alarm device.
     */
    public void checkHasAltertor(String license, final CheckHasAlertorControl control) {
        // Sends the extra string argument checkHasAlertor alongside the map to the alertor status
        // endpoint.
        service().getAlertorStatus(params("license", license), "checkHasAlertor").enqueue(new BaseCallback<NetResponseAlertorStatus>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseAlertorStatus>> response) {
                // Passes the server's flag on, with a null error.
                control.HasAlertor(response.body().getBody().isHasAlertor(), null);
            }

            @Override
            protected void responseError(NetError netError) {
                // On failure the flag is false, and the NetError tells this case apart from a car
                // with no device.
                control.HasAlertor(false, netError);
            }
        });
    }

    /**
     * Whether the car's alarm device is online; an error counts as offline.
     */
    public void chekcAlertorIsOpen(String license, final BatteryUpAndDownControl control) {
        service().checkAlertorIsOnline(params("license", license)).enqueue(new BaseCallback<NetResponseAlertorOnline>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseAlertorOnline>> response) {
                // On success the server's online flag is passed on.
                control.onBatteryUpOrDownSuccess(response.body().getBody().isOnline());
            }

            @Override
            protected void responseError(NetError netError) {
                // Errors are also reported as false with no NetError, so the caller cannot tell a
                // failed request from a device that is offline.
                control.onBatteryUpOrDownSuccess(false);
            }
        });
    }

    /**
     * Tells the car's alarm device which batteries are put up, taken down, or that all are down.
     */
    void batterySetting(String license, String bmsIds, StartCartToWorkStatusControl.BatteryStatus status, final CheckBMSBattery control) {
        // Sends userid, key, license, bmscodes and status, where status is the enum constant's
        // name as text.
        Map<String, String> params = params("license", license);
        params.put("bmscodes", bmsIds);
        params.put("status", status.name());
        service().batterySettingByLicense(params).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                // Reuses CheckBMSBattery: true with a null error on success.
                control.onCheckBMSBattery(true, null);
            }

            @Override
            protected void responseError(NetError netError) {
                control.onCheckBMSBattery(false, netError);
            }
        });
    }

    /**
     * Shared by checkBmsBattery and batterySetting. ok is true only on success, and netError is
     * null exactly then.
     */
    public interface CheckBMSBattery {
        void onCheckBMSBattery(boolean ok, NetError netError);
    }

    /**
     * Gets the online flag from chekcAlertorIsOpen, which is false both when the device is offline
     * and when the request failed.
     */
    public interface BatteryUpAndDownControl {
        void onBatteryUpOrDownSuccess(boolean isSuccess);
    }

    /**
     * hasAlertor is false whenever netError is set.
     */
    public interface CheckHasAlertorControl {
        void HasAlertor(boolean hasAlertor, NetError netError);
    }

    /**
     * When netError is set, the list is null and isGroup is false.
     */
    public interface BMSBatteryGroupInfoControl {
        void bmsBatteryGroupInfoList(List<BmsBatteryGroupInfo> list, boolean isGroup, NetError netError);
    }

    public interface BatteryGroupInfoControl {
        void onBatteryGroupInfoList(List<BatteryGroupInfo> batteryGroupInfos, NetError netError);
    }

    public interface AlarmListInfoControl {
        void onAlarmlislt(List<AlarmInfo> alarmInfos, NetError netError);
    }

    /**
     * ids is null on failure and may be "" on success.
     */
    public interface BatteryIdsControl {
        void onBatteryIds(String ids, NetError netError);
    }

    /**
     * On failure groupId and list are both null.
     */
    public interface BatteryGroupControl {
        void onBatteryGroup(String groupId, List<BmsBatteryGroupInfo> list, NetError netError);
    }
}
