/*
 * Connects each view field and click handler of BmsConfigActivity to the views in its inflated
 * layout, through ButterKnife's Injector contract. inject looks up every view by resource ID,
 * casts it to the field's declared type and stores it on the target activity. For clickable views
 * it also installs a listener that forwards to the single onClick dispatcher. reset nulls the same
 * fields, so inject must run before any code reads them, and after reset they are empty again.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.BMSConfigCarTypeImage;

/**
 * The type bound lets one injector serve BmsConfigActivity or a subclass, since every field and
 * onClick it touches is declared on that class.
 */
public class BmsConfigActivity$$ViewInjector<T extends BmsConfigActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched with findRequiredView, which fails with an error naming the quoted
     * field when the ID is absent from the layout, so a layout without one of these IDs stops
     * injection instead of leaving a null field. castView then converts it to the field's type,
     * and the same description is reported if that cast fails.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local variable is reused for each lookup, so a listener must be attached right
        // after its own lookup and before the next reassignment.
        view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onClick'");
        target.activityBack = finder.castView(view, R.id.activity_back, "field 'activityBack'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onClick once; the activity's switch on the view ID then picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
        target.activityActionbarLine = finder.castView(view, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
        view = finder.findRequiredView(source, R.id.im_bms_scan, "field 'imBmsScan' and method 'onClick'");
        target.imBmsScan = finder.castView(view, R.id.im_bms_scan, "field 'imBmsScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bms_voltage, "field 'tvBmsVoltage'");
        target.tvBmsVoltage = finder.castView(view, R.id.tv_bms_voltage, "field 'tvBmsVoltage'");
        view = finder.findRequiredView(source, R.id.tv_bms_current, "field 'tvBmsCurrent'");
        target.tvBmsCurrent = finder.castView(view, R.id.tv_bms_current, "field 'tvBmsCurrent'");
        view = finder.findRequiredView(source, R.id.tv_bms_state, "field 'tvBmsState'");
        target.tvBmsState = finder.castView(view, R.id.tv_bms_state, "field 'tvBmsState'");
        view = finder.findRequiredView(source, R.id.tv_bms_numbers, "field 'tvBmsNumbers'");
        target.tvBmsNumbers = finder.castView(view, R.id.tv_bms_numbers, "field 'tvBmsNumbers'");
        // This field has the custom vehicle-outline view type, so castView checks the layout
        // element against that class and not a plain framework widget.
        view = finder.findRequiredView(source, R.id.fl_car_planform, "field 'flCarPlanform'");
        target.flCarPlanform = finder.castView(view, R.id.fl_car_planform, "field 'flCarPlanform'");
        view = finder.findRequiredView(source, R.id.ll_bmsconfig_uppower, "field 'llBmsconfigUppower' and method 'onClick'");
        target.llBmsconfigUppower = finder.castView(view, R.id.ll_bmsconfig_uppower, "field 'llBmsconfigUppower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bmsconfig_downpower, "field 'llBmsconfigDownpower' and method 'onClick'");
        target.llBmsconfigDownpower = finder.castView(view, R.id.ll_bmsconfig_downpower, "field 'llBmsconfigDownpower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bmsconfig_check, "field 'llBmsconfigCheck' and method 'onClick'");
        target.llBmsconfigCheck = finder.castView(view, R.id.ll_bmsconfig_check, "field 'llBmsconfigCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.im_bluetooth_state, "field 'imBluetoothState'");
        target.imBluetoothState = finder.castView(view, R.id.im_bluetooth_state, "field 'imBluetoothState'");
        view = finder.findRequiredView(source, R.id.ll_bmsconfig_bluetooth, "field 'llBmsconfigBluetooth' and method 'onClick'");
        target.llBmsconfigBluetooth = finder.castView(view, R.id.ll_bmsconfig_bluetooth, "field 'llBmsconfigBluetooth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container starts empty; the activity later adds one inflated row per battery slot
        // to it.
        view = finder.findRequiredView(source, R.id.ll_power_no_edit, "field 'llPowerNoEdit'");
        target.llPowerNoEdit = finder.castView(view, R.id.ll_power_no_edit, "field 'llPowerNoEdit'");
        view = finder.findRequiredView(source, R.id.et_receive, "field 'etReceive'");
        target.etReceive = finder.castView(view, R.id.et_receive, "field 'etReceive'");
        view = finder.findRequiredView(source, R.id.tv_bluetooth_conn_state, "field 'tvBluetoothConnState'");
        target.tvBluetoothConnState = finder.castView(view, R.id.tv_bluetooth_conn_state, "field 'tvBluetoothConnState'");
        view = finder.findRequiredView(source, R.id.bt_bms_error, "field 'btBmsError' and method 'onClick'");
        target.btBmsError = finder.castView(view, R.id.bt_bms_error, "field 'btBmsError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that inject set, but not the click listeners already attached to the
     * views. A field read after this call is null, which is why some activity callbacks check
     * views for null before use.
     */
    @Override
    public void reset(T target) {
        target.activityBack = null;
        target.activityTitle = null;
        target.activityActionbarLine = null;
        target.imBmsScan = null;
        target.tvBmsVoltage = null;
        target.tvBmsCurrent = null;
        target.tvBmsState = null;
        target.tvBmsNumbers = null;
        target.flCarPlanform = null;
        target.llBmsconfigUppower = null;
        target.llBmsconfigDownpower = null;
        target.llBmsconfigCheck = null;
        target.imBluetoothState = null;
        target.llBmsconfigBluetooth = null;
        target.llPowerNoEdit = null;
        target.etReceive = null;
        target.tvBluetoothConnState = null;
        target.btBmsError = null;
    }
}
