/*
 * Drives the partner list screen through Robolectric, against a backend that Screens.backend()
 * makes before each test and stops after it. Each test logs in, opens the drawer's second item
 * through openMenu and waits with Screens.idleUntil for the list adapter to reach a count. It then
 * acts on rows and on the add dialog, and checks both the screen and the backend's partners table.
 * Rows are found by partner name through index, so the checks do not depend on the order the
 * adapter uses.
 */
package com.evrolio.yifeng.partner;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.PartnerListActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.views.RefreshLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的伙伴 from the drawer: the list, adding by name and phone, the default partner, deleting. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    /**
     * A new one is made for each test in setUp and stopped in tearDown, so a test's changes to its
     * tables are not shared with another test through this field.
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the backend is stopped on failures too.
        backend.stop();
    }

    /** Opens the drawer's item at this position from the app's start. */
    static <T extends Activity> T openMenu(Backend backend, int position) {
        // performItemClick passes the position as the row id too. The result of Screens.next is
        // cast to whatever T the caller assigns it to, so a wrong position surfaces as a
        // ClassCastException in the caller.
        ActionMainActivityV1 main = Screens.logIn(backend);
        ((ListView) main.findViewById(R.id.lv_left_menu)).performItemClick(null, position, position);
        return Screens.next(main);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int index(ListView list, String name) {
        // Scans from position 0 and returns the first Partner whose name matches exactly, so with
        // duplicate names the earlier row wins. A name not present fails the test with an
        // AssertionError that names it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Partner) list.getAdapter().getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static View row(ListView list, String name) {
        // Builds a new row view from the adapter with no convertView instead of taking one on
        // screen, so no layout pass is needed; clicks on it reach whatever listeners the adapter
        // sets on that view.
        return list.getAdapter().getView(index(list, name), null, list);
    }

    private static Partner partner(ListView list, String name) {
        return (Partner) list.getAdapter().getItem(index(list, name));
    }

    private List<String> partners(String field) {
        List<String> values = new ArrayList<>();
        // Keeps only rows whose userid is 1001, in table order. getAsString turns numbers into
        // text, so callers compare against strings such as "1"; a row lacking the field throws
        // NullPointerException.
        for (JsonObject row : backend.state().table("partners")) {
            if (row.get("userid").getAsString().equals("1001")) {
                values.add(row.get(field).getAsString());
            }
        }
        return values;
    }

    private static View addDialog(PartnerListActivity list, int button) {
        Screens.click(list, button);
        // The dialog's show is committed later on the looper; executing pending transactions now
        // attaches it, otherwise findFragmentByTag would not find it yet.
        list.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) list.getFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** Taps a view and runs what the tap posted (ButterKnife takes one tap a looper turn). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // setText fires the text watchers at once; idling then runs whatever they posted, such as
        // the notice and enabling the next field, before the test checks them.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listAddSetDefaultAndDelete() {
        // Position 1 is the drawer row whose screen is PartnerListActivity; the seeded data gives
        // this user two partners.
        PartnerListActivity activity = openMenu(backend, 1);
        ListView list = activity.findViewById(R.id.lv_partner_list);
        Screens.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("13900000011", text(row(list, "张伙伴"), R.id.tv_phone));

        View dialog = addDialog(activity, R.id.tv_add);
        type(dialog, R.id.et_name, "孙伙伴");
        type(dialog, R.id.et_phone, "13900000014");
        // The sure button enables only once the phone is checked against the staff, which takes a
        // backend answer, so this waits instead of asserting at once.
        Screens.idleUntil(() -> dialog.findViewById(R.id.btn_sure).isEnabled());
        assertEquals("机场换电站", text(dialog, R.id.et_energy_station));
        click(dialog, R.id.btn_sure);
        Screens.idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("机场换电站", text(row(list, "孙伙伴"), R.id.tv_station_name));

        // the default toggles: on for 孙伙伴 (and off for the others), then off again
        row(list, "孙伙伴").findViewById(R.id.tv__default_partner).performClick();
        // The adapter's Partner is polled rather than the toast, because the flag changes only
        // once the list has taken in the answer.
        Screens.idleUntil(() -> partner(list, "孙伙伴").getIsdefault() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // In table order, the two seeded rows come first and the added one last; setting a new
        // default leaves the others at 0.
        assertEquals("[0, 0, 1]", partners("isdefault").toString());
        row(list, "孙伙伴").findViewById(R.id.tv__default_partner).performClick();
        Screens.idleUntil(() -> partner(list, "孙伙伴").getIsdefault() == 0);
        // Tapping again clears the flag outright, so no row is default, not even an earlier one.
        assertFalse(partners("isdefault").contains("1"));

        row(list, "赵伙伴").findViewById(R.id.btn_delete).performClick();
        Screens.idleUntil(() -> list.getAdapter().getCount() == 2);
        // Deleting the seeded row removes it from the backend table, not only from the list.
        assertEquals("[501, 504]", partners("partnerid").toString());
    }

    @Test
    public void thirteenPartnersComeInTwoPages() {
        // Eleven copies of the seeded partner 501, for i from 10 to 20, get ids 510 to 520 and
        // distinct names. With the two seeded rows this user has 13 partners, more than one page
        // of 10.
        JsonObject seeded = backend.state().find("partners", "partnerid", "501");
        for (int i = 10; i < 21; i++) {
            JsonObject partner = seeded.deepCopy();
            partner.addProperty("partnerid", 500 + i);
            partner.addProperty("name", "伙伴" + i);
            backend.state().table("partners").add(partner);
        }
        PartnerListActivity activity = openMenu(backend, 1);
        ListView list = activity.findViewById(R.id.lv_partner_list);
        // The first load shows one page of 10 rows.
        Screens.idleUntil(() -> list.getAdapter().getCount() == 10);
        // the user scrolls to the last row (the spinner the first load posts runs on frames this test has none of)
        RefreshLayout layout = activity.findViewById(R.id.rl_partner_list);
        // Reads the private mOnLoadListener by reflection and calls onLoad directly, the callback
        // a scroll to the end would fire; renaming that field breaks this line.
        ReflectionHelpers.<RefreshLayout.OnLoadListener>getField(layout, "mOnLoadListener").onLoad();
        // The second page brings the remaining 3 rows.
        Screens.idleUntil(() -> list.getAdapter().getCount() == 13);
    }

    /** No partners shows the empty page; a name must be Chinese, the phone 11 digits of a staff member. */
    @Test
    public void emptyListAndTheAddRules() {
        // Drops every partner of userid 1001, so the first load comes back empty.
        backend.state().table("partners").removeIf(row -> row.get("userid").getAsString().equals("1001"));
        PartnerListActivity activity = openMenu(backend, 1);
        Screens.idleUntil(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The empty page replaces the list layout instead of sitting over it.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_partner_list).getVisibility());

        // The empty page has its own add button, which opens the same tagged dialog.
        View dialog = addDialog(activity, R.id.tv_add_partner);
        type(dialog, R.id.et_name, "Sun");
        assertEquals("请输入正确的姓名", text(dialog, R.id.tv_notice));
        // A name in Latin letters shows the notice and keeps the phone field disabled until the
        // name is accepted.
        assertFalse(dialog.findViewById(R.id.et_phone).isEnabled());
        type(dialog, R.id.et_name, "孙伙伴");
        assertTrue(dialog.findViewById(R.id.et_phone).isEnabled());
        type(dialog, R.id.et_phone, "1390000001");
        // Ten digits are only an incomplete phone, so no notice is shown yet.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_notice).getVisibility());
        type(dialog, R.id.et_phone, "13900000099");
        // An eleven-digit phone with no matching staff member is refused once the backend answers,
        // so this waits for the notice.
        Screens.idleUntil(() -> dialog.findViewById(R.id.tv_notice).getVisibility() == View.VISIBLE);
        assertEquals("不存在该员工，请与管理员联系", text(dialog, R.id.tv_notice));
        assertFalse(dialog.findViewById(R.id.btn_sure).isEnabled());
        // Tapping the disabled button adds nothing, so the table stays empty.
        click(dialog, R.id.btn_sure);
        assertTrue(partners("partnerid").isEmpty());
    }
}
