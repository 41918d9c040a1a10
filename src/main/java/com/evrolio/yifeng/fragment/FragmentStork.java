/*
 * Holds a container id, a host activity and that activity's support fragment manager, which is
 * read once in the constructor.
 */
package com.evrolio.yifeng.fragment;

import android.support.v4.app.FragmentActivity;

public class FragmentStork {

    int contentRid;

    android.support.v4.app.FragmentManager fragmentManager;

    FragmentActivity mianActivity;

    public FragmentStork(int contentRid, FragmentActivity mianActivity) {
        this.contentRid = contentRid;
        this.mianActivity = mianActivity;
        this.fragmentManager = mianActivity.getSupportFragmentManager();
    }

    public void startFirstFragment(Class<? extends BaseFragment> clazfragment) {

    }

}
