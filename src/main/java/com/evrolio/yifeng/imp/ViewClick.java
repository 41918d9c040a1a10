/*
 * Callback for a click on a view, with its list position.
 */
package com.evrolio.yifeng.imp;

import android.view.View;

/**
 * 点击接口
 *
 */
public interface ViewClick {
    void onClick(View v, int position);
}
