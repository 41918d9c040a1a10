/*
 * Drives an expandable order list. Each group is a BusOrder whose header shows its title, order
 * count and an icon picked by its type, and each child is one NetOrder from that group's
 * getOrderLists. Child rows switch their content on the order's gdzt status and carry a button
 * whose click hands the bound NetOrder to the registered OnItemClickListener. Group and child
 * views are reused through holder objects kept in each view's tag, and all data is read straight
 * from listdata rather than through getGroup or getChild.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.BusOrder;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.views.ImageTextView;

import java.util.List;

public class OrderListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Stays null when built with the context-only constructor; getGroupCount then reports 0, so
     * the list asks for no group or child views.
     */
    List<BusOrder> listdata;

    public interface  OnItemClickListener{
        void onItemClick(NetOrder order);
    }
    /**
     * Receives the order from a child button click; while null, clicks are ignored.
     */
    OnItemClickListener onItemClickListener;

    public OrderListAdapter(Context context){
        mContext = context;
    }

    public OrderListAdapter(List<BusOrder> listdata,Context context){
        this.listdata=listdata;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return listdata==null?0:listdata.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry counts as having no children; otherwise the count is the size of that
        // group's order list.
        return listdata.get(groupPosition) == null ? 0 : listdata.get(groupPosition).getOrderLists().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(listdata.size()==0){
            return null;
        } else {
            // First use inflates the header and caches its views in a GropHolder stored as the
            // tag; recycled views take the holder back from the tag instead of looking the views
            // up again.
            GropHolder holder;
            if(convertView == null){
                convertView= LayoutInflater.from(mContext).inflate(R.layout.orderlist_item_parent,null);
                holder=new GropHolder();
                holder.title=(TextView)convertView.findViewById(R.id.orderlist_group_item_title);
                holder.mSize=(TextView)convertView.findViewById(R.id.orderlist_group_item_size);
                holder.icon = (ImageView)convertView.findViewById(R.id.orderlist_group_item_icon);
                convertView.setTag(holder);
            } else {
                holder=(GropHolder)convertView.getTag();
            }
            holder.title.setText(listdata.get(groupPosition).getTitle());
            holder.mSize.setText(listdata.get(groupPosition).getListSize()+"");

            // Groups of type time get ic_orderlist_time; every other type gets ic_address.
            holder.icon.setImageResource(listdata.get(groupPosition).getType() == BusOrder.Titleype.time ?
                    R.drawable.ic_orderlist_time : R.drawable.ic_address);
            return convertView;
        }

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if(listdata.size()==0){
            return null;
        } else {
            if(listdata.get(groupPosition).getOrderLists().size()==0){
                return null;
            } else {
                // The order is looked up on each bind, so a recycled view shows the order at its
                // new position.
                final NetOrder netOrder = listdata.get(groupPosition).getOrderLists().get(childPosition);
                ChildHolder childHolder;
                if(convertView == null){
                    convertView= LayoutInflater.from(mContext).inflate(R.layout.orderlist_item_child,null,true);
                    childHolder=new ChildHolder();
                    childHolder.doIt=(TextView)convertView.findViewById(R.id.orderlist_item_child_Ok);
                    childHolder.c1=(ImageTextView)convertView.findViewById(R.id.orderlist_item_child_1);
                    childHolder.c2=(ImageTextView)convertView.findViewById(R.id.orderlist_item_child_2);
                    childHolder.c3=(ImageTextView)convertView.findViewById(R.id.orderlist_item_child_3);
                    childHolder.address=(TextView) convertView.findViewById(R.id.orderlist_item_child_address);
                    convertView.setTag(childHolder);
                }else{
                    childHolder=(ChildHolder)convertView.getTag();
                }
                // gdzt must be non-null. Status "1" shows plate, colour with vehicle type, and
                // charge, with the first button text; any other status shows getRlrxm and the
                // plate, with the details button text.
                if(netOrder.getGdzt().equals("1")){
                    childHolder.c1.setIcon(R.drawable.ic_orderlist_car)
                            .setStr(netOrder.getHphm())
                            .setStrType(ImageTextView.TextType.BEAD);

                    childHolder.c2.setIcon(0)
                            .setStr(netOrder.getCsys()+"*"+netOrder.getVehicletypename())
                            .setStrType(ImageTextView.TextType.IMPORTANT);

                    childHolder.c3.setIcon(R.drawable.ic_orderdetail_dl_empty)
                            .setStr(netOrder.getHdqdl()*100.0F+"%")
                            .setStrType(ImageTextView.TextType.BEAD);
                    childHolder.doIt.setText("我来完成");
                } else {
                    // c3 is cleared in this branch, so a reused view does not keep the text from a
                    // previous "1" row.
                    childHolder.c3.setIcon(0).setStr("");

                    childHolder.c1.setIcon(R.drawable.ic_orderlist_user).
                                   setStr(netOrder.getRlrxm()).
                                   setStrType(ImageTextView.TextType.IMPORTANT);

                    childHolder.c2.setIcon(R.drawable.ic_orderlist_car).
                                   setStr(netOrder.getHphm()).
                                   setStrType(ImageTextView.TextType.IMPORTANT);

                    childHolder.doIt.setText("工单详情");
                }
                // The order travels in the button's tag and the click handler reads it back from
                // the clicked view, so a click always refers to the order of the latest bind.
                childHolder.doIt.setTag(netOrder);
                childHolder.address.setText(netOrder.getCaraddress());
                childHolder.doIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetOrder netOrder = (NetOrder) v.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(netOrder);
                        }
                    }
                });
                return convertView;
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (int x = 0; x < getGroupCount(); x++) {

        }
    }

    /**
     * Cached header views, so getGroupView does not repeat findViewById on reused rows.
     */
    class GropHolder{
        public TextView title;
        public TextView mSize;
        public ImageView icon;
    }

    /**
     * Cached child views; c1 to c3 are the three ImageTextView slots whose icon and text change
     * with the order status.
     */
    class ChildHolder{
        public TextView doIt;
        public ImageTextView c1;
        public ImageTextView c2;
        public ImageTextView c3;
        public TextView  address;
    }



    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Replaces any earlier listener; clicks made before this is set are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
