/*
 * Tests the BMS screen reached from a working order's detail, with a CarIcu standing in for the
 * car's ICU on Robolectric's Bluetooth adapter. setUp adds order WB1 and an open car-use row,
 * enables Bluetooth and creates the ICU; openBms walks from login through my orders and the detail
 * to the BMS button, building the screen with reopen. The connect helpers tap the Bluetooth entry,
 * grant the permission and confirm the name and PIN dialog, after which found and pair drive the
 * ICU's side. Tests then check the screen's texts and toasts, and the backend's icus and powerlogs
 * tables.
 */
package com.evrolio.yifeng.bms;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.BMSErrorDetailActivity;
import com.evrolio.yifeng.activity.BatteryGroupInfoActivity;
import com.evrolio.yifeng.activity.BmsConfigActivity;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.BmsApi;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.device.CarIcu;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;
import com.evrolio.yifeng.fragment.dialogfragment.StartCarToWorkFragment;
import com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyEvent;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail's BMS screen: the ICU link, battery ids, power down/up, BMS check and faults. */
@RunWith(RobolectricTestRunner.class)
public class BmsConfigTest {
    /**
     * Eight board ids that the tests use as one full group; fill and the scans use them in this
     * order, so row i gets GROUP[i].
     */
    static final String[] GROUP = {"0A0000000301", "0A0000000302", "0A0000000303", "0A0000000304",
            "0A0000000305", "0A0000000306", "0A0000000307", "0A0000000308"};
    private Backend backend;
    private CarIcu icu;
    private Activity detail;
    /**
     * The current BMS screen's controller, null when none; tearDown destroys it only when it is
     * non-null, so a test that destroys the screen itself sets it to null or replaces it through
     * reopen.
     */
    private ActivityController<BmsConfigActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // the user's working order for the car 粤B12345, and the user is out at work with 粤B7B001
        backend.state().table("workorders").add(JsonParser.parseString("{id:'WB1',gdzt:'4',rlr:'1001',gdlx:'1',"
                + "hphm:'粤B12345',vehicletypename:'330EV2',vehicleVin:'LVEV330E2B0012345',stationname:'福田换电站',"
                + "hdqdl:0.3,ispay:'0'}").getAsJsonObject());
        backend.state().table("usecarrecords").add(JsonParser.parseString("{id:'7',userid:'1001',license:'粤B7B001',"
                + "vehicleId:'2001',returned:false}").getAsJsonObject());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The name "ICU-B12345" and PIN "1234" given here are what the connect dialog must show
        // and what a correct pairing uses.
        icu = new CarIcu("ICU-B12345", "00:11:22:33:44:55", "1234", EnumCarType.CAR_TYPE_330EV2, 7.0);
    }

    @After
    public void tearDown() throws Exception {
        // The screen is torn down before the ICU is switched off and the backend stopped.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        icu.off();
        backend.stop();
    }

    /** From the app's start: my orders, the working order's detail, its BMS button. */
    private BmsConfigActivity openBms() {
        // detail is kept in a field so a test can later hand the BMS screen's result back to it.
        ActionMainActivityV1 main = Screens.logIn(backend);
        Screens.click(main, R.id.tv_change_energy);
        ListView list = ReplaceEnergyFragment.getInstance().getView().findViewById(R.id.list_view);
        // Waits for at least one row that is not a footer, then clicks row 0 with a view built by
        // the adapter.
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Screens.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        detail = Screens.next(main);
        Screens.click(detail, R.id.order_scan);
        // The BMS start is taken off the detail, and the screen is built from its intent with
        // Robolectric.
        return reopen(Screens.takeStarted(detail).intent);
    }

    private BmsConfigActivity reopen(Intent intent) {
        // setup() runs create, start and resume; the controller is stored so teardown and restarts
        // can reach it.
        screen = Robolectric.buildActivity(BmsConfigActivity.class, intent).setup();
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static EditText row(BmsConfigActivity bms, int index) {
        // Row index is the child index inside ll_power_no_edit; each child holds one
        // et_power_number field.
        return (EditText) ((ViewGroup) ((ViewGroup) bms.findViewById(R.id.ll_power_no_edit)).getChildAt(index))
                .findViewById(R.id.et_power_number);
    }

    private static void fill(BmsConfigActivity bms, String... ids) {
        // Fills only the first ids.length rows and leaves the rest unchanged; callers pass no more
        // ids than there are rows, since a missing row makes getChildAt return null.
        for (int i = 0; i < ids.length; i++) {
            row(bms, i).setText(ids[i]);
        }
    }

    private static void toast(String text) {
        // Waits instead of asserting because toasts follow asynchronous work; the expected text
        // goes first, so a null latest toast just keeps the wait going.
        Screens.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps connect the first time: the v-key comes, the user allows location, then confirms the ICU. */
    private String connect(BmsConfigActivity bms) {
        // The first tap only fetches the key and asks for a permission; the second tap, in
        // reconnect, shows the ICU dialog.
        Screens.click(bms, R.id.ll_bmsconfig_bluetooth);
        Screens.idleUntil(() -> shadowOf(bms).getLastRequestedPermission() != null);
        Screens.grantRequestedPermissions(bms);
        return reconnect(bms);
    }

    /** Taps connect and confirms the dialog with the ICU's name and PIN; returns its text. */
    private String reconnect(BmsConfigActivity bms) {
        Screens.click(bms, R.id.ll_bmsconfig_bluetooth);
        // The dialog is taken as the latest one shown; its message is read after the positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the connection state switches to "扫描中" before the ICU is found.
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("扫描中"));
        return shadowOf(dialog).getMessage().toString();
    }

    /** The ICU answers the phone's discovery, and the phone takes the answer. */
    private void found() {
        // One idle pass lets the phone handle the ICU's answer before the test pairs.
        icu.scanned();
        shadowOf(getMainLooper()).idle();
    }

    private void connected(BmsConfigActivity bms) {
        // Pairs with the right PIN and waits for "已连接"; tests that need a wrong PIN or no ICU call
        // the parts by hand.
        connect(bms);
        found();
        icu.pair("1234");
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("已连接"));
    }

    private int icuResets() {
        JsonObject row = backend.state().find("icus", "license", "粤B12345");
        // A row without a resets field counts as 0 resets.
        return row.has("resets") ? row.get("resets").getAsInt() : 0;
    }

    @Test
    public void connectsToTheIcuTheServerNamesAndResetsItsBluetoothWhenTheLinkDrops() throws Exception {
        BmsConfigActivity bms = openBms();
        assertEquals("您的蓝牙名称是:ICU-B12345密码是：1234", connect(bms));
        found();
        icu.pair("1234");
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("已连接"));

        // Switching the ICU off drops the link; the screen goes back to "未连接", the backend counts
        // one reset and a toast says the car's Bluetooth was reset.
        icu.off();
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("未连接") && icuResets() == 1);
        toast("已重置车辆蓝牙，请重试！");
    }

    @Test
    public void noBluetoothSettingNoIcuFoundOrAWrongPinEndTheConnecting() throws Exception {
        JsonObject setting = backend.state().find("icus", "license", "粤B12345");
        // Without bluetoothssid in the car's icus row, the first tap ends with a toast and no
        // dialog.
        setting.remove("bluetoothssid");
        BmsConfigActivity bms = openBms();
        Screens.click(bms, R.id.ll_bmsconfig_bluetooth);
        toast("后台蓝牙未配置，请联系管理员");

        setting.addProperty("bluetoothssid", "ICU-B12345");
        // Out of range, the ICU's scan finds nothing, so the state reads "未找到蓝牙" and one reset is
        // recorded.
        icu.inRange(false);
        connect(bms);
        icu.scanned();
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("未找到蓝牙") && icuResets() == 1);

        icu.inRange(true);
        reconnect(bms);
        found();
        // "0000" is not the ICU's PIN "1234", so binding fails; the reset count rises to 2 because
        // resets add up across attempts in one test.
        icu.pair("0000");
        Screens.idleUntil(() -> text(bms, R.id.tv_bluetooth_conn_state).equals("绑定失败") && icuResets() == 2);
        assertTrue(ShadowToast.showedToast("绑定失败，请取消绑定后再尝试"));
    }

    /** Key names as the device's KeyEvent gives them (Robolectric's native part gives none). */
    @Implements(KeyEvent.class)
    public static class KeyNames extends ShadowKeyEvent {
        /**
         * Looks up a key code by reflection over KeyEvent's public KEYCODE_ fields and returns the
         * first name matching it without the prefix, for example the code of KEYCODE_ENTER gives
         * "ENTER"; it returns null if none matches.
         */
        @Implementation
        protected static String nativeKeyCodeToString(int keyCode) throws IllegalAccessException {
            // getInt(null) reads each static field's value; the first match in getFields order
            // wins.
            for (java.lang.reflect.Field field : KeyEvent.class.getFields()) {
                if (field.getName().startsWith("KEYCODE_") && field.getInt(null) == keyCode) {
                    return field.getName().substring("KEYCODE_".length());
                }
            }
            return null;
        }
    }

    @Test
    @Config(shadows = KeyNames.class)
    public void aScannerTypesIdsRowByRowWhileTheUsbScannerIsWatched() {
        BmsConfigActivity bms = openBms();
        // The USB scanner receiver is registered while the screen is up.
        assertTrue(usbWatched());
        row(bms, 0).requestFocus();
        for (char c : (GROUP[0] + "\n").toCharArray()) {
            // Each id character maps to its key code by name, such as '0' to KEYCODE_0 and 'A' to
            // KEYCODE_A, and the newline maps to Enter; each key is sent as a down and then an up
            // event.
            int code = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.keyCodeFromString("KEYCODE_" + c);
            bms.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            bms.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(GROUP[0], row(bms, 0).getText().toString());
        // After Enter, focus moves on to the next row.
        assertTrue(row(bms, 1).isFocused());

        // Destroys the screen here and clears screen so tearDown does not destroy it again;
        // afterwards the USB receiver must be gone.
        screen.pause().stop().destroy();
        screen = null;
        assertTrue(!usbWatched());
    }

    private static boolean usbWatched() {
        // True while any receiver on the application listens for USB device attachment.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(UsbManager.ACTION_USB_DEVICE_ATTACHED));
    }

    @Test
    public void scannedIdsFillTheRowsAndStayWithTheOrder() {
        BmsConfigActivity bms = openBms();
        Screens.click(bms, R.id.im_bms_scan);
        ShadowActivity.IntentForResult request = shadowOf(bms).getNextStartedActivityForResult();
        Activity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ZXingView camera = scan.findViewById(R.id.qr_Code);
        // An id the backend doesn't know shows BmsApi.NO_BATTERY in the scan screen's alert;
        // cancelling closes it before the next scan.
        camera.scan("0A0000000999");
        Screens.idleUntil(() -> alert() != null);
        assertEquals(BmsApi.NO_BATTERY, alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        camera.scan(GROUP[0]);
        // The scan call returns a boolean, so each scan is retried until it returns true; scanning
        // GROUP[0] a second time then shows the already-entered alert.
        Screens.idleUntil(() -> camera.scan(GROUP[1]));
        Screens.idleUntil(() -> camera.scan(GROUP[0]));
        Screens.idleUntil(() -> alert() != null);
        assertEquals("录入失败" + GROUP[0] + "已经录入过", alert());
        Screens.click(scan, R.id.bt_finish_scan);
        // The result goes back by hand with the scanner's own result code and intent.
        shadowOf(bms).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Scanned ids land in rows in scan order, so GROUP[1] fills row 1.
        assertEquals(GROUP[1], row(bms, 1).getText().toString());

        screen.pause().stop().destroy();
        // A new screen built from the same intent shows the first two ids again, so they stay with
        // the order across screen instances.
        BmsConfigActivity again = reopen(bms.getIntent());
        assertEquals(GROUP[0] + GROUP[1] + "", row(again, 0).getText() + "" + row(again, 1).getText());
    }

    @Test
    public void moreScannedIdsThanRowsFillTheRowsWithTheFirst() {
        BmsConfigActivity bms = openBms();
        Screens.click(bms, R.id.im_bms_scan);
        ShadowActivity.IntentForResult request = shadowOf(bms).getNextStartedActivityForResult();
        Activity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ZXingView camera = scan.findViewById(R.id.qr_Code);
        for (String id : GROUP) {
            // All eight group ids, then one id from another group, are scanned; the list must then
            // hold nine entries.
            Screens.idleUntil(() -> camera.scan(id));
        }
        Screens.idleUntil(() -> camera.scan("0A0000000401"));
        RecyclerView scanned = scan.findViewById(R.id.recyclerview);
        Screens.idleUntil(() -> scanned.getAdapter().getItemCount() == 9);
        // Nine ids for eight rows: the first eight fill rows 0 to 7, the ninth is dropped and the
        // screen stays open.
        Screens.click(scan, R.id.bt_finish_scan);
        // nine ids for the 330EV2's eight rows
        shadowOf(bms).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(GROUP[0] + GROUP[7], row(bms, 0).getText() + "" + row(bms, 7).getText());
        assertFalse(bms.isFinishing());
    }

    /** The text of the scan screen's alert on show, or null. */
    private static String alert() {
        // Null when no dialog was shown, the latest one is closed, or it has no tv_content_text.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_content_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void powersDownThenUpOneByOneThenAllUploadsTheLogAndReturnsTheGroup() throws Exception {
        BmsConfigActivity bms = openBms();
        connected(bms);
        // Power down first, then all eight ids, then power up; both succeed and one power log is
        // written.
        Screens.click(bms, R.id.ll_bmsconfig_downpower);
        toast("下电成功");
        fill(bms, GROUP);
        Screens.click(bms, R.id.ll_bmsconfig_uppower);
        toast("上电成功");
        Screens.idleUntil(() -> backend.state().table("powerlogs").size() == 1);
        JsonObject log = backend.state().table("powerlogs").get(0);
        assertEquals("粤B12345 1001", log.get("license").getAsString() + " " + log.get("userid").getAsString());
        // The ids are joined with a comma after each one, so the string ends with ",".
        assertEquals(String.join(",", GROUP) + ",", log.get("batteryIds").getAsString());
        // Both message arrays of the log hold nine entries.
        assertEquals(9, log.getAsJsonArray("sendmessage").size());
        assertEquals(9, log.getAsJsonArray("resoutmessage").size());

        // Back sets the group id "G003" as the screen's result; handing that result to the detail
        // stores it for order WB1.
        bms.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("G003", shadowOf(bms).getResultIntent().getStringExtra("data"));
        shadowOf(detail).receiveResult(bms.getIntent(), shadowOf(bms).getResultCode(), shadowOf(bms).getResultIntent());
        assertEquals("G003", OrderBusniess.getOrderReplaceBatteryGroupId(detail, "WB1"));
    }

    @Test
    public void bmsCheckShowsStateVoltageCurrentAndTheFaultDetails() throws Exception {
        // Load, fault and over-temperature are set before the screen opens, so the first check
        // reads them.
        icu.load(-12.5);
        icu.fault(3);
        icu.overheat(3);
        BmsConfigActivity bms = openBms();
        connected(bms);
        Screens.click(bms, R.id.ll_bmsconfig_check);
        Screens.idleUntil(() -> text(bms, R.id.tv_bms_voltage).equals("56V"));
        // A load of -12.5 shows as "-12A", beside the state "上车" and 8 boards, once the voltage
        // reads "56V".
        assertEquals("上车 8 -12A", text(bms, R.id.tv_bms_state) + " " + text(bms, R.id.tv_bms_numbers) + " "
                + text(bms, R.id.tv_bms_current));

        Screens.click(bms, R.id.bt_bms_error);
        BMSErrorDetailActivity faults = Screens.next(bms);
        assertTrue(text(faults, R.id.bms_error_info).contains("温度过高－3级严重告警"));
        assertTrue(text(faults, R.id.bms_error_info).contains("第3块电池故障"));
        assertTrue(text(faults, R.id.bms_success_info).contains("控制器欠压- 正常"));

        // a level-2 over-temperature is a fault too
        icu.overheat(2);
        // The new load changes the current text, so the wait on "-20A" shows the second check has
        // arrived.
        icu.load(-20);
        Screens.click(bms, R.id.ll_bmsconfig_check);
        Screens.idleUntil(() -> text(bms, R.id.tv_bms_current).equals("-20A"));
        Screens.click(bms, R.id.bt_bms_error);
        BMSErrorDetailActivity level2 = Screens.next(bms);
        assertTrue(text(level2, R.id.bms_error_info).contains("温度过高－2级告警"));
        // A level-2 over-temperature moves from the normal list into the fault list.
        assertFalse(text(level2, R.id.bms_success_info).contains("温度过高"));
    }

    @Test
    public void powerUpNeedsTheLinkAPowerDownAndEightIdsOfOneGroup() throws Exception {
        BmsConfigActivity bms = openBms();
        // The checks come in this order: no link, then no power down, then only two ids, then
        // eight ids whose last one is from another group.
        Screens.click(bms, R.id.ll_bmsconfig_uppower);
        assertEquals("请连接蓝牙", ShadowToast.getTextOfLatestToast());
        connected(bms);
        Screens.click(bms, R.id.ll_bmsconfig_uppower);
        assertEquals("请先下电", ShadowToast.getTextOfLatestToast());
        Screens.click(bms, R.id.ll_bmsconfig_downpower);
        toast("下电成功");
        fill(bms, GROUP[0], GROUP[1]);
        Screens.click(bms, R.id.ll_bmsconfig_uppower);
        assertEquals("请核对扫描数据", ShadowToast.getTextOfLatestToast());

        fill(bms, GROUP[0], GROUP[1], GROUP[2], GROUP[3], GROUP[4], GROUP[5], GROUP[6], "0A0000000401");
        Screens.click(bms, R.id.ll_bmsconfig_uppower);
        Screens.idleUntil(() -> bms.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BmsIdsNotOneGroupDialog));
        // The dialog's child 1 opens the group info screen, which lists nine rows, the last one
        // being the odd id in group G004.
        BmsIdsNotOneGroupDialog dialog = (BmsIdsNotOneGroupDialog) bms.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BmsIdsNotOneGroupDialog).findFirst().get();
        ((ViewGroup) dialog.getView()).getChildAt(1).performClick();
        BatteryGroupInfoActivity groups = Screens.next(bms);
        ListView list = groups.findViewById(R.id.listView);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("0A0000000401|G004|", rowText(list, 8));
    }

    @Test
    public void aGroupScanChecksEachBoardAndReturnsItsGroup() {
        // With no car-use rows the user has no car out, so the main screen offers to take a car.
        backend.state().table("usecarrecords").clear();
        ActionMainActivityV1 main = Screens.logIn(backend);
        Screens.click(main, R.id.iv_take_car);
        View start = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StartCarToWorkFragment).findFirst().get().getView();
        // The start dialog's car spinner must have items before the battery scan is used.
        Screens.idleUntil(() -> ((Spinner) start.findViewById(R.id.sp_work_car)).getCount() > 0);
        start.findViewById(R.id.scan_battery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ZXingView camera = scan.findViewById(R.id.qr_Code);
        camera.scan("0A0000000999");
        Screens.idleUntil(() -> alert() != null);
        assertEquals(BmsApi.NO_BATTERY, alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        camera.scan(GROUP[0]);
        Screens.idleUntil(() -> camera.scan(GROUP[1]));
        Screens.idleUntil(() -> alert() != null);
        // GROUP[1] is in the same group as GROUP[0], which was already taken, so the scan screen
        // refuses it.
        assertEquals(GROUP[1] + "从板所在组已录入", alert());

        Screens.click(scan, R.id.bt_finish_scan);
        // The scan screen returns group ids, not board ids; after it is handed back, the start
        // dialog counts all eight boards of G003.
        assertEquals("[G003]", shadowOf(scan).getResultIntent().getStringArrayListExtra("data").toString());
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("8块", ((TextView) start.findViewById(R.id.scan_battery_count)).getText().toString());
    }

    private static String rowText(ListView list, int position) {
        // Each child of the row is cast to TextView and its text is added with "|" after it.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            all.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return all.toString();
    }
}
