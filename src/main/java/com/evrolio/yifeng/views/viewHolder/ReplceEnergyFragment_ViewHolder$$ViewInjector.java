/*
 * Binds the views of a ReplceEnergyFragment_ViewHolder through ButterKnife: each id is looked up
 * in the source, cast into the matching holder field, and five of them also get a click listener
 * that calls the holder's handler method. The holder's getters and handlers depend on inject
 * having filled these fields first. reset undoes only the field assignments by setting all eight
 * back to null.
 */
package com.evrolio.yifeng.views.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class ReplceEnergyFragment_ViewHolder$$ViewInjector<T extends com.evrolio.yifeng.views.viewHolder.ReplceEnergyFragment_ViewHolder>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails for an id missing from the layout; the quoted text only names the
        // field and method in that error message.
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'clickUsername'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        // DebouncingOnClickListener drops repeated clicks that come in quick succession; the
        // anonymous class captures the final target and calls its handler with no arguments.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0)
            {
                target.clickUsername();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wait_operate, "field 'tvWaitOperate' and method 'wait_operate'");
        target.tvWaitOperate = finder.castView(view, R.id.tv_wait_operate, "field 'tvWaitOperate'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0)
            {
                target.wait_operate();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wait_charge, "field 'tvWaitCharge' and method 'wait_charge'");
        target.tvWaitCharge = finder.castView(view, R.id.tv_wait_charge, "field 'tvWaitCharge'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0)
            {
                target.wait_charge();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add_work_order, "field 'ivAddWorkOrder' and method 'addWorkOrder'");
        target.ivAddWorkOrder = finder.castView(view, R.id.iv_add_work_order, "field 'ivAddWorkOrder'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0)
            {
                target.addWorkOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shareOrder'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0)
            {
                target.shareOrder();
            }
        });
        // The list, refresh layout and count badge are bound as fields only, with no click
        // handling.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refresh_group, "field 'refreshGroup'");
        target.refreshGroup = finder.castView(view, R.id.refresh_group, "field 'refreshGroup'");
        view = finder.findRequiredView(source, R.id.iv_count, "field 'ivCount'");
        target.ivCount = finder.castView(view, R.id.iv_count, "field 'ivCount'");
    }

    @Override
    public void reset(T target)
    {
        // Only the fields are cleared; the holder can call inject again afterwards to rebind them.
        target.tvUserName = null;
        target.tvWaitOperate = null;
        target.tvWaitCharge = null;
        target.ivAddWorkOrder = null;
        target.ivShare = null;
        target.listView = null;
        target.refreshGroup = null;
        target.ivCount = null;
    }
}
