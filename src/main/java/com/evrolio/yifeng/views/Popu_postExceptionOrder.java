/*
 * A popup for entering a remark and posting it. create only stores the context; setPopuView must
 * be called before showing, because it builds the content, wires the buttons and finds the text
 * field. Close and cancel dismiss the popup, while post hands the typed text to the listener and
 * leaves the popup open.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evrolio.yifeng.R;

public class Popu_postExceptionOrder extends PopupWindow implements View.OnClickListener {
    private Context context;
    private EditText etMark;
    private PostExceptionOrderListener postExceptionOrderListener;

    public Popu_postExceptionOrder(Context context) {
        this.context = context;
    }

    public static final Popu_postExceptionOrder create(Context context) {
        return new Popu_postExceptionOrder(context);
    }

    public void setPopuView() {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width, and height fitting
        // the content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        // The keyboard is allowed to show and the window is resized for it, so the text field
        // stays usable while typing.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_optionspinner_popupwindow));
        setContentView(LayoutInflater.from(context).inflate(R.layout.popu_post_exception_order, null));

        View view = getContentView();
        view.findViewById(R.id.popu_close).setOnClickListener(this);
        view.findViewById(R.id.bt_cancel).setOnClickListener(this);
        view.findViewById(R.id.bt_postOrder).setOnClickListener(this);
        etMark = (EditText) view.findViewById(R.id.et_mark);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popu_close:
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_postOrder:
                if (postExceptionOrderListener != null) {
                    // The text is sent as typed, possibly empty; nothing is sent when no listener
                    // is set.
                    postExceptionOrderListener.onPost(etMark.getText().toString());

                }
                break;
        }
    }

    public PostExceptionOrderListener getPostExceptionOrderListener() {
        return postExceptionOrderListener;
    }

    public void setPostExceptionOrderListener(PostExceptionOrderListener postExceptionOrderListener) {
        this.postExceptionOrderListener = postExceptionOrderListener;
    }

    public interface PostExceptionOrderListener {
        public void onPost(String mark);
    }
}
