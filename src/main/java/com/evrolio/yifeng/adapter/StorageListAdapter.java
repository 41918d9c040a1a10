/*
 * Binds each stock record one to one into the text views of the record row, with no formatting of
 * its own.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.Listrecord;

import java.util.List;

/**
 * Stock in/out record row: number, time, from and to, and the count of battery groups.
 */
public class StorageListAdapter extends CommonAdapter<Listrecord> {

    public StorageListAdapter(Context context, List<Listrecord> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, Listrecord item, int position) {
        vh.setText(R.id.tv_no, item.getRecordNo());
        vh.setText(R.id.tv_time, item.getIntTime());
        vh.setText(R.id.tv_out_name, item.getOutName());
        vh.setText(R.id.tv_in_name, item.getInName());
        // The count is passed to setText as it comes from the record, with no unit or label added
        // here.
        vh.setText(R.id.tv_battery_count, item.getBatteryGroupCount());
    }
}
