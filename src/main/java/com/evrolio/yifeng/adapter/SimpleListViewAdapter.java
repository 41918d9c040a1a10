package com.evrolio.yifeng.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.evrolio.yifeng.activity.SimpleListViewActivity;

import java.util.ArrayList;

/**
 * Data source of a SimpleListViewActivity: loads its rows on refresh and load-more, and tells the
 * screen when each is done.
 */
public abstract class SimpleListViewAdapter<T> extends CommonAdapter<T> {
    protected final SimpleListViewActivity activity;

    public SimpleListViewAdapter(SimpleListViewActivity activity, int layoutId) {
        // The list starts empty; subclasses fill it and must tell the activity when each load
        // ends.
        super(activity, new ArrayList<T>(), layoutId);
        this.activity = activity;
    }

    public abstract void onrefressh();

    public abstract void loadMore(int page);

    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * Gives the activity this adapter as a plain BaseAdapter for its list view.
     */
    public BaseAdapter getAdapter() {
        return this;
    }
}
