/*
 * Tests ending a shift through the BackCarFragment dialog that the main screen opens from
 * rl_back_car. setUp adds an open use-car record for user 1001 to the backend, and the tests later
 * read that same JsonObject, so they see what the backend wrote into it. openEndWork waits for the
 * dialog's button, which enables once the discharge-alarm query answers. type then submits a
 * mileage, and each test checks the toast, the button's retry text, or the record and the main
 * screen.
 */
package com.evrolio.yifeng.work;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.WorkApi;
import com.evrolio.yifeng.fragment.dialogfragment.BackCarFragment;
import com.evrolio.yifeng.fragment.dialogfragment.CloseAlarmDialogFragmenty;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** End work (收车) from the main screen's rl_back_car, for a shift the server has open. */
@RunWith(RobolectricTestRunner.class)
public class EndWorkTest {
    private Backend backend;
    /**
     * The same object sits in the usecarrecords table, so assertions on it see the backend's
     * writes.
     */
    private JsonObject record;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
        record = new JsonObject();
        // The id 7 links this record to alarms whose useCarRecordId is 7; returned stays false
        // until a shift is ended.
        record.addProperty("id", "7");
        record.addProperty("userid", "1001");
        record.addProperty("license", "粤B7B001");
        record.addProperty("vehicleId", "2001");
        record.addProperty("outMileage", "1200");
        record.addProperty("returned", false);
        backend.state().table("usecarrecords").add(record);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in (the main screen shows "at work"), taps rl_back_car and waits for the alarm query. */
    private View openEndWork(ActionMainActivityV1 main) {
        // rl_back_car shows only once the main screen shows the open shift.
        Screens.idleUntil(() -> main.findViewById(R.id.rl_back_car).getVisibility() == View.VISIBLE);
        Screens.click(main, R.id.rl_back_car);
        View root = null;
        // The dialog is found by type among the support fragments; with several, the last one
        // wins, and with none root stays null and the next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackCarFragment) {
                root = fragment.getView();
            }
        }
        View button = root.findViewById(R.id.btn_back_car);
        // The button stays disabled until the alarm query answers.
        Screens.idleUntil(button::isEnabled);
        return root;
    }

    private static void type(View root, String mileage) {
        ((TextView) root.findViewById(R.id.et_back_car_mileage)).setText(mileage);
        // Uses StartWorkTest's click so the work the tap posts also runs.
        StartWorkTest.click(root, R.id.btn_back_car);
    }

    @Test
    public void endWorkShowsTheDischargeAlarmAndReturnsToNotAtWork() {
        JsonObject alarm = new JsonObject();
        // An alarm on this record's group makes the dialog show its alarm panel.
        alarm.addProperty("useCarRecordId", "7");
        alarm.addProperty("batteryGroupNo", "G001");
        backend.state().table("dischargealarms").add(alarm);
        ActionMainActivityV1 main = Screens.logIn(backend);
        View root = openEndWork(main);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_alarm).getVisibility());
        // The alarm text ends with a full-width colon and the group code.
        assertTrue(((TextView) root.findViewById(R.id.tv_alarm_info)).getText().toString().endsWith("：G001"));

        type(root, "1350");
        // A valid mileage ends the shift, and the main screen switches back to the take-car icon.
        Screens.idleUntil(() -> main.findViewById(R.id.iv_take_car).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_back_car).getVisibility());
        assertEquals("1350", record.get("inMileage").getAsString());
        assertTrue(record.get("returned").getAsBoolean());
        // Ending the shift empties the bmscodes of the alertor with this record's license.
        assertEquals(new JsonArray(), backend.state().find("alertors", "license", "粤B7B001").get("bmscodes"));
        boolean notice = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The notice dialog is found by type among the fragments.
            notice |= fragment instanceof CloseAlarmDialogFragmenty;
        }
        assertTrue("the alertor notice shows", notice);
    }

    @Test
    public void aMissingOrWrongMileageIsRefused() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        View root = openEndWork(main);
        assertEquals(View.GONE, root.findViewById(R.id.cl_alarm).getVisibility());
        // An empty mileage and zero give the same message; a lone dot is not read as a number.
        type(root, "");
        assertEquals("收车里程不能为空或0", ShadowToast.getTextOfLatestToast());
        type(root, "0");
        assertEquals("收车里程不能为空或0", ShadowToast.getTextOfLatestToast());
        type(root, ".");
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());

        // 1000 is below the record's outMileage of 1200. The backend refuses it, and the button
        // shows WorkApi.LOW_MILEAGE with a retry hint while staying enabled.
        type(root, "1000");
        TextView button = root.findViewById(R.id.btn_back_car);
        Screens.idleUntil(() -> button.getText().toString().equals(WorkApi.LOW_MILEAGE + "，点击重试"));
        assertTrue(button.isEnabled());
        assertFalse(record.get("returned").getAsBoolean());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_back_car).getVisibility());
    }

    @Test
    public void withTheAlertorOfflineThreeRetriesThenAdminThenTheNextTapCloses() {
        // With this license the backend answers that the alertor is offline.
        record.addProperty("license", "托A002");
        ActionMainActivityV1 main = Screens.logIn(backend);
        View root = openEndWork(main);
        TextView button = root.findViewById(R.id.btn_back_car);
        // Tries 1 to 3 give the retry text, and the fourth gives the contact-admin text. Clearing
        // the button first keeps a previous try's matching text from ending the wait early.
        for (int i = 1; i <= 4; i++) {
            button.setText("");
            type(root, "1350");
            String expected = i < 4 ? "报警器不在线，点击重试" : "多次尝试失败，请联系管理员";
            Screens.idleUntil(() -> button.isEnabled() && button.getText().toString().equals(expected));
        }
        // After the admin message, the next tap closes the dialog without ending the shift.
        StartWorkTest.click(root, R.id.btn_back_car);
        assertFalse(root.isAttachedToWindow());
        assertFalse(record.get("returned").getAsBoolean());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_back_car).getVisibility());
    }

    /** The user backs out of the dialog while its alarm query is out; the late answer must not crash the app. */
    @Test
    public void closingTheDialogBeforeTheAlarmQueryAnswersLeavesItToOpenAgain() {
        // the stand-in holds the alarm query's answer until the test lets it go
        CompletableFuture<String> answer = new CompletableFuture<>();
        // The handler blocks its request until answer completes; after 10 s orTimeout fails it
        // instead.
        backend.on("api/dischargeAlarm", (request, state) -> answer.orTimeout(10, TimeUnit.SECONDS).join());
        ActionMainActivityV1 main = Screens.logIn(backend);
        Screens.idleUntil(() -> main.findViewById(R.id.rl_back_car).getVisibility() == View.VISIBLE);
        Screens.click(main, R.id.rl_back_car);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackCarFragment) {
                ((BackCarFragment) fragment).getDialog().onBackPressed(); // the user backs out at once
            }
        }
        // Runs the dismissal, so the dialog is gone before the held answer is released.
        shadowOf(getMainLooper()).idle();
        // Only after the dialog has closed is the held request released, so its reply arrives
        // late.
        answer.complete(""); // no alarm
        // Opening again must still work and wait for a fresh answer.
        View root = openEndWork(main);
        assertEquals(View.GONE, root.findViewById(R.id.cl_alarm).getVisibility());
    }
}
