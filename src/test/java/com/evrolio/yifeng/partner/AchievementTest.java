/*
 * Checks the achievement screen opened from drawer item 3. It first checks the empty state: all
 * six counts 0 and no toast. Then the test seeds finished orders of user 1001 one second either
 * side of today's 09:00 and of the month's start, with and without a partner, plus one shift
 * beginning at 09:00. The expected counts are computed with `in`, which uses the same inclusive
 * windows, so the test holds at any time of day. Each row of three reads: orders done alone,
 * orders done with a partner, and shifts.
 */
package com.evrolio.yifeng.partner;

import android.view.ViewGroup;
import android.widget.ListView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.MyAchievementActivity;
import com.evrolio.yifeng.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.evrolio.yifeng.partner.PartnerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 我的业绩 from the drawer: finished orders and shifts since 09:00 (today's) and in this month. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    /**
     * The order of the ids fixes the order of the expected arrays: alone, with a partner, shifts.
     */
    private static final int[] TODAY = {R.id.tv_personal_num, R.id.tv_cooperation_num, R.id.tv_car_num};
    private static final int[] MONTH = {R.id.tv_month_personal_num, R.id.tv_month_cooperation_num, R.id.tv_month_car_num};
    /**
     * Both `zxjssj` (order end) and `outTime` (shift start) are written in this format.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static MyAchievementActivity open(ActionMainActivityV1 main) {
        ((ListView) main.findViewById(R.id.lv_left_menu)).performItemClick(null, 3, 3);
        return Screens.next(main);
    }

    private static String counts(MyAchievementActivity activity, int[] ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each count is read through `PartnerTest.text` from the window's decor view.
            texts[i] = text(activity.getWindow().getDecorView(), ids[i]);
        }
        return Arrays.toString(texts);
    }

    /** A finished order of user 1001 (a copy of a seeded one), done with a partner or alone. */
    private void finished(LocalDateTime at, String copilotId) {
        // Each copy gets the id "A" plus its time, so two orders at different times never share an
        // id.
        JsonObject order = backend.state().table("workorders").get(0).deepCopy();
        order.addProperty("id", "A" + at);
        order.addProperty("gdzt", "3");
        order.addProperty("rlr", "1001");
        order.addProperty("zxjssj", at.format(TIME));
        order.addProperty("copilotId", copilotId);
        backend.state().table("workorders").add(order);
    }

    private static int in(LocalDateTime from, LocalDateTime to, LocalDateTime... times) {
        int n = 0;
        for (LocalDateTime t : times) {
            // Both bounds are inclusive: a time equal to `from` or `to` counts. So `nine` counts
            // for today, and `nine` minus one second does not.
            n += t.isBefore(from) || t.isAfter(to) ? 0 : 1;
        }
        return n;
    }

    @Test
    public void todaySinceNineThisMonthAndTheEmptyState() throws InterruptedException {
        ActionMainActivityV1 main = Screens.logIn(backend);

        // nothing done: every count is 0, no error
        MyAchievementActivity empty = open(main);
        ViewGroup content = empty.findViewById(android.R.id.content);
        // Waiting for the content view, then 300 ms and one more idle, gives any late answer or
        // error toast time to arrive before the zeros are checked.
        Screens.idleUntil(() -> content.getChildCount() == 1);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("[0, 0, 0]", counts(empty, TODAY));
        assertEquals("[0, 0, 0]", counts(empty, MONTH));
        assertNull(ShadowToast.getTextOfLatestToast());
        empty.finish();

        LocalDateTime now = LocalDateTime.now();
        // Today's window starts at 09:00, or at yesterday's 09:00 before that hour: at 08:30 on
        // the 5th it starts at 09:00 on the 4th.
        LocalDateTime nine = now.toLocalDate().atTime(9, 0).minusDays(now.getHour() < 9 ? 1 : 0);
        LocalDateTime monthStart = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        // The month ends at its last second, which matches `in`'s inclusive upper bound.
        LocalDateTime monthEnd = monthStart.plusMonths(1).minusSeconds(1);
        // An empty string and a null `copilotId` are both expected to count as work done alone.
        finished(nine, "");
        finished(nine.minusSeconds(1), null);
        finished(monthStart, "501");
        finished(monthStart.minusSeconds(1), "502");
        JsonObject shift = new JsonObject();
        shift.addProperty("id", "90");
        shift.addProperty("userid", "1001");
        shift.addProperty("outTime", nine.format(TIME));
        shift.addProperty("returned", true);
        backend.state().table("usecarrecords").add(shift);

        MyAchievementActivity activity = open(main);
        // Today: alone is normally 1 (only `nine`). With a partner it is 1 only when the month's
        // start falls in today's window. The single shift always counts.
        String today = Arrays.toString(new int[]{in(nine, now, nine, nine.minusSeconds(1)),
                in(nine, now, monthStart, monthStart.minusSeconds(1)), 1});
        String thisMonth = Arrays.toString(new int[]{in(monthStart, monthEnd, nine, nine.minusSeconds(1)),
                in(monthStart, monthEnd, monthStart, monthStart.minusSeconds(1)), in(monthStart, monthEnd, nine)});
        Screens.idleUntil(() -> counts(activity, TODAY).equals(today) && counts(activity, MONTH).equals(thisMonth));
    }
}
