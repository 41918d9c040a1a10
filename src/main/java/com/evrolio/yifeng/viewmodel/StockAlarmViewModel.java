/*
 * Shares stock alarm state among screens. It holds LiveData for alarms, work cars, alarm info and
 * a selected group number, plus Boolean flags that signal refreshing, finishing the activity and
 * entering the alarm info view. The selected alarm is derived from selectAlarmIndex: setting an
 * index through refreshSelectAlarm maps it to the alarm at that position in the current alarm
 * list.
 */
package com.evrolio.yifeng.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.evrolio.yifeng.entity.business.AlarmInfo;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.business.alarm.Alarm;

import java.util.List;

public class StockAlarmViewModel extends ViewModel {
    MutableLiveData<List<Alarm>> stockAlarmsLiveData = new MutableLiveData<>();
    MutableLiveData<List<WorkCar>> workCarLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> refreshStockAlars = new MutableLiveData<>();
    MutableLiveData<Boolean> finishActivity = new MutableLiveData<>();
    MutableLiveData<Boolean> enterAlarmInfoFragment = new MutableLiveData<>();
    MutableLiveData<List<AlarmInfo>> alarmInfoLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> selectAlarmIndex = new MutableLiveData<>();
    MutableLiveData<Boolean> refreshAll = new MutableLiveData<>();
    MutableLiveData<String> selectGroupNo =new MutableLiveData<>();
    /**
     * switchMap runs only while selectAlarm has an active observer, and it reads the list at that
     * moment. The list must already be set and the index must be in range. For example, with three
     * alarms, index 2 yields the third alarm.
     */
    LiveData<Alarm> selectAlarm = Transformations.switchMap(selectAlarmIndex, input -> {
        Alarm value = stockAlarmsLiveData.getValue().get(input);
        MutableLiveData<Alarm> liveData = new MutableLiveData<>();
        liveData.setValue(value);
        return liveData;
    });

    /**
     * Re-sets the current index so selectAlarm reads the alarm again, for example after the alarm
     * list has been replaced.
     */
    public void refreshSelectAlarm() {
        // Unboxing requires that an index has already been set; a null value throws
        // NullPointerException.
        int selectIndex = selectAlarmIndex.getValue();
        refreshSelectAlarm(selectIndex);
    }

    public void refreshSelectAlarm(int selectIndex) {
        selectAlarmIndex.setValue(selectIndex);
    }

    public void refreshAll() {
        // setValue must be called on the main thread.
        getRefreshAll().setValue(true);
    }

    public MutableLiveData<String> getSelectGroupNo() {
        return selectGroupNo;
    }

    public MutableLiveData<List<Alarm>> getStockAlarmsLiveData() {
        return stockAlarmsLiveData;
    }

    public MutableLiveData<Boolean> getFinishActivity() {
        return finishActivity;
    }

    public MutableLiveData<List<AlarmInfo>> getAlarmInfoLiveData() {
        return alarmInfoLiveData;
    }

    public LiveData<Alarm> getSelectAlarm() {
        return selectAlarm;
    }

    public MutableLiveData<Boolean> getRefreshAll() {
        return refreshAll;
    }

    public MutableLiveData<Boolean> getEnterAlarmInfoFragment() {
        return enterAlarmInfoFragment;
    }

    public MutableLiveData<List<WorkCar>> getWorkCarLiveData() {
        return workCarLiveData;
    }

    public MutableLiveData<Boolean> getRefreshStockAlars() {
        return refreshStockAlars;
    }

    public MutableLiveData<Integer> getSelectAlarmIndex() {
        return selectAlarmIndex;
    }
}
