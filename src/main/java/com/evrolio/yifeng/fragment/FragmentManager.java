/*
 * Lets callers ask for a fragment before any host can show it. startNewFragment records the
 * request and passes it to the bound FragmentIntent when there is one; otherwise setFragmentIntent
 * replays it on binding. One shared Bundle, filled by the chained put methods, becomes the
 * arguments of any started fragment that has none yet.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public class FragmentManager {


    private final String TAG = FragmentManager.class.getSimpleName();
    /**
     * Shared instance created on first getInstance and never cleared here.
     */
    public static FragmentManager fragmentManager;

    int layoutContnet;
    /**
     * Keys accumulate across requests until setBundle replaces the whole bundle.
     */
    Bundle bundle = new Bundle();

    Fragment taskFragment;

    boolean taskExecute = false;//当前的fragment是否执行


    FragmentIntent fragmentIntent;

    public static FragmentManager getInstance() {

        if (fragmentManager == null) {
            fragmentManager = new FragmentManager();
        }
        return fragmentManager;
    }

    public FragmentManager() {

    }

    public FragmentManager(FragmentIntent fragmentIntent) {
        this.fragmentIntent = fragmentIntent;
    }


    public FragmentIntent getFragmentIntent() {
        return fragmentIntent;
    }

    public FragmentManager setFragmentIntent(FragmentIntent fragmentIntent) {
        this.fragmentIntent = fragmentIntent;

        // Runs only when a fragment is waiting; with nothing yet requested there is nothing to
        // start.
        if (!taskExecute && taskFragment != null) {
            //绑定fragment之后，还未执行的Fragment开始启动
            startNewFragment(layoutContnet, taskFragment);
        }
        return this;
    }


    /**
     * Unbinds only when given the instance currently bound, so a stale host cannot drop a newer
     * one.
     */
    public void unBondeFragmentIntent(FragmentIntent fragmentIntent) {

        if (fragmentIntent == this.fragmentIntent) {

            this.fragmentIntent = null;

        }

    }


    /**
     * The pending request is always overwritten, so only the latest fragment asked for before
     * binding gets started.
     */
    public void startNewFragment(int layoutCount, Fragment fragment) {
        this.layoutContnet = layoutCount;
        this.taskFragment = fragment;

        //判断是否有FragmentIntent绑定，绑定后才能开启fragment
        if (fragmentIntent != null) {

            // Arguments already set on the fragment win over the shared bundle, so values must be
            // put before calling this.
            if (fragment.getArguments() == null) {

                fragment.setArguments(bundle);

            }

            fragmentIntent.starteNewFragment(layoutCount, fragment);
            // Marks the request done so a later setFragmentIntent does not start the same fragment
            // again.
            taskExecute = true;
        } else {

            taskExecute = false;
        }

    }

    public FragmentManager setBundle(Bundle bundle) {

        this.bundle = bundle;

        return this;
    }

    public Bundle getBundle() {

        return bundle;
    }


    /**
     * Returns this so several values can be chained before startNewFragment.
     */
    public FragmentManager putSerializable(String name, Serializable serializable) {

        bundle.putSerializable(name, serializable);
        return this;
    }

    public FragmentManager putString(String name, String stringname) {

        bundle.putString(name, stringname);
        return this;
    }

    public FragmentManager putInt(String name, int i) {
        bundle.putInt(name, i);
        return this;
    }


}
