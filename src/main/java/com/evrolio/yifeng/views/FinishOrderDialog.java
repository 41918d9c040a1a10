/*
 * Dialog with two text fields whose values are kept per key: when it is built, both fields are
 * filled from SpUtils under key + "_1" and key + "_2". On OK, if both fields are non-empty and a
 * listener is set, it dismisses, writes both values back under the same keys and then passes them
 * to onOK. In every other case OK shows a toast and the dialog stays open.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.utils.SpUtils;

public class FinishOrderDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    EditText upText;
    EditText downText;
    String sp_key;

    public FinishOrderDialog(Context context, String key) {
        super(context, R.style.dialogThem);
        mContext = context;
        // sp_key must be set before initView, which builds the storage keys from it; for example,
        // a key of "order" reads "order_1" and "order_2".
        sp_key = key;
        initView();

    }

    private void initView() {
        // Inflated without a parent and then set as the content; the views are looked up on this
        // inflated tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.finishdialog_layout, null);
        setContentView(view);
        view.findViewById(R.id.finishdialog_ok).setOnClickListener(this);
        upText = (EditText) view.findViewById(R.id.finishdialog_up);
        downText = (EditText) view.findViewById(R.id.finishdialog_down);
        upText.setText(SpUtils.getdata(getContext(), sp_key + "_1"));
        downText.setText(SpUtils.getdata(getContext(), sp_key + "_2"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishdialog_ok:
                // The fields are read after dismiss, which keeps their text, and both values are
                // saved before onOK runs.
                if (checkData() && onClick != null) {
                    dismiss();
                    SpUtils.savedata(getContext(), sp_key + "_1", upText.getText().toString());
                    SpUtils.savedata(getContext(), sp_key + "_2", downText.getText().toString());
                    onClick.onOK(upText.getText().toString(), downText.getText().toString());
                } else {

                    // Shown both when a field is empty and when no listener is set.
                    Toast.makeText(mContext, "请输入电池编号", Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    boolean checkData() {
        // Only an exactly empty string fails, so spaces alone count as input.
        if ("".equals(upText.getText().toString()) || "".equals(downText.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    OnClick onClick;

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onOK(String up, String down);
    }
}
