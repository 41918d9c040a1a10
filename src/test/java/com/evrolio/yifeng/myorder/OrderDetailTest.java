/*
 * Robolectric tests that drive the order detail screen against an in-process Backend, then check
 * screen texts, toasts, started activities and the backend's work order rows. Each test seeds work
 * orders with MyOrdersTest.order and opens the first one through detail(), which walks from the
 * orders list to the detail screen. A test can then use the scan, finish and exception-form
 * helpers, which click views and feed back activity results. The backend and myOrders fields are
 * shared by helpers and tests. detail() must run before myOrders is read, and setUp and tearDown
 * make and stop a backend around each test.
 */
package com.evrolio.yifeng.myorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.BmsConfigActivity;
import com.evrolio.yifeng.activity.OrderDetailActivity;
import com.evrolio.yifeng.activity.PayInfoActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.eventbus.ScanBatteryIdEvent;
import com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog;
import com.evrolio.yifeng.fragment.dialogfragment.NoPaidOrderFragment;
import com.evrolio.yifeng.fragment.dialogfragment.OrderExceptionFinishFragment;
import com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static com.evrolio.yifeng.myorder.MyOrdersTest.click;
import static com.evrolio.yifeng.myorder.MyOrdersTest.dialog;
import static com.evrolio.yifeng.myorder.MyOrdersTest.order;
import static com.evrolio.yifeng.myorder.MyOrdersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail screen: live car data, unpaid-order block, car lock, give up, finish, finish with an exception. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Made fresh in setUp and stopped in tearDown; the retry test reassigns it after stopping it
     * mid-test, so tearDown stops whichever backend is current.
     */
    private Backend backend;
    /**
     * Set only by detail(); tests read it afterwards to watch the orders list change once the
     * detail screen closes.
     */
    private ListView myOrders;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** From the start: my orders, tap the first (working) order; returns its detail screen once the car's data shows. */
    private OrderDetailActivity detail(int orders) throws Exception {
        // Callers pass the number of orders they seeded before this call, for example 5 in the
        // reason-code test.
        myOrders = MyOrdersTest.myOrders(backend, orders);
        MyOrdersTest.tap(myOrders, 0);
        // The tap above must come first, because the detail screen is taken as the next screen of
        // the main activity.
        OrderDetailActivity detail = Screens.next(MyOrdersTest.main(myOrders));
        // Advances the main looper by 500 ms of simulated time so the detail's first requests can
        // answer; slower panels are still awaited with idleUntil by the tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return detail;
    }

    private JsonObject live() {
        // Returns the live row of the backend's car by its plate. Changing it changes what later
        // requests receive, which the refresh, lock and voltage steps rely on.
        return backend.state().find("cars", "license", "粤B12345").getAsJsonObject("live");
    }

    private String field(String order, String field) {
        JsonObject row = backend.state().find("workorders", "id", order);
        // The has check is needed because get returns null for a missing member and getAsString
        // would then throw; the give-up test asserts this null for rlr.
        return row.has(field) ? row.get(field).getAsString() : null;
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView whose text matches, not just the first, and keeps walking the tree
        // after a click.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            // An always-true condition lets the work queued by the click run before the walk goes
            // on.
            Screens.idleUntil(() -> true);
        }
        // The instanceof test in the loop condition ends the walk at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The battery group the BMS screen (opened from the detail) answers with. */
    private static void bmsAnswers(OrderDetailActivity detail, String group) {
        click(detail.getWindow().getDecorView(), R.id.order_scan);
        // Robolectric records the start of the BMS screen instead of running it, so the intent is
        // read back here.
        Intent bms = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(BmsConfigActivity.class.getName(), bms.getComponent().getClassName());
        // Returns RESULT_OK with the group in the data extra, as the BMS screen would; the finish
        // tests later expect that group in the order's xdc field.
        shadowOf(detail).receiveResult(bms, Activity.RESULT_OK, new Intent().putExtra("data", group));
    }

    /** Opens the finish dialog and chooses the exception finish; returns its form. */
    private static View exceptionForm(OrderDetailActivity detail) {
        click(detail.getWindow().getDecorView(), R.id.tv_finish_order);
        // The exception form exists only after its choice in the finish dialog is clicked, so the
        // finish dialog must be shown first.
        clickText(dialog(detail, FinishOrderDialog.class).getView(), "异常完成");
        return dialog(detail, OrderExceptionFinishFragment.class).getView();
    }

    private static void waitForToast(String text) {
        // Checks only the latest toast, so a matching toast that a later one replaces no longer
        // satisfies the wait.
        Screens.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String payScreenOrder(OrderDetailActivity detail) {
        // Waiting for the detail to finish ensures the pay screen's start is recorded before it is
        // read.
        Screens.idleUntil(detail::isFinishing);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order as a serialized NetOrder under PAY_INFO_ORDER, and its id
        // tells which order is being paid.
        return ((NetOrder) pay.getSerializableExtra(PayInfoActivity.PAY_INFO_ORDER)).getId();
    }

    @Test
    public void detailShowsTheOrderAndTheCarsLiveDataAndRefreshesIt() throws Exception {
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        View info = detail.findViewById(R.id.orderInfo);
        View car = detail.findViewById(R.id.carRealInfo);
        // The car panel fills in only after its request answers, so the order panel is checked
        // after this wait.
        Screens.idleUntil(() -> texts(car).contains("30"));
        assertTrue(texts(info), texts(info).startsWith("车牌号|粤B12345|车型|330EV2|在线状态|在线|换电站|福田换电站|"));
        assertTrue(texts(car), texts(car).contains("门关，锁关") && texts(car).contains("47.5"));
        // the first-use guide goes with a tap
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_user_guide).getVisibility());
        click(detail.getWindow().getDecorView(), R.id.ll_user_guide);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_user_guide).getVisibility());

        // Raising soc in the backend and then refreshing must show 55, so refresh re-reads the car
        // instead of keeping the first answer.
        live().addProperty("soc", "55");
        click(car, R.id.refreshCarRealTimeInfo);
        Screens.idleUntil(() -> texts(car).contains("55"));
    }

    @Test
    public void unpaidOrdersBlockTheDetailAndANetworkErrorOffersARetry() throws Exception {
        order(backend, "D1", "4");
        // The second seeded order, U1, is the unpaid one that blocks the detail screen.
        order(backend, "U1", "3");
        OrderDetailActivity detail = detail(1);
        View block = dialog(detail, NoPaidOrderFragment.class).getView();
        assertEquals("您有未支付的订单，请先处理", ((TextView) block.findViewById(R.id.tv_alarm_info)).getText());
        click(block, R.id.btn_handle);
        // Handling the block closes the detail, and the orders list then shows the unpaid row with
        // its fee.
        assertTrue(detail.isFinishing());
        // the unpaid tab shows empty until its orders arrive
        Screens.idleUntil(() -> MyOrdersTest.rows(myOrders) > 0
                && MyOrdersTest.row(myOrders, 0).contains("预估费用：120.00元"));

        // Switches back to the tab that lists the working order D1 so it can be opened again.
        Screens.click(MyOrdersTest.main(myOrders), R.id.tv_wait_operate);
        Screens.idleUntil(() -> MyOrdersTest.rows(myOrders) > 0 && MyOrdersTest.row(myOrders, 0).contains("工作中"));
        MyOrdersTest.tap(myOrders, 0);
        // Stopping the backend before the detail screen opens makes its unpaid check fail with the
        // network error text.
        backend.stop();
        OrderDetailActivity offline = Screens.next(MyOrdersTest.main(myOrders));
        View retry = dialog(offline, NoPaidOrderFragment.class).getView();
        Screens.idleUntil(() -> "网络错误，请重试".contentEquals(((TextView) retry.findViewById(R.id.tv_alarm_info)).getText()));
        // The new backend is seeded with U1 again so the retry finds an unpaid order.
        backend = Screens.backend();
        order(backend, "U1", "3");
        click(retry, R.id.btn_handle);
        View again = dialog(offline, NoPaidOrderFragment.class).getView();
        // The again != retry check shows that the retry builds a new dialog instead of updating
        // the old view.
        Screens.idleUntil(() -> again != retry
                && "您有未支付的订单，请先处理".contentEquals(((TextView) again.findViewById(R.id.tv_alarm_info)).getText()));
    }

    @Test
    public void theCarLockOpensAndClosesOnlyWhileTheCarIsOnline() throws Exception {
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        click(detail.getWindow().getDecorView(), R.id.im_open_door);
        waitForToast("车锁打开成功");
        // Each successful lock command sets yaoShi in the backend's live data, 0 after opening and
        // 1 after closing.
        assertEquals("0", live().get("yaoShi").getAsString());
        click(detail.getWindow().getDecorView(), R.id.im_close_door);
        waitForToast("车锁关闭成功");
        assertEquals("1", live().get("yaoShi").getAsString());

        // With deviceStatus false, the open command gets the failure toast and yaoShi stays at 1.
        live().addProperty("deviceStatus", false);
        click(detail.getWindow().getDecorView(), R.id.im_open_door);
        waitForToast("操作失败");
        assertEquals("1", live().get("yaoShi").getAsString());
    }

    @Test
    public void givingUpReturnsTheOrderAndLeavesMyOrders() throws Exception {
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        // Gives up through the text inside the order panel, because clickText clicks by text.
        clickText(detail.findViewById(R.id.orderInfo), "取消工单");
        Screens.idleUntil(detail::isFinishing);
        // Giving up sets gdzt back to 1 and removes rlr from the row.
        assertEquals("1", field("D1", "gdzt"));
        assertNull(field("D1", "rlr"));
        // The list empties only after the detail has closed and the list has reloaded.
        Screens.idleUntil(() -> MyOrdersTest.rows(myOrders) == 0);
    }

    @Test
    public void finishingNeedsTheLiveDataAndTheBatteryGroupThenOpensThePayScreen() throws Exception {
        // The order's plate no longer matches the car row, so the car lookup fails and the refresh
        // failure toast appears.
        order(backend, "D1", "4").addProperty("hphm", "粤B77777");
        OrderDetailActivity detail = detail(1);
        waitForToast("刷新失败");
        click(detail.getWindow().getDecorView(), R.id.tv_finish_order);
        click(dialog(detail, FinishOrderDialog.class).getView(), R.id.im_finish_order);
        // Without fresh car data the finish is refused at once, so the toast can be read without
        // waiting.
        assertEquals("未获取最新车辆数据", ShadowToast.getTextOfLatestToast());

        // Matching plates again lets the refresh find the car.
        backend.state().find("workorders", "id", "D1").addProperty("hphm", "粤B12345");
        View car = detail.findViewById(R.id.carRealInfo);
        click(car, R.id.refreshCarRealTimeInfo);
        Screens.idleUntil(() -> texts(car).contains("47.5"));
        click(detail.getWindow().getDecorView(), R.id.tv_finish_order);
        click(dialog(detail, FinishOrderDialog.class).getView(), R.id.im_finish_order);
        // Even with car data, the finish is refused until a battery group has been returned from
        // the BMS screen.
        assertEquals("请确认已经换电", ShadowToast.getTextOfLatestToast());

        bmsAnswers(detail, "G001");
        click(detail.getWindow().getDecorView(), R.id.tv_finish_order);
        click(dialog(detail, FinishOrderDialog.class).getView(), R.id.im_finish_order);
        assertEquals("D1", payScreenOrder(detail));
        // A normal finish expects gdzt 3, the scanned group in xdc, ispay 0 and surefee 120.00.
        assertEquals("3 G001 0 120.00", field("D1", "gdzt") + " " + field("D1", "xdc") + " "
                + field("D1", "ispay") + " " + field("D1", "surefee"));
    }

    /** The user closes each finish dialog while its request is out; the late answers must not fail in the closed dialog. */
    @Test
    public void closingAFinishDialogBeforeItsAnswerLeavesTheDetailOpenWithoutAFailure() throws Exception {
        // the stand-in holds both finish answers until the test lets them go
        CompletableFuture<JsonObject> answer = new CompletableFuture<>();
        // Both handlers block on the same future. orTimeout ends the wait after 10 seconds, so a
        // stuck test fails instead of hanging.
        backend.on("api/submitworkorder", (request, state) -> answer.orTimeout(10, TimeUnit.SECONDS).join());
        backend.on("api/exceptionorder", (request, state) -> answer.orTimeout(10, TimeUnit.SECONDS).join());
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        bmsAnswers(detail, "G001");
        // Clears the start of the BMS screen so the last assertion sees only what the late answers
        // start.
        shadowOf(detail).clearNextStartedActivities();
        click(detail.getWindow().getDecorView(), R.id.tv_finish_order);
        FinishOrderDialog finish = dialog(detail, FinishOrderDialog.class);
        click(finish.getView(), R.id.im_finish_order);
        // Closes the finish dialog while its request is still held.
        finish.getDialog().onBackPressed();
        View form = exceptionForm(detail);
        click(form, R.id.errotype1);
        click(form, R.id.btn_exception_finish);
        dialog(detail, OrderExceptionFinishFragment.class).getDialog().onBackPressed();
        // Lets both dismissals finish before any answer is released.
        shadowOf(getMainLooper()).idle();
        // Clears toasts so that only toasts caused by the late answers are checked.
        ShadowToast.reset();
        // One completion releases both held handlers, because both join the same future.
        answer.complete(new JsonObject());
        backend.settle();
        assertNull(ShadowToast.getTextOfLatestToast()); // a finish done is no network failure
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void exceptionFinishAfterASwapSendsTheTypesVoltageUnlessTheCarsRoseByFour() throws Exception {
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        bmsAnswers(detail, "G001");
        // the BMS screen also keeps the count of the batteries scanned for the order
        detail.getSharedPreferences("scan_data_name", Context.MODE_PRIVATE).edit().putInt("scan_data_keyD1", 8).commit();
        // Stores the count of 8 first, so the form sees it when it opens.
        View form = exceptionForm(detail);
        // tv_has_charged marks that a swap took place, which makes the form need the battery
        // group.
        click(form, R.id.tv_has_charged);
        click(form, R.id.errotype1);
        click(form, R.id.btn_exception_finish);
        assertEquals("D1", payScreenOrder(detail));
        // Expects gdzt 3, exceptiontype 1 from errotype1, upvoltage 56.0 and the returned group in
        // xdc.
        assertEquals("3 1 56.0 G001", field("D1", "gdzt") + " " + field("D1", "exceptiontype") + " "
                + field("D1", "upvoltage") + " " + field("D1", "xdc"));
    }

    @Test
    public void exceptionFinishAfterASwapChecksTheGroupTheCountAndThatScannedBatteriesFormOneGroup() throws Exception {
        order(backend, "D1", "4");
        OrderDetailActivity detail = detail(1);
        View form = exceptionForm(detail);
        click(form, R.id.tv_has_charged);
        click(form, R.id.errotype2);
        click(form, R.id.btn_exception_finish);
        // With no group returned, the exception finish is refused with the same toast as the
        // normal finish.
        assertEquals("请确认已经换电", ShadowToast.getTextOfLatestToast());

        // the BMS screen hands over the scanned batteries
        new ScanBatteryIdEvent().setmData("BMS000000101,BMS000000201").post();
        // Lets the posted event reach the form before the next click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        click(form, R.id.btn_exception_finish);
        // With two scanned batteries and no stored count, the finish is refused as a wrong battery
        // count.
        assertEquals("电池数量有误", ShadowToast.getTextOfLatestToast());

        detail.getSharedPreferences("scan_data_name", Context.MODE_PRIVATE).edit().putInt("scan_data_keyD1", 8).commit();
        // The count is saved under the order's own key, scan_data_key plus D1, before the retry.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        click(form, R.id.btn_exception_finish);
        OrderExceptionFinishFragment exception = dialog(detail, OrderExceptionFinishFragment.class);
        // With the count stored, the ids ending 101 and 201 are refused as not one group, and the
        // refusal shows as a child dialog of the exception fragment.
        Screens.idleUntil(() -> exception.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BmsIdsNotOneGroupDialog));

        // The ids ending 101 and 102 pass, and the live upVoltage of 52.0 is what the row later
        // holds.
        new ScanBatteryIdEvent().setmData("BMS000000101,BMS000000102").post();
        live().addProperty("upVoltage", "52.0");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        click(form, R.id.btn_exception_finish);
        assertEquals("D1", payScreenOrder(detail));
        assertEquals("2 52.0 G001", field("D1", "exceptiontype") + " " + field("D1", "upvoltage") + " "
                + field("D1", "xdc"));
    }

    @Test
    public void exceptionFinishWithoutASwapNeedsAReasonAndSendsEachReasonsCode() throws Exception {
        // The two arrays run in parallel, so reasons[i] is expected to send codes[i].
        int[] reasons = {R.id.errotype1, R.id.errotype2, R.id.errotype3, R.id.errotype4, R.id.errotype6};
        String[] codes = {"1", "2", "3", "4", "6"};
        for (String code : codes) {
            // Seeds one order per code, E1 to E6 as listed, so that each pass finishes a different
            // order.
            order(backend, "E" + code, "4");
        }
        OrderDetailActivity detail = detail(5);
        for (int i = 0; i < reasons.length; i++) {
            View form = exceptionForm(detail);
            // The empty-reason refusal is checked only on the first pass.
            if (i == 0) {
                click(form, R.id.btn_exception_finish);
                assertEquals("请选择异常原因", ShadowToast.getTextOfLatestToast());
            }
            click(form, reasons[i]);
            if (reasons[i] == R.id.errotype6) {
                ((TextView) form.findViewById(R.id.et_reason)).setText("门坏了");
                // The idles let each typed text reach the form before the click. The first text is
                // refused with the fill-in toast and the second is accepted.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
                click(form, R.id.btn_exception_finish);
                assertEquals("请填写异常说明", ShadowToast.getTextOfLatestToast());
                ((TextView) form.findViewById(R.id.et_reason)).setText("车门无法关闭");
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            click(form, R.id.btn_exception_finish);
            Screens.idleUntil(detail::isFinishing);
            // A finish without a swap expects gdzt 3, zxjg 0, ispay 1 and the reason's code in
            // exceptiontype.
            assertEquals("3 0 1 " + codes[i], field("E" + codes[i], "gdzt") + " " + field("E" + codes[i], "zxjg")
                    + " " + field("E" + codes[i], "ispay") + " " + field("E" + codes[i], "exceptiontype"));
            // No pay screen is started for these finishes.
            assertNull(shadowOf(detail).getNextStartedActivity());
            // left counts orders still to finish: 4 after the first pass and 0 after the fifth, so
            // the next order is opened only while some remain.
            int left = reasons.length - 1 - i;
            Screens.idleUntil(() -> MyOrdersTest.rows(myOrders) == left);
            if (left > 0) {
                MyOrdersTest.tap(myOrders, 0);
                // The variable is reassigned so the next pass opens the exception form on the new
                // detail screen.
                detail = Screens.next(MyOrdersTest.main(myOrders));
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
    }
}
