/*
 * Binds the four views of the back-car dialog layout onto a BackCarFragment and clears them again.
 * inject looks up each id in source through the Finder, casts the view to the field's type and
 * stores it. The button also gets a debouncing click listener that forwards to the fragment's
 * onClick. reset nulls the same four fields once the fragment's view is gone.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class BackCarFragment$$ViewInjector<T extends com.evrolio.yifeng.fragment.dialogfragment.BackCarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_back_car_mileage, "field 'etBackCarMileage'");
    target.etBackCarMileage = finder.castView(view, R.id.et_back_car_mileage, "field 'etBackCarMileage'");
    // findRequiredView fails at inject time if the layout lacks the id; the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_back_car, "field 'btnBackCar' and method 'onClick'");
    target.btnBackCar = finder.castView(view, R.id.btn_back_car, "field 'btnBackCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cl_alarm, "field 'clAlarm'");
    target.clAlarm = finder.castView(view, R.id.cl_alarm, "field 'clAlarm'");
    view = finder.findRequiredView(source, R.id.tv_alarm_info, "field 'tvAlarmInfo'");
    target.tvAlarmInfo = finder.castView(view, R.id.tv_alarm_info, "field 'tvAlarmInfo'");
  }

  /**
   * The fragment's late callbacks test these fields for null to detect that its view was
   * destroyed.
   */
  @Override public void reset(T target) {
    target.etBackCarMileage = null;
    target.btnBackCar = null;
    target.clAlarm = null;
    target.tvAlarmInfo = null;
  }
}
