/*
 * Binds each order into a work_order_item row, cutting the creation time string into a date part
 * and a time part.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

/**
 * Work order row of the station search (work_order_item): plate, station, car type, charge left,
 * creation date and time.
 */
public class WorkListAdapter extends CommonAdapter<NetOrder> {

    public WorkListAdapter(Context context, List<NetOrder> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, NetOrder item, int position) {
        vh.setText(R.id.car_num, item.getHphm());
        vh.setText(R.id.car_stationname, item.getStationname());
        vh.setText(R.id.car_type, item.getVehicletypename());
        vh.setText(R.id.car_energy, "剩余电量" + NumFormatUtil.keepTwoDecimal(item.getHdqdl() * 100.0F) + "%");
        // A null value becomes empty, which leaves both the date and the time blank.
        String cjsj = item.getCjsj() == null ? "" : item.getCjsj();
        // A value in the form yyyy-MM-dd HH:mm:ss gives its first ten characters as the date.
        // Anything shorter than ten characters is shown whole.
        vh.setText(R.id.car_date, cjsj.length() >= 10 ? cjsj.substring(0, 10) : cjsj);
        // The time is characters 11 to 15, that is hours and minutes. A value of only 10 to 15
        // characters leaves the time blank.
        vh.setText(R.id.car_time, cjsj.length() >= 16 ? cjsj.substring(11, 16) : "");
    }
}
