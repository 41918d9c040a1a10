/*
 * Binds editable battery-number rows from a BatteryNo list shared with the caller: each row shows
 * the number in an EditText, the close button removes that entry from the list, and losing focus
 * writes the typed text back into the item. Focus also switches the row background between the
 * selector colour and white.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.BatteryNo;

import java.util.List;

public class AddBatteryAdapter extends CommonAdapter<BatteryNo> {

    private List<BatteryNo> list;

    public AddBatteryAdapter(Context context, List<BatteryNo> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
    }


    @Override
    protected void convert(ViewHolder vh, final BatteryNo item, final int position) {
        final RelativeLayout layout_bg = (RelativeLayout) vh.getView(R.id.layout_bg);
        ImageView iv_close = (ImageView) vh.getView(R.id.btn_close);
        final EditText editText = (EditText) vh.getView(R.id.et_order_no);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound; notifyDataSetChanged
                // then rebinds every row, so later clicks see the shifted positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        editText.setText(item.getBattery_no());
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layout_bg.setBackgroundResource(R.color.bg_selector);
                } else {
                    layout_bg.setBackgroundResource(R.color.white);
                    if (list.size() >= 1) {
                        item.setBattery_no(editText.getText().toString());
                        // Writes back only if that slot still holds this same object, so a stale
                        // position left after a removal cannot overwrite a different entry.
                        if (position < list.size() && list.get(position) == item) {
                            list.set(position, item);
                        }
                    }
                }
            }
        });
    }
}
