/*
 * Renders a mixed list of NetOrder entries where each entry's tag picks the row type. Tags
 * starting with "title" become non-clickable section headers, and tags starting with "item" become
 * order rows showing plate, station, vehicle type, remaining charge, and creation date and time.
 * Views are not recycled: each getView call inflates a new layout.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.utils.NumFormatUtil;

import java.util.List;

public class DoWorkListAdapter extends BaseAdapter{

    Context context;
    List<NetOrder> netOrders;
    public DoWorkListAdapter(Context context,List<NetOrder> netOrders){
        super();
        this.context=context;
        this.netOrders=netOrders;
    }
    @Override
    public int getCount() {
        return netOrders.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows report disabled so the ListView ignores clicks on them; every other row
        // falls back to BaseAdapter's default, which is enabled.
        if (netOrders.get(position).getTag().startsWith("title")){
          return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public Object getItem(int position) {
        return netOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=null;
        if (netOrders.get(position).getTag().startsWith("title")){
            view= LayoutInflater.from(context).inflate(R.layout.dowork_title_item,null);
            TextView textView=(TextView) view.findViewById(R.id.item_title);
            //4 继续换电
            if (netOrders.get(position).getTag().endsWith("4")){
                textView.setText("继续换电");
            }else {
                textView.setText("开始工作");
            }
            return view;
        } else if (netOrders.get(position).getTag().startsWith("item")) {
            NetOrder order=netOrders.get(position);
            view= LayoutInflater.from(context).inflate(R.layout.work_order_item,null);
            TextView carNum=(TextView) view.findViewById(R.id.car_num);
            carNum.setText(order.getHphm());
            TextView car_stationname=(TextView)view.findViewById(R.id.car_stationname);
            car_stationname.setText(order.getStationname());
            TextView car_type=(TextView)view.findViewById(R.id.car_type);
            car_type.setText(order.getVehicletypename());
            TextView car_energy=(TextView)view.findViewById(R.id.car_energy);
            // hdqdl is a fraction scaled to a percentage, e.g. 0.5 becomes 50.0, then formatted by
            // NumFormatUtil.keepTwoDecimal before the percent sign is appended.
            car_energy.setText("剩余电量"+ NumFormatUtil.keepTwoDecimal(order.getHdqdl()*100.0F)+"%");
            TextView car_date=(TextView)view.findViewById(R.id.car_date);
            // cjsj must hold at least 16 characters laid out like yyyy-MM-dd HH:mm: characters 0-9
            // give the date and 11-15 the hour and minute; a shorter string throws.
            car_date.setText(order.getCjsj().substring(0,10));
            TextView car_time=(TextView)view.findViewById(R.id.car_time);
            car_time.setText(order.getCjsj().substring(11,16));
            return view;
        }
        return null;
    }
}
