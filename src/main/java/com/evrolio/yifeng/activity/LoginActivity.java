/*
 * Logs a user in with a phone number and a verification code from the server. Tapping the code
 * button checks the number's format, disables the button and requests a code. On success MHandler
 * counts down once per second before re-enabling the button, and on failure the button is restored
 * at once. Tapping login first checks external storage read permission on Android 6.0 and later,
 * then checks that both fields are non-empty and calls the login API. A successful login stores
 * the user info as JSON under "userinfo", opens the main screen, calls App.bindUMengAlias and
 * closes this screen.
 */
package com.evrolio.yifeng.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrolio.yifeng.App;
import com.evrolio.yifeng.BusinessError;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetcodeBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.ApiUtils;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.RegexUtils;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.VersionUtil;

import retrofit2.Response;

/**
 * 登陆界面
 */
public class LoginActivity extends Base_Activity implements View.OnClickListener {

    EditText mUserName;
    EditText mCheckCode;
    TextView mLoginGetCheckCode;
    TextView sysVersion;


    /**
     * Seconds left in the resend countdown. MHandler decrements it and sets it back to 30 when it
     * reaches 0.
     */
    int time = 30;
    /**
     * Built with Handler's default constructor while the activity is constructed on the main
     * thread, so handleMessage can update the views.
     */
    MHandler mHandler = new MHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.login_fragment);
        initView();
    }


    /**
     * Only READ_EXTERNAL_STORAGE is checked. Below Android 6.0 permissions are granted at install,
     * so true is returned.
     */
    private boolean checkPermess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED;

        } else {
            return true;
        }
    }

    private void initView() {
        findViewByid(R.id.login_login_commit).setOnClickListener(this);
        mLoginGetCheckCode = (TextView) findViewByid(R.id.login_getCheckCode);
        mLoginGetCheckCode.setOnClickListener(this);
        mUserName = (EditText) findViewByid(R.id.login_username_et);
        mCheckCode = (EditText) findViewByid(R.id.login_checkcode_et);
        sysVersion = (TextView) findViewByid(R.id.sys_version);
        sysVersion.setText("移峰能源V" + VersionUtil.getCurAppVersion(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_getCheckCode:
                // The number's format is checked only for code requests; login itself only
                // requires non-empty fields.
                if (!RegexUtils.checkPhoneNum(mUserName.getText().toString())) {
                    showError("请输入正确的手机号码");
                    return;
                } else {
                    getCheckCode(mUserName.getText().toString());
                }
                break;
            case R.id.login_login_commit:
                // Without the permission, the tap only requests storage read and write with
                // request code 0 and does not log in. Once the permission is granted, a later tap
                // logs in.
                if (checkPermess()) {
                    login(mUserName.getText().toString(), mCheckCode.getText().toString());
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                break;
        }

    }

    private void login(final String userName, final String checkCode) {
        BusinessError businessError = checkInfo();
        if (!businessError.isOk()) {
            Toast.makeText(this, businessError.getmError(), Toast.LENGTH_SHORT).show();
        } else {
            ApiClient.getInstanse(this).login(userName, checkCode).enqueue(new BaseCallback<NetResponseLoginBody>() {
                @Override
                protected void resPonseOk(Response<NetResponse<NetResponseLoginBody>> response) {
                    Gson gson = new Gson();
                    NetResponseLoginBody info = response.body().getBody();
                    info.setPhone(userName);
                    SpUtils.savedata(LoginActivity.this, "userinfo", gson.toJson(info));
                    setNetResponseLoginBody(response.body().getBody());
                    new ActivityIntent().startActionMainActivityV1(getContext());
                    App.bindUMengAlias(getApplicationContext());
                    finish();
                }

                @Override
                protected void responseError(NetError netError) {
                    // Only errors of type Tost are shown; errors of any other type produce no
                    // message here.
                    if (netError.getErrorType() == NetError.ErrorType.Tost) {
                        showError(netError.getErrorInfo());
                    }
                }
            });
        }
    }

    private BusinessError checkInfo() {
        // Fields are checked in order, and the first empty one decides the message. Both the flag
        // and the message are set on every path.
        BusinessError businessError = BusinessError.obten();
        String userName = mUserName.getText().toString();
        if ("".equals(userName)) {
            businessError.setIsOk(false);
            businessError.setmError("请输入正确的手机号码");
            return businessError;
        }
        String checkCode = mCheckCode.getText().toString();
        if ("".equals(checkCode)) {
            businessError.setIsOk(false);
            businessError.setmError("请输入验证码");
            return businessError;
        } else {
            businessError.setIsOk(true);
            businessError.setmError("ok");
            return businessError;
        }
    }

    public void getCheckCode(String username) {
        // Disabling the button before the request keeps a second tap from asking for another code
        // while this one is pending.
        mLoginGetCheckCode.setEnabled(false);
        mLoginGetCheckCode.setText("正在发送");
        ApiClient.getInstanse(this).getCheckCode(username).enqueue(new BaseCallback<NetResponseGetcodeBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseGetcodeBody>> response) {
                // Both a failed HTTP response and a body that ApiUtils.isSuccess rejects end in
                // responseError(null), which restores the button. Only a real success starts the
                // countdown with message 1.
                if (response.isSuccessful() && ApiUtils.isSuccess(response.body(), LoginActivity.this)) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    if (response.body() != null) {
                        responseError(null);
                    } else {
                        responseError(null);
                    }
                }
            }

            @Override
            protected void responseError(NetError netError) {
                getCodeError();
            }
        });
    }

    /**
     * Shows a network error and re-enables the button so the user can ask for a code again.
     */
    private void getCodeError() {
        showError("请检查网络环境");
        mLoginGetCheckCode.setText("重新发送");
        mLoginGetCheckCode.setEnabled(true);
    }

    void LoginError(Throwable throwable) {
        showError(throwable.getMessage());
    }


    public void onEventMainThread() {

    }


    public class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Each tick shows the remaining seconds, decrements time and posts itself again a
            // second later. Starting at 30, the text runs from (30) down to (1). The next message
            // finds time at 0, so the button is re-enabled about 30 seconds after the first tick
            // and time is reset for the next request.
            if (time > 0) {
                mLoginGetCheckCode.setText("(" + time + ")重新发送");
                time--;
                sendEmptyMessageDelayed(1, 1000);

            } else {
                time = 30;
                mLoginGetCheckCode.setText("重新发送");
                mLoginGetCheckCode.setEnabled(true);
                // Drops any tick still queued so the countdown does not continue after the reset.
                removeMessages(1);
            }
            super.handleMessage(msg);
        }
    }
}
