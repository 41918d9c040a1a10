/*
 * Dialog for ending work with an error: the user enters a message and picks from two radio groups,
 * whose listeners keep each choice as a number in type and errorTypeData. OK sends the text and
 * both numbers to the registered OnMenueClick and leaves the dialog open, while cancel only
 * dismisses it. showDialog sets the title and then shows the dialog.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evrolio.yifeng.R;

public class ErrorFinishWorkDialog extends Dialog implements View.OnClickListener {
    private EditText mCancelMsg;
    TextView dilogTitle;

    public ErrorFinishWorkDialog(Context context) {
        super(context, R.style.dialogThem);
        setContentView(R.layout.errordialog_layout);
        mCancelMsg = (EditText) findViewById(R.id.canceldialog_smg);
        dilogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        finishtype = (RadioGroup) findViewById(R.id.finish_type);
        errorType = (RadioGroup) findViewById(R.id.errotype);
        findViewById(R.id.canceldialog_cancel).setOnClickListener(this);
        findViewById(R.id.canceldialog_ok).setOnClickListener(this);
        // Listeners are attached only after both groups have been looked up, so a button already
        // checked by the layout before this point does not update the fields.
        initEvent();

    }

    /**
     * 1 for put_by_car and 2 for put_by_storage; it stays 1 until the group reports a change.
     */
    private int type = 1;
    /**
     * 1 to 6 for errotype1 to errotype6; it stays 6 until the group reports a change.
     */
    private int errorTypeData = 6;

    private void initEvent() {
        finishtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId that matches no case, such as -1 after clearCheck, leaves the
                // previous value in place.
                switch (checkedId) {
                    case R.id.put_by_car:
                        type = 1;
                        break;
                    case R.id.put_by_storage:
                        type = 2;
                        break;
                }
            }
        });

        errorType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same rule as above: an id outside errotype1 to errotype6 keeps the last value.
                switch (checkedId) {
                    case R.id.errotype1:
                        errorTypeData = 1;
                        break;
                    case R.id.errotype2:
                        errorTypeData = 2;
                        break;
                    case R.id.errotype3:
                        errorTypeData = 3;
                        break;
                    case R.id.errotype4:
                        errorTypeData = 4;
                        break;
                    case R.id.errotype5:
                        errorTypeData = 5;
                        break;
                    case R.id.errotype6:
                        errorTypeData = 6;
                        break;
                }
            }
        });

    }

    private TextView mDesmiss;
    private RadioGroup finishtype;
    RadioGroup errorType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canceldialog_cancel:
                dismiss();
                break;
            case R.id.canceldialog_ok:
                if (onMenueClick != null) {
                    // Values are read when OK is pressed, so they reflect the last reported
                    // selection; the text may be empty.
                    onMenueClick.onClickCancel(mCancelMsg.getText().toString(), type, errorTypeData);
                }
                break;

        }

    }

    public void showDialog(String title) {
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
         * The second argument receives type (1 or 2) and the third receives errorTypeData (1 to
         * 6).
         */
        void onClickCancel(String cancelMsg, int pitsizeType, int errorType);
    }


}
