/*
 * Binds the fragment's annotated view fields to views in an inflated layout, and clears them
 * again. inject looks up each id through the supplied Finder, which fails with an error naming the
 * field if the view is absent, then casts the view to the field's declared type. reset sets every
 * one of those same eighteen fields back to null. The fragment calls ButterKnife.inject after
 * inflating and ButterKnife.reset in onDestroyView, and its asynchronous callbacks test these
 * fields for null to tell whether its view still exists.
 */
package com.evrolio.yifeng.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

/**
 * Generic over the fragment type so a subclass of StationListFragment can reuse these bindings;
 * the fields are assigned directly, so they must not be private.
 */
public class StationListFragment$$ViewInjector<T extends com.evrolio.yifeng.fragment.StationListFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view inflated in onCreateView; each lookup pairs an id with the description
   * string used in the failure message, and the local view is reused for every step.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    // castView casts to the field's declared type, so a layout whose tv_user_name is not a
    // TextView fails here during injection rather than later at first use.
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_enter_map, "field 'ivEnterMap'");
    target.ivEnterMap = finder.castView(view, R.id.iv_enter_map, "field 'ivEnterMap'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_rush_order_tips, "field 'tvRushOrderTips'");
    target.tvRushOrderTips = finder.castView(view, R.id.tv_rush_order_tips, "field 'tvRushOrderTips'");
    view = finder.findRequiredView(source, R.id.ll_rush_order_tips, "field 'llRushOrderTips'");
    target.llRushOrderTips = finder.castView(view, R.id.ll_rush_order_tips, "field 'llRushOrderTips'");
    view = finder.findRequiredView(source, R.id.ll_rush_order, "field 'llRushOrder'");
    target.llRushOrder = finder.castView(view, R.id.ll_rush_order, "field 'llRushOrder'");
    view = finder.findRequiredView(source, R.id.tv_rush_order_num, "field 'tvRushOrderNum'");
    target.tvRushOrderNum = finder.castView(view, R.id.tv_rush_order_num, "field 'tvRushOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_direction, "field 'llDirection'");
    target.llDirection = finder.castView(view, R.id.ll_direction, "field 'llDirection'");
    view = finder.findRequiredView(source, R.id.tv_total_wait_charging_cars, "field 'tvTotalWaitChargingCars'");
    target.tvTotalWaitChargingCars = finder.castView(view, R.id.tv_total_wait_charging_cars, "field 'tvTotalWaitChargingCars'");
    view = finder.findRequiredView(source, R.id.rl_station_list, "field 'rlStationList'");
    target.rlStationList = finder.castView(view, R.id.rl_station_list, "field 'rlStationList'");
    view = finder.findRequiredView(source, R.id.lv_work_order, "field 'lvWorkOrder'");
    target.lvWorkOrder = finder.castView(view, R.id.lv_work_order, "field 'lvWorkOrder'");
    // The MapView's own lifecycle calls (onResume, onPause, onDestroy) are made by the fragment,
    // not by this injector.
    view = finder.findRequiredView(source, R.id.mv_baidu, "field 'mvBaidu'");
    target.mvBaidu = finder.castView(view, R.id.mv_baidu, "field 'mvBaidu'");
    view = finder.findRequiredView(source, R.id.storage_engergy_8_num, "field 'storageEngergy8Num'");
    target.storageEngergy8Num = finder.castView(view, R.id.storage_engergy_8_num, "field 'storageEngergy8Num'");
    view = finder.findRequiredView(source, R.id.storage_engergy_12_num, "field 'storageEngergy12Num'");
    target.storageEngergy12Num = finder.castView(view, R.id.storage_engergy_12_num, "field 'storageEngergy12Num'");
    view = finder.findRequiredView(source, R.id.storage_engergy_15_num, "field 'storageEngergy15Num'");
    target.storageEngergy15Num = finder.castView(view, R.id.storage_engergy_15_num, "field 'storageEngergy15Num'");
    view = finder.findRequiredView(source, R.id.iv_count, "field 'ivCount'");
    target.ivCount = finder.castView(view, R.id.iv_count, "field 'ivCount'");
    view = finder.findRequiredView(source, R.id.ll_repository_order, "field 'llRepositoryOrder'");
    target.llRepositoryOrder = finder.castView(view, R.id.ll_repository_order, "field 'llRepositoryOrder'");
  }

  /**
   * Nulls exactly the fields that inject set, keeping the two lists in step; a field added to
   * inject but not here would keep a reference to a destroyed view.
   */
  @Override public void reset(T target) {
    target.tvUserName = null;
    target.etSearch = null;
    target.ivEnterMap = null;
    target.ivSearch = null;
    target.tvRushOrderTips = null;
    target.llRushOrderTips = null;
    target.llRushOrder = null;
    target.tvRushOrderNum = null;
    target.llDirection = null;
    target.tvTotalWaitChargingCars = null;
    target.rlStationList = null;
    target.lvWorkOrder = null;
    target.mvBaidu = null;
    target.storageEngergy8Num = null;
    target.storageEngergy12Num = null;
    target.storageEngergy15Num = null;
    target.ivCount = null;
    target.llRepositoryOrder = null;
  }
}
