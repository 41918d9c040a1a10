/*
 * Fills each order row for CommonAdapter, which calls convert for every row it shows and passes
 * that row's NetOrder, writing the order's fields into the row's text views.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

/**
 * Row of my claimed (2) and working (4) orders: plate, station, car type, charge left and state.
 */
public class ReplaceEnergyAdapter extends CommonAdapter<NetOrder> {

    public ReplaceEnergyAdapter(Context context, List<NetOrder> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, NetOrder item, int position) {
        vh.setText(R.id.car_num, item.getHphm());
        vh.setText(R.id.car_stationname, item.getStationname());
        vh.setText(R.id.car_type, item.getVehicletypename());
        // The charge is treated as a fraction and scaled to a percent: a stored 0.5 becomes 50,
        // which keepTwoDecimal formats before the percent sign is added.
        vh.setText(R.id.car_energy, "剩余电量" + NumFormatUtil.keepTwoDecimal(item.getHdqdl() * 100.0F) + "%");
        // A null state shows as empty text and is never passed to converGDZT.
        vh.setText(R.id.tv_order_state, item.getGdzt() == null ? "" : NetOrder.converGDZT(item.getGdzt()));
    }
}
