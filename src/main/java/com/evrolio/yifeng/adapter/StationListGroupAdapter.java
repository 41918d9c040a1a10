/*
 * Backs a list view from one flat list in which each entry's type chooses its look. Type 2
 * inflates a header showing the direction name, and any other type becomes a plain station line.
 * StationListAdapter also calls stationView to build its own station lines.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;

import java.util.List;

/**
 * Station list with direction headers (type 2) between the stations (type 1).
 */
public class StationListGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<NetResponseStationList> list;

    public StationListGroupAdapter(Context context, List<NetResponseStationList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused and every call builds a fresh view, so a recycled header can
        // never be shown in place of a station.
        NetResponseStationList station = list.get(position);
        // Only type 2 is a header; every other value, including 1, is drawn as a station.
        if (station.getType() == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.dowork_title_item, parent, false);
            ((TextView) view.findViewById(R.id.item_title)).setText(station.getDirectionname());
            return view;
        }
        // Station_List's item click opens the station.
        return stationView(context, station);
    }

    /**
     * A station line: its name and its waiting cars.
     */
    static TextView stationView(Context context, NetResponseStationList station) {
        TextView textView = new TextView(context);
        // 12 dp in pixels: a density of 2.0 gives 24 px on each side, and the int cast drops any
        // fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // A station named A with num 3 shows as "A    3辆", with four spaces between the name and
        // the count.
        textView.setText(station.getStationname() + "    " + station.getNum() + "辆");
        return textView;
    }
}
