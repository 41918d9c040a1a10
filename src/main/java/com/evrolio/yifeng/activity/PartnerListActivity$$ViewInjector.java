/*
 * Binds PartnerListActivity's views to its fields once the layout is set. It also routes clicks on
 * the back icon and on both add views to the activity's single onClick. Each view is looked up
 * with findRequiredView, which makes Butter Knife throw if the id is missing from the layout, and
 * is then cast to the field's type. The quoted descriptions only feed those error messages. reset
 * undoes inject by clearing the same seven fields.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.RefreshLayout;

public class PartnerListActivity$$ViewInjector<T extends com.evrolio.yifeng.activity.PartnerListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
    target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
    // tv_add and tv_add_partner get the same onClick handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_partner_list, "field 'lvPartnerList'");
    target.lvPartnerList = finder.castView(view, R.id.lv_partner_list, "field 'lvPartnerList'");
    view = finder.findRequiredView(source, R.id.rl_partner_list, "field 'rlPartnerList'");
    target.rlPartnerList = finder.castView(view, R.id.rl_partner_list, "field 'rlPartnerList'");
    view = finder.findRequiredView(source, R.id.tv_add_partner, "field 'tvAddPartner' and method 'onClick'");
    target.tvAddPartner = finder.castView(view, R.id.tv_add_partner, "field 'tvAddPartner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvStationName = null;
    target.tvAdd = null;
    target.lvPartnerList = null;
    target.rlPartnerList = null;
    target.tvAddPartner = null;
    target.llEmpty = null;
  }
}
