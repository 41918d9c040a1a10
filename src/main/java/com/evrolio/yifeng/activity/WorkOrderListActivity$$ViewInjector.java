/*
 * Looks up the seven views of a WorkOrderListActivity by resource id and stores each one, cast to
 * its field's type, in the matching field; reset sets all seven back to null. No click listeners
 * are attached here, so the activity wires its own clicks after injection. Each description string
 * names its field and is what findRequiredView reports when the id is missing from the layout.
 */
package com.evrolio.yifeng.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class WorkOrderListActivity$$ViewInjector<T extends com.evrolio.yifeng.activity.WorkOrderListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
        target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
        view = finder.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation'");
        target.ivNavigation = finder.castView(view, R.id.iv_navigation, "field 'ivNavigation'");
        view = finder.findRequiredView(source, R.id.lv_car_list, "field 'lvCarList'");
        target.lvCarList = finder.castView(view, R.id.lv_car_list, "field 'lvCarList'");
        view = finder.findRequiredView(source, R.id.rl_car_list, "field 'rlCarList'");
        target.rlCarList = finder.castView(view, R.id.rl_car_list, "field 'rlCarList'");
        view = finder.findRequiredView(source, R.id.btn_get_all_orders, "field 'btnGetAllOrders'");
        target.btnGetAllOrders = finder.castView(view, R.id.btn_get_all_orders, "field 'btnGetAllOrders'");
        view = finder.findRequiredView(source, R.id.btn_get_no_alarm_orders, "field 'btnGetNoAlarmOrders'");
        target.btnGetNoAlarmOrders = finder.castView(view, R.id.btn_get_no_alarm_orders, "field 'btnGetNoAlarmOrders'");
    }

    /**
     * Clears exactly the fields inject set, so the two lists must be kept in step when a field is
     * added or removed.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvStationName = null;
        target.ivNavigation = null;
        target.lvCarList = null;
        target.rlCarList = null;
        target.btnGetAllOrders = null;
        target.btnGetNoAlarmOrders = null;
    }
}
