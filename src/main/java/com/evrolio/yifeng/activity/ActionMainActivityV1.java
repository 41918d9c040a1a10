/*
 * Runs the main screen after login: one container shows either a station list or an
 * energy-replacement panel, a left drawer holds a menu, and a take-car icon or a back-car row
 * shows whether the user is signed in to work. onCreate inflates and binds the layout, then
 * inidData starts the requests whose answers come back through the control callbacks, and initView
 * installs the first fragment and the drawer. starteNewFragment keeps one fragment per class and
 * hides the current one, tracked in mFragment, instead of replacing it. The work state is set by
 * onQueryStartCarRecord and by the onEventMainThread handlers, through showWorkingState and
 * showBackCarState.
 */
package com.evrolio.yifeng.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.AppVersionBusiness;
import com.evrolio.yifeng.business.OtherBusiness;
import com.evrolio.yifeng.business.StorageService;
import com.evrolio.yifeng.business.WorkManageService;
import com.evrolio.yifeng.controller.AppVersionControl;
import com.evrolio.yifeng.controller.Control_SyncRepository;
import com.evrolio.yifeng.controller.Control_SyncVehicle;
import com.evrolio.yifeng.controller.GetCompanyListControl;
import com.evrolio.yifeng.controller.QueryStartCarRecordControl;
import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseAppVersion;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.eventbus.BackCarEvent;
import com.evrolio.yifeng.eventbus.DrawerEvent;
import com.evrolio.yifeng.eventbus.StartCarToWorkEvent;
import com.evrolio.yifeng.fragment.FragmentIntent;
import com.evrolio.yifeng.fragment.LeftMenuFragment;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;
import com.evrolio.yifeng.fragment.StationListFragment;
import com.evrolio.yifeng.fragment.dialogfragment.BackCarFragment;
import com.evrolio.yifeng.fragment.dialogfragment.StartCarToWorkFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;

import java.util.Calendar;
import java.util.List;

public class ActionMainActivityV1 extends Base_Activity implements FragmentIntent, View.OnClickListener, Control_SyncRepository, Control_SyncVehicle, GetCompanyListControl, QueryStartCarRecordControl, AppVersionControl {

    @InjectView(R.id.fl_action_main_container)
    FrameLayout flActionMainContainer;

    @InjectView(R.id.tv_get_work_order)
    TextView tvGetWorkOrder;
    @InjectView(R.id.tv_change_energy)
    TextView tvChangeEnergy;

    @InjectView(R.id.dl_main)
    DrawerLayout mDLMain;
    /**
     * Created in initView and refreshed every time the drawer opens.
     */
    LeftMenuFragment leftMenuFragment;

    @InjectView(R.id.fl_left_menu)
    FrameLayout flLeftMenu;

    @InjectView(R.id.iv_take_car)
    ImageView ivTakeCar;
    @InjectView(R.id.iv_back_car)
    ImageView ivBackCar;
    @InjectView(R.id.rl_back_car)
    RelativeLayout rlBackCar;


    /**
     * Assigned in onCreate before inidData and initView run, because initView and
     * starteNewFragment both use it.
     */
    FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: create");
        setContentview(R.layout.activity_action_main_v1);
        // Must come after setContentview so the ids resolve in the inflated layout, and before
        // initView, which uses the bound views.
        ButterKnife.inject(this);
        fragmentManager = getSupportFragmentManager();
        // inidData has to run first: it builds stationListFragment and restores
        // startCarToWorkInfo, and initView reads both.
        inidData();
        initView();

    }

    /**
     * A single instance is kept so that going back to the work-order tab reuses it instead of
     * building a new list.
     */
    StationListFragment stationListFragment;
    private WorkManageService workManageService;
    /**
     * Non-null means the user is signed in to work; it is restored from the saved copy at start
     * and then set by the server's answer.
     */
    private StartCarToWorkInfo startCarToWorkInfo;

    AppVersionBusiness business;

    private void inidData() {
        stationListFragment = StationListFragment.newInstance(getNetResponseLoginBody());
        workManageService = new WorkManageService(this);

        // The saved copy lets initView show the working state at once, before queryStartCarRecord
        // answers; onQueryStartCarRecord then confirms it or clears it.
        String info = SpUtils.getdata(getContext(), "start_car_to_work_info");
        if (!TextUtils.isEmpty(info)) {
            startCarToWorkInfo = new Gson().fromJson(info, StartCarToWorkInfo.class);
        }
        // The answer arrives in onQueryStartCarRecord.
        workManageService.queryStartCarRecord(this);

        StorageService storageService = new StorageService(this);
        storageService.getStorage(getNetResponseLoginBody(), this);
        storageService.getCars(getNetResponseLoginBody(), this);

        //获取服务商列表
        OtherBusiness otherBusiness = new OtherBusiness(this);
        otherBusiness.getCompanyList(ActionMainActivityV1.this);//获取服务商列表
        //检查版本
        business = new AppVersionBusiness(this);

        // The answer arrives in onAppVersion, which passes the business field on to the update
        // dialog, so the instance is kept as a field.
        business.appVersion(this);//获取版本更新信息

        String clickmessage = SpUtils.getdata(this, "clickMessage");
        // A non-empty clickMessage value opens the system message screen once, and the value is
        // then emptied so the next launch does not open it again.
        if (!"".equals(clickmessage)) {
            new ActivityIntent().startSystemMessageActivity(this);
            SpUtils.savedata(this, "clickMessage", "");
        }


    }

    private void initView() {
        tvGetWorkOrder.setOnClickListener(this);
        tvChangeEnergy.setOnClickListener(this);
        // mFragment is still null here, so starteNewFragment hides nothing and only adds the
        // station list.
        starteNewFragment(R.id.fl_action_main_container, stationListFragment);

        //侧滑菜单
        leftMenuFragment = LeftMenuFragment.newInstance(getNetResponseLoginBody());
        // The menu is loaded once with replace, because it never toggles with the main content.
        fragmentManager.beginTransaction().replace(R.id.fl_left_menu, leftMenuFragment).commit();

        // Shows the cached working state right away; the server answer may still switch it back.
        if (startCarToWorkInfo != null) {
            showWorkingState();
        }

        mDLMain.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The menu is refreshed on each open so it reflects changes made since it was last
                // shown.
                leftMenuFragment.refreshItemView();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the two tab views use this listener; the work-state controls go to onViewClicked.
        switch (v.getId()) {
            case R.id.tv_change_energy:
                selectChangeEnergy();
                break;
            case R.id.tv_get_work_order:
                selectWorkOrder();
                break;
        }

    }

    private void selectWorkOrder() {
        // Highlights the work-order tab and dims the energy tab. setBounds is needed because
        // setCompoundDrawables draws nothing for a drawable that has no bounds.
        tvGetWorkOrder.setTextColor(ContextCompat.getColor(this, R.color.color_0099e6));
        Drawable workOrder = ContextCompat.getDrawable(this, R.drawable.ic_work_order_select);
        workOrder.setBounds(0, 0, workOrder.getIntrinsicWidth(), workOrder.getIntrinsicHeight());
        tvGetWorkOrder.setCompoundDrawables(workOrder, null, null, null);
        tvChangeEnergy.setTextColor(ContextCompat.getColor(this, R.color.textcolor_999));
        Drawable chargeEnergy = ContextCompat.getDrawable(this, R.drawable.ic_charging_not_select);
        chargeEnergy.setBounds(0, 0, chargeEnergy.getIntrinsicWidth(), chargeEnergy.getIntrinsicHeight());
        tvChangeEnergy.setCompoundDrawables(chargeEnergy, null, null, null);
        starteNewFragment(R.id.fl_action_main_container, stationListFragment);

    }

    private void selectChangeEnergy() {
        tvGetWorkOrder.setTextColor(ContextCompat.getColor(this, R.color.textcolor_999));
        Drawable workOrder = ContextCompat.getDrawable(this, R.drawable.ic_work_order_not_select);
        workOrder.setBounds(0, 0, workOrder.getIntrinsicWidth(), workOrder.getIntrinsicHeight());
        tvGetWorkOrder.setCompoundDrawables(workOrder, null, null, null);
        tvChangeEnergy.setTextColor(ContextCompat.getColor(this, R.color.color_0099e6));
        Drawable chargeEnergy = ContextCompat.getDrawable(this, R.drawable.ic_charging_select);
        chargeEnergy.setBounds(0, 0, chargeEnergy.getIntrinsicWidth(), chargeEnergy.getIntrinsicHeight());
        tvChangeEnergy.setCompoundDrawables(chargeEnergy, null, null, null);
        // starteNewFragment looks fragments up by class name, so if a ReplaceEnergyFragment is
        // already added, that one is shown and the instance passed here is not added.
        starteNewFragment(R.id.fl_action_main_container, ReplaceEnergyFragment.getInstance());
    }

    Fragment mFragment;

    @Override
    public void setTitle(String string) {
    }

    @Override
    public void starteNewFragment(int layoutContent, Fragment fragment) {
        // The tag is the class's simple name, so the manager holds at most one fragment per class.
        // Example: from the station list, switching tabs finds no "ReplaceEnergyFragment", so the
        // list is hidden and the new fragment is added and tracked; switching back finds
        // "StationListFragment", so the energy panel is hidden and the list is shown. Tapping the
        // tab that is already current hides and then shows the same fragment.
        Fragment fragmen = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        if (fragmen == null) {
            if (mFragment != null) {
                fragmentManager.beginTransaction().hide(mFragment).commit();
            }
            fragmentManager.beginTransaction().add(layoutContent, fragment, fragment.getClass().getSimpleName()).commit();
            mFragment = fragment;
        } else {
            if (mFragment != null) {
                fragmentManager.beginTransaction().hide(mFragment).commit();
            }
            fragmentManager.beginTransaction().show(fragmen).commit();
            mFragment = fragmen;
        }
    }

    @Override
    public void startNewACtivity(Intent intent, int requestCode) {

        // requestCode is passed through unchanged, so the caller chooses how the result is told
        // apart.
        startActivityForResult(intent, requestCode);

    }

    @Override
    public void showTostError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void showLoadingDialog(boolean isshow) {
        setLoadingViewShow(isshow);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onSyncRepository(NetError error) {

    }

    @Override
    public void onSyncVehicle(NetError error) {

    }

    public void onEventMainThread(DrawerEvent event) {
        Log.e(TAG, "接收到DrawerEvent " + event.getmData());
        // true opens the left drawer; false closes every open drawer.
        if (event.getmData()) {
            mDLMain.openDrawer(Gravity.START);
        } else {
            mDLMain.closeDrawers();
        }
    }

    @Override
    public void onGetCompanyList(List<Company> companyList, NetError netError) {
        // A null list leaves the previously saved company list in place.
        if (companyList != null) {
            //保存至SP
            String company = new Gson().toJson(companyList);
            SpUtils.savedata(ActionMainActivityV1.this, "company_list", company);//保存服务商列表
        }
    }

    /**
     * Taps reach this method through the listeners set up in the view injector.
     */
    @OnClick({R.id.iv_take_car, R.id.rl_back_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_take_car://上班
                showStartCarFragment();
                break;
            case R.id.rl_back_car://下班
                showBackCarFragment();
                break;
        }
    }

    private void showStartCarFragment() {
        StartCarToWorkFragment fragment = StartCarToWorkFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "");
    }

    private void showBackCarFragment() {
        BackCarFragment fragment = BackCarFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Switches only the controls; startCarToWorkInfo and its saved copy are left as they are.
     */
    public void onEventMainThread(StartCarToWorkEvent event) {
        showWorkingState();
    }

    /**
     * Like the start event, this changes only the visible controls.
     */
    public void onEventMainThread(BackCarEvent event) {
        showBackCarState();
    }

    private void showWorkingState() {
        ivTakeCar.setVisibility(View.GONE);
        rlBackCar.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_working);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The linear interpolator keeps the rotation speed constant instead of easing in and out.
        animation.setInterpolator(linearInterpolator);
        ivBackCar.setAnimation(animation);
        ivBackCar.startAnimation(animation);
    }

    private void showBackCarState() {
        // The rotation is stopped before the row is hidden, so it does not keep running while out
        // of view.
        ivBackCar.clearAnimation();
        rlBackCar.setVisibility(View.GONE);
        ivTakeCar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQueryStartCarRecord(NetResponseStartCarToWork netResponseStartCarToWork, NetError netError) {
        if (netResponseStartCarToWork != null) {
            int id = Integer.valueOf(netResponseStartCarToWork.getUsecarinfo().getId());//id为-1表示没有签到信息,否则为有签到信息
            if (id != -1) {
                // The record is saved so the next launch can show the working state before the
                // query answers.
                startCarToWorkInfo = netResponseStartCarToWork.getUsecarinfo();
                showWorkingState();
                SpUtils.savedata(getContext(), "start_car_to_work_info", new Gson().toJson(startCarToWorkInfo));
            } else {
                startCarToWorkInfo = null;
                showBackCarState();
            }
        } else {
            // With no response, the error text is shown and the screen falls back to the back-car
            // state.
            ToastUtils.makeText(netError.getErrorInfo());
            showBackCarState();
        }
    }

    @Override
    public void onAppVersion(NetResponseAppVersion netResponseAppVersion, NetError error) {

        if (error == null) {//执行更新对话框

            //判断当前版本号是否小于服务器版本号
            int curAppVersionCode = VersionUtil.getCurAppVersionCode(this);
            // Example: an installed code of 12 against a server code of 13 leads to a prompt; an
            // equal or higher code means no prompt.
            if (curAppVersionCode < netResponseAppVersion.getVersionNo()) {

                //弹出对话框如果是强制更新不受时间限制
                if (netResponseAppVersion.getIsForce() == 0) {

                    //非强制更新处理

                    //取出上次弹出对话框的时间
                    String longtime = SpUtils.getdata(this, "time");
                    //第一次进来时没有保存的时间
                    if (longtime != null && !"".equals(longtime)) {
                        // The saved value is epoch milliseconds, compared by year and day of year
                        // in the device's calendar. Example: a dialog shown at 09:00 blocks the
                        // optional prompt at 18:00 the same day, and it shows again the next day.
                        // When isForce is not 0, this check is skipped entirely.
                        java.sql.Date date = new java.sql.Date(Long.valueOf(longtime));
                        Calendar saveCalendar = Calendar.getInstance();
                        saveCalendar.setTime(date);
                        //获取现在的时间
                        Calendar nowCalendar = Calendar.getInstance();
                        //如果是同一天，不在弹出 更新框
                        if (nowCalendar.get(Calendar.YEAR) == saveCalendar.get(Calendar.YEAR)
                                && nowCalendar.get(Calendar.DAY_OF_YEAR) == saveCalendar.get(Calendar.DAY_OF_YEAR)) {
                            return;
                        }
                    }
                }
                //显示更新对话框
                AboutUsActivity.showUpdateVersionDialog(this, business, netResponseAppVersion.getReleaseNotes(), netResponseAppVersion.getReleaseContents(), netResponseAppVersion.getIsForce(), netResponseAppVersion.getUrl());
                //保存现在的时间
                SpUtils.savedata(this, "time", System.currentTimeMillis() + "");
            }
        } else {
            //3034没有升级
            if (!error.getErrorCode().equals("3034"))
                ToastUtils.makeText(error.getErrorInfo());
        }
    }

}
