/*
 * Binds each open order into its row and sends the taps on its two buttons to the
 * OnHandleOrderListener given at construction, passing the row's NetOrder.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

/**
 * Open work order row: plate, car type, charge left and alarm, with buttons to claim the order or
 * to claim it and start work at once.
 */
public class WorkListAdapterV1 extends CommonAdapter<NetOrder> {
    /**
     * Must not be null, because both click lambdas call it without a check.
     */
    private final OnHandleOrderListener listener;

    public WorkListAdapterV1(Context context, List<NetOrder> list, int layoutId, OnHandleOrderListener listener) {
        super(context, list, layoutId);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder vh, final NetOrder item, int position) {
        vh.setText(R.id.car_num, item.getHphm());
        vh.setText(R.id.car_type, item.getVehicletypename());
        // The charge is a fraction scaled by 100, so 0.25 shows as 25 before the percent sign is
        // added.
        vh.setText(R.id.car_energy, "剩余电量" + NumFormatUtil.keepTwoDecimal(item.getHdqdl() * 100.0F) + "%");
        // A null or empty alarm text shows the same no-alarm title that BatteryAlarmEnum.NO_ALARM
        // holds.
        vh.setText(R.id.tv_alarm_info, TextUtils.isEmpty(item.getAlarmInfo()) ? "无告警" : item.getAlarmInfo());
        // Set again on every bind, so a recycled row acts on the order it shows now.
        vh.getView(R.id.btn_take_order).setOnClickListener(v -> listener.onTakeOrder(item));
        vh.getView(R.id.btn_start_work).setOnClickListener(v -> listener.onStartWork(item));
    }

    public interface OnHandleOrderListener {
        void onTakeOrder(NetOrder netOrder);

        void onStartWork(NetOrder netOrder);
    }
}
