/*
 * Binds RushOrderListActivity's back icon, order list and refresh layout to its fields. Lookup
 * goes through findRequiredView, so Butter Knife throws if any id is missing from the layout, and
 * each view is cast to its field's type. No click listeners are attached here, so the activity
 * sets its own back handler.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.RefreshLayout;

public class RushOrderListActivity$$ViewInjector<T extends com.evrolio.yifeng.activity.RushOrderListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.lv_rush_order, "field 'lvRushOrder'");
    target.lvRushOrder = finder.castView(view, R.id.lv_rush_order, "field 'lvRushOrder'");
    view = finder.findRequiredView(source, R.id.rl_rush_order_list, "field 'rlRushOrderList'");
    target.rlRushOrderList = finder.castView(view, R.id.rl_rush_order_list, "field 'rlRushOrderList'");
  }

  /**
   * Clears the three fields that inject set.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.lvRushOrder = null;
    target.rlRushOrderList = null;
  }
}
