/*
 * Hosts one replaceable fragment in activity_content under a title bar with a back button. Between
 * onStart and onStop it registers itself with the app's FragmentManager singleton as the
 * FragmentIntent. Through that interface fragments can swap the shown fragment, start activities
 * for a result, show errors or loading, set the title or close the screen. It also carries a
 * Bundle that callers fill and read through the put and get methods. Successful activity results
 * go to the fragment that is currently shown.
 */
package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.fragment.FragmentIntent;

import java.io.Serializable;

public class SimpleFragmentActivity extends Base_Activity implements View.OnClickListener ,FragmentIntent{

    private final String TAG = SimpleFragmentActivity.class.getSimpleName();

    FragmentManager fragmentManager;
    Fragment mFragment;
    FrameLayout activity_content;
    TextView tv_title;
    /**
     * Shared value store for the hosted fragments; setBundle replaces it as a whole instead of
     * merging.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.simple_fragment_activity);
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering on start and unbinding on stop means fragment requests reach this activity
        // only while it is visible.
        com.evrolio.yifeng.fragment.FragmentManager.getInstance().setFragmentIntent(this);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop() returned: ");
        com.evrolio.yifeng.fragment.FragmentManager.getInstance().unBondeFragmentIntent(this);
        super.onStop();
    }

    private void initView() {
        activity_content = (FrameLayout) findViewByid(R.id.activity_content);
        findViewById(R.id.activity_back).setOnClickListener(this);
        tv_title = (TextView) findViewByid(R.id.activity_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public void putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Opens the screen with no extras, so the bundle starts empty and no fragment is shown until
     * starteNewFragment runs.
     */
    public static void startOrderState1(Activity activity) {
        Intent t = new Intent(activity, SimpleFragmentActivity.class);
        activity.startActivity(t);
    }

    /**
     * fragment 切换的事件
     */
    @Override
    public void starteNewFragment(int layoutContent, Fragment fragment) {
        // mFragment is kept so onActivityResult can forward results to it; replace removes the
        // previous fragment in activity_content.
        this.mFragment = fragment;
        fragmentManager.beginTransaction().replace(R.id.activity_content, fragment).commit();
    }

    @Override
    public void startNewACtivity(Intent intent,int requestcode){
        startActivityForResult(intent,requestcode);
    }

    @Override
    public void showTostError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void showLoadingDialog(boolean isshow) {
        setLoadingViewShow(isshow);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setTitle(String s) {
        tv_title.setText(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is forwarded only when it is RESULT_OK and the request code differs from
        // RESULT_CANCELED (0); for example, request code 0 is never forwarded.
        if (requestCode != RESULT_CANCELED && resultCode == RESULT_OK)
            mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
