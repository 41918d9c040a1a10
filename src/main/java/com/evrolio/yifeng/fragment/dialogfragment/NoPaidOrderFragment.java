/*
 * Shows a popup that back presses and outside touches cannot close, with one of two messages
 * chosen by the mode passed to newInstance. Mode 1 asks the user to deal with an unpaid order, and
 * mode 2 offers to reload after a network error. The handle button forwards to the matching
 * IHandleNoPaidOrder callback and closes the dialog, but only if a handler was set. Views are
 * injected in onCreateView and released in onDestroyView.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.utils.VersionUtil;

/**
 * 有未支付工单
 */

public class NoPaidOrderFragment extends DialogFragment {

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tv_alarm_info)
    TextView tvAlarmInfo;//警示信息
    @InjectView(R.id.btn_handle)
    Button btnHandle;

    /**
     * The handler is not stored in the arguments, so after the system recreates the fragment it is
     * null until it is set again.
     */
    private IHandleNoPaidOrder iHandleNoPaidOrder;

    /**
     * 0 is the fallback when no mode was given; initView matches neither branch for it, so the
     * layout's default texts remain and the handle button does nothing.
     */
    private int curMode = 0;
    public final static int MODE_TO_PAY_ORDER = 1;//前往处理未支付工单
    /**
     * This works out to 2.
     */
    public final static int MODE_NETWORK_ERROR = MODE_TO_PAY_ORDER + 1;//网络不好重新加载
    public final static String SHOW_MODE = "show_mode";

    public void setiHandleNoPaidOrder(IHandleNoPaidOrder iHandleNoPaidOrder) {
        this.iHandleNoPaidOrder = iHandleNoPaidOrder;
    }

    /**
     * Keeping the mode in the arguments lets it survive recreation of the fragment, because
     * onCreate reads it back.
     */
    public static NoPaidOrderFragment newInstance(int showMode) {
        NoPaidOrderFragment fragment = new NoPaidOrderFragment();
        Bundle args = new Bundle();
        args.putInt(SHOW_MODE, showMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            curMode = getArguments().getInt(SHOW_MODE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before any content is set, so it comes before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the key; together with the line above, the
        // dialog can only be closed with its buttons.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        final View rootView = inflater.inflate(R.layout.dialog_no_paid_order, container);
        // The listener removes itself on its first call, so the window is sized only once, after
        // the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener only exists from API 16, and older devices need the
                // deprecated name.
                if (VersionUtil.hasJellyBean()) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Dialog dialog = getDialog();
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Wrap-content size and a transparent background shrink the window to the layout's
                // drawn content.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // Injection must follow inflation and precede initView, which writes to tvAlarmInfo and
        // btnHandle.
        ButterKnife.inject(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (curMode == MODE_TO_PAY_ORDER) {
            tvAlarmInfo.setText(R.string.please_handle_not_paid_order);
            btnHandle.setText(R.string.to_pay);
        } else if (curMode == MODE_NETWORK_ERROR) {
            tvAlarmInfo.setText(R.string.network_error_try_again);
            btnHandle.setText(R.string.reload);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.iv_close, R.id.btn_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close always dismisses, even when there is no handler, and only then notifies
                // it.
                dismiss();
                if (this.iHandleNoPaidOrder != null) {
                    iHandleNoPaidOrder.onClose();
                }
                break;
            case R.id.btn_handle:
                // If there is no handler, or the mode is neither 1 nor 2, the click does nothing
                // and the dialog stays open.
                if (this.iHandleNoPaidOrder != null) {
                    if (curMode == MODE_TO_PAY_ORDER) {
                        iHandleNoPaidOrder.onToPayOrder();
                        dismiss();
                    } else if (curMode == MODE_NETWORK_ERROR) {
                        iHandleNoPaidOrder.onReload();
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Implemented by the caller to react to the three possible outcomes of the dialog.
     */
    public interface IHandleNoPaidOrder {
        void onClose();

        void onToPayOrder();//前往处理未支付工单

        void onReload();//网络问题，重新加载数据
    }

}
