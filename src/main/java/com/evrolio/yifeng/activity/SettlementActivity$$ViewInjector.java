/*
 * Binds the settlement screen's back icon, payment-method list and collect-money button to the
 * matching fields of a SettlementActivity. It also sends clicks on the icon and the button to the
 * same onViewClicked(View), which tells them apart by view id. reset clears those three fields
 * again, so the activity keeps no view references after unbinding.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.ScrollListView;

public class SettlementActivity$$ViewInjector<T extends SettlementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on the back icon or the
    // button reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_pay_method, "field 'lvPayMethod'");
    target.lvPayMethod = finder.castView(view, R.id.lv_pay_method, "field 'lvPayMethod'");
    view = finder.findRequiredView(source, R.id.btn_get_money, "field 'btnGetMoney' and method 'onViewClicked'");
    target.btnGetMoney = finder.castView(view, R.id.btn_get_money, "field 'btnGetMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.lvPayMethod = null;
    target.btnGetMoney = null;
  }
}
