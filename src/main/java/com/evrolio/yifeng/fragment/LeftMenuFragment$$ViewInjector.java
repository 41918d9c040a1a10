/*
 * Binds the four views of LeftMenuFragment by id into its fields and sends clicks on the name and
 * exit views to its onClick through a debouncing listener. findRequiredView fails when a view is
 * missing, and the description string names the field in that error. reset nulls the same fields,
 * which LeftMenuFragment triggers from onDestroyView through ButterKnife.reset.
 */
package com.evrolio.yifeng.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class LeftMenuFragment$$ViewInjector<T extends LeftMenuFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both the field and the click hookup use the same view, so the description lists both.
        view = finder.findRequiredView(source, R.id.tv_user_last_name, "field 'tvUserLastName' and method 'onClick'");
        target.tvUserLastName = finder.castView(view, R.id.tv_user_last_name, "field 'tvUserLastName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        view = finder.findRequiredView(source, R.id.lv_left_menu, "field 'lvLeftMenu'");
        target.lvLeftMenu = finder.castView(view, R.id.lv_left_menu, "field 'lvLeftMenu'");
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvUserLastName = null;
        target.tvUserPhone = null;
        target.lvLeftMenu = null;
        target.tvExit = null;
    }
}
