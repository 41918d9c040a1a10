/*
 * Binds the eight views of the create-order dialog into a CreateOrderFragment and clears them
 * again. inject finds each id in source, casts the view to the field's declared type (Spinner,
 * EditText, TextView, LinearLayout or Button) and assigns it. The create button also gets a
 * debounced listener that forwards to the fragment's onClick. reset nulls all eight fields, which
 * the fragment's late callbacks test to tell that the view is gone.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class CreateOrderFragment$$ViewInjector<T extends com.evrolio.yifeng.fragment.dialogfragment.CreateOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description text if the layout lacks the id, so the
    // layout must hold all eight views.
    view = finder.findRequiredView(source, R.id.sp_car_belong, "field 'spCarBelong'");
    target.spCarBelong = finder.castView(view, R.id.sp_car_belong, "field 'spCarBelong'");
    view = finder.findRequiredView(source, R.id.et_car_license, "field 'etCarLicense'");
    target.etCarLicense = finder.castView(view, R.id.et_car_license, "field 'etCarLicense'");
    // castView casts to the field's declared type, here Spinner, so a different view type under
    // this id fails during inject.
    view = finder.findRequiredView(source, R.id.et_car_type, "field 'etCarType'");
    target.etCarType = finder.castView(view, R.id.et_car_type, "field 'etCarType'");
    view = finder.findRequiredView(source, R.id.btn_create_order, "field 'btnCreateOrder' and method 'onClick'");
    target.btnCreateOrder = finder.castView(view, R.id.btn_create_order, "field 'btnCreateOrder'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // create two orders.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.str_cartype, "field 'strCartype'");
    target.strCartype = finder.castView(view, R.id.str_cartype, "field 'strCartype'");
    view = finder.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.diverLine = finder.castView(view, R.id.diver_line, "field 'diverLine'");
    view = finder.findRequiredView(source, R.id.diver_info, "field 'diverInfo'");
    target.diverInfo = finder.castView(view, R.id.diver_info, "field 'diverInfo'");
    view = finder.findRequiredView(source, R.id.driver_list, "field 'driverList'");
    target.driverList = finder.castView(view, R.id.driver_list, "field 'driverList'");
  }

  /**
   * Nulls the same eight fields inject set, leaving no view references after the fragment's view
   * is destroyed.
   */
  @Override public void reset(T target) {
    target.spCarBelong = null;
    target.etCarLicense = null;
    target.etCarType = null;
    target.btnCreateOrder = null;
    target.strCartype = null;
    target.diverLine = null;
    target.diverInfo = null;
    target.driverList = null;
  }
}
