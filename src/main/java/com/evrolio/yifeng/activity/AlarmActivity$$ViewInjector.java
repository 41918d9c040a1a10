/*
 * Binds the alarm screen's views to the fields of an AlarmActivity and clears them again. inject
 * looks up each view by its id in the given source, casts it to the field's declared type and
 * stores it on the target. The back icon also gets a click listener that calls the activity's
 * onViewClicked. reset sets the same eight fields back to null, so it pairs with an earlier inject
 * on that target.
 */
package com.evrolio.yifeng.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.SimpleRadioButton;

public class AlarmActivity$$ViewInjector<T extends AlarmActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click handler, so a missing view is reported
    // against both; findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onViewClicked'");
    target.activityBack = (ImageView) finder.castView(view, R.id.activity_back, "field 'activityBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back icon calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    target.activityActionbarLine = (RelativeLayout) finder.castView(view, R.id.activity_actionbar_line, "field 'activityActionbarLine'");
    view = finder.findRequiredView(source, R.id.alarm, "field 'alarm'");
    target.alarm = (SimpleRadioButton) finder.castView(view, R.id.alarm, "field 'alarm'");
    view = finder.findRequiredView(source, R.id.buttery, "field 'buttery'");
    target.buttery = (SimpleRadioButton) finder.castView(view, R.id.buttery, "field 'buttery'");
    view = finder.findRequiredView(source, R.id.tables, "field 'tables'");
    target.tables = (RadioGroup) finder.castView(view, R.id.tables, "field 'tables'");
    view = finder.findRequiredView(source, R.id.alarm_contentView, "field 'alarmContentView'");
    target.alarmContentView = (ViewPager) finder.castView(view, R.id.alarm_contentView, "field 'alarmContentView'");
    view = finder.findRequiredView(source, R.id.activity_menu, "field 'activityMenu'");
    target.activityMenu = (TextView) finder.castView(view, R.id.activity_menu, "field 'activityMenu'");
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the view
   * itself.
   */
  @Override public void reset(T target) {
    target.activityBack = null;
    target.activityTitle = null;
    target.activityActionbarLine = null;
    target.alarm = null;
    target.buttery = null;
    target.tables = null;
    target.alarmContentView = null;
    target.activityMenu = null;
  }
}
