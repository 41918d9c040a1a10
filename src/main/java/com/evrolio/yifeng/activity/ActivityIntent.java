/*
 * Collects the app's screen starts in one place. Instance methods send the instance's bundle as
 * the intent extras; putObj or the method itself fills that bundle. Static methods build their own
 * extras and never read the bundle. Pickers and the scanner are started for a result, either with
 * the request codes defined here or with a caller-given code. The result then arrives in the
 * calling activity's onActivityResult. Starts from a context that is not an activity get
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens with the extras each one reads. Objects given to putObj go with the
 * next screen started through this instance.
 */
public class ActivityIntent {
    /**
     * Request codes that the caller's onActivityResult compares against to tell the address
     * picker's result from the car picker's.
     */
    public static final int REQUEST_SELECT_ADDRESS = 200;
    public static final int REQUEST_SELECT_CAR = 300;

    /**
     * One bundle per instance, and no method clears it. Extras put for one start stay for later
     * starts made through the same instance, so a fresh ActivityIntent per start keeps them apart.
     */
    private final Bundle bundle = new Bundle();

    /**
     * Returns this so that puts can be chained straight into a start call, for example new
     * ActivityIntent().putObj(key, value).startStorageDetailActivity(context).
     */
    public ActivityIntent putObj(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void start(Context context, Class<?> cls) {
        // putExtras copies the bundle's entries at this moment, so putObj calls made later do not
        // reach an intent that has already been sent.
        start(context, new Intent(context, cls).putExtras(bundle));
    }

    public void startStorageDetailActivity(Context context) {
        start(context, StorageDetailActivity.class);
    }

    /**
     * The caller chooses the target class; it receives whatever putObj placed in the bundle.
     */
    public void startBmsErrorInfoActivity(Context context, Class<?> cls) {
        start(context, cls);
    }

    /**
     * Opens the login screen on a fresh task, so Back cannot return to the logged-out screens.
     */
    public void startLoginActivityV1(Context context) {
        // Builds its own intent without the bundle and sets the task flags itself instead of going
        // through start.
        Intent intent = new Intent(context, LoginActivityV1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void startActionMainActivityV1(Context context) {
        start(context, ActionMainActivityV1.class);
    }

    public void startCreateStockActivity(Context context) {
        start(context, CreateStockActivity.class);
    }

    public void startLogisticsActivity(Context context) {
        start(context, LogisticsActivity.class);
    }

    public void startSystemMessageActivity(Context context) {
        start(context, SystemMessageActivity.class);
    }

    public void startSystemMessageActivityDetail(Context context, String url) {
        // The URL goes into the shared bundle, so it travels together with any values put earlier
        // through putObj.
        bundle.putString(SystemMessageDetailActivity.SYSTEM_URL, url);
        start(context, SystemMessageDetailActivity.class);
    }

    public void startSendMsgActivity(Context context) {
        start(context, SendMsgActivity.class);
    }

    public void startSettlementActivity(Context context, NetOrder order, NetOrderCost orderCost) {
        // Both objects ride in the shared bundle under SettlementActivity's keys.
        bundle.putSerializable(SettlementActivity.SELECT_ORDER, order);
        bundle.putSerializable(SettlementActivity.SELECT_ORDER_COST, orderCost);
        start(context, SettlementActivity.class);
    }

    /**
     * The car comes back as extra "car" with RESULT_OK.
     */
    public void startSelectCarActivity(Activity activity) {
        // The picker intents carry no extras; the bundle is not used for them.
        activity.startActivityForResult(new Intent(activity, SelectCarActivity.class), REQUEST_SELECT_CAR);
    }

    /**
     * The repository comes back as extra "storage" with RESULT_OK.
     */
    public void startSelectAddressActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelectAddressActivity.class), REQUEST_SELECT_ADDRESS);
    }

    public static void startOrderDetaileActivity(Context context, NetOrder order) {
        // Static, so the order is the only extra and no putObj values are sent.
        start(context, new Intent(context, OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_DATA, order));
    }

    public static void startPayInfo(Context context, NetOrder order) {
        start(context, new Intent(context, PayInfoActivity.class).putExtra(PayInfoActivity.PAY_INFO_ORDER, order));
    }

    /**
     * A plain start with no result; unlike the static starters above, it needs an Activity rather
     * than any Context.
     */
    public static void startBmsConfigActivity(Activity activity, NetOrder order, String powerNo) {
        activity.startActivity(new Intent(activity, BmsConfigActivity.class)
                .putExtra(BmsConfigActivity.SELECT_NETORDER, order)
                .putExtra(BmsConfigActivity.POWER_NO, powerNo));
    }

    /**
     * BmsConfigActivity answers RESULT_OK with the battery group id in extra "data".
     */
    public static void startBmsConfigActivity(Activity activity, NetOrder order, int requestCode) {
        // The caller chooses the request code and must check for the same code in its
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, BmsConfigActivity.class)
                .putExtra(BmsConfigActivity.SELECT_NETORDER, order), requestCode);
    }

    public static void startScanActivity(Activity activity, int requestCode, String saveKey, ScanActivity.ScanType type) {
        activity.startActivityForResult(startScanActivityIntent(activity, requestCode, saveKey, type), requestCode);
    }

    /**
     * The caller starts it for its result; the scanned codes come back as StringArrayList "data".
     */
    public static Intent startScanActivityIntent(Context context, int requestCode, String saveKey, ScanActivity.ScanType type) {
        // The scan type is sent as its getValue() and the save key unchanged.
        return new Intent(context, ScanActivity.class)
                .putExtra(ScanActivity.SCAN_TYPE, type.getValue())
                .putExtra(ScanActivity.SAVE_KEY, saveKey);
    }

    public void startCarListActivityV1(Context context, NetResponseStationList station, NetResponseRepositoryOrder repositoryOrder) {
        // A null repositoryOrder is still put, so the key exists with a null value;
        // startCarlistActivity relies on this.
        bundle.putSerializable(WorkOrderListActivity.ARGUMENT_STATION, station);
        bundle.putSerializable(WorkOrderListActivity.REPOSITORY, repositoryOrder);
        start(context, WorkOrderListActivity.class);
    }

    public void startCarlistActivity(Context context, NetResponseStationList station) {
        startCarListActivityV1(context, station, null);
    }

    public void startRushOrderListActivity(Context context) {
        start(context, RushOrderListActivity.class);
    }

    public void startPartnerListActivity(Context context) {
        start(context, PartnerListActivity.class);
    }

    public void startWorkCarListActivity(Context context) {
        start(context, WorkCarListActivity.class);
    }

    public void startMyAchievementActivity(Context context) {
        start(context, MyAchievementActivity.class);
    }

    public void startAlarmActivity(Context context) {
        start(context, AlarmActivity.class);
    }

    public static void startStockAlarmActivity(Context context) {
        start(context, new Intent(context, StockAlarmActivity.class));
    }

    public void startAboutUsActivity(Context context) {
        start(context, AboutUsActivity.class);
    }

    public static void startBatteryGroupInfoActivity(Context context, List<BmsBatteryGroupInfo> list) {
        startBatteryGroupInfoActivity(context, list, false);
    }

    /**
     * oneGroup: the batteries are known to form one group (the storage-alarm screens).
     */
    public static void startBatteryGroupInfoActivity(Context context, List<BmsBatteryGroupInfo> list, boolean oneGroup) {
        // The list is copied into an ArrayList so the extra is Serializable whatever List type was
        // passed. A null list becomes an empty one, which BatteryGroupInfoActivity then reads
        // back.
        Intent intent = new Intent(context, BatteryGroupInfoActivity.class)
                .putExtra(BatteryGroupInfoActivity.BATTERY_LIST, list == null ? new ArrayList<BmsBatteryGroupInfo>() : new ArrayList<>(list))
                .putExtra(BatteryGroupInfoActivity.ONE_GROUP, oneGroup);
        start(context, intent);
    }
}
