/*
 * Walks the app's first screens under Robolectric, one fresh backend per test: launcher, user
 * agreement, SMS code and login. Each test starts from Screens.launch() and moves forward with the
 * Screens helpers, checking which activity each step starts and which toast it shows. A second
 * launch late in a test checks that the earlier step was remembered, so the next start skips it.
 */
package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start, the SMS code and the login, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Created before each test and stopped after it, so rows one test adds never reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws IOException {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String nextScreen(Activity from) {
        // Takes, and so removes, the next start recorded for from, and returns only its target
        // class name.
        return Screens.takeStarted(from).intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheAgreementOnce() {
        LauncherActivity launcher = Screens.launch();
        // Peeks rather than takes, so the agreement's start stays queued for the steps that
        // follow.
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(launcher).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(Screens.agree(launcher) instanceof LoginActivityV1);

        // Once agreed, a new launch goes straight to login, so the agreement shows only on the
        // first start.
        assertEquals(LoginActivityV1.class.getName(), nextScreen(Screens.launch()));
    }

    @Test
    public void smsCodeIsSentOnlyToAValidPhoneAndStartsTheCountdown() {
        Activity login = Screens.agree(Screens.launch());
        TextView button = login.findViewById(R.id.tv_get_check_code);
        // Seven digits is too short, so the code is refused with a toast and the button stays
        // enabled.
        Screens.type(login, R.id.et_phone, "1380000");
        Screens.click(login, R.id.tv_get_check_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());

        Screens.type(login, R.id.et_phone, Screens.PHONE);
        Screens.click(login, R.id.tv_get_check_code);
        // The button text starting with "(30)" marks the first countdown tick; only then is the
        // disabled state and the backend's six-digit code checked.
        Screens.idleUntil(() -> button.getText().toString().startsWith("(30)"));
        assertFalse(button.isEnabled());
        assertEquals(6, backend.state().sentCode(Screens.PHONE).length());
    }

    @Test
    public void loginNeedsTheCodeAndALaterStartGoesToTheMainScreen() {
        Activity login = Screens.agree(Screens.launch());
        Screens.type(login, R.id.et_phone, Screens.PHONE);
        // The first tap leads to a permission request instead of a login attempt; after granting,
        // the second tap reaches the code check, which fails on the empty code and leaves the
        // screen open.
        Screens.click(login, R.id.login_login_commit);
        Screens.grantRequestedPermissions(login);
        Screens.click(login, R.id.login_login_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        assertTrue(Screens.logIn(backend) instanceof ActionMainActivityV1);
        assertEquals(ActionMainActivityV1.class.getName(), nextScreen(Screens.launch()));
    }
}
