/*
 * Dialog that appends a storage name, battery count and group number to the existing text of three
 * TextViews. It routes its close, sure and cancel buttons through its own onClick. Close and
 * cancel dismiss the dialog. Sure calls the OnDialogClick callback and leaves the dialog open.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.yifeng.R;

public class StockOrderDialog extends Dialog implements View.OnClickListener{

    ImageView iv_close;
    TextView tv_sure,tv_cancle,tv_storage,tv_battery_count,tv_group_no;
    OnDialogClick click ;

    public StockOrderDialog(Context context, String storage, int count, String groupno) {
        super(context, R.style.dialogThem);
        setContentView(R.layout.stock_order_layout);
        iv_close = (ImageView) findViewById(R.id.btn_close);
        iv_close.setOnClickListener(this);
        tv_sure = (TextView) findViewById(R.id.btn_sure);
        tv_sure.setOnClickListener(this);
        tv_cancle = (TextView) findViewById(R.id.btn_cancle);
        tv_cancle.setOnClickListener(this);
        tv_storage = (TextView)findViewById(R.id.tv_storage);
        tv_battery_count = (TextView) findViewById(R.id.tv_battery_count);
        tv_group_no = (TextView) findViewById(R.id.tv_group_no);

        // append keeps any label text set in the layout and adds the value after it.
        tv_storage.append(storage);
        // append takes a CharSequence, so the count is turned into text first.
        tv_battery_count.append(""+count);
        tv_group_no.append(groupno);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_sure:
                // setOnDialogClick must have been called before sure is pressed; the dialog stays
                // open here.
                click.onOk();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }

    }

    public void setOnDialogClick(OnDialogClick click){
        this.click = click;
    }

    public interface OnDialogClick{
        void onOk();
    }
}
