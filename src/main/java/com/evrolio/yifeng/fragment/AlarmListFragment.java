/*
 * Shows a pull-to-refresh list of battery alarms for one license read from the fragment arguments.
 * getNewAlarmListFragment stores the license, initArg copies it into mLicense, and onCreateView
 * wires the list, adapter and swipe listener before starting the first load. refreshData asks
 * BatteryService for the alarms and applies the reply only while the fragment is visible, passing
 * the list to AlarmAdapter.refresh, which toggles the empty view and redraws. Tapping a row opens
 * a detail page for that alarm's id.
 */
package com.evrolio.yifeng.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.battery.entity.BatteryAlarmEnum;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.entity.business.AlarmInfo;
import com.evrolio.yifeng.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AlarmListFragment extends BaseFragment {
    private final String TAG = "AlarmListFragment";
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    AlarmAdapter adapter;

    //fragmetnView
    @InjectView(R.id.layout_no_data_view)
    LinearLayout layoutNoDataView;
    @InjectView(R.id.im_no_data_image)
    ImageView imNoDataImage;
    @InjectView(R.id.tv_no_data_text)
    TextView tvNoDataText;
    /**
     * Stays empty until initArg finds a non-null "data" string, so a fragment without arguments
     * queries with the empty license.
     */
    private String mLicense = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseFragment.onCreate already calls initArg, so it runs twice here; each run only copies
        // the same argument again.
        initArg();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recylerview_list, null);
        // Has to come before the next lines, which use the injected recyclerview and refreshView.
        ButterKnife.inject(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlarmAdapter(getContext());
        recyclerview.setAdapter(adapter);
        initRefreshView();
        // The first load starts as soon as the view is built; later loads come only from the swipe
        // listener.
        refreshData();
        return view;

    }

    public void refreshData() {
        // The spinner is turned off only inside the reply's visible branch. A reply that arrives
        // while the fragment is not visible leaves the spinner running and drops the result.
        refreshView.setRefreshing(true);
        Log.d(TAG, "refreshData() returned: ");
        new BatteryService(getContext()).getAlarmList(mLicense, (alarmInfos, netError) -> {
            // After onDestroyView the fragment has no view and isVisible is false, so the reply
            // never touches the fields that ButterKnife.reset has nulled.
            if (AlarmListFragment.this != null && AlarmListFragment.this.isVisible()) {
                refreshView.setRefreshing(false);
                // Data and error are checked separately, so a reply carrying both shows the list
                // and still raises the failure toast.
                if (alarmInfos != null) {
                    adapter.refresh(alarmInfos);
                }
                if (netError != null) {
                    ToastUtils.makeText(getActivity(), "加载告警失败");
                }
            }

        });
    }

    private void initRefreshView() {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the key that getNewAlarmListFragment writes.
            String licnces = bundle.getString("data");
            if (licnces != null) {
                mLicense = licnces;
            }
        }
    }

    public class AlarmItemView extends RecyclerView.ViewHolder {
        /**
         * These initializers run after the super constructor has stored the inflated row in
         * itemView, so the lookups search the row view.
         */
        TextView alarmType = itemView.findViewById(R.id.alarm_type);
        TextView alarmDetail = itemView.findViewById(R.id.alarm_detail);
        TextView alarmTime = itemView.findViewById(R.id.alarm_time);
        TextView dealState = itemView.findViewById(R.id.deal_state);
        TextView alarmState = itemView.findViewById(R.id.alarm_state);
        LinearLayout alarmContent = itemView.findViewById(R.id.alarm_contentView);

        public AlarmItemView(Context context, ViewGroup parent) {
            // Inflating with parent but without attaching gives the row the RecyclerView's layout
            // params, while the RecyclerView adds the row itself.
            super(LayoutInflater.from(context).inflate(R.layout.layout_alarm_item, parent, false));

        }
    }

    public class AlarmAdapter extends RecyclerView.Adapter<AlarmItemView> {
        /**
         * The adapter keeps its own list; refresh copies the caller's items into it.
         */
        List<AlarmInfo> alarmInfos = new ArrayList<>();
        Context context;

        public AlarmAdapter(Context context) {
            this.context = context;
        }

        @Override
        public AlarmItemView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlarmItemView(context, parent);
        }

        @Override
        public void onBindViewHolder(AlarmItemView holder, int position) {
            String alarmType = alarmInfos.get(position).getAlarmType();
            BatteryAlarmEnum.valueOf(Integer.parseInt(alarmType));
            AlarmInfo alarmInfo = alarmInfos.get(position);
            holder.alarmType.setText(alarmInfo.getAlarmTitle());
            holder.alarmDetail.setText("[" + alarmInfo.getAlarmLevel() + "级告警]" + alarmInfo.getAlarmDesc());
            // Formats as year-month-day hour:minute in the fixed GMT+08:00 zone, whatever the
            // device zone is; the instant at epoch zero shows as 1970-01-01 08:00.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            holder.alarmTime.setText(simpleDateFormat.format(alarmInfo.getAlarmTime()));
            // A deal result of "0" shows as unhandled and any other value as handled. A status of
            // "0" shows as recovered and any other value, null included, as not recovered.
            holder.dealState.setText(alarmInfo.getDealResult().equals("0") ? "未处理" : "已处理");
            holder.alarmState.setText("0".equals(alarmInfo.getAlarmStatus()) ? "已恢复" : "未恢复");
            // The listener reads the id back from the tag at click time, so it matches the alarm
            // last bound to this recycled holder.
            holder.alarmContent.setTag(alarmInfo.getId());
            holder.alarmContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String alarmId = (String) v.getTag();
                    // The page URL carries the alarm id followed by the current time in
                    // milliseconds.
                    new ActivityIntent().startSystemMessageActivityDetail(getContext(), "http://admin.example/staticpages/alarm.html?id=" + alarmId + "&time" + System.currentTimeMillis());
                }
            });

        }

        @Override
        public int getItemCount() {
            return alarmInfos.size();
        }

        /**
         * An empty list shows the empty view with the no-alarm icon and message; otherwise the
         * empty view is hidden. Every row is then redrawn. datas must not be null, since addAll
         * would throw; refreshData passes only non-null lists.
         */
        public void refresh(List<AlarmInfo> datas) {
            alarmInfos.clear();
            alarmInfos.addAll(datas);
            if (alarmInfos.size() == 0) {
                imNoDataImage.setImageResource(R.mipmap.no_alarm_icon);
                tvNoDataText.setText("没有警告，棒棒哒");
                layoutNoDataView.setVisibility(View.VISIBLE);
            } else {
                layoutNoDataView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the license under "data" for initArg; a null license leaves mLicense empty.
     */
    public static AlarmListFragment getNewAlarmListFragment(String license) {
        AlarmListFragment alarmListFragment = new AlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", license);
        alarmListFragment.setArguments(bundle);
        return alarmListFragment;
    }
}
