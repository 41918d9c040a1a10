/*
 * Binds the BMS error detail screen's back icon, title and two info text views to the fields of a
 * BMSErrorDetailActivity. inject finds each view by id in the source, casts it to the field's type
 * and assigns it. It also routes back-icon clicks through a debouncing listener to onViewClicked.
 * reset nulls the four fields.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class BMSErrorDetailActivity$$ViewInjector<T extends BMSErrorDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with this description rather than leave the field
    // null.
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onViewClicked'");
    target.activityBack = (ImageView) finder.castView(view, R.id.activity_back, "field 'activityBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.bms_error_info, "field 'bmsErrorInfo'");
    target.bmsErrorInfo = (TextView) finder.castView(view, R.id.bms_error_info, "field 'bmsErrorInfo'");
    view = finder.findRequiredView(source, R.id.bms_success_info, "field 'bmsSuccessInfo'");
    target.bmsSuccessInfo = (TextView) finder.castView(view, R.id.bms_success_info, "field 'bmsSuccessInfo'");
  }

  @Override public void reset(T target) {
    target.activityBack = null;
    target.activityTitle = null;
    target.bmsErrorInfo = null;
    target.bmsSuccessInfo = null;
  }
}
