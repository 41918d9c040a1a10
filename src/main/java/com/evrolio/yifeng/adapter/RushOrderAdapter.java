/*
 * Binds each rush order into its row and gives the row's three buttons to the
 * OnHandleRushOrderListener passed in at construction. The adapter only displays data: taking,
 * dismissing and navigating are all left to that listener, which receives the NetRushOrder of the
 * tapped row.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetRushOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

/**
 * Rush (emergency) order row: plate, car type, charge left, online state, time and contact, with
 * buttons to take, dismiss or navigate to the car.
 */
public class RushOrderAdapter extends CommonAdapter<NetRushOrder> {
    /**
     * Receives every button tap from every row. It must not be null, because the click lambdas
     * call it without a check.
     */
    private final OnHandleRushOrderListener listener;

    public RushOrderAdapter(Context context, List<NetRushOrder> list, int layoutId, OnHandleRushOrderListener listener) {
        super(context, list, layoutId);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder vh, final NetRushOrder item, int position) {
        vh.setText(R.id.car_num, item.getHphm());
        vh.setText(R.id.car_type, item.getVehicletypename());
        // The charge fraction times 100, so 0.8 becomes 80 before formatting and the percent sign.
        vh.setText(R.id.car_energy, "剩余电量" + NumFormatUtil.keepTwoDecimal(item.getHdqdl() * 100.0) + "%");
        vh.setText(R.id.tv_car_online, NetOrder.getIsOnline(item.getOnline()));
        vh.setText(R.id.car_date, item.getCjsj());
        // A missing name or phone becomes empty text, so a row with neither shows a single space.
        vh.setText(R.id.tv_contact, (item.getConnectName() == null ? "" : item.getConnectName()) + " "
                + (item.getConnectPhone() == null ? "" : item.getConnectPhone()));
        // The listeners are set again on every bind, so a recycled row view acts on the order it
        // shows now, not the one it was first built for.
        vh.getView(R.id.btn_take_order).setOnClickListener(v -> listener.takeRushOrder(item));
        vh.getView(R.id.btn_cancel_order).setOnClickListener(v -> listener.cancelRushOrder(item));
        vh.getView(R.id.btn_navigation).setOnClickListener(v -> listener.navigateToCar(item));
    }

    /**
     * Implemented by the screen that holds the list, and each method receives the order of the
     * tapped row.
     */
    public interface OnHandleRushOrderListener {
        void takeRushOrder(NetRushOrder rushOrder);

        void cancelRushOrder(NetRushOrder rushOrder);

        void navigateToCar(NetRushOrder rushOrder);
    }
}
