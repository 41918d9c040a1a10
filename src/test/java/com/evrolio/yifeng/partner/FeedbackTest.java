/*
 * Tests feedback, reached from drawer item 6 (About) and its feedback link. `open` also installs a
 * camera app that answers the image-capture intent. `takePhoto` plays the camera's part: it writes
 * a JPEG where the capture intent asked, returns RESULT_OK, and waits until the app holds one more
 * photo and the backend one more picture. The tests publish a type, a reason and the remaining
 * photos, deny camera access, and check the two refusals before sending.
 */
package com.evrolio.yifeng.partner;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.AboutUsActivity;
import com.evrolio.yifeng.activity.FeedBackActivity;
import com.evrolio.yifeng.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈 from About: a type, a reason and up to three photos taken with the camera app, then published. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
        // Camera access is granted up front, so the add cell goes straight to the camera unless a
        // test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted, emulated external storage with registered space gives the app somewhere to
        // place the capture file whose path `takePhoto` writes to.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private FeedBackActivity open() {
        AboutUsActivity about = PartnerTest.openMenu(backend, 6);
        Screens.click(about, R.id.tv_feedback);
        FeedBackActivity feedback = Screens.next(about);
        // the phone's camera app
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(feedback.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Implicit `startActivity` only matches filters that include the DEFAULT category, so the
        // capture filter needs it to resolve to the fake camera.
        shadowOf(feedback.getPackageManager()).addIntentFilterForActivity(camera, capture);
        return feedback;
    }

    /** Taps the grid's add cell; the camera app writes a picture; waits until it is uploaded. */
    private void takePhoto(FeedBackActivity feedback) throws IOException {
        GridView grid = feedback.findViewById(R.id.gv_image);
        int photos = feedback.mImageList.size();
        // The add cell comes right after the photos, so its position equals the current photo
        // count.
        grid.performItemClick(null, photos, photos);
        ShadowActivity.IntentForResult shot = shadowOf(feedback).getNextStartedActivityForResult();
        // The app chooses the output location and passes it as EXTRA_OUTPUT; a camera app writes
        // there rather than returning data.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Counting stored pictures before the result lets the test check that exactly one upload
        // followed.
        int uploaded = backend.state().table("pictures").size();
        shadowOf(feedback).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> feedback.mImageList.size() == photos + 1);
        assertEquals(uploaded + 1, backend.state().table("pictures").size());
    }

    @Test
    public void aTypeAReasonAndPhotosArePublished() throws IOException {
        FeedBackActivity feedback = open();
        GridView grid = feedback.findViewById(R.id.gv_image);
        for (int i = 0; i < 3; i++) {
            takePhoto(feedback);
        }
        // three is the limit: no add cell is left
        assertEquals(3, grid.getAdapter().getCount());
        // Tapping photo 0 opens a dialog whose `btn_gaode_map` button removes it, leaving 2 photos
        // plus the add cell again, so 3 cells.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_gaode_map).performClick();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(2, feedback.mImageList.size());

        ((ViewGroup) feedback.findViewById(R.id.flowlayout)).getChildAt(2).performClick();
        Screens.type(feedback, R.id.et_reason, "扫码后闪退");
        Screens.click(feedback, R.id.btn_sure);
        Screens.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> pictures = backend.state().table("pictures");
        JsonObject sent = backend.state().table("feedbacks").get(0);
        assertEquals("2", sent.get("questiontype").getAsString());
        assertEquals("扫码后闪退", sent.get("questiondesc").getAsString());
        // Only pictures 1 and 2 are sent, joined by a comma, because picture 0 was removed above.
        assertEquals(pictures.get(1).get("url").getAsString() + "," + pictures.get(2).get("url").getAsString(),
                sent.get("url").getAsString());
    }

    @Test
    public void aDeniedCameraPermissionOpensNoCamera() {
        // Denying the permission again overrides the grant made in `setUp`.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        FeedBackActivity feedback = open();
        ((GridView) feedback.findViewById(R.id.gv_image)).performItemClick(null, 0, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(feedback).getLastRequestedPermission();
        Screens.takeStarted(feedback); // the system's permission screen
        feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertEquals("请授权拍照权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyReasonOrNoTypeIsRefused() {
        FeedBackActivity feedback = open();
        Screens.click(feedback, R.id.btn_sure);
        // An empty reason is refused before the type is checked.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        Screens.type(feedback, R.id.et_reason, "没有类型");
        // the preselected first type, tapped again, is cleared
        ((ViewGroup) feedback.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        Screens.click(feedback, R.id.btn_sure);
        assertEquals("请选择反馈问题类型", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends anything to the backend.
        assertTrue(backend.state().table("feedbacks").isEmpty());
    }
}
