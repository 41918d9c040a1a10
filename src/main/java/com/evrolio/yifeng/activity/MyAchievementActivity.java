/*
 * Shows the user's performance counts for the current shift day and the current month. onCreate
 * binds the views, shows the loading view and starts two searches through AchievementBusiness,
 * each with its own time window. Each callback fills its three counters on success or shows the
 * network error message as a toast. Only the today search hides the loading view.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.AchievementBusiness;
import com.evrolio.yifeng.controller.AchievementControl;
import com.evrolio.yifeng.entity.business.Achievement;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DateUtil;
import com.evrolio.yifeng.utils.ToastUtils;

/**
 * 我的业绩页面
 */

public class MyAchievementActivity extends Base_Activity {
    /**
     * These fields are package-visible because the view injector assigns and clears them directly;
     * making them private would break the injection.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_station_name)
    TextView tvStationName;
    @InjectView(R.id.tv_personal_num)
    TextView tvPersonalNum;
    @InjectView(R.id.tv_cooperation_num)
    TextView tvCooperationNum;
    @InjectView(R.id.tv_car_num)
    TextView tvCarNum;
    @InjectView(R.id.rl_today_achievement)
    RelativeLayout rlTodayAchievement;
    @InjectView(R.id.tv_month_personal_num)
    TextView tvMonthPersonalNum;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.tv_month_cooperation_num)
    TextView tvMonthCooperationNum;
    @InjectView(R.id.tv_month_car_num)
    TextView tvMonthCarNum;
    @InjectView(R.id.rl_month_achievement)
    RelativeLayout rlMonthAchievement;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    private AchievementBusiness business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_my_achievement);
        // Must follow setContentview so the injected ids can be found in the inflated layout.
        ButterKnife.inject(this);

        business =new AchievementBusiness(this);
        // Stays visible until the today callback returns; the month callback never hides it.
        setLoadingViewShow(true);

        searchToday();
        searchMonth();
    }

    /**
     * The injector attaches this to the back button, so it takes no View argument.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void searchToday(){
        //开始时间：如果现在是9点前，就查询上一天9点之后；如果现在是9点后，就查询今天9点后
        int hour = DateUtil.getNowHour();
        String beginTime;
        // The day counts from 09:00. At 08:30 the hour is 8, so the window starts at 09:00:00 on
        // the previous date; at 09:00 or later it starts at 09:00:00 today. The window always ends
        // now.
        if (hour<9&&hour>=0){
            beginTime = DateUtil.getLastData()+" 09:00:00";
        }else {
            beginTime = DateUtil.getCurrentDate()+" 09:00:00";
        }
        business.searchAchievement(beginTime,DateUtil.getCurrentDateTime(), new AchievementControl() {
            @Override
            public void onSearchAchievement(Achievement achievement, NetError netError) {
                setLoadingViewShow(false);
                // A null error with a null achievement leaves the counters unchanged and shows no
                // message.
                if (netError==null){
                    if (achievement!=null){
                        tvPersonalNum.setText(achievement.getPersonalFinishedCount());
                        tvCooperationNum.setText(achievement.getTogetherFinishCount());
                        tvCarNum.setText(achievement.getOutCarCount());
                    }
                }else {
                    ToastUtils.makeText(MyAchievementActivity.this,netError.getErrorInfo());
                }
            }
        });
    }

    private void searchMonth(){
        // The month window runs from the month's start time to its end time as DateUtil computes
        // them, not up to now.
        business.searchAchievement(DateUtil.getCurrentMonthStartTime(),DateUtil.getCurrentMonthEndTime(), new AchievementControl() {
            @Override
            public void onSearchAchievement(Achievement achievement, NetError netError) {
                if (netError==null){
                    if (achievement!=null){
                        tvMonthPersonalNum.setText(achievement.getPersonalFinishedCount());
                        tvMonthCooperationNum.setText(achievement.getTogetherFinishCount());
                        tvMonthCarNum.setText(achievement.getOutCarCount());
                    }
                }else {
                    ToastUtils.makeText(MyAchievementActivity.this,netError.getErrorInfo());
                }
            }
        });
    }
}
