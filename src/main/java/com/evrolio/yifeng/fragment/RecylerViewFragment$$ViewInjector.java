/*
 * Binds the five views of RecylerViewFragment to its fields and clears them again. inject looks up
 * each id in the source; findRequiredView throws with a message naming the field when the id is
 * absent, and castView casts to the field's type. reset nulls the same fields and is reached
 * through ButterKnife.reset in the fragment's onDestroyView.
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

public class RecylerViewFragment$$ViewInjector<T extends RecylerViewFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message, so it should name the field it binds.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.im_no_data_image, "field 'imNoDataImage'");
    target.imNoDataImage = finder.castView(view, R.id.im_no_data_image, "field 'imNoDataImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data_text, "field 'tvNoDataText'");
    target.tvNoDataText = finder.castView(view, R.id.tv_no_data_text, "field 'tvNoDataText'");
    view = finder.findRequiredView(source, R.id.layout_no_data_view, "field 'layoutNoDataView'");
    target.layoutNoDataView = finder.castView(view, R.id.layout_no_data_view, "field 'layoutNoDataView'");
  }

  /**
   * Nulling the fields drops the references to the destroyed view tree.
   */
  @Override public void reset(T target) {
    target.recyclerview = null;
    target.refreshView = null;
    target.imNoDataImage = null;
    target.tvNoDataText = null;
    target.layoutNoDataView = null;
  }
}
