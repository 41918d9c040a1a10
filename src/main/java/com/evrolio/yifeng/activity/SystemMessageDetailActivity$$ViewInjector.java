/*
 * Binds SystemMessageDetailActivity's annotated fields to views found by id and wires the back
 * view's click to onViewClicked. inject finds each required view in the source and casts it to the
 * field's type. reset sets all four fields back to null.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class SystemMessageDetailActivity$$ViewInjector<T extends SystemMessageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the required view is missing.
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onViewClicked'");
    target.activityBack = finder.castView(view, R.id.activity_back, "field 'activityBack'");
    // The debouncing listener drops rapid repeat clicks, so one tap finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    target.activityActionbarLine = finder.castView(view, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  /**
   * Clears every view field so the activity no longer holds its views after unbinding.
   */
  @Override public void reset(T target) {
    target.activityBack = null;
    target.activityTitle = null;
    target.activityActionbarLine = null;
    target.webView = null;
  }
}
