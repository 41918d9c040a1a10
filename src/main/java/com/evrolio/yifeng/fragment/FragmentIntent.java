/*
 * Callbacks that a hosting screen gives fragments for navigation, titles, loading and error
 * display, and finishing.
 */
package com.evrolio.yifeng.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface FragmentIntent {
    public void starteNewFragment(int layoutCount, Fragment fragment);

    public void setTitle(String tital);

    public void showLoadingDialog(boolean b);

    void startNewACtivity(Intent intent, int requestCode);

    void showTostError(String errorInfo);

    void finishActivity();
}
