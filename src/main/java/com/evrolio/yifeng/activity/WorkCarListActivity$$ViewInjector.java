/*
 * Binds the views of a WorkCarListActivity to its fields and its click handler through
 * ButterKnife. inject looks up each required view by resource id and casts it into the matching
 * field. It also routes clicks on the back, add and add-car views to the activity's one onClick
 * method. reset clears the same six fields. inject needs the layout already set on the source,
 * because findRequiredView looks the views up there.
 */
package com.evrolio.yifeng.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class WorkCarListActivity$$ViewInjector<T extends com.evrolio.yifeng.activity.WorkCarListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method bound to this id, and findRequiredView
        // reports it when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener passes a click on to doClick only when it is not a rapid
        // repeat, so all three wired views share one debounced path into target.onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_my_work_car, "field 'lvMyWorkCar'");
        target.lvMyWorkCar = finder.castView(view, R.id.lv_my_work_car, "field 'lvMyWorkCar'");
        view = finder.findRequiredView(source, R.id.rl_work_car, "field 'rlWorkCar'");
        target.rlWorkCar = finder.castView(view, R.id.rl_work_car, "field 'rlWorkCar'");
        view = finder.findRequiredView(source, R.id.tv_add_work_car, "field 'tvAddWorkCar' and method 'onClick'");
        target.tvAddWorkCar = finder.castView(view, R.id.tv_add_work_car, "field 'tvAddWorkCar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    /**
     * Nulls exactly the six fields inject assigned, so a field added there must be added here too;
     * the click listeners stay set on the views themselves.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvAdd = null;
        target.lvMyWorkCar = null;
        target.rlWorkCar = null;
        target.tvAddWorkCar = null;
        target.llEmpty = null;
    }
}
