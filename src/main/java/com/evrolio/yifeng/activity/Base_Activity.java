/*
 * Base of the screens. Subscribes each screen to the default EventBus from onCreate to onDestroy,
 * shows toasts and a full-screen loading overlay, and caches the logged-in user. Subclasses must
 * call super.onCreate and super.onDestroy so that registration and unregistration stay paired. The
 * overlay lives in a single field, so repeated show or hide calls do nothing extra. The login body
 * is parsed from storage at most once per screen unless a caller replaces it.
 */
package com.evrolio.yifeng.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.utils.SpUtils;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's activities: registers with EventBus for its created lifetime, shows errors as
 * toasts, a loading overlay over the content, and keeps the logged-in user.
 */
public class Base_Activity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so every subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    private NetResponseLoginBody netResponseLoginBody;
    private View loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; a subclass that skips super.onDestroy stays
        // subscribed after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empty default handler that subclasses override to react to events; it also gives every
     * subclass an onEvent method for EventBus to find when the screen registers.
     */
    public void onEventMainThread(BaseEvent event) {

    }

    public void setContentview(int layoutResId) {
        setContentView(layoutResId);
    }

    public <T extends View> T findViewByid(int id) {
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    public Context getContext() {
        return this;
    }

    public void showError(CharSequence msg) {
        // A null message shows nothing.
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The overlay is added to android.R.id.content, so it works whatever way the content was set.
     */
    public void setLoadingViewShow(boolean show) {
        if (show && loadingView == null) {
            FrameLayout overlay = new FrameLayout(this);
            // The clickable overlay takes all touches, so the views beneath it cannot be tapped
            // while loading.
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(this);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) findViewById(android.R.id.content)).addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView = overlay;
        } else if (!show && loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    /**
     * The body set by the login screen, else the one saved under "userinfo"; null when logged out.
     */
    public NetResponseLoginBody getNetResponseLoginBody() {
        // Only the first call reads storage; later calls return the cached body even if storage
        // has changed since.
        if (netResponseLoginBody == null) {
            String userinfo = SpUtils.getdata(this, "userinfo");
            if (!TextUtils.isEmpty(userinfo)) {
                netResponseLoginBody = new Gson().fromJson(userinfo, NetResponseLoginBody.class);
            }
        }
        return netResponseLoginBody;
    }

    public void setNetResponseLoginBody(NetResponseLoginBody netResponseLoginBody) {
        this.netResponseLoginBody = netResponseLoginBody;
    }
}
