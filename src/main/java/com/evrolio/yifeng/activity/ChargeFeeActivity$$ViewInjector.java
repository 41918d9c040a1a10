/*
 * Binds the views of ChargeFeeActivity's layout to its fields and sends clicks on the back icon
 * and the confirm button to its onClick method. inject finds each view by id through the
 * ButterKnife Finder, which fails with the given description if a required view is missing. It
 * then casts the view to the field's type and stores it on the target. reset clears the same
 * eleven fields. inject needs the layout to be set already, which ChargeFeeActivity does in
 * onCreate before calling ButterKnife.inject.
 */
package com.evrolio.yifeng.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class ChargeFeeActivity$$ViewInjector<T extends com.evrolio.yifeng.activity.ChargeFeeActivity> implements ButterKnife.Injector<T> {

    /**
     * source is the object the views are searched in. The single local view is reused for every
     * lookup, so each click listener is attached right after its own lookup and before view is
     * reassigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
      target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
      // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
      // tap on back or confirm reaches onClick only once.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_car_license, "field 'tvCarLicense'");
      target.tvCarLicense = finder.castView(view, R.id.tv_car_license, "field 'tvCarLicense'");
      view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
      target.tvTotalFee = finder.castView(view, R.id.tv_total_fee, "field 'tvTotalFee'");
      view = finder.findRequiredView(source, R.id.tv_charge_electricity, "field 'tvChargeElectricity'");
      target.tvChargeElectricity = finder.castView(view, R.id.tv_charge_electricity, "field 'tvChargeElectricity'");
      view = finder.findRequiredView(source, R.id.tv_electric_price, "field 'tvElectricPrice'");
      target.tvElectricPrice = finder.castView(view, R.id.tv_electric_price, "field 'tvElectricPrice'");
      view = finder.findRequiredView(source, R.id.tv_electric_fee, "field 'tvElectricFee'");
      target.tvElectricFee = finder.castView(view, R.id.tv_electric_fee, "field 'tvElectricFee'");
      view = finder.findRequiredView(source, R.id.et_service_fee, "field 'etServiceFee'");
      target.etServiceFee = finder.castView(view, R.id.et_service_fee, "field 'etServiceFee'");
      view = finder.findRequiredView(source, R.id.et_rescue_fee, "field 'etRescueFee'");
      target.etRescueFee = finder.castView(view, R.id.et_rescue_fee, "field 'etRescueFee'");
      view = finder.findRequiredView(source, R.id.et_other_fee, "field 'etOtherFee'");
      target.etOtherFee = finder.castView(view, R.id.et_other_fee, "field 'etOtherFee'");
      view = finder.findRequiredView(source, R.id.btn_confirm_fee, "field 'btnConfirmFee' and method 'onClick'");
      target.btnConfirmFee = finder.castView(view, R.id.btn_confirm_fee, "field 'btnConfirmFee'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_subsist, "field 'tvSubsist'");
      target.tvSubsist = finder.castView(view, R.id.tv_subsist, "field 'tvSubsist'");
    }

    /**
     * Nulls every field that inject set. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
      target.ivBack = null;
      target.tvCarLicense = null;
      target.tvTotalFee = null;
      target.tvChargeElectricity = null;
      target.tvElectricPrice = null;
      target.tvElectricFee = null;
      target.etServiceFee = null;
      target.etRescueFee = null;
      target.etOtherFee = null;
      target.btnConfirmFee = null;
      target.tvSubsist = null;
    }
  }
