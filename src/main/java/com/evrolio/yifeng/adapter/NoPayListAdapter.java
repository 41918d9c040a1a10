/*
 * Lists unpaid NetOrder entries by plate (getHphm) with the estimated fee from getSurefee,
 * formatted by NumFormatUtil.keepTwoDecimal and wrapped in a label and the yuan unit.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

public class NoPayListAdapter extends CommonAdapter<NetOrder> {
    public NoPayListAdapter(Context context, List<NetOrder> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder vh, NetOrder item, int position) {
        vh.setText(R.id.item_carno, item.getHphm());
        vh.setText(R.id.item_price, "预估费用：" + NumFormatUtil.keepTwoDecimal(item.getSurefee()) + "元");
    }
}
