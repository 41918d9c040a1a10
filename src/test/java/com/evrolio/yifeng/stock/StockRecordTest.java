/*
 * Drives the stock record screens with Robolectric: the record list with its order and date
 * search, pull-to-refresh and paging, the detail page, and the screen that makes a record from a
 * storage or car plus battery-group codes. openLogistics logs in, waits for the start-up sync and
 * reaches the list through the title-bar popup. The create tests then use openCreate, pick,
 * addRow, select and confirm, in that order, because a scan or a typed code needs a selected row
 * and confirm needs the dialog it opens. Checks read both the widgets and the backend's
 * stockrecords table. pull and push feed touch events, and frames steps the shadow clock so that
 * the refresh header's animation can finish.
 */
package com.evrolio.yifeng.stock;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.CreateStockActivity;
import com.evrolio.yifeng.activity.LogisticsActivity;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.activity.StorageDetailActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.db.dao.CarDao;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.entity.business.Listrecord;
import com.evrolio.yifeng.fragment.StationListFragment;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock records (物流) from the main screen's title-bar menu: search, refresh, detail, and a new record. */
@RunWith(RobolectricTestRunner.class)
public class StockRecordTest {
    /**
     * A new one is made for each test in setUp and stopped in tearDown.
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

    /** From the start: the title bar's menu, 物流; waits until the list shows this many records. */
    private LogisticsActivity openLogistics(int records) {
        ActionMainActivityV1 main = Screens.logIn(backend);
        // the main screen's start-up sync fills the car and storage tables the pickers list
        Screens.idleUntil(() -> new CarDao(main, Car.class).search("").size() == 4);
        // The menu button sits in the StationListFragment, found by its simple class name used as
        // the tag. Its popup is the latest popup window Robolectric recorded for the application.
        main.getSupportFragmentManager().findFragmentByTag(StationListFragment.class.getSimpleName())
                .getView().findViewById(R.id.tv_menu_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menuepopu_logistics).performClick();
        LogisticsActivity logistics = Screens.next(main);
        // records is how many of the seeded records the first page shows.
        Screens.idleUntil(() -> list(logistics).getAdapter().getCount() == records);
        return logistics;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.storage_lv);
    }

    private static String recordNo(LogisticsActivity logistics, int position) {
        // Reads the record number from the adapter's item instead of the row view, so no layout is
        // needed.
        return ((Listrecord) list(logistics).getAdapter().getItem(position)).getRecordNo();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the looper with time passing, so layout passes and animations run. */
    private static void settle() {
        // Unlike idle(), idleFor advances the shadow clock by 500 ms and runs the delayed posts
        // whose time falls within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void search(LogisticsActivity logistics, int records) {
        // Tapping search adds a loading view to the content frame. The wait needs its child count
        // back at 1, because the row count alone can already match before the answer arrives, for
        // example when a search keeps the same number.
        Screens.click(logistics, R.id.btn_search);
        // answered: the loading overlay is gone
        Screens.idleUntil(() -> list(logistics).getAdapter().getCount() == records
                && ((ViewGroup) logistics.findViewById(android.R.id.content)).getChildCount() == 1);
    }

    /**
     * Runs the main looper a frame (16 ms) at a time, as the phone does, until {@code done} holds and a
     * second more has passed: the pull-to-refresh header scrolls by reposting itself at once each frame.
     */
    private static void frames(BooleanSupplier done) throws InterruptedException {
        // A real-time limit of 10 s, separate from the shadow clock, so a condition that never
        // holds fails with "timed out" instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        // after counts down only on passes where done holds, so the loop ends after 60 such
        // frames, which is 960 ms of shadow time at 16 ms each; the frames need not be
        // consecutive.
        for (int after = 60; after > 0; after -= done.getAsBoolean() ? 1 : 0) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 20 tasks run per frame, because the header reposts itself at once and
            // running until idle would never return.
            for (int i = 0; i < 20 && !shadowOf(getMainLooper()).isIdle(); i++) {
                shadowOf(getMainLooper()).runOneTask();
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short real sleep gives other threads real time to work between frames.
            Thread.sleep(2);
        }
    }

    /** Drags the list down by this many pixels and lets go. */
    private static void pull(View view, int distance) {
        // All events share the down time t, and each move's event time grows with y, so the drag
        // runs at 1 px per ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves step by 20 px from y 10; for 400 they reach 390, and the up event lands at 400.
        for (int y = 10; y <= distance; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + distance, MotionEvent.ACTION_UP, 100, distance, 0));
    }

    /** Drags the list up from its first row by this many pixels and lets go: at its end, the next page is asked for. */
    private static void push(View view, int distance) {
        // Same timing as pull, but y runs 10 - y, upward and past the top edge: for 400 the up
        // event lands at -390.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= distance; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 10 - y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + distance, MotionEvent.ACTION_UP, 100, 10 - distance, 0));
    }

    @Test
    public void searchByOrderOrDatePullToRefreshAndOpenARecord() throws InterruptedException {
        LogisticsActivity logistics = openLogistics(2);
        assertEquals("WL2024050201", recordNo(logistics, 0));

        // Order search matches part of a record number; these four digits keep one of the two
        // records.
        Screens.type(logistics, R.id.et_content, "0201");
        search(logistics, 1);
        assertEquals("WL2024050201", recordNo(logistics, 0));
        Screens.type(logistics, R.id.et_content, "9999");
        // With no match the list is emptied and a toast is shown, instead of the old rows being
        // kept.
        search(logistics, 0);
        assertEquals("未加载到数据", ShadowToast.getTextOfLatestToast());

        // by date: the date wheels write the day into the search field
        Screens.click(logistics, R.id.radio_time);
        // Switching to date search clears the field.
        assertEquals("", text(logistics, R.id.et_content));
        // In date mode, a tap on the field opens a dialog of wheels.
        Screens.click(logistics, R.id.et_content);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // The dialog is walked by index. Its root's child 1 holds the year, month and day pickers
        // in that order, and child 2 holds the buttons. The text check on the second button
        // catches a changed layout before the wrong button is tapped.
        ViewGroup content = (ViewGroup) ((ViewGroup) wheels.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup pickers = (ViewGroup) content.getChildAt(1);
        ((NumberPicker) pickers.getChildAt(0)).setValue(2024);
        ((NumberPicker) pickers.getChildAt(1)).setValue(5);
        ((NumberPicker) pickers.getChildAt(2)).setValue(1);
        Button sure = (Button) ((ViewGroup) content.getChildAt(2)).getChildAt(1);
        assertEquals("确定", sure.getText().toString());
        sure.performClick();
        // The chosen day is written as year-month-day, with month and day zero-padded to two
        // digits.
        assertEquals("2024-05-01", text(logistics, R.id.et_content));
        search(logistics, 1);
        assertEquals("WL2024050101", recordNo(logistics, 0));

        // a record made meanwhile shows after a pull
        JsonObject made = backend.state().find("stockrecords", "recordNo", "WL2024050101").deepCopy();
        // The copy gets a new number and a later time on the same day, so the current date search
        // still finds it, and it lists first.
        made.addProperty("recordNo", "WL2024050102");
        made.addProperty("intTime", "2024-05-01 18:00:00");
        backend.state().table("stockrecords").add(made);
        PtrFrameLayout frame = logistics.findViewById(R.id.storage_pull_to_refresh);
        // Drags far enough for the header to start a refresh, which reruns the current search.
        pull(frame, 400);
        // Uses frames instead of idleUntil because the header's scroll reposts itself every frame.
        frames(() -> list(logistics).getAdapter().getCount() == 2 && !frame.isRefreshing());
        assertEquals("WL2024050102", recordNo(logistics, 0));

        // Row 1 is now the record found earlier by date; its detail shows two groups joined by |.
        list(logistics).performItemClick(null, 1, 1);
        StorageDetailActivity detail = Screens.next(logistics);
        assertEquals("物流单号：WL2024050101", text(detail, R.id.tv_no));
        assertEquals("2组", text(detail, R.id.tv_battery_count));
        assertEquals("G001|G002", text(detail, R.id.tv_group_no));
    }

    /** The server fails the list: a pull lets go of its header, and a failed next page is asked for again. */
    @Test
    public void aFailedRefreshEndsThePullAndAFailedPageIsAskedAgain() throws InterruptedException {
        // The list first loads normally; only afterwards does the handler make every list request
        // fail.
        LogisticsActivity logistics = openLogistics(2);
        List<String> pages = new CopyOnWriteArrayList<>();
        // Each api/listrecord request records its page and fails with a message carrying a running
        // count. Each toast is therefore distinct, so a wait cannot be satisfied by an earlier
        // one.
        backend.on("api/listrecord", (request, state) -> {
            pages.add(request.get("page").getAsString());
            throw new Backend.Fail("7006", "服务器繁忙" + pages.size());
        });
        PtrFrameLayout frame = logistics.findViewById(R.id.storage_pull_to_refresh);
        pull(frame, 400);
        frames(() -> "服务器繁忙1".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the pull header still spins", frame.isRefreshing());

        // Dragging up at the list's end asks for page 2. Its failure must leave page 2 due, so the
        // next push asks for 2 again, not 3.
        push(frame, 400);
        frames(() -> "服务器繁忙2".equals(ShadowToast.getTextOfLatestToast()));
        push(frame, 400);
        frames(() -> "服务器繁忙3".equals(ShadowToast.getTextOfLatestToast()));
        // The pages asked for: 1 from the refresh, then 2 twice.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    private static CreateStockActivity openCreate(LogisticsActivity logistics) {
        Screens.click(logistics, R.id.storage_add);
        return Screens.next(logistics);
    }

    /** Opens a picker for its result, searches it for this name, taps the one row left, hands the answer back. */
    private static void pick(CreateStockActivity create, int radio, String name) {
        // The radio opens a picker activity that is started for a result.
        Screens.click(create, radio);
        Activity picker = Screens.next(create);
        // Typing filters the picker's rows; the name has to leave exactly one.
        Screens.type(picker, R.id.et_search, name);
        ListView rows = picker.findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        // Robolectric does not hand the result back itself, so the picker's result code and intent
        // are delivered to the create screen here, with the picker's intent as the request.
        shadowOf(create).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Storage and car choices both show in tv_repositoryi.
        assertEquals(name, text(create, R.id.tv_repositoryi));
    }

    /** The user taps the field (Robolectric's window reports the focus it is told). */
    private static void select(CreateStockActivity create, EditText field) {
        field.requestFocus();
        shadowOf(create).setCurrentFocus(field);
    }

    /** Adds a battery-group row; returns its field. */
    private static EditText addRow(CreateStockActivity create) {
        // settle lets the list lay out the new row so getChildAt can reach it. The last child
        // taken is the new row only while all rows fit on screen.
        Screens.click(create, R.id.btn_add);
        settle();
        ListView rows = create.findViewById(R.id.no_lv);
        return rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_order_no);
    }

    private static void confirm(CreateStockActivity create, String groups) {
        Screens.click(create, R.id.btn_create_order);
        // The confirm dialog shows the codes joined by commas, in row order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("电池组编码：" + groups, ((TextView) dialog.findViewById(R.id.tv_group_no)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void aRecordIntoAStorageWithAScannedAndATypedGroup() {
        // on a phone after a finger tap: the window is in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Touch mode is set before the create screen opens, so its list starts in it, as the next
        // line checks.
        CreateStockActivity create = openCreate(openLogistics(2));
        assertTrue(create.findViewById(R.id.no_lv).isInTouchMode());
        pick(create, R.id.radio_storage, "福田仓库");

        EditText first = addRow(create);
        // A scan fills the selected row, so the row is selected first.
        select(create, first);
        Screens.click(create, R.id.btn_scanned);
        // Screens.takeStarted gives the scan request; the scan screen is built from its intent and
        // set up here.
        ShadowActivity.IntentForResult request = Screens.takeStarted(create);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ((ZXingView) scan.findViewById(R.id.qr_Code)).scan("BMS000000201");
        // The scanned BMS code is looked up before it shows, so this waits for its one row.
        Screens.idleUntil(() -> ((android.support.v7.widget.RecyclerView) scan.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        Screens.click(scan, R.id.bt_finish_scan);
        // The scan's result reaches the create screen by hand, and the code comes back as its
        // group code in the selected row.
        shadowOf(create).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("G002", first.getText().toString());
        EditText second = addRow(create);
        select(create, second);
        second.setText("G001");

        // Rows keep their order, with the scanned one first.
        confirm(create, "G002,G001");
        Screens.idleUntil(create::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 3 is the first record added after the three seeded ones, as the size check in
        // theRecordRulesAndACar shows.
        JsonObject record = backend.state().table("stockrecords").get(3);
        assertEquals("福田仓库", record.get("inName").getAsString());
        // The backend stores the codes joined by |, not by the dialog's commas.
        assertEquals("G002|G001", record.get("groupNos").getAsString());
    }

    /** No groups, no selected row, no storage or car, an unknown group: each refused; then into a car. */
    @Test
    public void theRecordRulesAndACar() {
        CreateStockActivity create = openCreate(openLogistics(2));
        // Refused in turn: a record with no rows, a scan with no rows, then a scan with a row that
        // is not selected.
        Screens.click(create, R.id.btn_create_order);
        assertEquals("请添加电池组编码", ShadowToast.getTextOfLatestToast());
        Screens.click(create, R.id.btn_scanned);
        assertEquals("请添加一项再进行扫码", ShadowToast.getTextOfLatestToast());
        EditText field = addRow(create);
        Screens.click(create, R.id.btn_scanned);
        assertEquals("请选择一项再进行扫码", ShadowToast.getTextOfLatestToast());
        // A typed code also needs its row selected.
        select(create, field);
        field.setText("G999");

        confirm(create, "G999");
        // With neither storage nor car picked, the refusal comes after confirming, so this waits
        // for its toast.
        Screens.idleUntil(() -> "请选择车辆或仓库".equals(ShadowToast.getTextOfLatestToast()));
        pick(create, R.id.radio_car, "托A001");
        select(create, field);
        confirm(create, "G999");
        // The unknown code is refused by the backend, and no record is added: the table still
        // holds the three seeded records.
        Screens.idleUntil(() -> "电池组编码不存在：G999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.state().table("stockrecords").size());

        select(create, field);
        field.setText("G001");
        confirm(create, "G001");
        Screens.idleUntil(create::isFinishing);
        JsonObject record = backend.state().table("stockrecords").get(3);
        // The chosen car's id goes into inRepositoryId and its name into inName.
        assertEquals("2003", record.get("inRepositoryId").getAsString());
        assertEquals("托A001", record.get("inName").getAsString());
    }
}
