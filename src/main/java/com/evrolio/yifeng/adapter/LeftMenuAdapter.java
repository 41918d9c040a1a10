/*
 * Binds left-menu rows with a name, an icon and a count badge taken from each LeftMenuItem.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.LeftMenuItem;

import java.util.List;

public class LeftMenuAdapter extends CommonAdapter<LeftMenuItem> {

    public LeftMenuAdapter(Context context, List<LeftMenuItem> list, int layoutId){
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, LeftMenuItem item, int position) {
        vh.setText(R.id.tv_menu_name, item.getName());
        vh.setImage(R.id.iv_menu_icon, item.getIcon());
        TextView iv_count=(TextView)vh.getView(R.id.iv_count);
        // Both branches set background and text, so a recycled row never keeps an old badge; a
        // zero count shows an empty background and blank text.
        if (item.getCount()==0){
            iv_count.setBackgroundResource(R.drawable.bg_empty);
            iv_count.setText("");
        }else {
            iv_count.setBackgroundResource(R.drawable.bg_red_round);
            iv_count.setText(""+item.getCount());
        }
    }
}
