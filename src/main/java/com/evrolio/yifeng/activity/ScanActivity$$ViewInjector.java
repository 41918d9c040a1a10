/*
 * Binds the seven scan-screen views from their layout ids into ScanActivity's fields, and sends
 * clicks on the light and finish buttons to the activity's onViewClicked. Each lookup goes through
 * findRequiredView, so inject only works on a source whose layout already holds every one of these
 * ids. reset nulls the same seven fields again.
 */
package com.evrolio.yifeng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evrolio.yifeng.R;

public class ScanActivity$$ViewInjector<T extends ScanActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each binding has two steps. It first finds the view by id, then casts it to the type of
        // the field and assigns it; the quoted text names the field for any error message.
        view = finder.findRequiredView(source, R.id.tv_default_text, "field 'tvDefaultText'");
        target.tvDefaultText = finder.castView(view, R.id.tv_default_text, "field 'tvDefaultText'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        // For the two buttons, the same found view also gets a click listener.
        view = finder.findRequiredView(source, R.id.bt_open_light, "field 'btOpenLight' and method 'onViewClicked'");
        target.btOpenLight = finder.castView(view, R.id.bt_open_light, "field 'btOpenLight'");
        // DebouncingOnClickListener drops a click that comes right after another, so fast double
        // taps call the handler once. Both buttons share onViewClicked, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_finish_scan, "field 'btFinishScan' and method 'onViewClicked'");
        target.btFinishScan = finder.castView(view, R.id.bt_finish_scan, "field 'btFinishScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.qr_Code, "field 'qrCode'");
        target.qrCode = finder.castView(view, R.id.qr_Code, "field 'qrCode'");
        view = finder.findRequiredView(source, R.id.ll_scan_group, "field 'llScanGroup'");
        target.llScanGroup = finder.castView(view, R.id.ll_scan_group, "field 'llScanGroup'");
        view = finder.findRequiredView(source, R.id.tv_scan_group_tip, "field 'tvScanGroupTip'");
        target.tvScanGroupTip = finder.castView(view, R.id.tv_scan_group_tip, "field 'tvScanGroupTip'");
    }

    @Override
    public void reset(T target) {
        // Clearing every bound field means the activity holds no view references after it is
        // unbound.
        target.tvDefaultText = null;
        target.recyclerview = null;
        target.btOpenLight = null;
        target.btFinishScan = null;
        target.qrCode = null;
        target.llScanGroup = null;
        target.tvScanGroupTip = null;
    }
}
