package com.evrolio.yifeng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.LauncherActivity;
import com.evrolio.yifeng.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests that drive the app from its start against the backend stand-in. */
public final class Screens {
    /** A phone of the stand-in's seeded users. */
    public static final String PHONE = "13800000001";

    private Screens() {
    }

    /**
     * Starts the backend stand-in and points the app's URL settings at it. Each test is a new process of the
     * app: the singletons that a process would start without are cleared.
     */
    public static Backend backend() throws IOException {
        // The static fields are set to null so that the next access builds them anew, as in a
        // fresh process.
        try {
            for (String[] single : new String[][]{{"com.evrolio.yifeng.db.OrmDataBase", "ormDataBase"},
                    {"com.evrolio.yifeng.fragment.ReplaceEnergyFragment", "replaceEnergyFragment"},
                    // the default EventBus: else the screens of earlier tests, still registered, answer this test's events
                    {"de.greenrobot.event.EventBus", "defaultInstance"}}) {
                // Private static fields, so access is forced and the field is set with a null
                // receiver.
                java.lang.reflect.Field field = Class.forName(single[0]).getDeclaredField(single[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // ButterKnife re-enables clicks through the main looper, which a new test starts empty
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Backend backend = Backend.start();
        backend.pointApp();
        return backend;
    }

    /** Runs the main looper until {@code done} holds; network answers come from real threads. */
    public static void idleUntil(BooleanSupplier done) {
        // A ten-second wall-clock deadline, because the answers arrive on threads the looper does
        // not drive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                // The short sleep lets the network threads progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Takes the next started activity off both of Robolectric's lists (plain and for-result). */
    public static ShadowActivity.IntentForResult takeStarted(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Result discarded; this drains the plain list so that peekNextStartedActivity does not
        // see the same start again.
        shadowOf(from).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return started;
    }

    /** Builds and shows the activity that {@code from} started next, as the phone would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = takeStarted(from).intent;
        try {
            // The intent must name its component; an implicit intent throws NullPointerException
            // here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idles so that work posted by the click runs before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** The user grants the permissions that {@code activity} asked for last. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " asked for no permission");
        }
        // Granted on the application, so checks from any activity see the permissions.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Removes the permission screen from the started list so that the next call to next finds
        // the app's own screen.
        takeStarted(activity); // the system's permission screen
    }

    /** Starts the app's launcher as the phone does: the activity of the manifest's MAIN/LAUNCHER entry. */
    public static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** On a first start: agrees to the user agreement the launcher shows, then returns the screen it opens next. */
    public static <T extends Activity> T agree(LauncherActivity launcher) {
        // On a first start, the launcher's next start is the agreement screen.
        ShadowActivity.IntentForResult request = takeStarted(launcher);
        Activity agreement = Robolectric.buildActivity(
                com.evrolio.yifeng.activity.UserAgreementActivity.class, request.intent).setup().get();
        click(agreement, R.id.agree);
        ShadowActivity agreed = shadowOf(agreement);
        assertEquals(Activity.RESULT_OK, agreed.getResultCode());
        // Hands the agreement's result back to the launcher as onActivityResult would, which makes
        // the launcher start its next screen.
        shadowOf(launcher).receiveResult(request.intent, agreed.getResultCode(), agreed.getResultIntent());
        return next(launcher);
    }

    /** Starts the app as the phone does; returns the screen after the launcher, agreeing first on a first start. */
    public static <T extends Activity> T start() {
        LauncherActivity launcher = launch();
        ShadowActivity.IntentForResult first = shadowOf(launcher).peekNextStartedActivityForResult();
        // A plain startActivity records requestCode -1, so only a for-result start (the agreement)
        // goes through agree.
        return first != null && first.requestCode >= 0 ? agree(launcher) : next(launcher);
    }

    /**
     * From the app's start: agrees, asks for an SMS code for {@link #PHONE}, types the code the
     * stand-in sent and logs in; returns the main screen.
     */
    public static ActionMainActivityV1 logIn(Backend backend) {
        Activity login = start();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_get_check_code);
        idleUntil(() -> backend.state().sentCode(PHONE) != null);
        type(login, R.id.et_check_code, backend.state().sentCode(PHONE));
        click(login, R.id.login_login_commit);
        if (shadowOf(login).getLastRequestedPermission() != null) {
            // The first tap asked for storage access; the user grants it and taps again.
            grantRequestedPermissions(login);
            click(login, R.id.login_login_commit);
        }
        // The login answer comes back on a network thread; the main screen starts only once it is
        // handled.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
