/*
 * Drives the stations tab of the logged-in main screen end to end: the overview, the map, search,
 * one station's order list, claiming, navigation and pushed rush orders. Each test changes the
 * backend's tables directly (`workorders`, `usecarrecords`) to stage orders and shifts. It then
 * works the UI and checks both the screen and the backend rows. The helpers render rows through
 * the list adapter, click, and idle the main looper so that posted work has run before the next
 * assertion. Claims made without a `startWork` shift are refused, as one test shows.
 */
package com.evrolio.yifeng.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.OrderDetailActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.views.RefreshLayout;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stations tab: overview, map, search, a station's order list, claiming, navigation and rush orders. */
@RunWith(RobolectricTestRunner.class)
public class StationOrdersTest {
    Backend backend;
    ActionMainActivityV1 main;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
        main = Screens.logIn(backend);
        ListView stations = main.findViewById(R.id.lv_work_order);
        // The overview is loaded asynchronously; every test starts only after both direction rows
        // are shown.
        Screens.idleUntil(() -> stations.getAdapter().getCount() == 2);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a row (and its children), each followed by "|". */
    static String texts(View view) {
        // Walks depth-first: a view's own text, then each child's. A direction row thus reads
        // "市区|3辆|福田换电站    2辆|…" in test order.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static View row(Activity activity, int list, int position) {
        ListView listView = activity.findViewById(list);
        // Passing a null `convertView` builds a new row from the adapter's current data on each
        // call, so a row fetched after a refresh is never stale, and clicks on it reach the
        // adapter's listeners.
        return listView.getAdapter().getView(position, null, listView);
    }

    static int count(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, such as toasts and queued
        // requests, before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** The user starts work: an open shift (a "usecarrecords" row of the user with returned false, as WorkApi keeps them). */
    void startWork() {
        JsonObject shift = new JsonObject();
        shift.addProperty("id", "90");
        shift.addProperty("userid", "1001");
        shift.addProperty("returned", false);
        backend.state().table("usecarrecords").add(shift);
    }

    JsonObject order(String id) {
        // Ids starting with "W" are matched against the `id` column; any other string is matched
        // against `hphm`.
        return backend.state().find("workorders", id.startsWith("W") ? "id" : "hphm", id);
    }

    /** A new waiting order like W002 (with an alarm) at a station. */
    void addOrder(String id, String stationid) {
        // A deep copy lets the new order take W002's fields (alarm included) while later edits
        // leave W002 itself unchanged.
        JsonObject order = order("W002").deepCopy();
        order.addProperty("id", id);
        order.addProperty("stationid", stationid);
        backend.state().table("workorders").add(order);
    }

    /** Taps a station of the overview (direction row, station line) and waits for its order list. */
    Activity openStation(int direction, int station, int orders) {
        // `direction` picks the overview row, and `station` picks the child of that row's
        // `ll_stations` line.
        ViewGroup line = row(main, R.id.lv_work_order, direction).findViewById(R.id.ll_stations);
        line.getChildAt(station).performClick();
        Activity list = Screens.next(main);
        // The wait ends only when the expected number of rows is shown and the list's private
        // `loadingView` field is cleared again.
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == orders
                && ReflectionHelpers.getField(list, "loadingView") == null);
        return list;
    }

    static void pullToRefresh(Activity activity, int id) {
        SwipeRefreshLayout layout = activity.findViewById(id);
        // The refresh listener is read from the layout's private `mListener` field and called
        // directly, which is the same callback a finished swipe triggers.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** Picks a map app in NavigationService's dialog; returns the intent sent to it. */
    static Intent navigateWith(Activity activity, int app) {
        // The newest dialog is the map-app chooser opened by the last navigation tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(app).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void overviewGroupsStationsByDirectionWithTotalsAndStockAndRefreshes() {
        // "0组" in the last stock field is used as the sign that the overview's figures have
        // arrived.
        Screens.idleUntil(() -> text(main, R.id.storage_engergy_15_num).equals("0组"));
        assertEquals("2组 1组 共4辆车待换电", text(main, R.id.storage_engergy_8_num) + " "
                + text(main, R.id.storage_engergy_12_num) + " " + text(main, R.id.tv_total_wait_charging_cars));
        assertEquals("市区|3辆|福田换电站    2辆|南山换电站    1辆|", texts(row(main, R.id.lv_work_order, 0)));
        assertEquals("高速|1辆|机场换电站    1辆|龙岗换电站    0辆|", texts(row(main, R.id.lv_work_order, 1)));

        // Adding W100 at S04 raises the 高速 row from 1 to 2, 龙岗 from 0 to 1 and the total from 4 to
        // 5, which the assertions below check.
        addOrder("W100", "S04");
        pullToRefresh(main, R.id.rl_station_list);
        Screens.idleUntil(() -> text(main, R.id.tv_total_wait_charging_cars).equals("共5辆车待换电"));
        assertEquals("高速|2辆|机场换电站    1辆|龙岗换电站    1辆|", texts(row(main, R.id.lv_work_order, 1)));
    }

    @Test
    public void mapShowsAMarkerPerPlacedStationAndAMarkerOpensItsOrders() {
        main.findViewById(R.id.iv_enter_map).performClick();
        BaiduMap map = ((MapView) main.findViewById(R.id.mv_baidu)).getMap();
        Screens.idleUntil(() -> map.getMarkers().size() == 3); // 龙岗 has no coordinates
        // With the map entered, the station list is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.rl_station_list).getVisibility());

        // The third marker belongs to 机场换电站, whose list holds its single order.
        map.clickMarker(map.getMarkers().get(2));
        Activity list = Screens.next(main);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 1);
        assertEquals("机场换电站", text(list, R.id.tv_station_name));
        assertTrue(texts(row(list, R.id.lv_car_list, 0)).startsWith("粤B44444|620EV|剩余电量5"));
    }

    @Test
    public void searchFindsWaitingOrdersByPlateOrStationAndClaimsOne() {
        // Searching with an empty field shows a prompt instead of sending a query.
        Screens.click(main, R.id.iv_search);
        assertEquals("请输入站点或车牌号", ShadowToast.getTextOfLatestToast());

        // The lowercase "b" still finds plate 粤B54321, so plate matching here ignores case.
        Screens.type(main, R.id.et_search, "粤b54321");
        Screens.click(main, R.id.iv_search);
        Screens.idleUntil(() -> count(main, R.id.lv_work_order) == 1);
        assertTrue(texts(row(main, R.id.lv_work_order, 0)).startsWith("粤B54321|620EV|剩余电量20"));

        Screens.type(main, R.id.et_search, "南山");
        Screens.click(main, R.id.iv_search);
        Screens.idleUntil(() -> texts(row(main, R.id.lv_work_order, 0)).startsWith("粤B33333"));
        // The claim below needs an open shift; without one it is refused, as a later test shows.
        startWork();
        click(row(main, R.id.lv_work_order, 0), R.id.btn_take_order);
        // A claimed order drops out of the results, and the backend records user 1001 as its
        // `rlr`.
        Screens.idleUntil(() -> count(main, R.id.lv_work_order) == 0);
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", order("W003").get("rlr").getAsString());

        Screens.type(main, R.id.et_search, "粤B33333"); // claimed orders are no longer waiting
        Screens.click(main, R.id.iv_search);
        Screens.idleUntil(() -> "没有搜索到相关订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stationOrderListPagesBy20() {
        // This adds W110 to W134, 25 orders at S02, so 南山换电站 has 1 + 25 = 26 orders: a first page
        // of 20 and a second of 6.
        for (int i = 10; i < 35; i++) {
            addOrder("W1" + i, "S02");
        }
        Activity list = openStation(0, 1, 20);
        ListView view = list.findViewById(R.id.lv_car_list);
        RefreshLayout layout = list.findViewById(R.id.rl_car_list);
        // The touch-scroll state is set first, as a real drag would set it, before the scroll
        // reports the end of the list.
        layout.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Arguments are first visible 0, visible 20 and total 20, so the last row is on screen and
        // the next page is requested.
        layout.onScroll(view, 0, 20, 20); // the user scrolls to the last row
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 26);
    }

    @Test
    public void claimOneThenClaimAndStartOpensTheOrder() {
        startWork();
        Activity list = openStation(0, 0, 2);
        // Claiming one order sets W001's `gdzt` from "1" to "2" and its `rlr` to 1001, and removes
        // its row.
        click(row(list, R.id.lv_car_list, 0), R.id.btn_take_order);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 1);
        assertEquals("领取工单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2 1001", order("W001").get("gdzt").getAsString() + " " + order("W001").get("rlr").getAsString());

        // The remaining row is W002. Claim-and-start also removes it and opens its detail screen
        // with the order passed as a serializable extra.
        click(row(list, R.id.lv_car_list, 0), R.id.btn_start_work);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("W002", ((NetOrder) detail.getSerializableExtra(OrderDetailActivity.ORDER_DATA)).getId());
    }

    @Test
    public void claimAllWithoutAlarmThenClaimAll() {
        startWork();
        // W100 copies W002, alarm included, so the no-alarm claim takes only W001 and leaves W002
        // and W100 at "1".
        addOrder("W100", "S01");
        Activity list = openStation(0, 0, 3);
        Screens.click(list, R.id.btn_get_no_alarm_orders);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 2);
        assertEquals("2 1 1", order("W001").get("gdzt").getAsString() + " " + order("W002").get("gdzt").getAsString()
                + " " + order("W100").get("gdzt").getAsString());

        // With only alarmed orders left, a second no-alarm claim finds nothing and only shows a
        // toast.
        Screens.click(list, R.id.btn_get_no_alarm_orders);
        assertEquals("当前没有无告警工单", ShadowToast.getTextOfLatestToast());
        Screens.click(list, R.id.btn_get_all_orders);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 0);
        assertEquals("领取工单完毕", ShadowToast.getTextOfLatestToast());
        assertEquals("2 2", order("W002").get("gdzt").getAsString() + " " + order("W100").get("gdzt").getAsString());
    }

    @Test
    public void claimingNeedsAShiftAndClaimAllSkipsOrdersTakenMeanwhile() {
        // No shift has been started yet, so both the single claim and claim-all are refused and no
        // order changes.
        Activity list = openStation(0, 0, 2);
        click(row(list, R.id.lv_car_list, 0), R.id.btn_take_order);
        Screens.idleUntil(() -> "不在工作时间内".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the second wait see claim-all's own message rather than the one
        // before.
        ShadowToast.reset();
        Screens.click(list, R.id.btn_get_all_orders);
        Screens.idleUntil(() -> "不在工作时间内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(list, R.id.lv_car_list));
        assertEquals("1 1", order("W001").get("gdzt").getAsString() + " " + order("W002").get("gdzt").getAsString());

        startWork();
        // W001 is marked claimed behind the list's back. Claim-all must still end normally, give
        // W002 to user 1001, and leave one row shown.
        order("W001").addProperty("gdzt", "2"); // someone else claims it
        Screens.click(list, R.id.btn_get_all_orders);
        Screens.idleUntil(() -> "领取工单完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(list, R.id.lv_car_list));
        assertEquals("1001", order("W002").get("rlr").getAsString());
    }

    @Test
    public void navigateToAStationStartsTheChosenMapApp() {
        Activity list = openStation(0, 0, 2);
        Screens.click(list, R.id.iv_navigation);
        // The Baidu intent carries the station's coordinates as given.
        Intent baidu = navigateWith(list, R.id.btn_baidu_map);
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?destination=latlng:22.5410,114.0590|"));

        Screens.click(list, R.id.iv_navigation);
        Intent amap = navigateWith(list, R.id.btn_gaode_map);
        assertEquals("com.autonavi.minimap", amap.getPackage());
        // AMap gets GCJ-02: the BD-09 offset (about 0.006) removed
        assertTrue(amap.getDataString(), amap.getDataString().contains("&dlat=22.535"));

        // From here, starting an activity that nothing resolves fails, so the AMap launch fails
        // and the app shows its not-installed toast.
        shadowOf(main.getApplication()).checkActivities(true);
        Screens.click(list, R.id.iv_navigation);
        navigateWith(list, R.id.btn_gaode_map);
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRepositoryRowOpensTheRepositorysOrders() {
        for (String id : new String[]{"WR1", "WR2"}) {
            // These orders have an empty station id and repository 12, so they show up only under
            // the repository row.
            addOrder(id, "");
            order(id).addProperty("repositoryid", "12");
        }
        // A refresh is needed for the overview to pick up the new repository orders.
        pullToRefresh(main, R.id.rl_station_list);
        Screens.idleUntil(() -> text(main, R.id.tv_repository_name).equals("南山仓库"));
        Screens.click(main, R.id.ll_repository_order);
        Activity list = Screens.next(main);
        Screens.idleUntil(() -> count(list, R.id.lv_car_list) == 2);
        assertEquals("南山仓库", text(list, R.id.tv_station_name));
        // The list keeps the backend's order: WR1 before WR2.
        assertEquals("WR1", ((NetOrder) ((ListView) list.findViewById(R.id.lv_car_list)).getAdapter().getItem(0)).getId());
        // a repository has no coordinates to navigate to
        Screens.click(list, R.id.iv_navigation);
        assertEquals("获取站点坐标失败, 无法导航", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStationWithoutCoordinatesCannotBeNavigatedTo() {
        // 龙岗换电站 (second station of the second row) has no orders and no coordinates, so an empty
        // list and a failed navigation are both expected.
        Activity list = openStation(1, 1, 0);
        assertEquals("当前无工单", ShadowToast.getTextOfLatestToast());
        Screens.click(list, R.id.iv_navigation);
        assertEquals("获取站点坐标失败, 无法导航", ShadowToast.getTextOfLatestToast());
    }

    /** A rush order id arrives by push (a custom message); waits until the banner counts this many waiting. */
    void push(String id, int waiting) {
        PushAgent.getInstance(main).deliverCustomMessage(id);
        backend.settle(); // a repeated id leaves the count as it was: its own answer must be in
        Screens.idleUntil(() -> text(main, R.id.tv_rush_order_num).equals(String.valueOf(waiting)));
    }

    String pushedIds() {
        // Pushed ids are kept in shared preferences under a key that includes the logged-in phone.
        return SpUtils.getdata(main, "rush_order_id_" + Screens.PHONE);
    }

    Activity openRushOrders(int rows) {
        Screens.click(main, R.id.ll_rush_order);
        Activity list = Screens.next(main);
        Screens.idleUntil(() -> count(list, R.id.lv_rush_order) == rows);
        return list;
    }

    @Test
    public void rushBannerCountsThePushedOrdersStillWaiting() {
        assertEquals("0", text(main, R.id.tv_rush_order_num));
        push("W004", 1);
        push("W004", 1); // the same id again counts once
        push("W003", 2);
        push("W005", 2); // W005 is claimed already
        // W005 is left out of the stored ids, and the repeated W004 is stored once.
        Screens.idleUntil(() -> pushedIds().equals("W003,W004"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_rush_order_tips).getVisibility());
        assertEquals("有2个紧急救援工单待处理", text(main, R.id.tv_rush_order_tips));
        openRushOrders(2);
    }

    @Test
    public void rushListTakesAnOrderOnceAtWork() {
        push("W004", 1);
        push("W003", 2);
        Activity list = openRushOrders(2);
        // Row 0 is W003, although W004 was pushed first; the assertion after claiming shows this.
        click(row(list, R.id.lv_rush_order, 0), R.id.btn_take_order);
        Screens.idleUntil(() -> "不在工作时间内".equals(ShadowToast.getTextOfLatestToast()));

        startWork();
        click(row(list, R.id.lv_rush_order, 0), R.id.btn_take_order);
        Screens.idleUntil(() -> count(list, R.id.lv_rush_order) == 1);
        assertEquals("1001", order("W003").get("rlr").getAsString());
        // The taken order's id leaves the stored ids, and the banner count drops with it.
        assertEquals("W004", pushedIds());
        Screens.idleUntil(() -> text(main, R.id.tv_rush_order_num).equals("1"));
    }

    @Test
    public void rushListNavigatesToTheCarAndDismissesOnlyLocally() {
        push("W004", 1);
        Activity list = openRushOrders(1);
        assertTrue(texts(row(list, R.id.lv_rush_order, 0)).contains("陈先生 13700000004"));
        click(row(list, R.id.lv_rush_order, 0), R.id.btn_navigation);
        Intent baidu = navigateWith(list, R.id.btn_baidu_map);
        // The rush list navigates to the car's own coordinates, not to a station's.
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?destination=latlng:22.6400,113.8150|"));

        // Cancelling clears the row and the stored ids but sends nothing: W004 stays at `gdzt` "1"
        // in the backend.
        click(row(list, R.id.lv_rush_order, 0), R.id.btn_cancel_order);
        assertEquals("取消工单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list, R.id.lv_rush_order));
        assertEquals("", pushedIds());
        assertEquals("1", order("W004").get("gdzt").getAsString());
        Screens.idleUntil(() -> text(main, R.id.tv_rush_order_num).equals("0"));
    }
}
