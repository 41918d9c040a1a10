/*
 * Binds NoPaidOrderFragment's three views by id from the given source and sends clicks on the
 * close icon and the handle button to onViewClicked; reset drops the view references again.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class NoPaidOrderFragment$$ViewInjector<T extends NoPaidOrderFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_alarm_info, "field 'tvAlarmInfo'");
    target.tvAlarmInfo = finder.castView(view, R.id.tv_alarm_info, "field 'tvAlarmInfo'");
    view = finder.findRequiredView(source, R.id.btn_handle, "field 'btnHandle' and method 'onViewClicked'");
    target.btnHandle = finder.castView(view, R.id.btn_handle, "field 'btnHandle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulling the fields means the fragment keeps no views once its view is destroyed.
   */
  @Override public void reset(T target) {
    target.ivClose = null;
    target.tvAlarmInfo = null;
    target.btnHandle = null;
  }
}
