/*
 * Tests the main screen's replace-energy tab against the test backend. The areas covered are the
 * paged order list, claiming and opening orders, creating an order through a dialog fragment, the
 * share screen built from locally stored messages, and the unpaid-order list. Static helpers seed
 * work orders, reset the tab's single fragment through reflection, log in, and render list rows as
 * text with each piece followed by "|", so whole rows are compared as strings. Backend replies
 * arrive asynchronously, so every check on loaded data waits through Screens.idleUntil.
 */
package com.evrolio.yifeng.myorder;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.OrderDetailActivity;
import com.evrolio.yifeng.activity.PayInfoActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.MyOrderApi;
import com.evrolio.yifeng.db.dao.MsgDao;
import com.evrolio.yifeng.db.tables.MsgDataJson;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;
import com.evrolio.yifeng.fragment.dialogfragment.CreateOrderFragment;
import com.evrolio.yifeng.views.RefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's replace-energy tab: my orders, new order, share text, unpaid orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * A new server is made for every test and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Adds a working (or other state) order of the user for the seeded car 粤B12345. */
    static JsonObject order(Backend backend, String id, String gdzt) {
        // These fields are shared by every seeded order. hdqdl 0.3 shows in the row as 剩余电量30.00%,
        // and rlr '1001' is the logged-in user, the same id a created order receives.
        JsonObject row = JsonParser.parseString("{gdlx:'1',hphm:'粤B12345',vehicletypename:'330EV2',"
                + "vehicleTypeCode:'330EV2',vehicleVin:'LVEV330E2B0012345',stationname:'福田换电站',hdqdl:0.3,"
                + "online:1,downvoltage:47.5,rlr:'1001',ispay:'0',surefee:'120.00'}").getAsJsonObject();
        row.addProperty("id", id);
        row.addProperty("gdzt", gdzt);
        // The stored object itself is returned, so a caller can still edit it afterwards, as the
        // unpaid test does with ispay.
        backend.state().table("workorders").add(row);
        return row;
    }

    /** Logs in from the app's start and opens the replace-energy tab; returns its list once loaded. */
    static ListView myOrders(Backend backend, int rows) throws Exception {
        // the tab's fragment is a process-wide singleton: each test's main screen gets a fresh one
        Field single = ReplaceEnergyFragment.class.getDeclaredField("replaceEnergyFragment");
        single.setAccessible(true);
        // The field is static, so it is set with a null target. getInstance then builds a new
        // fragment for this login's main screen.
        single.set(null, null);
        ActionMainActivityV1 main = Screens.logIn(backend);
        Screens.click(main, R.id.tv_change_energy);
        ListView list = ReplaceEnergyFragment.getInstance().getView().findViewById(R.id.list_view);
        // The adapter is only attached after the first load, so it is checked for null before rows
        // are counted.
        Screens.idleUntil(() -> list.getAdapter() != null && rows(list) == rows);
        return list;
    }

    static int rows(ListView list) {
        // Footer views are subtracted so that only data rows are counted.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** All texts under the view, each followed by "|". */
    static String texts(View view) {
        // Any TextView subclass ends the walk here, so a checkbox or button adds its own text,
        // even an empty one such as a bare "|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Children are visited depth first in order. Views that are neither text nor groups add
        // nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    static void tap(ListView list, int position) {
        // The rendered row view is passed in so that click listeners reading the clicked view get
        // a real one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.idleUntil(() -> true);
    }

    /** The shown dialog fragment of this type. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        Screens.idleUntil(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment that is being removed is skipped, so a dialog dismissed earlier is not
            // returned in place of the current one.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the view (a click also re-arms ButterKnife's one-click-per-frame guard once the looper runs). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Screens.idleUntil(() -> true);
    }

    static ActionMainActivityV1 main(ListView list) {
        // The list was inflated inside the main screen's fragment, so its context is that
        // activity.
        return (ActionMainActivityV1) list.getContext();
    }

    @Test
    public void myOrdersPageByTwentyAClaimedOneStartsAndAWorkingOneOpensItsDetail() throws Exception {
        // M0 is claimed (gdzt 2) and the other twenty are working (4). With 21 rows in all, the
        // first page shows twenty.
        for (int i = 0; i < 21; i++) {
            order(backend, "M" + i, i == 0 ? "2" : "4");
        }
        ListView list = myOrders(backend, 20);
        assertEquals("粤B12345|福田换电站|330EV2|剩余电量30.00%|已认领|", row(list, 0));
        // the user scrolls to the end of the list
        RefreshLayout refresh = ReplaceEnergyFragment.getInstance().getView().findViewById(R.id.refresh_group);
        // A touch scroll followed by a scroll reporting first 0, visible 20, total 20 means the
        // last row is on screen, which loads the next page and brings the count to 21.
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        refresh.onScroll(list, 0, 20, 20);
        Screens.idleUntil(() -> rows(list) == 21);

        // Tapping a claimed order starts it, so the backend sets gdzt to 4 and the row's last text
        // becomes 工作中.
        tap(list, 0);
        Screens.idleUntil(() -> row(list, 0).endsWith("工作中|"));
        assertEquals("4", backend.state().find("workorders", "id", "M0").get("gdzt").getAsString());
        // Tapping the same order now that it is working opens its detail, carrying that order.
        tap(list, 0);
        Intent detail = shadowOf(main(list)).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M0", ((NetOrder) detail.getSerializableExtra(OrderDetailActivity.ORDER_DATA)).getId());
    }

    @Test
    public void newOrderForAKnownCarTakesItsDriverAndShowsInMyOrders() throws Exception {
        ListView list = myOrders(backend, 0);
        Screens.click(main(list), R.id.iv_add_work_order);
        CreateOrderFragment create = dialog(main(list), CreateOrderFragment.class);
        View form = create.getView();
        // the plate's lookup takes the region chosen then: the regions must have arrived too
        Screens.idleUntil(() -> form.findViewById(R.id.btn_create_order).isEnabled()
                && ((android.widget.Spinner) form.findViewById(R.id.sp_car_belong)).getSelectedItem() != null);
        ((TextView) form.findViewById(R.id.et_car_license)).setText("b12345");
        // The lower-case b12345 still matches the seeded car 粤B12345, so its driver list appears.
        Screens.idleUntil(() -> form.findViewById(R.id.driver_list).getVisibility() == View.VISIBLE);
        assertEquals("张三|", texts(form.findViewById(R.id.diver_info)));
        click(form, R.id.btn_create_order);

        Screens.idleUntil(() -> rows(list) == 1);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The middle field is empty because a newly created order has no station yet.
        assertTrue(row(list, 0), row(list, 0).matches("粤B12345\\|\\|330EV2\\|剩余电量30.00%\\|已认领\\|"));
        JsonObject created = backend.state().find("workorders", "id", "GD6");
        // The created order takes the car's id and driver found by the plate lookup, and the
        // current user.
        assertEquals("V101 D1 1001", created.get("vehicleid").getAsString() + " "
                + created.get("driverId").getAsString() + " " + created.get("rlr").getAsString());
    }

    @Test
    public void newOrderNeedsACompletePlateAndAnUnknownCarTakesTheChosenType() throws Exception {
        ListView list = myOrders(backend, 0);
        Screens.click(main(list), R.id.iv_add_work_order);
        View form = dialog(main(list), CreateOrderFragment.class).getView();
        Screens.idleUntil(() -> form.findViewById(R.id.btn_create_order).isEnabled());
        click(form, R.id.btn_create_order);
        // An empty plate is rejected in the form itself with a toast, and no request is sent.
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_car_license)).setText("B123");
        click(form, R.id.btn_create_order);
        // "B123" passes the form, but the backend rejects it and its BAD_PLATE message is shown as
        // a toast.
        Screens.idleUntil(() -> MyOrderApi.BAD_PLATE.equals(ShadowToast.getTextOfLatestToast()));

        // a known car first: its car and driver must not stay with the plate typed after it
        ((TextView) form.findViewById(R.id.et_car_license)).setText("b12345");
        Screens.idleUntil(() -> form.findViewById(R.id.driver_list).getVisibility() == View.VISIBLE);
        ((TextView) form.findViewById(R.id.et_car_license)).setText("B99999");
        // An unknown plate enables the car-type spinner and hides the driver list left over from
        // the earlier known plate.
        Screens.idleUntil(() -> form.findViewById(R.id.et_car_type).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.driver_list).getVisibility());
        ((android.widget.Spinner) form.findViewById(R.id.et_car_type)).setSelection(1);
        // With type position 1 chosen, the order is created with 620EV as its type name.
        click(form, R.id.btn_create_order);
        Screens.idleUntil(() -> rows(list) == 1);
        JsonObject created = backend.state().find("workorders", "hphm", "粤B99999");
        assertEquals("620EV", created.get("vehicletypename").getAsString());
        assertNull(created.get("vehicleVin"));
        // No car or driver id is sent for an unknown plate, so both read as empty.
        assertEquals("", created.get("vehicleid").getAsString() + created.get("driverId").getAsString());
    }

    @Test
    public void shareListsTheMessagesCopiesAllAndDeletesTheSelected() throws Exception {
        ListView orders = myOrders(backend, 0);
        // The messages are written straight into the local database that the share screen lists.
        MsgDao dao = new MsgDao(main(orders), MsgDataJson.class);
        for (String license : new String[]{"粤B11111", "粤B22222", "粤B33333"}) {
            MsgDataJson msg = new MsgDataJson();
            msg.setLicense(license);
            msg.setStationName("福田换电站");
            msg.setCreatetime(new Date());
            dao.add(msg);
        }
        Screens.click(main(orders), R.id.iv_share);
        Activity share = Screens.next(main(orders));
        ListView list = share.findViewById(R.id.msg_list);
        // The row starts with "|" because its first text element is empty.
        assertTrue(row(list, 0).startsWith("|福田换电站|粤B11111|"));
        assertEquals(3, list.getAdapter().getCount());

        View first = list.getAdapter().getView(0, null, list);
        ((CheckBox) first.findViewById(R.id.isselect)).setChecked(true);
        // Only the checked row is deleted, which leaves two.
        Screens.click(share, R.id.delete_select);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());

        // Copy-all puts the remaining messages on the clipboard and then empties the list.
        Screens.click(share, R.id.copy_all);
        String clip = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip, clip.contains("粤B22222") && clip.contains("粤B33333") && !clip.contains("粤B11111"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void unpaidOrdersListTheUsersFinishedUnpaidOnesAndARowOpensThePayScreen() throws Exception {
        order(backend, "U1", "3");
        // U2 is already paid, so only U1 should be listed.
        order(backend, "U2", "3").addProperty("ispay", "1");
        ListView list = myOrders(backend, 0);
        Screens.click(main(list), R.id.tv_wait_charge);
        Screens.idleUntil(() -> rows(list) == 1);
        // The unpaid row shows the plate and the surefee value as the estimated charge.
        assertEquals("粤B12345|预估费用：120.00元|", row(list, 0));
        tap(list, 0);
        // Tapping an unpaid row opens the pay screen with that order as an extra.
        Intent pay = shadowOf(main(list)).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("U1", ((NetOrder) pay.getSerializableExtra(PayInfoActivity.PAY_INFO_ORDER)).getId());
    }
}
