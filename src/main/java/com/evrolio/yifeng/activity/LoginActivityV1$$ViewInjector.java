/*
 * Binds the login screen's views into a LoginActivityV1 instance and wires up its two buttons.
 * inject looks up each required view by id and casts it into the matching field. For the
 * verification-code button and the submit button, it also installs a debouncing listener that
 * forwards to target.onClick. reset nulls every bound field again, so the activity holds no view
 * references afterwards.
 */
package com.evrolio.yifeng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class LoginActivityV1$$ViewInjector<T extends LoginActivityV1> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // id, so every id named here must exist in activity_login_v1.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onClick'");
    target.tvGetCheckCode = finder.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'");
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_login_commit, "field 'loginLoginCommit' and method 'onClick'");
    target.loginLoginCommit = finder.castView(view, R.id.login_login_commit, "field 'loginLoginCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sys_version, "field 'sysVersion'");
    target.sysVersion = finder.castView(view, R.id.sys_version, "field 'sysVersion'");
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'etCheckCode'");
    target.etCheckCode = finder.castView(view, R.id.et_check_code, "field 'etCheckCode'");
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
    target.llPwd = finder.castView(view, R.id.ll_pwd, "field 'llPwd'");
  }

  @Override public void reset(T target) {
    target.etPhone = null;
    target.tvGetCheckCode = null;
    target.loginLoginCommit = null;
    target.sysVersion = null;
    target.etCheckCode = null;
    target.llPwd = null;
  }
}
