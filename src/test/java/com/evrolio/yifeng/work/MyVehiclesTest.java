/*
 * Drives the vehicle list screen end to end under Robolectric, against the backend that setUp
 * obtains before each test and tearDown stops after it. Each test logs in through Screens and
 * opens the list from the left menu, then waits until the list adapter holds the three cars of the
 * starting data. The rows, row, list and openAdd helpers read the adapter's WorkCar items into a
 * plate string, build single row views and find the add dialog's view. The tests add a plate, move
 * the default mark and delete a car, refuse an unknown plate, and pick a synced car in
 * SelectCarActivity, whose result is handed back to the stock screen by hand.
 */
package com.evrolio.yifeng.work;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.CreateStockActivity;
import com.evrolio.yifeng.activity.WorkCarListActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.db.dao.CarDao;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.fragment.dialogfragment.AddWorkCarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's 我的车辆 (WorkCarListActivity, AddWorkCarFragment) and SelectCarActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private WorkCarListActivity openMyVehicles() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        ListView menu = main.findViewById(R.id.lv_left_menu);
        // A null view at position 2 with id 2 taps the menu's third entry, which starts the
        // vehicle list activity.
        menu.performItemClick(null, 2, 2);
        WorkCarListActivity cars = Screens.next(main);
        // The list fills asynchronously, so assertions wait for the three starting cars instead of
        // reading an adapter that may still be empty.
        Screens.idleUntil(() -> list(cars).getCount() == 3);
        return cars;
    }

    /**
     * The adapter is fetched again on every call, not cached, so a caller always sees whatever
     * adapter the ListView holds at that moment.
     */
    private static ListAdapter list(WorkCarListActivity cars) {
        return ((ListView) cars.findViewById(R.id.lv_my_work_car)).getAdapter();
    }

    /** The plates the list shows, in order; "*" marks the default car. */
    private static String rows(WorkCarListActivity cars) {
        // For a default 粤B7B001 followed by 托A001, the loop builds "粤B7B001* 托A001 " and trim
        // drops the trailing space.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list(cars).getCount(); i++) {
            WorkCar car = (WorkCar) list(cars).getItem(i);
            rows.append(car.getLicense()).append(car.getIsdefault() == 1 ? "*" : "").append(' ');
        }
        return rows.toString().trim();
    }

    private static View row(WorkCarListActivity cars, int position) {
        ListView listView = cars.findViewById(R.id.lv_my_work_car);
        // Passing no convertView builds a new row view for any position, so the buttons inside it
        // can be clicked directly.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static View openAdd(WorkCarListActivity cars) {
        Screens.click(cars, R.id.tv_add);
        View root = null;
        // If several AddWorkCarFragment instances are listed, the last one wins; root stays null
        // if none is found.
        for (Fragment fragment : cars.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddWorkCarFragment) {
                root = fragment.getView();
            }
        }
        Spinner provinces = root.findViewById(R.id.sp_car_belong);
        // The province choices load asynchronously; four entries mark them as ready, and choosing
        // the first makes a typed B7B002 show later as 粤B7B002.
        Screens.idleUntil(() -> provinces.getCount() == 4);
        provinces.setSelection(0);
        return root;
    }

    @Test
    public void listAddSetDefaultAndDelete() {
        WorkCarListActivity cars = openMyVehicles();
        // The default car is listed first with its star, and its row also shows its station.
        assertEquals("粤B7B001* 托A001 托A002", rows(cars));
        assertEquals("福田换电站", ((TextView) row(cars, 0).findViewById(R.id.tv_station_name)).getText().toString());

        // Typing a plate triggers a lookup: the confirm button is enabled only once the lookup
        // succeeds, and the station field is then filled with the found car's station.
        View add = openAdd(cars);
        ((TextView) add.findViewById(R.id.et_car_license)).setText("B7B002");
        Screens.idleUntil(() -> add.findViewById(R.id.btn_back_car).isEnabled());
        assertEquals("南山换电站", ((TextView) add.findViewById(R.id.tv_energy_station)).getText().toString());
        // StartWorkTest.click idles the main looper after the tap, so the handler the tap posted
        // has run before the wait starts.
        StartWorkTest.click(add, R.id.btn_back_car);
        Screens.idleUntil(() -> list(cars).getCount() == 4);
        // The new car is appended last and becomes the default, and 粤B7B001 loses its star.
        assertEquals("粤B7B001 托A001 托A002 粤B7B002*", rows(cars));

        // Ticking cb_default on row 1 moves the star to 托A001.
        StartWorkTest.click(row(cars, 1), R.id.cb_default);
        Screens.idleUntil(() -> rows(cars).equals("粤B7B001 托A001* 托A002 粤B7B002"));

        // Deleting row 0 removes 粤B7B001 while the default stays on 托A001.
        StartWorkTest.click(row(cars, 0), R.id.btn_delete);
        Screens.idleUntil(() -> rows(cars).equals("托A001* 托A002 粤B7B002"));
    }

    @Test
    public void anUnknownPlateCannotBeAdded() {
        WorkCarListActivity cars = openMyVehicles();
        View add = openAdd(cars);
        ((TextView) add.findViewById(R.id.et_car_license)).setText("Z99999");
        // An unknown plate ends in the 无此车辆 toast, leaves the confirm button disabled and adds
        // nothing to the list.
        Screens.idleUntil(() -> "无此车辆".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.findViewById(R.id.btn_back_car).isEnabled());
        assertEquals(3, list(cars).getCount());
    }

    @Test
    public void selectCarReturnsASyncedVehicleToItsCaller() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        // CarDao reads the local car table, which fills after login; the test waits until both 托A
        // cars have synced.
        CarDao synced = new CarDao(main, Car.class);
        Screens.idleUntil(() -> synced.search("托A").size() == 2);
        // the station list's menu: 物流 -> stock records -> add one: its car is picked in SelectCarActivity
        Screens.click(main, R.id.tv_menu_more);
        // The more menu opens as a popup window, so its logistics entry is reached through the
        // application's latest popup.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menuepopu_logistics).performClick();
        Activity logistics = Screens.next(main);
        Screens.click(logistics, R.id.storage_add);
        CreateStockActivity create = Screens.next(logistics);
        Screens.click(create, R.id.radio_car);
        // Robolectric does not start the activity itself, so the request that radio_car started
        // for a result is taken and SelectCarActivity is built from its intent.
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(com.evrolio.yifeng.activity.SelectCarActivity.class, request.intent)
                .setup().get();
        ListView found = select.findViewById(R.id.listView);
        // With no filter, the list shows every synced car.
        assertEquals(synced.search("").size(), found.getCount());
        Screens.type(select, R.id.et_search, "托A");
        assertEquals(2, found.getCount());
        // After filtering on 托A two rows remain, and position 1 is the one whose plate 托A002 ends
        // up on the stock screen.
        found.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The select activity's result code and intent are delivered to CreateStockActivity as if
        // they came from the system, which fills tv_repositoryi with the plate.
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("托A002", ((TextView) create.findViewById(R.id.tv_repositoryi)).getText().toString());
    }
}
