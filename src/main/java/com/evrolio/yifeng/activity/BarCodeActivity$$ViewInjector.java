/*
 * Binds the barcode screen's back icon and three barcode image views to the fields of a
 * BarCodeActivity. inject finds each view by id in the source, casts it to ImageView and assigns
 * it, and sends back-icon clicks through a debouncing listener to onViewClicked. reset nulls the
 * four fields so the views can be released.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class BarCodeActivity$$ViewInjector<T extends BarCodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Repeat taps that arrive close together are dropped, so finish runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bar_code1, "field 'ivBarCode1'");
    target.ivBarCode1 = (ImageView) finder.castView(view, R.id.iv_bar_code1, "field 'ivBarCode1'");
    view = finder.findRequiredView(source, R.id.iv_bar_code2, "field 'ivBarCode2'");
    target.ivBarCode2 = (ImageView) finder.castView(view, R.id.iv_bar_code2, "field 'ivBarCode2'");
    view = finder.findRequiredView(source, R.id.iv_bar_code3, "field 'ivBarCode3'");
    target.ivBarCode3 = (ImageView) finder.castView(view, R.id.iv_bar_code3, "field 'ivBarCode3'");
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.ivBarCode1 = null;
    target.ivBarCode2 = null;
    target.ivBarCode3 = null;
  }
}
