/*
 * Lists the battery groups monitored for the host AlarmActivity's vehicle, with a bold header row
 * above the data. onCreateView wires the list and swipe listener and schedules the first load 1.5
 * seconds later. initData checks the activity's state: with no trip info or no alarm device it
 * shows an explanatory empty view. Otherwise it asks BatteryService for the groups and passes the
 * reply to BatteryGroupAdapter.refresh. The adapter shifts data rows down by one to make room for
 * the header.
 */
package com.evrolio.yifeng.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.AlarmActivity;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.entity.business.BatteryGroupInfo;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryGroupFragment extends BaseFragment {
    private final String TAG = "BatteryGroupFragment";
    /**
     * The host must be an AlarmActivity; the cast in onCreateView throws for any other activity.
     */
    AlarmActivity alarmActivity;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.refreshView)
    SwipeRefreshLayout refreshView;

    BatteryGroupAdapter batteryGroupAdapter;
    @InjectView(R.id.im_no_data_image)
    ImageView imNoDataImage;
    @InjectView(R.id.tv_no_data_text)
    TextView tvNoDataText;
    @InjectView(R.id.layout_no_data_view)
    LinearLayout layoutNoDataView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recylerview_list, null);
        ButterKnife.inject(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        alarmActivity = (AlarmActivity) getActivity();
        batteryGroupAdapter = new BatteryGroupAdapter(getContext());
        recyclerview.setAdapter(batteryGroupAdapter);
        initRefreshView();
        // The Handler posts to the main thread, which runs onCreateView. After 1500 ms the load is
        // skipped if the fragment is no longer visible, for instance once its view is destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run() returned: " + Thread.currentThread().getName());
                if (BatteryGroupFragment.this != null && BatteryGroupFragment.this.isVisible()) {
                    initData();
                }
            }
        }, 1500);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    void initRefreshView() {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }


    /**
     * The spinner turns on each time. The two local branches turn it off at once, and the fetch
     * branch turns it off in the reply.
     */
    void initData() {
        refreshView.setRefreshing(true);
        // Without trip info, the "not on a trip" message is shown and nothing is fetched.
        if (alarmActivity.getStartCarToWorkInfo() == null) {
            tvNoDataText.setText("当前未出车哦，接单就赶紧出车吧");
            layoutNoDataView.setVisibility(View.VISIBLE);
            refreshView.setRefreshing(false);
        }else if (!alarmActivity.isHasAlarm()){
            tvNoDataText.setText("此车没有报警器");
            layoutNoDataView.setVisibility(View.VISIBLE);
            refreshView.setRefreshing(false);
        } else
            {
            new BatteryService(getContext()).getBatteryGroupInfo(new BatteryService.BatteryGroupInfoControl() {
                @Override
                public void onBatteryGroupInfoList(List<BatteryGroupInfo> batteryGroupInfos, NetError netError) {
                    // A reply arriving after onDestroyView finds the views reset and is dropped.
                    if (refreshView == null) {
                        return;
                    }
                    refreshView.setRefreshing(false);
                    if (netError == null) {
                        batteryGroupAdapter.refresh(batteryGroupInfos);
                    } else {
                        ToastUtils.makeText(getActivity(), "加载监控电池失败");
                    }
                }
            });


        }

    }

    @Override
    public void initView() {
    }

    @Override
    public void initArg() {

    }


    public class BatteryGroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after the super constructor has set itemView, so the lookups
         * search the inflated row.
         */
        TextView batteryBmsNO = itemView.findViewById(R.id.battery_bms_no);
        TextView batteryGroupNO = itemView.findViewById(R.id.battery_group_no);

        public BatteryGroupViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.layout_battery_group_item, parent, false));
        }
    }

    public class BatteryGroupAdapter extends RecyclerView.Adapter<BatteryGroupViewHolder> {
        List<BatteryGroupInfo> batteryGroupInfos = new ArrayList<>();
        Context context;


        public BatteryGroupAdapter(Context context) {
            this.context = context;

        }

        @Override
        public BatteryGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BatteryGroupViewHolder(context, parent);
        }

        @Override
        public void onBindViewHolder(BatteryGroupViewHolder holder, int position) {
            // Row 0 is the bold header; data rows are shifted by one
            if (position == 0) {
                holder.batteryBmsNO.setText("从板");
                holder.batteryBmsNO.setTypeface(holder.batteryBmsNO.getTypeface(), Typeface.BOLD);
                holder.batteryGroupNO.setTypeface(holder.batteryGroupNO.getTypeface(), Typeface.BOLD);
                holder.batteryGroupNO.setText("组编号");
            } else {
                // With three groups the list has four rows; position 2 shows the group at index 1.
                holder.batteryBmsNO.setText(batteryGroupInfos.get(position-1).getBatteryBmsNo());
                // The NORMAL style is requested on every data bind because a recycled holder may
                // have been the bold header row.
                holder.batteryBmsNO.setTypeface(holder.batteryBmsNO.getTypeface(), Typeface.NORMAL);
                holder.batteryGroupNO.setTypeface(holder.batteryGroupNO.getTypeface(), Typeface.NORMAL);
                holder.batteryGroupNO.setText(batteryGroupInfos.get(position-1).getBatteryGroupNo());
            }
        }

        @Override
        public int getItemCount() {

            // With no data there are no rows at all, not even the header; n groups give n + 1
            // rows.
            return batteryGroupInfos.size() == 0 ? 0 : batteryGroupInfos.size() + 1;
        }

        public void refresh(List<BatteryGroupInfo> datas) {
            // A null list keeps the previous rows, while an empty list clears them and shows the
            // empty view.
            if (datas != null) {
                batteryGroupInfos.clear();
                batteryGroupInfos.addAll(datas);
            }
            if (batteryGroupInfos.size() == 0) {
                imNoDataImage.setImageResource(R.mipmap.no_batterygroupinfo_icon);
                // The "no monitored batteries" text is set only when the activity reports an alarm
                // device; otherwise the text already in place stays.
                if (alarmActivity.isHasAlarm()) {
                    tvNoDataText.setText("无监控电池");
                }
                layoutNoDataView.setVisibility(View.VISIBLE);
            } else {
                layoutNoDataView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }
}
