/*
 * Binds the title indicator, more text view and view pager of DoingWorkActivity to their layout
 * views by id, and clears them again. Each lookup passes the field's name so that a missing view
 * produces an error naming that field.
 */
package com.evrolio.yifeng.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.TitlePageIndicator;
import com.evrolio.yifeng.R;

public class DoingWorkActivity$$ViewInjector<T extends DoingWorkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Nulls all three fields so the activity holds no views once unbound; inject must run again
   * before they are used.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.more = null;
    target.viewpager = null;
  }
}
