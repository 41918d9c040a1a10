/*
 * Base for fragments that ties them to EventBus and to the host activity. onCreate registers with
 * the default EventBus and calls the subclass's initArg, and onDestroy unregisters.
 * onActivityCreated casts the host to FragmentIntent, records the root view and calls initView, so
 * subclasses set up arguments and views through these two hooks.
 */
package com.evrolio.yifeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.evrolio.yifeng.eventbus.BaseEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {
    private final String TAG = "BaseFragment";
    View viewContnetView;
    FragmentIntent fragmentIntent;
    boolean fragemtn_state_dataError = true;
    boolean fragement_isshow = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initArg();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragement_isshow = true;
    }


    public void setFragmentView(View viewContnetView) {
        this.viewContnetView = viewContnetView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // A host that does not implement FragmentIntent throws here. The catch only logs it,
            // and the assignment of viewContnetView and the initView call below are then skipped.
            fragmentIntent = (FragmentIntent) getActivity();
            viewContnetView = getView();
            initView();
        } catch (ClassCastException e) {
            Log.e(TAG, "onActivityCreated: Activity必须实现fragmentintent接口");
        }
    }


    public abstract void initView();

    public abstract void initArg();

    /**
     * Empty handler for events delivered on the main thread; subclasses override it to react.
     */
    public void onEventMainThread(BaseEvent baseEvent) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        fragement_isshow = false;
    }

    /**
     * viewContnetView must be set first, by onActivityCreated or setFragmentView. The return type
     * is inferred from the call site.
     */
    public <T extends View> T findViewByid(int rid) {
        return viewContnetView.findViewById(rid);
    }

}
