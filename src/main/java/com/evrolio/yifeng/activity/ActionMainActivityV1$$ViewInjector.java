/*
 * Binds the views of an ActionMainActivityV1 layout to its fields and wires its two work-state
 * controls to a click handler, then clears those fields again on reset. For each id, inject asks
 * the Finder to look the view up in the given source, casts it to the field's type and stores it
 * on the target. The take-car icon and the back-car row also get a listener that forwards each tap
 * to target.onViewClicked. reset nulls the same eight fields, so the target keeps no view
 * references afterwards.
 */
package com.evrolio.yifeng.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class ActionMainActivityV1$$ViewInjector<T extends ActionMainActivityV1> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string given with each lookup and cast names the field, and the method where one is
        // bound, so any error the Finder reports points at the binding involved.
        view = (View) finder.findRequiredView(source, R.id.fl_action_main_container, "field 'flActionMainContainer'");
        target.flActionMainContainer = (FrameLayout) finder.castView(view, R.id.fl_action_main_container, "field 'flActionMainContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_work_order, "field 'tvGetWorkOrder'");
        target.tvGetWorkOrder = (TextView) finder.castView(view, R.id.tv_get_work_order, "field 'tvGetWorkOrder'");
        view = (View) finder.findRequiredView(source, R.id.tv_change_energy, "field 'tvChangeEnergy'");
        target.tvChangeEnergy = (TextView) finder.castView(view, R.id.tv_change_energy, "field 'tvChangeEnergy'");
        view = (View) finder.findRequiredView(source, R.id.dl_main, "field 'mDLMain'");
        target.mDLMain = (DrawerLayout) finder.castView(view, R.id.dl_main, "field 'mDLMain'");
        view = (View) finder.findRequiredView(source, R.id.fl_left_menu, "field 'flLeftMenu'");
        target.flLeftMenu = (FrameLayout) finder.castView(view, R.id.fl_left_menu, "field 'flLeftMenu'");
        view = (View) finder.findRequiredView(source, R.id.iv_take_car, "field 'ivTakeCar' and method 'onViewClicked'");
        target.ivTakeCar = (ImageView) finder.castView(view, R.id.iv_take_car, "field 'ivTakeCar'");
        // DebouncingOnClickListener drops taps that come too soon after one it has already
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() { 
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }

        });
        // ivBackCar gets a field but no listener, because taps on the back-car state are taken by
        // rlBackCar, bound just below.
        view = (View) finder.findRequiredView(source, R.id.iv_back_car, "field 'ivBackCar'");
        target.ivBackCar = (ImageView) finder.castView(view, R.id.iv_back_car, "field 'ivBackCar'");
        view = (View) finder.findRequiredView(source, R.id.rl_back_car, "field 'rlBackCar' and method 'onViewClicked'");
        target.rlBackCar = (RelativeLayout) finder.castView(view, R.id.rl_back_car, "field 'rlBackCar'");
        view.setOnClickListener(new DebouncingOnClickListener() { 
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override 
    public void reset(T target) {
        // These are exactly the fields inject set; the click listeners stay attached to the views
        // themselves.
        target.flActionMainContainer = null;
        target.tvGetWorkOrder = null;
        target.tvChangeEnergy = null;
        target.mDLMain = null;
        target.flLeftMenu = null;
        target.ivTakeCar = null;
        target.ivBackCar = null;
        target.rlBackCar = null;
    }
}
