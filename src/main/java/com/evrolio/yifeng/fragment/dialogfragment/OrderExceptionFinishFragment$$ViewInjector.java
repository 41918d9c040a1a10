/*
 * Binds the views of the exception-finish dialog layout to the fragment's fields and routes their
 * clicks to the fragment's onClick method. inject looks up each view by id in the source, casts it
 * to the field's type and stores it on the target. For eight of the ten views it also attaches a
 * click listener. reset nulls the same ten fields. inject must run after the layout is inflated
 * and reset after its views are torn down, so the fragment holds no views between the two.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

public class OrderExceptionFinishFragment$$ViewInjector<T extends com.evrolio.yifeng.fragment.dialogfragment.OrderExceptionFinishFragment> implements butterknife.ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: findRequiredView fails with the quoted description when the
     * id is absent from the source, so a layout that lacks any of these ten ids cannot be bound at
     * all. The same local view variable is reused for each id in turn.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_has_charged, "field 'tvHasCharged' and method 'onClick'");
        target.tvHasCharged = finder.castView(view, R.id.tv_has_charged, "field 'tvHasCharged'");
        // The debouncing listener drops clicks that follow one another too quickly and forwards
        // the rest to the single onClick handler, which tells the views apart by their id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_not_charge, "field 'tvNotCharge' and method 'onClick'");
        target.tvNotCharge = finder.castView(view, R.id.tv_not_charge, "field 'tvNotCharge'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The five radio buttons are wired in the order 1, 2, 6, 3, 4, and each gets the same
        // forwarding listener as the two text views above.
        view = finder.findRequiredView(source, R.id.errotype1, "field 'errotype1' and method 'onClick'");
        target.errotype1 = finder.castView(view, R.id.errotype1, "field 'errotype1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.errotype2, "field 'errotype2' and method 'onClick'");
        target.errotype2 = finder.castView(view, R.id.errotype2, "field 'errotype2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.errotype6, "field 'errotype6' and method 'onClick'");
        target.errotype6 = finder.castView(view, R.id.errotype6, "field 'errotype6'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.errotype3, "field 'errotype3' and method 'onClick'");
        target.errotype3 = finder.castView(view, R.id.errotype3, "field 'errotype3'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.errotype4, "field 'errotype4' and method 'onClick'");
        target.errotype4 = finder.castView(view, R.id.errotype4, "field 'errotype4'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The radio group and the reason field are bound as fields only and get no listener.
        view = finder.findRequiredView(source, R.id.errotype, "field 'errotype'");
        target.errotype = finder.castView(view, R.id.errotype, "field 'errotype'");
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
        // The submit button also forwards to onClick, where it is additionally disabled for a
        // short time on each press.
        view = finder.findRequiredView(source, R.id.btn_exception_finish, "field 'btnExceptionFinish' and method 'onClick'");
        target.btnExceptionFinish = finder.castView(view, R.id.btn_exception_finish, "field 'btnExceptionFinish'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field that inject set, so the views of a destroyed layout are not kept alive
     * through the fragment; the listeners are not removed from the old views.
     */
    @Override public void reset(T target) {
        target.tvHasCharged = null;
        target.tvNotCharge = null;
        target.errotype1 = null;
        target.errotype2 = null;
        target.errotype6 = null;
        target.errotype3 = null;
        target.errotype4 = null;
        target.errotype = null;
        target.etReason = null;
        target.btnExceptionFinish = null;
    }
}
