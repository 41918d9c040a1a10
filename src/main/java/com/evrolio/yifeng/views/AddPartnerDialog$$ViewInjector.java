/*
 * Binds AddPartnerDialog's views by id onto its fields and routes btn_sure clicks to the dialog's
 * onClick. reset clears those fields again. ButterKnife.inject and ButterKnife.reset call these
 * two methods from the dialog's view lifecycle.
 */
package com.evrolio.yifeng.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class AddPartnerDialog$$ViewInjector<T extends AddPartnerDialog> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The quoted text names
    // the field in that error, and castView uses it the same way for a type mismatch.
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv__energy_station, "field 'tvEnergyStation'");
    target.tvEnergyStation = (TextView) finder.castView(view, R.id.tv__energy_station, "field 'tvEnergyStation'");
    view = (View) finder.findRequiredView(source, R.id.et_energy_station, "field 'etEnergyStation'");
    target.etEnergyStation = (EditText) finder.castView(view, R.id.et_energy_station, "field 'etEnergyStation'");
    view = (View) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // A DebouncingOnClickListener ignores a click that follows too closely after the previous one,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Runs from onDestroyView through ButterKnife.reset, so the dialog no longer holds views after
    // they are destroyed.
    target.etName = null;
    target.etPhone = null;
    target.tvEnergyStation = null;
    target.etEnergyStation = null;
    target.tvNotice = null;
    target.btnSure = null;
  }
}
