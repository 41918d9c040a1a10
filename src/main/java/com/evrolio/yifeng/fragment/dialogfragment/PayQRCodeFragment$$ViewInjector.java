/*
 * Binds the pay QR dialog's image and title views onto a PayQRCodeFragment through ButterKnife,
 * and nulls them again on reset.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class PayQRCodeFragment$$ViewInjector<T extends com.evrolio.yifeng.fragment.dialogfragment.PayQRCodeFragment>
        implements
            ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field description is what ButterKnife reports if the layout lacks this view
        // id.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
        target.ivQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void reset(T target) {
        // Runs from the fragment's onDestroyView, so the fragment stops holding views that are
        // gone.
        target.ivQrCode = null;
        target.tvTitle = null;
    }

}
