/*
 * Shows a dialog with a title, HTML content, one button and an optional close icon. Each setter
 * stores its value and also pushes it to the view holder when a view exists, and onCreateView
 * pushes all stored values, so setters work before or after the dialog is shown. Clicks arrive
 * from the holder through onClose and onSucess and go to the listener, which by default does
 * nothing.
 */
package com.evrolio.yifeng.views.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;

public class OneButtonDialog extends DialogFragment {
    OneButtonDialogViewHolder oneButtonDialogViewHolder;
    String title;
    String content;
    String buttonText;
    /**
     * Drives three things together: the close icon's visibility, cancelling on an outside touch,
     * and cancelling with back.
     */
    boolean hasClose =true;
    /**
     * A no-op default, so clicks before setOnTouchListener is called do not hit a null listener.
     */
    OnTouchListener onTouchListener= new OnTouchListener() {
        @Override
        public void onClose() {

        }

        @Override
        public void onSucess() {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OneButtonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_one_button, container, false);
        oneButtonDialogViewHolder = new OneButtonDialogViewHolder(this, view);
        refreshDialogtData();
        return view;
    }

    private void refreshDialogtData() {
        // The holder exists only between onCreateView and onDestroyView, so outside that window a
        // setter call only updates the fields.
        if (oneButtonDialogViewHolder != null) {
            oneButtonDialogViewHolder.setTitle(title);
            oneButtonDialogViewHolder.setButtonText(buttonText);
            oneButtonDialogViewHolder.setCloseDialog(hasClose);
            // With hasClose false, neither a touch outside nor back closes the dialog; only the
            // listener's own handling can.
            getDialog().setCanceledOnTouchOutside(hasClose);
            setCancelable(hasClose);
            // The holder ignores null content, so content that was never set leaves the layout's
            // text unchanged.
            oneButtonDialogViewHolder.setContent(content);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views and drops the holder so a later setter call only stores values
        // until the view is created again.
        oneButtonDialogViewHolder.resetButterknife();
        oneButtonDialogViewHolder = null;
    }

    public void setTitle(String title) {
        this.title = title;
        refreshDialogtData();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        refreshDialogtData();
    }

    public void setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        refreshDialogtData();
    }
    public void setContent(String content) {
        this.content = content;
        refreshDialogtData();
    }

    void onClose() {
        onTouchListener.onClose();
    }

    void onSucess() {
        onTouchListener.onSucess();
    }

    public interface OnTouchListener {
        void onClose();

        void onSucess();
    }

    /**
     * Replaces the no-op default; button and close clicks go to this listener from then on.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

}
