/*
 * Checks the car alarm screen opened from the main drawer, with the user's car out. Each test adds
 * an open car-use row to the backend, logs in, taps drawer position 4 and waits on the main looper
 * until the pages fill. Page 0 lists the car's alarms, and page 1, reached with the buttery
 * button, lists the monitored battery groups. The second test removes the car's alertor and alarms
 * first, so every page falls back to its empty state.
 */
package com.evrolio.yifeng.alarm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.AlarmActivity;
import com.evrolio.yifeng.activity.SystemMessageDetailActivity;
import com.evrolio.yifeng.backend.Backend;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's 能源车报警器: the alertor of the car now out, its alarms and its monitored battery groups. */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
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

    /** Logs in and taps the drawer's entry at {@code position}; returns the screen it opens. */
    static <T extends Activity> T openMenu(Backend backend, int position) {
        // Clicks the drawer row with a null view and position doubling as id, then takes the
        // started activity through Screens.next; StockAlarmTest reuses it with position 5.
        ActionMainActivityV1 main = Screens.logIn(backend);
        ListView menu = main.findViewById(R.id.lv_left_menu);
        menu.performItemClick(null, position, position);
        return Screens.next(main);
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView, and NullPointerException when root
        // has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user 13800000001 has the car 粤B7B001 out (a shift not returned yet). */
    private void carOut() {
        // The row goes straight into the backend's table before any login, so the screen finds it
        // on its first load.
        backend.state().table("usecarrecords").add(JsonParser.parseString("{\"id\": \"77\", \"userid\": \"1001\","
                + " \"license\": \"粤B7B001\", \"vehicleId\": \"2001\", \"returned\": false}").getAsJsonObject());
    }

    private View page(AlarmActivity alarms, int index) {
        // Index follows the fragment manager's list; the tests use 0 as the alarms page and 1 as
        // the battery group page.
        return alarms.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void showsTheAlertorOfTheCarOutItsAlarmsAndItsBatteryGroups() {
        carOut();
        AlarmActivity alarms = openMenu(backend, 4);
        View decor = alarms.getWindow().getDecorView();
        // The header reads "在线" only once the alertor's status has loaded, so the wait ends before
        // any list is read.
        Screens.idleUntil(() -> text(decor, R.id.activity_menu).equals("在线"));
        RecyclerView list = page(alarms, 0).findViewById(R.id.recyclerview);
        Screens.idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("[2级告警]组内压差≥6V", text(row, R.id.alarm_detail));
        assertEquals("2023-11-15 06:13", text(row, R.id.alarm_time));
        assertEquals("未处理", text(row, R.id.deal_state));
        assertEquals("未恢复", text(row, R.id.alarm_state));
        row.findViewById(R.id.alarm_contentView).performClick();
        Intent detail = shadowOf(alarms).getNextStartedActivity();
        assertEquals(SystemMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page URL carries the tapped alarm's id, A1, followed by further query
        // parameters.
        assertTrue(detail.getStringExtra(SystemMessageDetailActivity.SYSTEM_URL).contains("alarm.html?id=A1&"));

        Screens.click(alarms, R.id.buttery);
        // The buttery button moves the pager to item 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) alarms.findViewById(R.id.alarm_contentView)).getCurrentItem());
        // Advances the looper clock 1.5 s so delayed work on the second page can run before its
        // list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView groups = page(alarms, 1).findViewById(R.id.recyclerview);
        // Three children: a header row labelled "组编号" and two group rows, as the assertions check.
        Screens.idleUntil(() -> groups.getChildCount() == 3);
        assertEquals("组编号", text(groups.getChildAt(0), R.id.battery_group_no));
        assertEquals("BMS000000101", text(groups.getChildAt(1), R.id.battery_bms_no));
        assertEquals("G001", text(groups.getChildAt(2), R.id.battery_group_no));
    }

    @Test
    public void aCarWithNoAlertorAndNoAlarmsShowsTheEmptyStates() {
        carOut();
        // Drops the car's alertor row and every battery alarm for its license.
        backend.state().table("alertors").remove(backend.state().find("alertors", "license", "粤B7B001"));
        backend.state().table("batteryalarms").removeIf(alarm -> alarm.get("license").getAsString().equals("粤B7B001"));
        AlarmActivity alarms = openMenu(backend, 4);
        View list = page(alarms, 0);
        Screens.idleUntil(() -> text(list, R.id.tv_no_data_text).equals("没有警告，棒棒哒"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        View groups = page(alarms, 1);
        assertEquals("此车没有报警器", text(groups, R.id.tv_no_data_text));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.layout_no_data_view).getVisibility());
        // Without an alertor the header's status text stays empty.
        assertEquals("", text(alarms.getWindow().getDecorView(), R.id.activity_menu));
    }
}
