/*
 * Binds FeedBackActivity's six view fields to their layout views by id, and wires the back and
 * confirm buttons to the activity's one onClick handler. inject must run before the fields are
 * used, and reset clears them again.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.flowlayout.TagFlowLayout;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> implements ButterKnife.Injector<T> {

  /**
   * Each view is looked up as required and then cast to the field's type. The string names the
   * field and is used in the error message if the view is missing or has another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
    target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on confirm gives a single onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
  }

  /**
   * Nulls every bound field so the target keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.tvStationName = null;
    target.flowlayout = null;
    target.etReason = null;
    target.btnSure = null;
    target.ivBack = null;
    target.gvImage = null;
  }
}
