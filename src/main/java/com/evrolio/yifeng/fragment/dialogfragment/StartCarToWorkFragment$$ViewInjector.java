/*
 * Binds the start-trip dialog's thirteen views to the fragment's fields and wires five of them to
 * its shared onClick, which tells them apart by view id. The fragment calls inject through
 * ButterKnife.inject right after inflating its layout, and calls reset through ButterKnife.reset
 * in onDestroyView, so the fields are non-null only between those two calls.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

/**
 * The bound T lets one injector serve StartCarToWorkFragment and any subclass, since it touches
 * only fields declared in that fragment.
 */
public class StartCarToWorkFragment$$ViewInjector<T extends StartCarToWorkFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a description of the field and, where there is one, the click method.
     * ButterKnife puts that text into the exception it throws when the id is missing from source
     * or the view has the wrong type, so a layout change fails here at inflation rather than later
     * as a null field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, and each listener is set on it before the next
        // assignment replaces it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.sp_work_mate, "field 'spWorkMate'");
        target.spWorkMate = (Spinner) finder.castView(view, R.id.sp_work_mate, "field 'spWorkMate'");
        view = (View) finder.findRequiredView(source, R.id.sp_work_car, "field 'spWorkCar'");
        target.spWorkCar = (Spinner) finder.castView(view, R.id.sp_work_car, "field 'spWorkCar'");
        view = (View) finder.findRequiredView(source, R.id.sp_start_car_direction, "field 'spStartCarDirection'");
        target.spStartCarDirection = (Spinner) finder.castView(view, R.id.sp_start_car_direction, "field 'spStartCarDirection'");
        view = (View) finder.findRequiredView(source, R.id.et_start_work_mileage, "field 'etStartWorkMileage'");
        target.etStartWorkMileage = (EditText) finder.castView(view, R.id.et_start_work_mileage, "field 'etStartWorkMileage'");
        view = (View) finder.findRequiredView(source, R.id.iv_pic_one, "field 'ivPicOne' and method 'onClick'");
        target.ivPicOne = (ImageView) finder.castView(view, R.id.iv_pic_one, "field 'ivPicOne'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread's next turn, so a fast double tap on a photo slot runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pic_two, "field 'ivPicTwo' and method 'onClick'");
        target.ivPicTwo = (ImageView) finder.castView(view, R.id.iv_pic_two, "field 'ivPicTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pic_three, "field 'ivPicThree' and method 'onClick'");
        target.ivPicThree = (ImageView) finder.castView(view, R.id.iv_pic_three, "field 'ivPicThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The start button goes to the same onClick, where its id selects the submit branch or the
        // dismiss branch.
        view = (View) finder.findRequiredView(source, R.id.btn_start_work, "field 'btnStartWork' and method 'onClick'");
        target.btnStartWork = (Button) finder.castView(view, R.id.btn_start_work, "field 'btnStartWork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pb_pic_one, "field 'pbPicOne'");
        target.pbPicOne = (ContentLoadingProgressBar) finder.castView(view, R.id.pb_pic_one, "field 'pbPicOne'");
        view = (View) finder.findRequiredView(source, R.id.pb_pic_two, "field 'pbPicTwo'");
        target.pbPicTwo = (ContentLoadingProgressBar) finder.castView(view, R.id.pb_pic_two, "field 'pbPicTwo'");
        view = (View) finder.findRequiredView(source, R.id.pb_pic_three, "field 'pbPicThree'");
        target.pbPicThree = (ContentLoadingProgressBar) finder.castView(view, R.id.pb_pic_three, "field 'pbPicThree'");
        // scanBattery is clickable, while scanBatteryCount below only receives text, so it gets no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.scan_battery, "field 'scanBattery' and method 'onClick'");
        target.scanBattery = (ImageView) finder.castView(view, R.id.scan_battery, "field 'scanBattery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.scan_battery_count, "field 'scanBatteryCount'");
        target.scanBatteryCount = (TextView) finder.castView(view, R.id.scan_battery_count, "field 'scanBatteryCount'");
    }

    /**
     * Nulling every field drops the references to the destroyed view tree. It is also what lets
     * the fragment's btnStartWork null check in onStartCarfilde see that the views are gone.
     */
    @Override
    public void reset(T target) {
        target.spWorkMate = null;
        target.spWorkCar = null;
        target.spStartCarDirection = null;
        target.etStartWorkMileage = null;
        target.ivPicOne = null;
        target.ivPicTwo = null;
        target.ivPicThree = null;
        target.btnStartWork = null;
        target.pbPicOne = null;
        target.pbPicTwo = null;
        target.pbPicThree = null;
        target.scanBattery = null;
        target.scanBatteryCount = null;
    }
}
