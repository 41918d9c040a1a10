/*
 * Binds AddWorkCarFragment's spinner, edit text, text view and button to its fields by resource
 * id, and routes button clicks to target.onClick. The fragment calls inject on its inflated root,
 * and reset nulls the same four fields when the fragment's view is destroyed.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class AddWorkCarFragment$$ViewInjector<T extends AddWorkCarFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id; castView
    // checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.sp_car_belong, "field 'spCarBelong'");
    target.spCarBelong = finder.castView(view, R.id.sp_car_belong, "field 'spCarBelong'");
    view = finder.findRequiredView(source, R.id.et_car_license, "field 'etCarLicense'");
    target.etCarLicense = finder.castView(view, R.id.et_car_license, "field 'etCarLicense'");
    view = finder.findRequiredView(source, R.id.tv_energy_station, "field 'tvEnergyStation'");
    target.tvEnergyStation = finder.castView(view, R.id.tv_energy_station, "field 'tvEnergyStation'");
    view = finder.findRequiredView(source, R.id.btn_back_car, "field 'btnBackCar' and method 'onClick'");
    target.btnBackCar = finder.castView(view, R.id.btn_back_car, "field 'btnBackCar'");
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.spCarBelong = null;
    target.etCarLicense = null;
    target.tvEnergyStation = null;
    target.btnBackCar = null;
  }
}
