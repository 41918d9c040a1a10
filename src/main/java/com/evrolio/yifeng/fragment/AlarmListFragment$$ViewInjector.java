/*
 * Binds the views of AlarmListFragment's layout to its fields and clears them again.
 * ButterKnife.inject calls inject, which looks up each id under source, casts the match to the
 * field's type and stores it on the target. ButterKnife.reset calls reset, which nulls the same
 * five fields.
 */
package com.evrolio.yifeng.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class AlarmListFragment$$ViewInjector<T extends AlarmListFragment> implements ButterKnife.Injector<T>  {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // field's type. The layout must therefore hold all five ids with matching widget types.
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (SwipeRefreshLayout) finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = (View) finder.findRequiredView(source, R.id.layout_no_data_view, "field 'layoutNoDataView'");
    target.layoutNoDataView = (LinearLayout) finder.castView(view, R.id.layout_no_data_view, "field 'layoutNoDataView'");
    view = (View) finder.findRequiredView(source, R.id.im_no_data_image, "field 'imNoDataImage'");
    target.imNoDataImage = (ImageView) finder.castView(view, R.id.im_no_data_image, "field 'imNoDataImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_data_text, "field 'tvNoDataText'");
    target.tvNoDataText = (TextView) finder.castView(view, R.id.tv_no_data_text, "field 'tvNoDataText'");
  }

  /**
   * Until the next inject, the fragment's view fields stay null.
   */
  @Override public void reset(T target) {
    target.recyclerview = null;
    target.refreshView = null;
    target.layoutNoDataView = null;
    target.imNoDataImage = null;
    target.tvNoDataText = null;
  }
}
