/*
 * Shows the battery-group numbers cached for the selected alarm's license as a list, and lets the
 * user power groups down or scan a new group in. An activity-scoped StockAlarmViewModel is shared
 * by the fragment and its two dialogs. The fragment observes the selected alarm and rebuilds its
 * rows from AlarmService's cached map. A long press stores the group number in the view model
 * before DeleteDialog reads it. Both dialogs call AlarmService, rewrite the caches on success and
 * call refreshSelectAlarm. The adapter is created in onCreate before onCreateView attaches it, and
 * the view model is fetched only in onActivityCreated, so the listeners need it set by then.
 */
package com.evrolio.yifeng.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.App;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.adapter.DataBoundListAdapter;
import com.evrolio.yifeng.databinding.DialogDeleteAllBatteryGroupBinding;
import com.evrolio.yifeng.databinding.DialogDeleteBatteryGroupBinding;
import com.evrolio.yifeng.databinding.FragmentStockAlarmInfoBatteryGroupInfoBinding;
import com.evrolio.yifeng.databinding.LayoutStockAlarmInfoBatteryGroupInfoItemBinding;
import com.evrolio.yifeng.entity.business.alarm.Alarm;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.service.AlarmService;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.StockAlarmViewModel;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StockAlarmInfoBatteryGroupInfoFragment extends Fragment {
    private static final String TAG = "StockAlarmInfoBatteryGroupInfoFragment";
    StockAlarmViewModel stockAlarmViewModel;

    /**
     * Created in onCreate and handed the group click listener, so every row it binds reports to
     * that same listener.
     */
    BatteryGroupInfoListAdapter batteryGroupInfoListAdapter;
    DeleteDialog mDeleteDialog;
    FragmentStockAlarmInfoBatteryGroupInfoBinding fragmentStockAlarmInfoBatteryGroupInfoBinding;
    DeleteAllGroupDialog deleteAllGroupDialog;

    /**
     * Pull-to-refresh only asks the view model to refresh the selected alarm; in this fragment the
     * rows change, and the spinner stops, only when the selected-alarm observer calls
     * getAlarmData.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshGroupInfo = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            stockAlarmViewModel.refreshSelectAlarm();
        }
    };
    OnBatteryGroupClickLinstener onBatteryGroupClickLinstener = new OnBatteryGroupClickLinstener() {
        @Override
        public void onBatteryGroupClickListener(String groupNO) {
            // Reads the cache under the license of the currently selected alarm, then passes the
            // entries stored under the tapped group number to the detail screen; a number absent
            // from the map gives null for that list.
            Map<String, List<BmsBatteryGroupInfo>> cachdata = AlarmService.getSpCatchData(getContext(), stockAlarmViewModel.getSelectAlarm().getValue().getLicense());
            List<BmsBatteryGroupInfo> bmsGourpIds = cachdata.get(groupNO);
            ActivityIntent.startBatteryGroupInfoActivity(getActivity(), bmsGourpIds, true);
        }

        @Override
        public boolean onBatteryGroupLongClickListener(String groupNo) {
            showDeleteDialog(groupNo);
            return true;
        }
    };
    OnClickBatteryControl onClickBatteryControl=new OnClickBatteryControl() {
        @Override
        public void onDownAllBattery() {
            //全部下电
            showDeleteAllGroupDialog();
        }

        @Override
        public void onUpBattery() {
            // Starts the scanner with request code 10, the selected alarm's license and the group
            // scan type, so the scan result is tied to that license.
            ActivityIntent.startScanActivity(getActivity(), 10, stockAlarmViewModel.getSelectAlarm().getValue().getLicense(), ScanActivity.ScanType.GROUP);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentStockAlarmInfoBatteryGroupInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_alarm_info_battery_group_info, container, false);
        fragmentStockAlarmInfoBatteryGroupInfoBinding.rvControlBatteryGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentStockAlarmInfoBatteryGroupInfoBinding.rvControlBatteryGroup.setAdapter(batteryGroupInfoListAdapter);
        fragmentStockAlarmInfoBatteryGroupInfoBinding.setOnClickBatteryControl(onClickBatteryControl);
        fragmentStockAlarmInfoBatteryGroupInfoBinding.srlRefresh.setOnRefreshListener(refreshGroupInfo);
        return fragmentStockAlarmInfoBatteryGroupInfoBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so the same adapter instance is reused each time
        // the view is recreated while the fragment lives.
        batteryGroupInfoListAdapter = new BatteryGroupInfoListAdapter(onBatteryGroupClickLinstener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment, the sibling alarm list and both dialogs share
        // one selected alarm and one selected group number.
        stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);
        stockAlarmViewModel.getSelectAlarm().observe(this, alarm -> getAlarmData(alarm.getLicense()));
    }


    /**
     * Rebuilds the rows from the cached map's keys. For example, a cache holding groups "G1" and
     * "G2" yields two rows, in key-set order. A non-null empty map gives an empty list and still
     * stops the refresh indicator. A null map leaves both the rows and the indicator as they were.
     */
    public void getAlarmData(String license) {
        Map<String, List<BmsBatteryGroupInfo>> cachdata = AlarmService.getSpCatchData(getContext(), license);
        if (cachdata != null) {

            List<String> bmsGroupIds = new ArrayList<>();
            if (cachdata.size() > 0) {
                Set<String> bmsGroupIdsSet = cachdata.keySet();
                if (!bmsGroupIdsSet.isEmpty()) {
                    for (String bmsGroupid : bmsGroupIdsSet) {
                        bmsGroupIds.add(bmsGroupid);
                    }
                }
            }
            // replace swaps in the whole list on each call rather than adding to the old rows.
            batteryGroupInfoListAdapter.replace(bmsGroupIds);
            fragmentStockAlarmInfoBatteryGroupInfoBinding.srlRefresh.setRefreshing(false);
        }
    }

    private void showDeleteDialog(String groupNo) {
        // Must be set before the dialog is shown, because DeleteDialog gets the number only by
        // observing this value.
        stockAlarmViewModel.getSelectGroupNo().setValue(groupNo);
        mDeleteDialog = new DeleteDialog();
        mDeleteDialog.show(getFragmentManager(), "");
    }


    public void showDeleteAllGroupDialog() {
        deleteAllGroupDialog = new DeleteAllGroupDialog();
        deleteAllGroupDialog.show(getFragmentManager(), "");
    }

    public interface OnClickBatteryControl {
        void onDownAllBattery();

        void onUpBattery();
    }


    /**
     * Confirms powering down every group for the selected alarm's license. Its view model is
     * fetched in onActivityCreated, which runs before the user can press confirm.
     */
    public static class DeleteAllGroupDialog extends DialogFragment {
        StockAlarmViewModel stockAlarmViewModel;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            DialogDeleteAllBatteryGroupBinding dialogDeleteAllBatteryGroupBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_all_battery_group, container, false);
            dialogDeleteAllBatteryGroupBinding.cancelAction.setOnClickListener(v -> dismiss());
            dialogDeleteAllBatteryGroupBinding.btnSure.setOnClickListener((View v) -> {
                // The progress dialog is attached to the activity's fragment manager, so it stays
                // up after this dialog dismisses itself just below.
                ReplaceButteryPressDialog replaceButteryPressDialog = new ReplaceButteryPressDialog();
                replaceButteryPressDialog.show(getActivity().getSupportFragmentManager(),
                        "progress");
                dismiss();

                AlarmService alarmService = new AlarmService();
                Alarm alarm = stockAlarmViewModel.getSelectAlarm().getValue();
                // On success, both caches for the license are cleared by saving null, and the
                // refresh lets the observers reload. On failure, the service's error text is
                // shown. The progress dialog is closed in both cases.
                alarmService.downBatteryAll(App.applicationContext, alarm.getLicense(), (isSuccess, batteryStatus, data, errorInfo) -> {
                    replaceButteryPressDialog.dismiss();
                    if (isSuccess) {
                        ToastUtils.makeText("下电成功");
                        AlarmService.savaData2SpCatch(App.applicationContext, alarm.getLicense(), null);
                        StartCarScanService.saveAlarmScanData2SpCatch(App.applicationContext, alarm.getLicense(), null);
                        stockAlarmViewModel.refreshSelectAlarm();
                    } else {
                        ToastUtils.makeText(errorInfo);
                    }
                });


            });
            return dialogDeleteAllBatteryGroupBinding.getRoot();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);

        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The style has to be set before super.onCreateDialog builds the dialog, or the alert
            // theme would not apply.
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // An alpha of 00 makes the window background fully transparent, so only the inflated
            // layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));

            return dialog;
        }

    }

    /**
     * Confirms powering down a single group. The group number it displays comes from the view
     * model's selected group number, which showDeleteDialog sets before showing the dialog.
     */
    public static class DeleteDialog extends DialogFragment {
        StockAlarmViewModel stockAlarmViewModel;
        DialogDeleteBatteryGroupBinding dialogDeleteBatteryGroupBinding;
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);
            // The binding created in onCreateView already exists here, because onActivityCreated
            // runs after the view is created.
            stockAlarmViewModel.getSelectGroupNo().observe(this, groupNO -> dialogDeleteBatteryGroupBinding.setGroupNO(groupNO));

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            dialogDeleteBatteryGroupBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_battery_group, container, false);
            dialogDeleteBatteryGroupBinding.cancelAction.setOnClickListener(v -> dismiss());
            dialogDeleteBatteryGroupBinding.btnSure.setOnClickListener((View v) -> {
                ReplaceButteryPressDialog replaceButteryPressDialog = new ReplaceButteryPressDialog();
                replaceButteryPressDialog.show(getActivity().getSupportFragmentManager(),
                        "progress");
                dismiss();

                // The group id that is sent to the service and removed from the cache is whatever
                // tag the confirm button carries.
                final String groupId = (String) v.getTag();

                AlarmService alarmService = new AlarmService();
                Alarm alarm = stockAlarmViewModel.getSelectAlarm().getValue();
                alarmService.downBatteryByGroupId(App.applicationContext, alarm.getLicense(), groupId, (isSuccess, batteryStatus, data, errorInfo) -> {
                    replaceButteryPressDialog.dismiss();
                    if (isSuccess) {
                        // On success, the group is removed from the cached map and the shortened
                        // map is written to both caches, so the list rebuilt after the refresh
                        // leaves it out. For example, a cache of G1 and G2 with G1 removed leaves
                        // one row.
                        Map<String, List<BmsBatteryGroupInfo>> catchData = AlarmService.getSpCatchData(App.applicationContext, alarm.getLicense());
                        catchData.remove(groupId);
                        AlarmService.savaData2SpCatch(App.applicationContext, alarm.getLicense(), catchData);
                        StartCarScanService.saveAlarmScanData2SpCatch(App.applicationContext, alarm.getLicense(), catchData);
                        ToastUtils.makeText("下电成功");
                        stockAlarmViewModel.refreshSelectAlarm();
                    } else {
                        ToastUtils.makeText(errorInfo);
                    }
                });


            });
            return dialogDeleteBatteryGroupBinding.getRoot();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // Places this dialog at the bottom of the screen; the power-down-all dialog keeps the
            // default placement.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            return dialog;
        }

    }

    public interface OnBatteryGroupClickLinstener {
        void onBatteryGroupClickListener(String groupNO);

        boolean onBatteryGroupLongClickListener(String groupNO);
    }

    /**
     * The items are bare group-number strings; each row binding gets its number and the shared
     * click listener.
     */
    public static class BatteryGroupInfoListAdapter extends DataBoundListAdapter<String, LayoutStockAlarmInfoBatteryGroupInfoItemBinding> {
        OnBatteryGroupClickLinstener onBatteryGroupClickLinstener;

        public BatteryGroupInfoListAdapter(OnBatteryGroupClickLinstener onBatteryGroupClickLinstener) {
            this.onBatteryGroupClickLinstener = onBatteryGroupClickLinstener;
        }


        @Override
        protected LayoutStockAlarmInfoBatteryGroupInfoItemBinding createBinding(ViewGroup parent, int viewType) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_stock_alarm_info_battery_group_info_item, parent, false);
        }

        @Override
        protected void bind(LayoutStockAlarmInfoBatteryGroupInfoItemBinding binding, String item, int postion) {
            binding.setGroupNO(item);
            binding.setItemClick(onBatteryGroupClickLinstener);
        }

        /**
         * Both comparisons report no match for any pair of items.
         */
        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(String oldItem, String newItem) {
            return false;
        }
    }
}
