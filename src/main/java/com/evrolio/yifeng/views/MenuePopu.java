/*
 * A drop-down menu popup with three entries, and each tap closes the popup first. Logistics then
 * opens the logistics screen, order only closes, and sign-out overwrites the stored "userinfo"
 * value with an empty string before opening the login screen.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.utils.SpUtils;

public class MenuePopu extends PopupWindow implements View.OnClickListener {
    Context mContext;
    TextView logistics,order,signOut;

    public MenuePopu(Context context) {

        mContext =context;
        View view = LayoutInflater.from(context).inflate(R.layout.menuepopu, null);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_optionspinner_popupwindow));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, so the back key can close it.
        setFocusable(true);
        setContentView(view);
        signOut=(TextView)view.findViewById(R.id.menuepopu_sign_out);
        signOut.setOnClickListener(this);
        order=(TextView)view.findViewById(R.id.menupopu_order);
        order.setOnClickListener(this);
        logistics=(TextView)view.findViewById(R.id.menuepopu_logistics);
        logistics.setOnClickListener(this);
    }

    public void showpopu(View view) {
        // Shown below the anchor, shifted 100 px left and 10 px down from its bottom-left corner.
        showAsDropDown(view, -100, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menuepopu_logistics:
                dismiss();
                 new ActivityIntent().startLogisticsActivity(mContext);
                break;
            case R.id.menupopu_order:
                dismiss();
                break;
            case R.id.menuepopu_sign_out:
                dismiss();
                SpUtils.savedata(mContext, "userinfo", "");
                new ActivityIntent().startLoginActivityV1(mContext);
                break;
        }
    }
}
