/*
 * Robolectric tests for the click handler b of a share board a. Each test clicks one platform,
 * then checks three things: whether the board is dismissed, which toast appears, and which
 * platforms reach the listener given to a. setUp must run first so the board is showing, and
 * goOffline affects only clicks made after it.
 */
package com.umeng.socialize.shareboard.a;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BTest {
    private final List<SHARE_MEDIA> handedOn = new ArrayList<>();
    private Activity activity;
    private a board;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener records only each platform's mPlatform, in click order, and ignores its
        // second argument.
        board = new a(activity, (platform, media) -> handedOn.add(platform.mPlatform));
        board.c.setContentView(new View(activity));
        // Showing c makes isShowing true at the start, so a later false shows that the click
        // dismissed it.
        board.c.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertTrue(board.c.isShowing());
    }

    private void click(SHARE_MEDIA media) {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = media;
        new b(board, platform).onClick(null);
    }

    private void goOffline() {
        // With no active network info, the shadowed ConnectivityManager reports no connection to
        // any code that asks afterwards.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void offlineShareDismissesTheBoardAndShowsTheNetworkToast() {
        goOffline();
        click(SHARE_MEDIA.WEIXIN);
        assertFalse(board.c.isShowing());
        // The toast text is compared character for character, so this literal must change with the
        // app's message.
        assertEquals("\u60a8\u7684\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5...",
                ShadowToast.getTextOfLatestToast());
        assertTrue(handedOn.isEmpty());
    }

    @Test
    public void onlineShareAndOfflineSmsAreHandedOn() {
        click(SHARE_MEDIA.WEIXIN);
        goOffline();
        click(SHARE_MEDIA.SMS);
        assertFalse(board.c.isShowing());
        // Null means no toast was shown in this test, including for the SMS click made while
        // offline.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS), handedOn);
    }
}
