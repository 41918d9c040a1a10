/*
 * Dialog that shows a message with a single button. The public constructors all lead to the
 * five-argument one, and the shorter ones pass the dialogThem style. Clicking bt_cancel dismisses
 * the dialog and then calls the optional OnViewClick callback with the clicked view.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;

public class SimpelAlterDialog extends Dialog {


    @InjectView(R.id.tv_content_text)
    TextView tvContentText;
    @InjectView(R.id.bt_cancel)
    Button btCancel;
  /**
   * Only calls super: it sets no layout and injects no views, so tvContentText is left unset.
   */
  protected SimpelAlterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }
    public SimpelAlterDialog(@NonNull Context context, String textStr) {
        this(context,R.style.dialogThem,textStr,null,null);
    }
    public SimpelAlterDialog(@NonNull Context context,String textStr, OnViewClick onViewClick){
        this(context,R.style.dialogThem,textStr,onViewClick,null);
    }

    public SimpelAlterDialog(@NonNull Context context, String textStr, OnViewClick onViewClick, Object extra) {
        this(context, R.style.dialogThem, textStr, onViewClick, extra);
    }
    /**
     * May be null; onViewClicked checks it before use.
     */
    OnViewClick onViewClick;
    /**
     * Despite its name, buttonStr becomes the message text in tvContentText.
     */
    public SimpelAlterDialog(@NonNull Context context, int themeResId, String buttonStr, OnViewClick onViewClick, Object extra) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_alter);
        ButterKnife.inject(this);
        this.onViewClick=onViewClick;
        tvContentText.setText(buttonStr);
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked(View view) {
        // Dismisses first, so the dialog closes whether or not a callback is set.
        dismiss();
        if(this.onViewClick!=null){
            onViewClick.onViewClick(view);
        }
    }

    public interface OnViewClick{
        void onViewClick(View view);
    }
}
