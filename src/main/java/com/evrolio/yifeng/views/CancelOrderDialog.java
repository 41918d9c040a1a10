/*
 * Dialog that asks for a cancellation message: the cancel and close buttons only dismiss it, while
 * OK passes the typed text to the registered OnMenueClick. showDialog sets the title before
 * showing, and the dialog stays open after OK.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrolio.yifeng.R;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {
    private EditText mCancelMsg;
    TextView dilogTitle;

    public CancelOrderDialog(Context context) {
        super(context, R.style.dialogThem);
        // setContentView must come before the findViewById calls, which look up views in this
        // layout.
        setContentView(R.layout.canceldialog_layout);
        mCancelMsg = (EditText) findViewById(R.id.canceldialog_smg);
        dilogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        findViewById(R.id.canceldialog_cancel).setOnClickListener(this);
        findViewById(R.id.canceldialog_ok).setOnClickListener(this);
        findViewById(R.id.bt_dialog_close).setOnClickListener(this);

    }

    private TextView mDesmiss;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canceldialog_cancel:
            case R.id.bt_dialog_close:
                dismiss();
                break;
            case R.id.canceldialog_ok:
                // Without a listener, OK does nothing; with one, dismissing the dialog is left to
                // the listener.
                if (onMenueClick != null) {
                    onMenueClick.onClickCancel(mCancelMsg.getText().toString());
                }
                break;

        }

    }

    public void showDialog(String title){
        dilogTitle.setText(title);
        show();
    }

    OnMenueClick onMenueClick;

    public OnMenueClick getOnMenueClick() {
        return onMenueClick;
    }

    public void setOnMenueClick(OnMenueClick onMenueClick) {
        this.onMenueClick = onMenueClick;
    }

    public interface OnMenueClick {
        /**
         * Receives the text as typed, which may be empty, since nothing checks it.
         */
        void onClickCancel(String cancelMsg);
    }


}
