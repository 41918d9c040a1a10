/*
 * Binds MyAchievementActivity's twelve view fields to their layout views and clears them again.
 * inject looks up each required view by id, casts it to the field's type and assigns it to the
 * target. The back button also gets a click listener that calls the activity's onClick. reset
 * nulls every field that inject set, so the activity holds no view references afterwards.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class MyAchievementActivity$$ViewInjector<T extends MyAchievementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; every findRequiredView call replaces it before the matching
    // castView.
    View view;
    // The text names the field and method that need this view and appears in ButterKnife's error
    // if the id is missing from the layout, so a missing view fails at injection rather than
    // later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks that arrive in the same burst, so several
    // quick taps on back run onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
    target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
    view = finder.findRequiredView(source, R.id.tv_personal_num, "field 'tvPersonalNum'");
    target.tvPersonalNum = finder.castView(view, R.id.tv_personal_num, "field 'tvPersonalNum'");
    view = finder.findRequiredView(source, R.id.tv_cooperation_num, "field 'tvCooperationNum'");
    target.tvCooperationNum = finder.castView(view, R.id.tv_cooperation_num, "field 'tvCooperationNum'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.rl_today_achievement, "field 'rlTodayAchievement'");
    target.rlTodayAchievement = finder.castView(view, R.id.rl_today_achievement, "field 'rlTodayAchievement'");
    view = finder.findRequiredView(source, R.id.tv_month_personal_num, "field 'tvMonthPersonalNum'");
    target.tvMonthPersonalNum = finder.castView(view, R.id.tv_month_personal_num, "field 'tvMonthPersonalNum'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_month_cooperation_num, "field 'tvMonthCooperationNum'");
    target.tvMonthCooperationNum = finder.castView(view, R.id.tv_month_cooperation_num, "field 'tvMonthCooperationNum'");
    view = finder.findRequiredView(source, R.id.tv_month_car_num, "field 'tvMonthCarNum'");
    target.tvMonthCarNum = finder.castView(view, R.id.tv_month_car_num, "field 'tvMonthCarNum'");
    view = finder.findRequiredView(source, R.id.rl_month_achievement, "field 'rlMonthAchievement'");
    target.rlMonthAchievement = finder.castView(view, R.id.rl_month_achievement, "field 'rlMonthAchievement'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Covers the same twelve fields as inject; a field added there must also be added here so its
   * view is released.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvStationName = null;
    target.tvPersonalNum = null;
    target.tvCooperationNum = null;
    target.tvCarNum = null;
    target.rlTodayAchievement = null;
    target.tvMonthPersonalNum = null;
    target.textView = null;
    target.tvMonthCooperationNum = null;
    target.tvMonthCarNum = null;
    target.rlMonthAchievement = null;
    target.llEmpty = null;
  }
}
