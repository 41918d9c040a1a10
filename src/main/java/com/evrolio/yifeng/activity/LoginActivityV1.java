/*
 * Runs a login screen that takes a phone number and a code sent by SMS. Tapping the code button
 * validates the number and requests a code; on success, MHandler runs a 30-second countdown that
 * keeps the button disabled. Tapping submit checks storage permission, makes sure both fields are
 * filled and calls the login API. A successful login stores the returned body as JSON under the
 * "userinfo" preference key, which LogisticsActivity later reads for the user id and name, then
 * opens the main screen and closes this one.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivityV1 extends Base_Activity implements View.OnClickListener {

    /**
     * Injected fields are not private because LoginActivityV1$$ViewInjector assigns them directly.
     */
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @InjectView(R.id.login_login_commit)
    TextView loginLoginCommit;
    @InjectView(R.id.sys_version)
    TextView sysVersion;
    @InjectView(R.id.et_check_code)
    EditText etCheckCode;
    @InjectView(R.id.ll_pwd)
    LinearLayout llPwd;

    /**
     * Seconds left on the resend countdown; MHandler decrements it once per message and resets it
     * to 30 when it reaches zero.
     */
    int time = 30;
    /**
     * Created during field initialisation, so the handler binds to the looper of the thread that
     * builds the activity, the main thread, which lets handleMessage update views.
     */
    MHandler mHandler = new MHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_login_v1);
        // Injection must follow setContentview, since the injector looks views up in the inflated
        // layout, and must precede initView, which uses etCheckCode, llPwd and sysVersion.
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Reports whether read access to external storage is granted; below API 23 permissions are
     * granted at install time, so it returns true there.
     */
    private boolean checkPermess() {
        if (Build.VERSION.SDK_INT >= 23) {
            int i = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (i == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return true;

    }

    private void initView() {
        etCheckCode.setOnFocusChangeListener(new View.OnFocusChangeListener()

        {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the code field restyles its surrounding llPwd container rather than the
                // field itself.
                if (hasFocus) {
                    llPwd.setBackgroundResource(R.drawable.bg_edit_text_focus);
                } else {
                    llPwd.setBackgroundResource(R.drawable.bg_edit_text_default);
                }
            }
        });
        sysVersion.setText("移峰能源V" + VersionUtil.getCurAppVersion(this));
    }

    /**
     * 登录
     */
    private void login(final String userName, String checkCode) {
        // checkInfo re-reads both fields instead of using the arguments and rejects only empty
        // text; the phone format is checked only on the code-button path.
        BusinessError businessError = checkInfo();
        if (!businessError.isOk()) {
            Toast.makeText(this, businessError.getmError(), Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstanse(this).login(userName, checkCode).enqueue(new BaseCallback<NetResponseLoginBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseLoginBody>> response) {
                Gson gson = new Gson();
                NetResponseLoginBody loginBody = response.body().getBody();
                // The typed phone number is set on the body before it is serialised, so the saved
                // "userinfo" JSON carries it.
                loginBody.setPhone(userName);
                SpUtils.savedata(LoginActivityV1.this, "userinfo", gson.toJson(loginBody));
                LoginActivityV1.this.setNetResponseLoginBody(response.body().getBody());
                new ActivityIntent().startActionMainActivityV1(LoginActivityV1.this.getContext());
                App.bindUMengAlias(getApplicationContext());
                finish();
            }

            @Override
            protected void responseError(NetError netError) {
                if (netError != null && netError.getErrorInfo() != null) {
                    showError(netError.getErrorInfo());
                }
            }
        });
    }

    /**
     * Checks the phone field first, so with both fields empty only the phone message is shown; it
     * returns ok only when both fields are non-empty.
     */
    private BusinessError checkInfo() {
        BusinessError businessError = BusinessError.obten();
        String s = etPhone.getText().toString();
        if ("".equals(s)) {
            businessError.setIsOk(false);
            businessError.setmError("请输入正确的手机号码");
            return businessError;
        } else {
            s = etCheckCode.getText().toString();
            if ("".equals(s)) {
                businessError.setIsOk(false);
                businessError.setmError("请输入验证码");
                return businessError;
            }
        }
        businessError.setIsOk(true);
        businessError.setmError("ok");
        return businessError;
    }

    /**
     * 获取验证码
     */
    public void getCheckCode(String userName) {
        // Disabling the button before the request blocks a second request while this one or its
        // countdown is running; only getCodeError or the end of the countdown re-enables it.
        tvGetCheckCode.setEnabled(false);
        tvGetCheckCode.setText("正在发送");
        ApiClient.getInstanse(this).getCheckCode(userName).enqueue(new Callback<NetResponse<NetResponseGetcodeBody>>() {
                                                                       @Override
                                                                       public void onResponse(Call<NetResponse<NetResponseGetcodeBody>> call, Response<NetResponse<NetResponseGetcodeBody>> response) {
                                                                           // A reply counts as success only if the HTTP call
                                                                           // succeeded and ApiUtils.isSuccess accepts the body;
                                                                           // message 1 then starts MHandler's countdown.
                                                                           if (response.isSuccessful() && ApiUtils.isSuccess(response.body(), LoginActivityV1.this)) {
                                                                               mHandler.sendEmptyMessage(1);
                                                                           } else {
                                                                               if (response.body() != null) {
                                                                                   // Both branches route to onFailure with a null
                                                                                   // throwable, so getCodeError restores the button
                                                                                   // without showing the network hint.
                                                                                   onFailure(null, null);
                                                                               } else {
                                                                                   onFailure(null, null);
                                                                               }
                                                                           }
                                                                       }

                                                                       @Override
                                                                       public void onFailure(Call<NetResponse<NetResponseGetcodeBody>> call, Throwable t) {
                                                                           getCodeError(t);
                                                                       }
                                                                   }
        );
    }


    /**
     * Example: tapping submit without storage access requests both storage permissions and does
     * not log in, so the user must tap again after granting them.
     */
    @OnClick({R.id.login_login_commit, R.id.tv_get_check_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login_commit:
                if (checkPermess()) {
                    login(etPhone.getText().toString(), etCheckCode.getText().toString());
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] p = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(p, 0);

                    }
                }
                break;
            case R.id.tv_get_check_code:
                // Only the code request checks the number's format, via RegexUtils; if the check
                // fails, the button stays enabled and no request is made.
                if (RegexUtils.checkPhoneNum(etPhone.getText().toString())) {
                    getCheckCode(etPhone.getText().toString());
                } else {
                    showError("请输入正确的手机号码");
                }
                break;
        }
    }


    void LoginError(Throwable throwable) {
        showError(throwable.getMessage());
    }

    /**
     * A non-null throwable means a transport failure and is shown as a network hint; a null one
     * comes from a rejected reply. In both cases the button text and enabled state are restored.
     */
    private void getCodeError(Throwable throwable) {
        if (throwable != null) {
            showError("请检查网络环境");
        }
        tvGetCheckCode.setText("重新发送");
        tvGetCheckCode.setEnabled(true);
    }

    public void onEventMainThread() {

    }

    /**
     * Counts down once per second: the first message shows "(30)" and posts itself again after
     * 1000 ms, so the label runs from 30 down to 1. When time reaches 0, it resets time to 30,
     * re-enables the button and drops any pending message 1.
     */
    public class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (time > 0) {
                tvGetCheckCode.setText("(" + time + ")重新发送");
                time--;
                this.sendEmptyMessageDelayed(1, 1000);

            } else {
                time = 30;
                tvGetCheckCode.setText("重新发送");
                tvGetCheckCode.setEnabled(true);
                removeMessages(1);
            }
            super.handleMessage(msg);
        }
    }
}
