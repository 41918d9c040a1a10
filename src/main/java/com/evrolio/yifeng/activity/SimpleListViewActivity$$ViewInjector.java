/*
 * Binds the back icon, title, action bar line, list and refresh container of a
 * SimpleListViewActivity to its fields. A click on the back icon calls its no-argument
 * onViewClicked. reset nulls the same five fields, so the activity keeps no views after unbinding.
 * findRequiredView fails for any id missing from the layout, and its description names the field
 * involved.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.RefreshLayout;

public class SimpleListViewActivity$$ViewInjector<T extends SimpleListViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onViewClicked'");
    target.activityBack = finder.castView(view, R.id.activity_back, "field 'activityBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    target.activityActionbarLine = finder.castView(view, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    // The list and refresh container bound here are what the activity's refresh, load-more and
    // item-click handlers act on.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_group, "field 'refreshGroup'");
    target.refreshGroup = finder.castView(view, R.id.refresh_group, "field 'refreshGroup'");
  }

  @Override public void reset(T target) {
    target.activityBack = null;
    target.activityTitle = null;
    target.activityActionbarLine = null;
    target.listView = null;
    target.refreshGroup = null;
  }
}
