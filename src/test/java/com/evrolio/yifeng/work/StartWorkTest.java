/*
 * Tests the start-work dialog that the main screen's iv_take_car opens, and checks what the app
 * sent by reading the backend's tables directly. openStartWork taps the icon, finds the attached
 * StartCarToWorkFragment and waits until its partner, car and direction spinners are filled; click
 * and text then act on that dialog's view. The main path attaches three camera photos and a
 * scanned battery group, then checks the stored start record and the switch of the main screen to
 * its return-car state. The other tests empty or seed backend rows before logging in, so that each
 * refusal and the server-refusal retry sequence can be reached in turn.
 */
package com.evrolio.yifeng.work;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.WorkApi;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.fragment.dialogfragment.StartCarToWorkFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start work (出车) from the main screen's iv_take_car. */
@RunWith(RobolectricTestRunner.class)
public class StartWorkTest {
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
        // External storage is marked as emulated before each test, because the photo steps write
        // files at paths the app chooses.
        ShadowEnvironment.setIsExternalStorageEmulated(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps iv_take_car and waits until the dialog lists the partners and this many cars and directions. */
    static View openStartWork(ActionMainActivityV1 main, int cars, int directions) {
        Screens.click(main, R.id.iv_take_car);
        View root = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // isAdded skips a StartCarToWorkFragment that is no longer added, such as one from a
            // dialog cancelled earlier in the same test.
            if (fragment instanceof StartCarToWorkFragment && fragment.isAdded()) {
                root = fragment.getView();
            }
        }
        Spinner partners = root.findViewById(R.id.sp_work_mate);
        Spinner carList = root.findViewById(R.id.sp_work_car);
        Spinner directionList = root.findViewById(R.id.sp_start_car_direction);
        // The partner spinner is always expected to hold three entries; the car and direction
        // counts depend on the rows the test left in the backend.
        Screens.idleUntil(() -> partners.getCount() == 3 && carList.getCount() == cars && directionList.getCount() == directions);
        return root;
    }

    /** Taps a view of a dialog and runs what the tap posted (ButterKnife takes one tap a looper turn). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startWorkWithThreePhotosAndAScannedGroupShowsAtWork() throws IOException {
        ActionMainActivityV1 main = Screens.logIn(backend);
        View root = openStartWork(main, 3, 2);
        // The default car is preselected when the dialog opens.
        assertEquals("粤B7B001", ((WorkCar) ((Spinner) root.findViewById(R.id.sp_work_car)).getSelectedItem()).getLicense());

        // the three photos: the user allows camera and storage once, the camera app writes each picture
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // The app can launch a camera only after an activity is registered for
        // ACTION_IMAGE_CAPTURE in the default category.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, capture);
        click(root, R.id.iv_pic_one);
        // The first tap asks for permissions; once they are granted, the loop taps every slot
        // again, starting with the first.
        Screens.grantRequestedPermissions(main);
        int[] slots = {R.id.iv_pic_one, R.id.iv_pic_two, R.id.iv_pic_three};
        for (int i = 0; i < 3; i++) {
            // Each slot is checked to be visible before it is tapped; for the second and third
            // slots, that check comes after the previous photo has returned.
            assertEquals(View.VISIBLE, root.findViewById(slots[i]).getVisibility());
            click(root, slots[i]);
            ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
            // The app passes the target file in EXTRA_OUTPUT. The test writes a 1200x1600 blue
            // JPEG at quality 90 there, as a camera would, then returns RESULT_OK with no data
            // intent, since the photo already sits at that path.
            String path = ((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
            Bitmap picture = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(path)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
            ImageView slot = root.findViewById(slots[i]);
            Drawable before = slot.getDrawable();
            // the app has taken the upload's answer when it starts loading the photo into the slot
            Screens.idleUntil(() -> slot.getDrawable() != before);
            // Upload row i must be named picture_(i+1)_compress.jpg, so the first is
            // picture_1_compress.jpg, and it must be smaller than the written file, which shows
            // that the app compressed the photo before sending it.
            JsonObject uploaded = backend.state().table("pictures").get(i);
            assertEquals("picture_" + (i + 1) + "_compress.jpg", uploaded.get("filename").getAsString());
            assertTrue(uploaded.get("size").getAsLong() < new File(path).length());
        }

        // the carried battery group, scanned
        click(root, R.id.scan_battery);
        ShadowActivity.IntentForResult scanRequest = shadowOf(main).getNextStartedActivityForResult();
        // ScanActivity is built from the captured request intent because Robolectric does not
        // start it.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanRequest.intent).setup().get();
        ((ZXingView) scan.findViewById(R.id.qr_Code)).scan("BMS000000101");
        // Scanning one code adds one group row; the dialog then counts two batteries, and the
        // stored record lists BMS000000102, a code that was never scanned.
        RecyclerView groups = scan.findViewById(R.id.recyclerview);
        Screens.idleUntil(() -> groups.getAdapter().getItemCount() == 1);
        Screens.click(scan, R.id.bt_finish_scan);
        // The scan result is handed back by hand, using the scan activity's own result code and
        // intent.
        shadowOf(main).receiveResult(scanRequest.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("2块", text(root, R.id.scan_battery_count));

        ((TextView) root.findViewById(R.id.et_start_work_mileage)).setText("1200");
        click(root, R.id.btn_start_work);
        // A successful start shows rl_back_car and hides iv_take_car on the main screen.
        Screens.idleUntil(() -> main.findViewById(R.id.rl_back_car).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.iv_take_car).getVisibility());
        List<JsonObject> records = backend.state().table("usecarrecords");
        JsonObject record = records.get(0);
        assertEquals("粤B7B001", record.get("license").getAsString());
        assertEquals("赵伙伴", record.get("copilot").getAsString());
        assertEquals("1200", record.get("outMileage").getAsString());
        // The three picture paths are joined with commas in upload order.
        assertEquals("pictures/1.jpg,pictures/2.jpg,pictures/3.jpg", record.get("url").getAsString());
        assertTrue(record.get("bmsCodes").getAsString().contains("BMS000000102"));
        // The car's alarm row receives the same battery codes as the record.
        assertTrue(backend.state().find("alertors", "license", "粤B7B001").get("bmscodes").toString().contains("BMS000000102"));
    }

    /**
     * Cancels the dialog of every StartCarToWorkFragment and runs the work this posts, so the next
     * openStartWork begins with the dialog closed.
     */
    private static void cancel(ActionMainActivityV1 main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StartCarToWorkFragment) {
                ((StartCarToWorkFragment) fragment).getDialog().cancel();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aMissingCarDirectionMileageOrCarriedBatteryIsRefused() {
        // The copies are taken because the lists are cleared in place here and refilled later with
        // addAll.
        List<JsonObject> mine = new ArrayList<>(backend.state().table("myvehicles"));
        List<JsonObject> directions = new ArrayList<>(backend.state().table("directions"));
        backend.state().table("myvehicles").clear();
        backend.state().table("directions").clear();
        ActionMainActivityV1 main = Screens.logIn(backend);
        // With both tables empty, the car and direction spinners still each hold one entry.
        View root = openStartWork(main, 1, 1);
        click(root, R.id.btn_start_work);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        click(root, R.id.scan_battery);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        // Without a car, both starting and scanning give 请选择车辆, and the scan tap starts no
        // activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        cancel(main);

        backend.state().table("myvehicles").addAll(mine);
        // With only the vehicles restored there are three cars but still a single direction entry,
        // so the next refusal concerns the direction.
        root = openStartWork(main, 3, 1);
        click(root, R.id.btn_start_work);
        assertEquals("请选择出车方向", ShadowToast.getTextOfLatestToast());
        cancel(main);

        backend.state().table("directions").addAll(directions);
        root = openStartWork(main, 3, 2);
        click(root, R.id.btn_start_work);
        // With cars and directions in place, a missing mileage is the next thing refused.
        assertEquals("请输入出车里程", ShadowToast.getTextOfLatestToast());
        // 粤B7B001 has an alarm device: it goes out only with batteries scanned
        ((TextView) root.findViewById(R.id.et_start_work_mileage)).setText("1200");
        click(root, R.id.btn_start_work);
        TextView button = root.findViewById(R.id.btn_start_work);
        Screens.idleUntil(() -> button.getText().toString().equals("请扫码携带电池,点击重试"));
        assertEquals("请扫码携带电池", ShadowToast.getTextOfLatestToast());
        // The failed start leaves no record in the backend.
        assertTrue(backend.state().table("usecarrecords").isEmpty());
    }

    @Test
    public void aStartTheServerRefusesOffersThreeRetriesThenAdviceAndTheNextTapCloses() {
        // A fourth car linked to user 1001 raises the car count to four; the unreturned record of
        // user 1002 on 粤B7B002 is what makes the server refuse the start.
        JsonObject mine = new JsonObject();
        mine.addProperty("userid", "1001");
        mine.addProperty("vehicleid", "2002");
        mine.addProperty("isdefault", 0);
        backend.state().table("myvehicles").add(mine);
        JsonObject othersShift = new JsonObject();
        othersShift.addProperty("id", "1");
        othersShift.addProperty("userid", "1002");
        othersShift.addProperty("license", "粤B7B002");
        othersShift.addProperty("returned", false);
        backend.state().table("usecarrecords").add(othersShift);
        ActionMainActivityV1 main = Screens.logIn(backend);
        View root = openStartWork(main, 4, 2);
        ((TextView) root.findViewById(R.id.et_start_work_mileage)).setText("1200");
        Spinner cars = root.findViewById(R.id.sp_work_car);
        // Index 3 selects the car added above.
        cars.setSelection(3);
        assertEquals("粤B7B002", ((WorkCar) cars.getSelectedItem()).getLicense());
        TextView button = root.findViewById(R.id.btn_start_work);
        for (int i = 0; i < 3; i++) {
            click(root, R.id.btn_start_work);
            // Each of the first three refusals re-enables the button with WorkApi.VEHICLE_OUT
            // followed by the retry text; clearing the text before the next round keeps the wait
            // from matching the previous round's text.
            Screens.idleUntil(() -> button.isEnabled() && button.getText().toString().equals(WorkApi.VEHICLE_OUT + ",点击重试"));
            button.setText("");
        }
        click(root, R.id.btn_start_work);
        // The fourth refusal shows advice to restart the alarm device instead of a retry prompt.
        Screens.idleUntil(() -> button.isEnabled() && button.getText().toString().equals("多次尝试失败，建议重启告警器3分钟后重试"));
        click(root, R.id.btn_start_work);
        // The next tap closes the dialog; only the seeded record exists, and the main screen still
        // offers starting work.
        assertFalse(root.isAttachedToWindow());
        assertEquals(1, backend.state().table("usecarrecords").size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_take_car).getVisibility());
    }
}
