/*
 * Binds each direction row, then fills its station container from allStationList, which is a list
 * of per-direction station lists. A group is used when the direction name of its first station
 * equals the row's direction name. Each station in a matching group becomes a clickable line built
 * by StationListGroupAdapter.stationView.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.entity.business.WorkOrderTotal;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;

import java.util.List;

/**
 * One row per direction: its name and waiting-car total, then its stations; a station opens its
 * work order list.
 */
public class StationListAdapter extends CommonAdapter<WorkOrderTotal> {
    /**
     * Each inner list holds one direction's stations, and its direction is read only from its
     * first element.
     */
    private final List<List<NetResponseStationList>> allStationList;

    public StationListAdapter(Context context, List<WorkOrderTotal> list, int layoutId, List<List<NetResponseStationList>> allStationList) {
        super(context, list, layoutId);
        this.allStationList = allStationList;
    }

    @Override
    protected void convert(ViewHolder vh, WorkOrderTotal item, int position) {
        vh.setText(R.id.tv_direction_name, item.getDirectionName());
        vh.setText(R.id.tv_total_car_num, item.getTotalCarNum() + "辆");
        LinearLayout llStations = (LinearLayout) vh.getView(R.id.ll_stations);
        // Rows are reused, so the station lines from the previous binding must be removed first;
        // otherwise they would pile up on every scroll.
        llStations.removeAllViews();
        // Directions without waiting cars have no total, so the stations are matched by name.
        for (List<NetResponseStationList> stations : allStationList) {
            // Empty groups are skipped, which also keeps get(0) from throwing. If several groups
            // match, all their stations are added. The row's direction name must be non-null, or
            // equals throws.
            if (stations.isEmpty() || !item.getDirectionName().equals(stations.get(0).getDirectionname())) {
                continue;
            }
            for (final NetResponseStationList station : stations) {
                TextView stationView = StationListGroupAdapter.stationView(mContext, station);
                // A new station variable is captured on each pass, so each line opens the car list
                // of its own station.
                stationView.setOnClickListener(v -> new ActivityIntent().startCarListActivityV1(mContext, station, null));
                llStations.addView(stationView);
            }
        }
    }
}
