/*
 * Lists Bluetooth entries by name, placing each item's getName into tv_name; CommonAdapter
 * supplies inflation and the view holder, so only convert is overridden.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.Bluetooth;

import java.util.List;

public class BluetoothAdapter extends CommonAdapter<Bluetooth> {

    private List<Bluetooth> list;

    public BluetoothAdapter(Context context, List<Bluetooth> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder vh, Bluetooth item, int position) {
        vh.setText(R.id.tv_name, item.getName());
    }
}
