/*
 * Shows one Car per row with only its license text in tv_license, relying on CommonAdapter for
 * inflation and view reuse.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.db.tables.Car;

import java.util.List;

public class CarAdapter extends CommonAdapter<Car> {

    public CarAdapter(Context context, List<Car> list, int layoutId){
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, Car item, int position) {
        vh.setText(R.id.tv_license, item.getLicense());
    }

}
