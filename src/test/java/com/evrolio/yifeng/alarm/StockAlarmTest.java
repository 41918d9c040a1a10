/*
 * Tests the storage alarm screen, opened from drawer position 5, against the backend's alertors.
 * open waits for the two-alertor list; a test taps one alertor to reach its page, where
 * bt_up_control exists, and only then may it call scan. scan runs ScanActivity on its own and
 * hands its result back by hand, and confirm finds the resulting dialog fragment, presses its sure
 * button and returns the toast that follows. codesOn then reads the alertor's bmscodes from the
 * backend to check what the screen changed.
 */
package com.evrolio.yifeng.alarm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.BatteryGroupInfoActivity;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.activity.StockAlarmActivity;
import com.evrolio.yifeng.activity.SystemMessageDetailActivity;
import com.evrolio.yifeng.backend.AlarmApi;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's 仓储报警器: storage alertors, one alertor's alarms, putting battery groups on it and powering them down. */
@RunWith(RobolectricTestRunner.class)
public class StockAlarmTest {
    /**
     * A new backend per test; tearDown stops it.
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The texts of a view and its children, joined with "|". */
    static String texts(View view) {
        // A TextView yields its own text plus "|"; any other ViewGroup yields its children's
        // results in order, and other views yield "". Example: a row of TextViews "A", "", "C"
        // gives "A||C|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static StockAlarmActivity open(Backend backend) {
        // Waits for exactly two rows and for one of them to show "在线", so the list is read only
        // after the online states have loaded.
        StockAlarmActivity stock = AlarmActivityTest.openMenu(backend, 5);
        RecyclerView list = stock.findViewById(R.id.alarms_list_view);
        Screens.idleUntil(() -> list.getChildCount() == 2 && texts(list).contains("在线"));
        return stock;
    }

    /** Up-battery button, then the scanner (for a result) with the given codes scanned, then its finish button. */
    private static void scan(StockAlarmActivity stock, String... codes) {
        // With no codes it only presses finish, giving the screen a result with nothing scanned.
        Screens.click(stock, R.id.bt_up_control);
        ShadowActivity.IntentForResult request = shadowOf(stock).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        for (String code : codes) {
            // The count is read before each scan, and the wait below needs it to grow, so one code
            // is added before the next is scanned.
            int before = ((RecyclerView) scanner.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
            ((cn.bingoogolapple.qrcode.core.QRCodeView) scanner.findViewById(R.id.qr_Code)).scan(code);
            Screens.idleUntil(() -> ((RecyclerView) scanner.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > before);
        }
        Screens.click(scanner, R.id.bt_finish_scan);
        // The result goes back by hand with RESULT_OK, whatever code the scanner set, using the
        // scanner's result intent.
        shadowOf(stock).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    /** Confirms the dialog of the given type that the activity shows, and waits for the toast that reports the outcome. */
    private static String confirm(StockAlarmActivity stock, Class<? extends Fragment> type) {
        // Reset first so the wait below can only end on a toast posted after the click.
        ShadowToast.reset();
        // The dialog may appear after asynchronous work, so it is waited for instead of looked up
        // once.
        Screens.idleUntil(() -> dialog(stock, type) != null);
        dialog(stock, type).getView().findViewById(R.id.btn_sure).performClick();
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Fragment dialog(StockAlarmActivity stock, Class<? extends Fragment> type) {
        return find(stock.getSupportFragmentManager().getFragments(), type);
    }

    /** The shown fragment of that type among these and their children (a page's dialogs go to the pager's manager). */
    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        // Depth-first: a fragment matches only if it is of the type and has a view; children are
        // searched only for added fragments, since the support library throws when
        // getChildFragmentManager is called on a fragment not yet attached.
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // Null when nothing matches; callers wait until this turns non-null.
        return null;
    }

    @Test
    public void listsTheStorageAlertorsOnlineOrNotAndOneAlertorsAlarms() {
        StockAlarmActivity stock = open(backend);
        RecyclerView list = stock.findViewById(R.id.alarms_list_view);
        // Each row reads name, license and online state; A001 is online and A002 is offline.
        assertEquals("托A001报警器|托A001|在线|", texts(list.getChildAt(0)));
        assertEquals("托A002报警器|托A002|离线|", texts(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        Screens.idleUntil(() -> stock.findViewById(R.id.tv_alarm_name) != null);
        assertEquals("托A001报警器", ((TextView) stock.findViewById(R.id.tv_alarm_name)).getText().toString());
        RecyclerView alarms = stock.findViewById(R.id.recyclerview);
        Screens.idleUntil(() -> alarms.getChildCount() == 2);
        // The newer alarm, 07:13, comes first.
        assertEquals("压差告警|2023-11-15 07:13|[3级告警]组内压差≥8V|未恢复|未处理|", texts(alarms.getChildAt(0)));
        assertEquals("压差告警|2023-11-15 06:13|[1级告警]组内压差≥6V|已恢复|已处理|", texts(alarms.getChildAt(1)));
        alarms.getChildAt(0).findViewById(R.id.alarm_contentView).performClick();
        Intent page = shadowOf(stock).getNextStartedActivity();
        assertEquals(SystemMessageDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail URL names the tapped alarm, A3.
        assertTrue(page.getStringExtra(SystemMessageDetailActivity.SYSTEM_URL).contains("alarm.html?id=A3&"));

        // back, then an alertor without alarms: none of the first one's alarms stay on its page
        Screens.click(stock, R.id.fragment_back);
        RecyclerView again = stock.findViewById(R.id.alarms_list_view);
        Screens.idleUntil(() -> again.getChildCount() == 2);
        again.getChildAt(1).performClick();
        Screens.idleUntil(() -> stock.findViewById(R.id.layout_no_data_view) != null
                && stock.findViewById(R.id.layout_no_data_view).getVisibility() == View.VISIBLE);
        // An empty adapter shows the previous alertor's rows were cleared and not just hidden.
        assertEquals(0, ((RecyclerView) stock.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anAlertorWithoutAlarmsShowsTheEmptyStateAndLiftsFailWhenOfflineOrWithNothingScanned() {
        // Row 1 is the offline A002: confirming with nothing scanned gives the offline toast; row
        // 0, the online A001, then gives AlarmApi.NO_BATTERIES.
        StockAlarmActivity stock = open(backend);
        ((RecyclerView) stock.findViewById(R.id.alarms_list_view)).getChildAt(1).performClick();
        Screens.idleUntil(() -> stock.findViewById(R.id.bt_up_control) != null);
        View empty = stock.findViewById(R.id.layout_no_data_view);
        Screens.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("无数据", ((TextView) stock.findViewById(R.id.tv_no_data_text)).getText().toString());
        scan(stock);
        assertEquals("报警器不在线", confirm(stock, StockAlarmActivity.UpBatteryDialog.class));

        Screens.click(stock, R.id.fragment_back);
        RecyclerView list = stock.findViewById(R.id.alarms_list_view);
        Screens.idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Screens.idleUntil(() -> stock.findViewById(R.id.bt_up_control) != null);
        scan(stock);
        assertEquals(AlarmApi.NO_BATTERIES, confirm(stock, StockAlarmActivity.UpBatteryDialog.class));
    }

    @Test
    public void putsScannedGroupsOnAnAlertorThenPowersDownOneGroupAndThenAll() {
        StockAlarmActivity stock = open(backend);
        ((RecyclerView) stock.findViewById(R.id.alarms_list_view)).getChildAt(0).performClick();
        Screens.idleUntil(() -> stock.findViewById(R.id.bt_up_control) != null);
        // Two codes are scanned, one from each of two groups; the dialog counts two groups before
        // confirming.
        scan(stock, "BMS000000101", "BMS000000201");
        Screens.idleUntil(() -> dialog(stock, StockAlarmActivity.UpBatteryDialog.class) != null);
        assertTrue(texts(dialog(stock, StockAlarmActivity.UpBatteryDialog.class).getView()).contains("已扫描到2组电池"));
        assertEquals("成功", confirm(stock, StockAlarmActivity.UpBatteryDialog.class));
        // After "成功" the alertor holds three codes, including BMS000000102, which was not scanned,
        // and the list shows two group rows.
        assertEquals("[BMS000000101, BMS000000102, BMS000000201]", codesOn("托A001"));
        RecyclerView groups = stock.findViewById(R.id.rv_control_battery_group);
        Screens.idleUntil(() -> groups.getChildCount() == 2);

        // Row order is not fixed, so the G001 row is picked by its text.
        View g001 = texts(groups.getChildAt(0)).contains("G001") ? groups.getChildAt(0) : groups.getChildAt(1);
        // The loop empties the started-activity queue, so the start Screens.next takes next is the
        // one made by the tap on G001.
        while (shadowOf(stock).getNextStartedActivity() != null) {
            // drops the scanner's start
        }
        g001.performClick();
        Activity info = Screens.next(stock);
        assertEquals(BatteryGroupInfoActivity.class, info.getClass());
        assertEquals("电池组 G001", ((TextView) info.findViewById(R.id.activity_title)).getText().toString());
        // The G001 info screen lists three rows.
        assertEquals(3, ((ListView) info.findViewById(R.id.listView)).getAdapter().getCount());

        // A long press opens the delete dialog for that one group; confirming leaves only
        // BMS000000201 on the alertor.
        g001.performLongClick();
        Screens.idleUntil(() -> dialog(stock, StockAlarmInfoBatteryGroupInfoFragment.DeleteDialog.class) != null);
        assertTrue(texts(dialog(stock, StockAlarmInfoBatteryGroupInfoFragment.DeleteDialog.class).getView()).contains("G001"));
        assertEquals("下电成功", confirm(stock, StockAlarmInfoBatteryGroupInfoFragment.DeleteDialog.class));
        assertEquals("[BMS000000201]", codesOn("托A001"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's remove animation
        Screens.idleUntil(() -> groups.getChildCount() == 1 && texts(groups).contains("G002"));

        // The down button asks to power down every group; after confirming, the alertor's codes
        // are empty.
        Screens.click(stock, R.id.bt_down_control);
        assertEquals("下电成功", confirm(stock, StockAlarmInfoBatteryGroupInfoFragment.DeleteAllGroupDialog.class));
        assertEquals("[]", codesOn("托A001"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.idleUntil(() -> groups.getChildCount() == 0);
    }

    private String codesOn(String license) {
        // The TreeSet sorts the codes and drops duplicates, so the string does not depend on the
        // JSON array's order: ["BMS000000201", "BMS000000101"] gives "[BMS000000101,
        // BMS000000201]", and no codes give "[]".
        java.util.Set<String> codes = new java.util.TreeSet<>();
        backend.state().find("alertors", "license", license).getAsJsonArray("bmscodes").forEach(code -> codes.add(code.getAsString()));
        return codes.toString();
    }
}
