package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrolio.yifeng.utils.SpUtils;

/**
 * The app's entry: shows the user agreement until it has been agreed to, then opens the main
 * screen when a login is stored and the login screen otherwise.
 */
public class LauncherActivity extends Activity {
    private static final int REQUEST_AGREEMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the agreement screen is already open and its result still arrives, so
        // nothing is started twice.
        if (savedInstanceState != null) {
            return;
        }
        // Only the exact value "true" skips the agreement.
        if ("true".equals(SpUtils.getdata(this, "IS_FIRST_USE"))) {
            route();
        } else {
            startActivityForResult(new Intent(this, UserAgreementActivity.class), REQUEST_AGREEMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AGREEMENT && resultCode == RESULT_OK) {
            route();
        } else {
            // Declining or backing out of the agreement closes the entry screen and starts
            // nothing.
            finish();
        }
    }

    private void route() {
        boolean loggedIn = !TextUtils.isEmpty(SpUtils.getdata(this, "userinfo"));
        startActivity(new Intent(this, loggedIn ? ActionMainActivityV1.class : LoginActivityV1.class));
        // Finished so that Back from the next screen does not come back here.
        finish();
    }
}
