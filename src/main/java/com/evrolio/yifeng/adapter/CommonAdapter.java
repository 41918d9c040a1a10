/*
 * Base adapter for ListView rows built from one layout. getView inflates a row only when no
 * recycled view is offered, and stores a ViewHolder in the row's tag. It then asks the subclass's
 * convert to fill that row for the item. The list belongs to the caller, who changes it and then
 * calls notifyDataSetChanged.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter over a caller-owned list: one layout per row, bound by convert through a ViewHolder
 * kept in the row's tag. Callers change the list and then call notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data exists.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, because the
            // ListView attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A recycled row was inflated here, so its tag already holds a ViewHolder.
            vh = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep the values of earlier items, so convert must set every view it uses,
        // every time.
        convert(vh, getItem(position), position);
        return convertView;
    }

    protected abstract void convert(ViewHolder vh, T item, int position);

    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public View getView(int viewId) {
            // Each id is looked up once per row and cached. An id that is missing from the row
            // caches null and is searched again on the next call.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        /**
         * Throws ClassCastException if the id names a view that is not a TextView.
         */
        public void setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
        }

        public void setImage(int viewId, int drawableRes) {
            ((ImageView) getView(viewId)).setImageResource(drawableRes);
        }
    }
}
