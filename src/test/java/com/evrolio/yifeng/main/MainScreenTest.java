/*
 * Runs the app's main screen end to end under Robolectric against a test backend that is created
 * before each test and stopped after it. Each test seeds or edits rows in the backend's state
 * tables, logs in through Screens, and then waits on stored preference values, list adapters,
 * toasts, dialogs or started intents to observe how the app reacted. Helpers render rows straight
 * from adapters. settle advances the main looper in steps so that drawer slides and badge redraws
 * finish before the assertions run. Inside a test the order of steps matters: server rows change
 * between launches to exercise the later sync, and the backend is stopped midway to exercise an
 * offline start.
 */
package com.evrolio.yifeng.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.AboutUsActivity;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.AlarmActivity;
import com.evrolio.yifeng.activity.LauncherActivity;
import com.evrolio.yifeng.activity.LoginActivityV1;
import com.evrolio.yifeng.activity.LogisticsActivity;
import com.evrolio.yifeng.activity.MyAchievementActivity;
import com.evrolio.yifeng.activity.PartnerListActivity;
import com.evrolio.yifeng.activity.StockAlarmActivity;
import com.evrolio.yifeng.activity.SystemMessageActivity;
import com.evrolio.yifeng.activity.SystemMessageDetailActivity;
import com.evrolio.yifeng.activity.WorkCarListActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.MainApi;
import com.evrolio.yifeng.constant.AppConstant;
import com.evrolio.yifeng.db.dao.CarDao;
import com.evrolio.yifeng.db.dao.RepositoryDao;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;
import com.evrolio.yifeng.fragment.StationListFragment;
import com.evrolio.yifeng.net.ApiUtils;
import com.evrolio.yifeng.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer, About, system messages and the title bar's menu, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A new server is made for every test and stopped in tearDown, so rows seeded or changed in
     * one test never reach another.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        // These are granted before any activity is launched, so screens that check storage access
        // go ahead without asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // This runs after every test, including one that fails midway, so the server is always
        // released.
        backend.stop();
    }

    /**
     * Gson's parseString reads leniently, which lets the test rows use single quotes inside Java
     * string literals.
     */
    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The position is passed as both the item position and the id. Position 0 is the message list
     * and 6 is About, matching the order of the screens array in the drawer test. The result is
     * whatever activity the click started.
     */
    private static <T extends Activity> T openMenu(ActionMainActivityV1 main, int position) {
        ListView menu = main.findViewById(R.id.lv_left_menu);
        menu.performItemClick(null, position, position);
        return Screens.next(main);
    }

    /** Lets the drawer's slide run to its end: time passes and the window draws. */
    private static void settle(Activity activity) {
        // A 1x1 canvas is enough because the pixels are never read. draw() only has to run so that
        // work tied to drawing a frame can move forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty 50 ms steps give the drawer one simulated second to finish sliding, with a draw
        // after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Waits for the main screen's start-up answers (the company list is the marker). */
    private void startAnswered() throws InterruptedException {
        // company_list is stored from a start-up reply, so a non-empty value means the replies
        // have begun to arrive. The 300 ms real sleep and the idle then let replies still in
        // flight land and their posted callbacks run.
        Screens.idleUntil(() -> !SpUtils.getdata(app, "company_list").isEmpty());
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The first menu row (messages) is built fresh from the adapter so its count badge reflects
     * current data. An empty string means no unread count is shown.
     */
    private static String badge(ActionMainActivityV1 main) {
        ListView menu = main.findViewById(R.id.lv_left_menu);
        return text(menu.getAdapter().getView(0, null, menu), R.id.iv_count);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with no recycled view, so every row is rendered anew from the
            // adapter's data in list order.
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_title));
        }
        return titles;
    }

    private List<String> licenses() throws Exception {
        List<String> licenses = new ArrayList<>();
        for (Car car : new CarDao(app, Car.class).queryAll()) {
            licenses.add(car.getLicense());
        }
        // The list is sorted in natural order so the assertions do not depend on the row order in
        // the database.
        licenses.sort(null);
        return licenses;
    }

    @Test
    public void startUpSyncStoresTheTablesAndALaterStartFetchesOnlyTheChanges() throws Exception {
        // This is a car-use record for this user that is not yet returned. It is what makes the
        // return-car panel visible after login.
        backend.state().table("usecarrecords").add(row(
                "{'id':'77','userid':'1001','license':'粤B7B001','vehicleId':'2001','returned':false}"));
        ActionMainActivityV1 main = Screens.logIn(backend);
        // All three values are awaited because the company list, the car table and the repository
        // table are stored separately.
        Screens.idleUntil(() -> !SpUtils.getdata(app, "company_list").isEmpty()
                && !SpUtils.getdata(app, "car_version").isEmpty() && !SpUtils.getdata(app, "repository_version").isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_back_car).getVisibility());
        assertTrue(SpUtils.getdata(app, "start_car_to_work_info").contains("\"id\":\"77\""));
        assertTrue(SpUtils.getdata(app, "company_list").contains("深圳移峰运营"));
        assertEquals(2, new RepositoryDao(app, Res_REPOSITORY.class).queryAll().size());
        // After the first full sync there are two repositories and four vehicles.
        assertEquals("[托A001, 托A002, 粤B7B001, 粤B7B002]", licenses().toString());

        // the server changes after the first sync: one row renamed, one removed, one added
        List<JsonObject> vehicles = backend.state().table("vehicles");
        // Every changed row gets version 2, so a start that asks only for rows newer than the
        // stored version 1 picks up exactly these.
        backend.state().find("repositories", "id", "12").addProperty("version", 2);
        backend.state().find("repositories", "id", "12").addProperty("name", "南山二号仓库");
        backend.state().find("vehicles", "id", "2002").addProperty("deleted", true);
        backend.state().find("vehicles", "id", "2002").addProperty("version", 2);
        vehicles.add(row("{'id':2005,'license':'粤B7B005','added':2,'version':2}"));
        // Marking the record returned should hide the return-car panel on the next start and show
        // the take-car button instead.
        backend.state().find("usecarrecords", "id", "77").addProperty("returned", true);

        ActionMainActivityV1 again = Screens.next(Screens.launch());
        // Both stored versions read "2" once the change-only sync has been applied.
        Screens.idleUntil(() -> "2".equals(SpUtils.getdata(app, "car_version"))
                && "2".equals(SpUtils.getdata(app, "repository_version")));
        // 粤B7B002 was deleted and 粤B7B005 added, while the other two plates are untouched.
        assertEquals("[托A001, 托A002, 粤B7B001, 粤B7B005]", licenses().toString());
        assertEquals("南山二号仓库", new RepositoryDao(app, Res_REPOSITORY.class).queryByid("12").getName());
        Screens.idleUntil(() -> again.findViewById(R.id.rl_back_car).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_take_car).getVisibility());

        // with the server out of reach a start keeps what it has
        backend.stop();
        // The reset makes sure the wait below can only match a toast raised by this offline start.
        ShadowToast.reset();
        Screens.next(Screens.launch());
        Screens.idleUntil(() -> "请检查网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SpUtils.getdata(app, "company_list").contains("深圳移峰运营"));
        // The failed start keeps the four cars already stored.
        assertEquals(4, licenses().size());
    }

    @Test
    public void tabsSwitchAndTheDrawerShowsTheUserAndOpensEachScreen() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        StationListFragment stations = (StationListFragment) main.getSupportFragmentManager()
                .findFragmentByTag(StationListFragment.class.getSimpleName());
        // Switching tabs hides one fragment and shows the other, so both stay in the fragment
        // manager.
        Screens.click(main, R.id.tv_change_energy);
        assertTrue(stations.isHidden());
        assertTrue(ReplaceEnergyFragment.getInstance().isVisible());
        Screens.click(main, R.id.tv_get_work_order);
        assertFalse(stations.isHidden());
        assertTrue(ReplaceEnergyFragment.getInstance().isHidden());

        // Tapping the user name in the station list header opens the drawer. settle lets the slide
        // finish before isDrawerOpen is checked.
        stations.getView().findViewById(R.id.tv_user_name).performClick();
        settle(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.dl_main)).isDrawerOpen(GravityCompat.START));
        assertEquals("傅", text(main.findViewById(R.id.fl_left_menu), R.id.tv_user_last_name));
        assertEquals(Screens.PHONE, text(main.findViewById(R.id.fl_left_menu), R.id.tv_user_phone));
        Class<?>[] screens = {SystemMessageActivity.class, PartnerListActivity.class, WorkCarListActivity.class,
                MyAchievementActivity.class, AlarmActivity.class, StockAlarmActivity.class, AboutUsActivity.class};
        ListView menu = main.findViewById(R.id.lv_left_menu);
        // Item i must start screens[i]. getNextStartedActivity consumes each intent, so every pass
        // sees only the activity its own click started.
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void messagesSyncListNewestFirstAndOpeningOneMarksItRead() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        // There is no unread badge before any messages are synced.
        assertEquals("", badge(main));
        SystemMessageActivity messages = openMenu(main, 0);
        ListView list = messages.findViewById(R.id.listView);
        Screens.idleUntil(() -> list.getAdapter().getCount() == 2);
        // 303 is another user's
        assertEquals("[电池告警, 换电站维护通知]", titles(list).toString());
        // After the message list syncs, the main screen is redrawn so that its badge reads the two
        // unread messages.
        settle(main);
        assertEquals("2", badge(main));

        // Opening row 0 (message 302) starts the detail, whose web view loads a page keyed by that
        // message id. The badge then drops from 2 to 1, which shows the message was marked read.
        list.performItemClick(null, 0, 0);
        SystemMessageDetailActivity detail = Screens.next(messages);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("http://admin.portal.example/staticpages/alarm.html?messageId=302&"));
        settle(main);
        assertEquals("1", badge(main));

        // a later sync asks only for what is newer than the last one
        backend.state().table("news").add(row("{'newsId':304,'newsType':1,'title':'新消息','content':'x','createtime':"
                + (System.currentTimeMillis() + 60000) + "}"));
        // Message 305 has createtime 1, older than the last sync, so a fetch of only newer rows
        // skips it. Message 304 is dated a minute ahead, so it is fetched and listed first.
        backend.state().table("news").add(row("{'newsId':305,'newsType':1,'title':'补发旧消息','content':'y','createtime':1}"));
        SystemMessageActivity reopened = openMenu(main, 0);
        ListView list2 = reopened.findViewById(R.id.listView);
        Screens.idleUntil(() -> list2.getAdapter().getCount() == 3);
        // There are three rows: 304 plus the two from before, with 305 absent.
        assertEquals("[新消息, 电池告警, 换电站维护通知]", titles(list2).toString());
    }

    @Test
    public void aTappedPushOpensTheMessageListOnce() {
        Screens.logIn(backend);
        // This drives the push agent's notification-tap path with an empty payload.
        PushAgent.getInstance(app).tapNotification("");
        shadowOf(getMainLooper()).idle();
        // the tap opens the app from its launcher
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        // Running the launcher with the tap's intent leads to the main screen, which opens the
        // message list straight away.
        ActionMainActivityV1 main = Screens.next(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Activity later = Screens.start();
        // A later ordinary start opens nothing, so the tap's effect is used only once.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void logOutAndAnExpiredSessionReturnToTheLoginScreen() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        main.findViewById(R.id.tv_exit).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityV1.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the task rather than sit above the main
        // screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SpUtils.getdata(app, "userinfo"));
        // With the user info cleared, a fresh launch goes straight to login.
        assertEquals(LoginActivityV1.class.getName(), shadowOf(Screens.launch()).getNextStartedActivity().getComponent().getClassName());

        // errorcode 4004 counts as an expired session. isSuccess returns false and starts the
        // login screen from the activity it is given.
        NetResponse<?> expired = new Gson().fromJson("{'header':{'errorcode':'4004','errorinfo':'登录已失效'}}", NetResponse.class);
        assertFalse(ApiUtils.isSuccess(expired, main));
        assertEquals(LoginActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutChecksForAnUpdateAndInstallsTheDownload() throws InterruptedException {
        ActionMainActivityV1 main = Screens.logIn(backend);
        // Waiting for start-up lets the main screen's own update check finish, so the dialog and
        // toast checks below see only what that check produced.
        startAnswered();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowToast.showedToast(MainApi.UP_TO_DATE));
        AboutUsActivity about = openMenu(main, 6);
        assertEquals("移峰能源V1.0", text(about.getWindow().getDecorView(), R.id.sys_version));
        // The appversion table is still empty, so the check answers with the up-to-date toast and
        // no dialog.
        Screens.click(about, R.id.tv_check_update);
        Screens.idleUntil(() -> MainApi.UP_TO_DATE.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        // versionNo 2 is newer, so the next check shows a dialog whose message is built from
        // releaseContents.
        backend.state().table("appversion").add(row("{'appType':1,'versionNo':2,'isForce':0,'releaseNotes':'移峰能源2.0',"
                + "'releaseContents':['换电更快'],'url':'apk/yifeng-2.apk'}"));
        Screens.click(about, R.id.tv_check_update);
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("换电更快", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button enqueues a download from the backend URL joined with the row's
        // relative url.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Cursor download = ((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertEquals(1, download.getCount());
        download.moveToFirst();
        assertEquals(backend.url() + "apk/yifeng-2.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        // The download id is kept so the completion broadcasts below can match it or miss it on
        // purpose.
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));

        // A completion for a different id (id + 1) must start nothing. Only the download that was
        // enqueued leads to the installer.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(about).peekNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.idleUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the file stored under APK_FILE_PATH.
        assertEquals(new File(AppConstant.APK_FILE_PATH).getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void theMainScreenOffersAnUpdateOnceADayUnlessItIsForced() throws InterruptedException {
        // A non-forced version 2 is offered at the first login. The dialog is dismissed and the
        // record reset so later checks start from empty.
        backend.state().table("appversion").add(row("{'appType':1,'versionNo':2,'isForce':0,'releaseNotes':'2.0','url':'a.apk'}"));
        Screens.logIn(backend);
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        // Clearing the marker makes startAnswered wait for this new start's replies instead of
        // passing on the stored value.
        SpUtils.savedata(app, "company_list", "");
        Screens.next(Screens.launch());
        startAnswered();
        // The same non-forced update is not offered again on a second start the same day.
        assertNull(ShadowDialog.getLatestDialog());

        // A forced version 3 is offered even on the same day. Its dialog cannot be cancelled and
        // hides the negative button.
        backend.state().table("appversion").add(row("{'appType':1,'versionNo':3,'isForce':1,'releaseNotes':'3.0','url':'b.apk'}"));
        Screens.next(Screens.launch());
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        assertEquals(View.GONE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void theTitleBarMenuOpensLogisticsAndSignsOut() {
        ActionMainActivityV1 main = Screens.logIn(backend);
        View title = main.getSupportFragmentManager().findFragmentByTag(StationListFragment.class.getSimpleName())
                .getView().findViewById(R.id.tv_menu_more);
        // The popup is found through the application shadow because it is not part of the
        // activity's view tree.
        title.performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Choosing logistics closes the popup before LogisticsActivity starts.
        menu.getContentView().findViewById(R.id.menuepopu_logistics).performClick();
        assertFalse(menu.isShowing());
        assertTrue(Screens.next(main) instanceof LogisticsActivity);

        title.performClick();
        // Signing out from the popup has the same result as the drawer's exit: login starts and
        // the user info is cleared.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menuepopu_sign_out).performClick();
        assertEquals(LoginActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.getdata(app, "userinfo"));
    }
}
