/*
 * Lists the batteries passed in the intent, each showing its BMS number and group number. A header
 * row reuses the item layout to carry the column titles and cannot be selected. The title names a
 * single group only when ONE_GROUP is set and the list has at least one entry. The list comes only
 * from the intent extra; nothing is reloaded.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.CommonAdapter;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;

import java.util.List;

/**
 * Lists batteries (BMS number) with the group each belongs to.
 */
public class BatteryGroupInfoActivity extends Base_Activity {
    public static final String BATTERY_LIST = "battery_list";
    public static final String ONE_GROUP = "one_group";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_simplelistview);
        List<BmsBatteryGroupInfo> list = (List<BmsBatteryGroupInfo>) getIntent().getSerializableExtra(BATTERY_LIST);
        // The layout's refresh_group view is disabled because this screen has nothing to reload.
        findViewByid(R.id.refresh_group).setEnabled(false);
        findViewByid(R.id.activity_back).setOnClickListener(v -> finish());
        TextView title = findViewByid(R.id.activity_title);
        boolean oneGroup = getIntent().getBooleanExtra(ONE_GROUP, false);
        // For example, ONE_GROUP true with a first battery in group "3" gives the title "电池组 3";
        // an empty list or ONE_GROUP false gives "电池组信息".
        title.setText(oneGroup && !list.isEmpty() ? "电池组 " + list.get(0).getBatteryGroupNo() : "电池组信息");
        ListView listView = findViewByid(R.id.listView);
        View header = getLayoutInflater().inflate(R.layout.layout_battery_group_item, listView, false);
        ((TextView) header.findViewById(R.id.battery_bms_no)).setText("从板");
        ((TextView) header.findViewById(R.id.battery_group_no)).setText("组编号");
        // Passing false as isSelectable keeps the title row from responding to clicks.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new CommonAdapter<BmsBatteryGroupInfo>(this, list, R.layout.layout_battery_group_item) {
            @Override
            protected void convert(ViewHolder vh, BmsBatteryGroupInfo item, int position) {
                vh.setText(R.id.battery_bms_no, item.getBmsNo());
                vh.setText(R.id.battery_group_no, item.getBatteryGroupNo());
            }
        });
    }
}
