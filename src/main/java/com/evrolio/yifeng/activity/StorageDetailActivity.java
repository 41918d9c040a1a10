/*
 * Shows one storage in/out record, passed as a serialized Listrecord under the extras key
 * "listrecord". onCreate binds the views first, then reads the record, then fills the text views.
 * Clicking the back view closes the screen.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.Listrecord;

/**
 * 出入库记录详情页面
 */
public class StorageDetailActivity extends Base_Activity {
    private TextView tv_no;
    private TextView tv_time;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private TextView tv_battery_count;
    private TextView tv_group_no;
    private TextView tv_operator;


    private Listrecord listrecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_detail);
        initView();
        initArg();
        // append keeps the layout's existing text in front of the record number, while the other
        // fields are replaced.
        tv_no.append(listrecord.getRecordNo());
        tv_time.setText(listrecord.getIntTime());
        tv_in_name.setText(listrecord.getInName());
        tv_out_name.setText(listrecord.getOutName());
        // Adds the 组 suffix, so a count of 3 shows as "3组".
        tv_battery_count.setText(listrecord.getBatteryGroupCount()+"组");
        tv_group_no.setText(listrecord.getGroupNos());
        tv_operator.setText(listrecord.getOperator());
    }

    private void initView() {
        tv_no = findViewByid(R.id.tv_no);
        tv_time = findViewByid(R.id.tv_time);
        tv_in_name = findViewByid(R.id.tv_in_name);
        tv_out_name = findViewByid(R.id.tv_out_name);
        tv_battery_count = findViewByid(R.id.tv_battery_count);
        tv_group_no = findViewByid(R.id.tv_group_no);
        tv_operator = findViewByid(R.id.tv_operator);
    }

    private void initArg(){
        listrecord = (Listrecord) getIntent().getExtras().getSerializable("listrecord");
    }

    /**
     * Public so the layout can reference it; only the back id is handled.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();

                break;
        }
    }
}
