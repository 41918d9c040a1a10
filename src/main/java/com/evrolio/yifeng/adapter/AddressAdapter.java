/*
 * Fills each address row from a Res_REPOSITORY: getName goes into tv_address and getAddress into
 * tv_station, while CommonAdapter handles inflation and view reuse.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;

import java.util.List;

public class AddressAdapter extends CommonAdapter<Res_REPOSITORY> {

    private Context mContext;

    public AddressAdapter(Context context, List<Res_REPOSITORY> list, int layoutId){
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, Res_REPOSITORY item, int position) {
        vh.setText(R.id.tv_address, item.getName());
        vh.setText(R.id.tv_station, item.getAddress());
    }

}
