/*
 * Holds the one-button dialog's views, writes text and visibility into them, and forwards clicks
 * to the owning OneButtonDialog. Each setter skips its work when its view field is null, which
 * holds before injection and after resetButterknife.
 */
package com.evrolio.yifeng.views.dialog;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;

public class OneButtonDialogViewHolder {
    @InjectView(R.id.dialog_title)
    TextView dialogTitle;
    @InjectView(R.id.dialog_content)
    TextView dialogContent;
    @InjectView(R.id.dialog_scroll)
    ScrollView dialogScroll;
    @InjectView(R.id.dialog_button)
    TextView dialogButton;
    @InjectView(R.id.close_dialog)
    ImageView closeDialog;
    OneButtonDialog oneButtonDialog;

    public OneButtonDialogViewHolder(OneButtonDialog oneButtonDialog, View view) {
        this.oneButtonDialog = oneButtonDialog;
        // Fills the annotated fields from view; until this runs, every view field is null.
        ButterKnife.inject(this, view);
    }

    public void resetButterknife() {
        ButterKnife.reset(this);
    }

    @OnClick({R.id.close_dialog, R.id.dialog_button})
    public void onViewClicked(View view) {
        // The view id picks the callback, close icon to onClose and button to onSucess; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.close_dialog:
                oneButtonDialog.onClose();
                break;
            case R.id.dialog_button:
                oneButtonDialog.onSucess();
                break;
        }
    }

    public void setTitle(String title) {
        if (dialogTitle != null) {
            dialogTitle.setText(title);
        }
    }

    public void setContent(String content) {
        if (dialogContent != null && content != null) {
            // Content is parsed as HTML, so tags such as <b> render as formatting rather than as
            // literal text.
            dialogContent.setText(Html.fromHtml(content));
        }
    }

    public void setButtonText(String buttonText) {
        if (dialogButton != null) {
            dialogButton.setText(buttonText);
        }
    }

    public void setCloseDialog(boolean hasColse) {
        if (closeDialog != null) {
            // GONE also removes the icon's space from the layout, unlike INVISIBLE.
            closeDialog.setVisibility(hasColse ? View.VISIBLE : View.GONE);
        }
    }
}
