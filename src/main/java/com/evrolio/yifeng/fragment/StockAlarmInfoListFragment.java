/*
 * Lists the alarm records for the selected alarm's license. Selecting an alarm in the shared view
 * model starts a BatteryService fetch. Its result is written to the view model's alarm-info live
 * data, and a second observer on that live data updates the empty view and the rows.
 * Pull-to-refresh only calls refreshSelectAlarm, so any new data has to come back through the same
 * selected-alarm observer.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.adapter.DataBoundListAdapter;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.databinding.FragmentRecylerviewListBinding;
import com.evrolio.yifeng.databinding.LayoutAlarmItemBinding;
import com.evrolio.yifeng.entity.business.AlarmInfo;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.viewmodel.StockAlarmViewModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class StockAlarmInfoListFragment extends Fragment {
    StockAlarmViewModel stockAlarmViewModel;
    FragmentRecylerviewListBinding fragmentRecylerviewListBinding;
    StockAlarimInfoListAadapter stockAlarimInfoListAadapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when onCreateView attaches it to the list.
        stockAlarimInfoListAadapter = new StockAlarimInfoListAadapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRecylerviewListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recylerview_list, container, false);
        fragmentRecylerviewListBinding.refreshView.setOnRefreshListener(() -> stockAlarmViewModel.refreshSelectAlarm());
        fragmentRecylerviewListBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentRecylerviewListBinding.recyclerview.setAdapter(stockAlarimInfoListAadapter);
        return fragmentRecylerviewListBinding.getRoot();
    }

    /**
     * Fetches asynchronously. The callback always stops the refresh indicator. A null list leaves
     * the previous rows and the empty view untouched.
     */
    public void loadAlarmInfos(String license) {
        new BatteryService(getContext()).getAlarmList(license, new BatteryService.AlarmListInfoControl() {
            @Override
            public void onAlarmlislt(List<AlarmInfo> alarmInfos, NetError netError) {
                fragmentRecylerviewListBinding.refreshView.setRefreshing(false);
                if (alarmInfos != null) {
                    // Results go through the live data rather than straight to the adapter, so the
                    // observer in onActivityCreated is the one place where rows change.
                    stockAlarmViewModel.getAlarmInfoLiveData().setValue(alarmInfos);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);
        stockAlarmViewModel.getAlarmInfoLiveData().observe(this, alarmInfos -> {
            // A list replaces the rows; an empty one shows the no-data view.
            if (alarmInfos != null){
                fragmentRecylerviewListBinding.layoutNoDataView.setVisibility(alarmInfos.isEmpty() ? View.VISIBLE : View.GONE);
                stockAlarimInfoListAadapter.replace(alarmInfos);
            }
        });
        // Each newly selected alarm starts a fresh fetch using its license.
        stockAlarmViewModel.getSelectAlarm().observe(this, alarm -> loadAlarmInfos(alarm.getLicense()));
    }

    public class StockAlarimInfoListAadapter extends DataBoundListAdapter<AlarmInfo, LayoutAlarmItemBinding> {
        @Override
        protected LayoutAlarmItemBinding createBinding(ViewGroup parent, int viewType) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_alarm_item, parent, false);
        }

        @Override
        protected void bind(LayoutAlarmItemBinding binding, AlarmInfo alarmInfo, int postion) {

            binding.setAlarmInfo(alarmInfo);
            binding.alarmType.setText(alarmInfo.getAlarmTitle());
            // The detail line is the alarm level in brackets, labelled as an alarm level, followed
            // by the description.
            binding.alarmDetail.setText("[" + alarmInfo.getAlarmLevel() + "级告警]" + alarmInfo.getAlarmDesc());
            // Time is formatted to the minute as year-month-day hour:minute, in GMT+08:00 whatever
            // the device's time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            binding.alarmTime.setText(simpleDateFormat.format(alarmInfo.getAlarmTime()));
            // A deal result of "0" shows as unhandled and any other value as handled. For status,
            // "0" shows as recovered and anything else, including null, shows as not recovered.
            binding.dealState.setText(alarmInfo.getDealResult().equals("0") ? "未处理" : "已处理");
            binding.alarmState.setText("0".equals(alarmInfo.getAlarmStatus()) ? "已恢复" : "未恢复");
            // The id is stored as the view's tag, so the click handler reads back the id of the
            // row that was actually tapped.
            binding.alarmContentView.setTag(alarmInfo.getId());
            binding.alarmContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String alarmId = (String) v.getTag();
                    // Opens the detail page with the alarm id and the current time in milliseconds
                    // appended to the query text.
                    new ActivityIntent().startSystemMessageActivityDetail(getContext(), "http://admin.alarms.example/staticpages/alarm.html?id=" + alarmId + "&time" + System.currentTimeMillis());
                }
            });
        }

        /**
         * No pair of alarm items is ever reported as the same item or as having the same contents.
         */
        @Override
        protected boolean areItemsTheSame(AlarmInfo oldItem, AlarmInfo newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(AlarmInfo oldItem, AlarmInfo newItem) {
            return false;
        }


    }
}
