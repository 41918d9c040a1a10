/*
 * Hosts the stock alarm screens in one frame and keeps their shared StockAlarmViewModel supplied
 * with data. On create, and on each refresh signal, it queries cars and keeps only those whose
 * license starts with "托" as Alarm entries. It publishes them, then asks BatteryService about each
 * alarm and republishes the list with the online flag set. ViewModel signals drive navigation:
 * finish either closes the activity or pops the info fragment, and enter pushes the info fragment.
 * A scan started from UpBatteryDialog returns through onActivityResult and reopens the dialog.
 */
package com.evrolio.yifeng.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrolio.yifeng.App;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.business.my.car.MyCarBusniess;
import com.evrolio.yifeng.databinding.DialogAlarmUpBatteryBinding;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.business.alarm.Alarm;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.fragment.StockAlarmInfoFragment;
import com.evrolio.yifeng.fragment.StockAlarmListFragment;
import com.evrolio.yifeng.service.AlarmService;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.StockAlarmViewModel;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StockAlarmActivity extends Base_Activity {


    /**
     * Reassigned on every showUpBatteryDialog call, so only the latest instance is kept.
     */
    UpBatteryDialog upBatteryDialog;
    StockAlarmViewModel stockAlarmViewModel;
    MyCarBusniess myCarBusniess;
    BatteryService batteryService;
    /**
     * Reused across refreshes: it is cleared and refilled in place, and this same list object is
     * set into the stock alarms LiveData.
     */
    List<Alarm> alarmsList = new ArrayList<>();

    /**
     * Shared by the scan launched from UpBatteryDialog and the check in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_stockalarm);

        // Scoped to this activity, so the fragments and UpBatteryDialog, which look it up through
        // the activity, get this same instance.
        stockAlarmViewModel = ViewModelProviders.of(this).get(StockAlarmViewModel.class);

        // true ends the activity; false only pops the back stack, for example returning from the
        // info fragment to the list.
        stockAlarmViewModel.getFinishActivity().observe(this, finish -> {
            if (finish) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        });
        stockAlarmViewModel.getWorkCarLiveData().observe(this, workCars -> {
            // A null or empty car list leaves the previous alarms and their online flags
            // untouched.
            if (workCars != null && workCars.size() > 0) {
                alarmsList.clear();
                for (WorkCar workCar : workCars) {
                    String license = workCar.getLicense();
                    // Only licenses beginning with this character become alarms; the license is
                    // passed as both Alarm constructor arguments.
                    if (license.startsWith("托")) {
                        Alarm alarm = new Alarm(license, license);
                        alarmsList.add(alarm);
                    }
                }
                stockAlarmViewModel.getStockAlarmsLiveData().setValue(alarmsList);
                // Must run after the setValue above, because it reads the alarms back from the
                // LiveData.
                loadAlarmOnlienInfo();

            }
        });


        stockAlarmViewModel.getEnterAlarmInfoFragment().observe(this, enter -> {
            // Added to the back stack so that popBackStack (finish signal false) or the back key
            // returns to the list.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.stock_alarm_frame, new StockAlarmInfoFragment())
                    .addToBackStack("alarmList")
                    .commit();
        });

        stockAlarmViewModel.getRefreshAll().observe(this, refresh -> {
            initData();
        });
        // Not added to the back stack, so the list stays as the bottom screen and popping never
        // removes it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.stock_alarm_frame, new StockAlarmListFragment())
                .commit();

        myCarBusniess = new MyCarBusniess(this);
        batteryService = new BatteryService(this);

        // Runs last because the query result goes into workCarLiveData, whose observer needs
        // batteryService already created.
        initData();
    }

    /**
     * Sends one alertor check per alarm. Each callback sets the flag on every alarm with that
     * license and republishes the whole list, so observers get one update per answer, in arrival
     * order.
     */
    private void loadAlarmOnlienInfo() {
        List<Alarm> alarms = stockAlarmViewModel.getStockAlarmsLiveData().getValue();
        for (Alarm alarm : alarms) {
            batteryService.chekcAlertorIsOpen(alarm.getLicense(), new BatteryService.BatteryUpAndDownControl() {
                @Override
                public void onBatteryUpOrDownSuccess(boolean toWorkStatus) {
                    String lisecens = alarm.getLicense();
                    for (Alarm tempAlarm : alarms) {
                        if (lisecens.equals(tempAlarm.getLicense())) {
                            tempAlarm.setOnLine(toWorkStatus);
                        }
                    }
                    stockAlarmViewModel.getStockAlarmsLiveData().setValue(alarms);
                }

            });
        }

    }

    /**
     * Queries with argument "0". A null or empty result is dropped, so the screen keeps its old
     * data, and the error is not shown.
     */
    private void initData() {
        myCarBusniess.queryMyCar("0", (dataList, error) -> {
            if (dataList != null && dataList.size() > 0) {
                stockAlarmViewModel.getWorkCarLiveData().setValue(dataList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scan started with ACTIVITY_REQUEST_CODE reopens the
        // dialog; other results go only to super.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {

            Log.d(TAG, "onActivityResult() returned: ");
            showUpBatteryDialog();
        }
    }

    public void showUpBatteryDialog() {
        upBatteryDialog = new UpBatteryDialog();
        upBatteryDialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Shows how many cached scan groups the selected alarm has, and lets the user scan again or
     * confirm the up-battery request.
     */
    public static class UpBatteryDialog extends DialogFragment {
        DialogAlarmUpBatteryBinding dialogAlarmUpBatteryBinding;
        StockAlarmViewModel stockAlarmViewModel;
        Alarm selectAlarm;

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Runs after onCreateView, so the binding is already inflated here.
            stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);

            /**获取分组信息**/
            selectAlarm = stockAlarmViewModel.getSelectAlarm().getValue();
            if (selectAlarm != null) {
                Map<String, List<BmsBatteryGroupInfo>> scanCatchData = StartCarScanService.getAlarmScanSpCatchData(getActivity(), selectAlarm.getLicense());
                // The count is the number of keys in the cached scan map for this license; for
                // example, two cached groups show 2.
                dialogAlarmUpBatteryBinding.setGroupCount(scanCatchData.size());
            } else {
                dialogAlarmUpBatteryBinding.setGroupCount(0);
            }

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            dialogAlarmUpBatteryBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_alarm_up_battery, container, false);
            dialogAlarmUpBatteryBinding.cancelAction.setOnClickListener(v -> dismiss());

            dialogAlarmUpBatteryBinding.tvStartScan.setOnClickListener(v -> {
                // The scan result comes back to the activity's onActivityResult, which shows a new
                // dialog that reads the updated cache.
                ActivityIntent.startScanActivity(getActivity(), ACTIVITY_REQUEST_CODE, selectAlarm.getLicense(), ScanActivity.ScanType.GROUP);
                dismiss();
            });

            dialogAlarmUpBatteryBinding.btnSure.setOnClickListener(v -> {
                // Shown on the activity's fragment manager, so it stays visible after this dialog
                // is dismissed.
                ReplaceButteryPressDialog replaceButteryPressDialog = new ReplaceButteryPressDialog();
                replaceButteryPressDialog.show(getActivity().getSupportFragmentManager(), "progress");
                dismiss();
                Alarm alarm = stockAlarmViewModel.getSelectAlarm().getValue();
                // Reads the selected alarm again at click time. The callback closes the progress
                // dialog, toasts either success or the error, and refreshes the selected alarm in
                // both cases.
                new AlarmService().upBattery(App.applicationContext, alarm.getLicense(), (isSuccess, batteryStatus, sourceData, error) -> {
                    replaceButteryPressDialog.dismiss();
                    if (isSuccess) {
                        ToastUtils.makeText("成功");
                    } else {
                        ToastUtils.makeText(error);
                    }
                    stockAlarmViewModel.refreshSelectAlarm();
                });

            });
            return dialogAlarmUpBatteryBinding.getRoot();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The style must be set before super.onCreateDialog, which builds the dialog with it.
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);
            Dialog dialog = super.onCreateDialog(savedInstanceState);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // An alpha of 00 makes the window background transparent, so only the inflated layout
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));

            return dialog;
        }
    }


}
