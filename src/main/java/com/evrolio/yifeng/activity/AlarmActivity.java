/*
 * Shows a two-page screen for one vehicle, with an alarm list page and a battery group page. The
 * pages are switched either by swiping a ViewPager or by a two-button RadioGroup, and each control
 * is kept in step with the other. onCreate binds the views, restores the saved vehicle info from
 * stored JSON and builds the pager. It then asks BatteryService whether that vehicle's license has
 * an alarm device and, if so, whether the device is online, and shows the answer in the action
 * bar's menu text.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.fragment.AlarmListFragment;
import com.evrolio.yifeng.fragment.BatteryGroupFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.views.SimpleRadioButton;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends Base_Activity {
    @InjectView(R.id.activity_back)
    ImageView activityBack;
    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.activity_actionbar_line)
    RelativeLayout activityActionbarLine;
    @InjectView(R.id.alarm)
    SimpleRadioButton alarm;
    @InjectView(R.id.buttery)
    SimpleRadioButton buttery;
    @InjectView(R.id.tables)
    RadioGroup tables;
    @InjectView(R.id.alarm_contentView)
    ViewPager alarmContentView;
    @InjectView(R.id.activity_menu)
    TextView activityMenu;
    BatteryService batteryService;
    /**
     * Vehicle info read from storage in onCreate; its license keys both the alarm list page and
     * the BatteryService queries.
     */
    StartCarToWorkInfo startCarToWorkInfo;
    /**
     * Set only inside the first BatteryService callback, so it reads false until that answer
     * arrives and after any error.
     */
    boolean hasAlarm = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_alarm);
        ButterKnife.inject(this);
        // The first button is checked before the listener is attached, so this start state does
        // not move the pager, which already starts on page 0.
        tables.check(R.id.alarm);
        tables.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps buttons to pages: alarm to page 0 and buttery to page 1; any other id is
                // ignored.
                switch (checkedId) {
                    case R.id.alarm:
                        alarmContentView.setCurrentItem(0);
                        break;
                    case R.id.buttery:
                        alarmContentView.setCurrentItem(1);
                        break;
                }
            }
        });
        activityTitle.setText("报警器");

        String info = SpUtils.getdata(getContext(), "start_car_to_work_info");
        // With nothing stored, a blank info with an empty license is used, so initViewPager can
        // still read a license instead of failing on null.
        if (!TextUtils.isEmpty(info)) {
            startCarToWorkInfo = new Gson().fromJson(info, StartCarToWorkInfo.class);
        } else {
            startCarToWorkInfo = new StartCarToWorkInfo();
            startCarToWorkInfo.setLicense("");
        }

        // Order matters here: the service must exist before initAlarm runs, and the info must
        // already be set before initViewPager reads its license.
        batteryService = new BatteryService(this);
        initViewPager();
        initAlarm();
    }

    void initAlarm() {
        if (startCarToWorkInfo != null) {
            batteryService.checkHasAltertor(startCarToWorkInfo.getLicense(), new BatteryService.CheckHasAlertorControl() {
                @Override
                public void HasAlertor(boolean hasAlertor, NetError mError) {
                    // Any error is treated like having no alarm device: the flag is cleared and
                    // the menu text is emptied.
                    if (mError == null) {
                        if (hasAlertor) {
                            hasAlarm = true;
                            // This second query runs only when a device exists; its result only
                            // chooses between the online and offline labels, and hasAlarm stays
                            // true either way.
                            batteryService.chekcAlertorIsOpen(startCarToWorkInfo.getLicense(), new BatteryService.BatteryUpAndDownControl() {
                                @Override
                                public void onBatteryUpOrDownSuccess(boolean isSuccess) {
                                    if (isSuccess) {
                                        activityMenu.setText("在线");
                                    } else {
                                        activityMenu.setText("不在线");
                                    }
                                }
                            });
                        } else {
                            hasAlarm = false;
                            activityMenu.setText("");
                        }
                    } else {
                        hasAlarm = false;
                        activityMenu.setText("");
                    }
                }
            });
        } else {
            activityMenu.setText("");
        }
    }

    void initViewPager()

    {
        // The list order defines the page positions, which must match the radio mapping above and
        // the fixed count of 2 below.
        final List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(AlarmListFragment.getNewAlarmListFragment(startCarToWorkInfo.getLicense()));
        listFragments.add(new BatteryGroupFragment());
        alarmContentView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragments.get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return super.isViewFromObject(view, object);
            }
        });
        alarmContentView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks the alarm button and any other page checks the buttery button;
                // checking a button fires the group listener, which sets the pager to the page it
                // already shows.
                if (position == 0) {
                    tables.check(R.id.alarm);
                } else {
                    tables.check(R.id.buttery);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Bound to the back icon through the injector's click listener; closing the screen is all it
     * does.
     */
    @OnClick(R.id.activity_back)
    public void onViewClicked() {
        finish();
    }

    public StartCarToWorkInfo getStartCarToWorkInfo() {
        return startCarToWorkInfo;
    }

    /**
     * Callers see false until the device check has answered.
     */
    public boolean isHasAlarm() {
        return hasAlarm;
    }
}
