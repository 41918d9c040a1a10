package com.evrolio.yifeng.views.flowlayout;

import android.view.View;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the array.
 */
public abstract class TagAdapter<T> {
    private final T[] mTagDatas;

    public TagAdapter(T[] datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null array counts as no items.
        return mTagDatas == null ? 0 : mTagDatas.length;
    }

    public T getItem(int position) {
        // position must be from 0 to getCount() - 1.
        return mTagDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
