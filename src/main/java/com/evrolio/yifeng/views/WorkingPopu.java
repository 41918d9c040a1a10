/*
 * Popup window showing a GridView with one cell per NetOrder, each cell's text taken from getHphm.
 * The constructor inflates the grid, sets full width, content height, a white background and focus
 * and outside-touch handling, then attaches the inner adapter. Tapping a cell dismisses the popup
 * and passes the cell view and position to ViewClick.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.imp.ViewClick;

import java.util.List;

public class WorkingPopu extends PopupWindow implements AdapterView.OnItemClickListener {

    private final String TAG="WorkingPopu";
    /**
     * Reads the outer netOrders field on each call, so a list given to setNetOrders appears after
     * notifyDataSetChanged on this adapter.
     */
    WorkingPopuAdapter workingPopuAdapter;
    GridView view;
    List<NetOrder> netOrders;
    ViewClick viewclick;
    public WorkingPopu(Context context,List<NetOrder> netOrders,ViewClick viewclick) {
        super(context);
        this.netOrders=netOrders;
        this.viewclick=viewclick;
        // Inflated without a parent; the GridView itself becomes the popup's content.
        view=(GridView) LayoutInflater.from(context).inflate(R.layout.working_popu,null);
        this.setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        workingPopuAdapter=new WorkingPopuAdapter(context);
        setOutsideTouchable(true);
        view.setAdapter(workingPopuAdapter);
        view.setOnItemClickListener(this);
    }

    public class WorkingPopuAdapter extends BaseAdapter{
        Context context;
        public WorkingPopuAdapter(Context context){
            this.context=context;
        }
        @Override
        public int getCount() {
            return netOrders.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item, so callers work from the position and netOrders.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call instead of reusing convertView.
            TextView textView=(TextView) LayoutInflater.from(context).inflate(R.layout.working_grid_item,null);
            textView.setText(netOrders.get(position).getHphm());
            return textView;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes before the callback runs; the callback receives the cell view and its
        // position.
        dismiss();
        if(viewclick!=null){
            viewclick.onClick(view,position);
        }
    }

    public WorkingPopuAdapter getWorkingPopuAdapter() {
        return workingPopuAdapter;
    }

    public void setNetOrders(List<NetOrder> netOrders) {
        // Replaces only the reference; the grid shows the new list once the adapter is notified.
        this.netOrders = netOrders;
    }
}
