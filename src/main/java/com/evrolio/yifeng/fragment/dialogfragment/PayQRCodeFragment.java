/*
 * Shows a payment QR code and a title in a dialog, both passed in through the fragment arguments.
 * onCreateView inflates the layout, binds the views, reads the arguments and sets the title. It
 * leaves window sizing and QR drawing to the first global layout pass, when the image view has a
 * measured size. onDestroyView clears the bindings.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.QRCodeUtil;
import com.evrolio.yifeng.utils.VersionUtil;

/**
 * Dialog that shows a payment QR code
 */
public class PayQRCodeFragment extends DialogFragment {
    private static final String RESPONSE_QR_CODE = "response_qr_code";
    private static final String DIALOG_TITLE = "dialog_title";
    @InjectView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    NetResponseqrcode netResponseqrcode;
    String title;

    /**
     * Both values go into the arguments Bundle so they survive the fragment being recreated, so
     * the response object must be Serializable.
     */
    public static PayQRCodeFragment newInstance(NetResponseqrcode netResponseqrcode, String title) {
        PayQRCodeFragment payQRCodeFragment = new PayQRCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESPONSE_QR_CODE, netResponseqrcode);
        bundle.putString(DIALOG_TITLE, title);
        payQRCodeFragment.setArguments(bundle);
        return payQRCodeFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title must happen before the dialog's content is set, so it comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View rootView = inflater.inflate(R.layout.dialog_pay_qr_code, container);
        // Work that needs measured sizes waits for layout, because before layout ivQrCode reports
        // zero width and height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on first call so sizing and drawing run only once;
                // the older method name covers releases before Jelly Bean.
                if (VersionUtil.hasJellyBean()) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Dialog dialog = getDialog();
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Fixes the dialog at 304dp wide, converted to pixels for this screen, and lets
                // the height wrap the content.
                dialog.getWindow()
                        .setLayout(DisplayUtil.dip2px(getContext(), 304), WindowManager.LayoutParams.WRAP_CONTENT); //设定窗口大小
                // A transparent window background lets the layout's own background define the
                // dialog's visible edges.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // initData may already have called dismiss for a missing response, but this
                // listener can still fire, so the null check guards the encode.
                if (netResponseqrcode != null) {
                    QRCodeUtil qrCodeUtil = new QRCodeUtil();
                    // The QR content is encoded to a matrix the same pixel size as the image view,
                    // so the bitmap fills it without scaling.
                    Bitmap bitmap = qrCodeUtil.getBitmapFromMatrix(qrCodeUtil.encodeint(netResponseqrcode
                            .getQrcode(), ivQrCode.getWidth(), ivQrCode.getHeight()));
                    ivQrCode.setImageBitmap(bitmap);
                }
            }
        });
        // Binding must come before initView, which writes into tvTitle.
        ButterKnife.inject(this, rootView);
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        netResponseqrcode = (NetResponseqrcode) getArguments().getSerializable(RESPONSE_QR_CODE);
        title = getArguments().getString(DIALOG_TITLE);
        // dismiss only schedules closing, so onCreateView still returns the inflated view
        // afterwards.
        if (netResponseqrcode == null) {
            dismiss();
        }
    }

    private void initView() {
        tvTitle.setText(title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is torn down.
        ButterKnife.reset(this);
    }
}
