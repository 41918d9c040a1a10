/*
 * Shows one order's details and car controls, sharing state through an OrderDetailViewModel that
 * this activity and its two fragments get from the same provider. onCreate binds the layout, reads
 * the order from the intent, places the detail and real-time car fragments, and after a short
 * delay asks the view model to refresh the car's running data. That refresh request is observed
 * here: each requested VIN is fetched through CarBusiness and the result, or null, is published
 * back to the view model. The screen also checks the server for unpaid orders and shows a blocking
 * dialog when one exists or the check fails. A battery group id from a child screen updates the
 * view model and is saved per order for later visits.
 */
package com.evrolio.yifeng.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.business.CarBusiness;
import com.evrolio.yifeng.business.CarControlBusiness;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.GetOrderListControler;
import com.evrolio.yifeng.databinding.ActivityOrderDetailBinding;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.eventbus.NoPaidOrderEvent;
import com.evrolio.yifeng.eventbus.ScanBatteryIdEvent;
import com.evrolio.yifeng.fragment.CarRealTimeInfoFragment;
import com.evrolio.yifeng.fragment.OrderDetailFragment;
import com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog;
import com.evrolio.yifeng.fragment.dialogfragment.NoPaidOrderFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.OrderDetailViewModel;

import java.util.List;

public class OrderDetailActivity extends Base_Activity {
    OrderDetailViewModel orderDetailViewModel;
    public static final String ORDER_DATA = "ORDER_DATA";
    ActivityOrderDetailBinding activityOrderDetailBinding;
    NoPaidOrderFragment noPaidOrderFragment;
    OrderBusniess orderBusniess;
    private final String SHOW_USER_GUIDE = "show_user_guide";
    private int requestCode = 10;
    /**
     * Stays empty when the intent carries no order, and is then the key the battery group id is
     * saved under.
     */
    String orderId = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        orderDetailViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        // Each emission is a VIN. A failed fetch publishes null so observers clear data from an
        // earlier fetch.
        orderDetailViewModel.getRefrashCarRunTimeInfo().observe(this, vin -> {
            CarBusiness carBusiness = new CarBusiness(OrderDetailActivity.this);
            carBusiness.getCarRunTimeInfo(vin, (carRunTimeInfo, netError) -> {
                if (carRunTimeInfo != null) {
                    orderDetailViewModel.getCarRunTimeInfoMutableLiveData().setValue(carRunTimeInfo);
                } else {
                    orderDetailViewModel.getCarRunTimeInfoMutableLiveData().setValue(null);
                }
            });
        });
        orderDetailViewModel.getNetOrderMutableLiveData().observe(this, netOrder -> {
            if (netOrder.getIsGroupAlarm() != 0) {
            }
        });
        // Runs before the fragments are added so the order is already stored in the LiveData;
        // LiveData gives the stored value to observers that attach later.
        initArg();
        getSupportFragmentManager().beginTransaction().replace(R.id.orderInfo, new OrderDetailFragment()).replace(R.id.carRealInfo, new CarRealTimeInfoFragment()).commit();
        // The Handler uses the main looper, so the refresh runs on the main thread 500 ms after
        // onCreate returns.
        new Handler().postDelayed(() -> {
            orderDetailViewModel.refreashCarRunTimeInfo();
        }, 500);
        activityOrderDetailBinding.setOrderDetailActivity(this);
        activityOrderDetailBinding.setCarControl(new CarControlBusiness(this));
        activityOrderDetailBinding.setCarControlListener(carControlListener);
        // The binding receives requestCode 10, and onActivityResult accepts only results that
        // carry this same code.
        activityOrderDetailBinding.setRequestCode(requestCode);
        // The guide shows until it is tapped once; the tap stores "not_first" under the guide key,
        // so isfirsh returns false on later visits.
        if (isfirsh(OrderDetailActivity.this)) {
            activityOrderDetailBinding.llUserGuide.setVisibility(View.VISIBLE);
            activityOrderDetailBinding.llUserGuide.setOnClickListener((view) -> {
                SpUtils.savedata(view.getContext(), SHOW_USER_GUIDE, "not_first");
                activityOrderDetailBinding.llUserGuide.setVisibility(View.GONE);
            });
        }

        orderBusniess = new OrderBusniess(OrderDetailActivity.this);
        orderBusniess.getNoPayData(1, getOrderListControler);   //查询是否存在未支付的订单
    }

    private boolean isfirsh(OrderDetailActivity context) {
        String data = SpUtils.getdata(context, SHOW_USER_GUIDE);
        // A missing or empty stored value both count as a first visit.
        if (data == null || "".equals(data)) {
            return true;
        } else {
            return false;
        }
    }

    private void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final NetOrder netOrder = (NetOrder) bundle.getSerializable(ORDER_DATA);
            if (netOrder != null) {
                orderDetailViewModel.getNetOrderMutableLiveData().setValue(netOrder);
                activityOrderDetailBinding.setNetOrder(netOrder);
                orderId = netOrder.getId();
                // Restores a battery group id saved for this order on an earlier visit; a null or
                // empty id leaves the view model's value unset.
                String orderReplaceBmsGroupId = OrderBusniess.getOrderReplaceBatteryGroupId(OrderDetailActivity.this, orderId);
                if (orderReplaceBmsGroupId != null && !orderReplaceBmsGroupId.equals("")) {
                    orderDetailViewModel.getBatteryGroupId().setValue(orderReplaceBmsGroupId);
                }


            }
        }
    }


    public void showFinishDialog() {
        new FinishOrderDialog().show(getSupportFragmentManager(), "");
    }

    /**
     * Success with type 16 or 17 shows the lock closed or opened message; success with any other
     * type shows nothing, and every failure shows the same generic message.
     */
    CarControlBusiness.CarControlListener carControlListener = (type, success) -> {
        if (success) {
            switch (type) {
                case 16:
                    ToastUtils.makeText("车锁关闭成功");
                    break;
                case 17:
                    ToastUtils.makeText("车锁打开成功");
                    break;
            }
        } else {
            ToastUtils.makeText("操作失败");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // The child screen returns the group id under the "data" extra. An empty id is
                // ignored, otherwise it updates the view model and is saved under orderId so
                // initArg restores it next time.
                String bmgGroupId = data.getStringExtra("data");
                if (bmgGroupId != null && !bmgGroupId.equals("")) {
                    orderDetailViewModel.getBatteryGroupId().setValue(bmgGroupId);//刷新电池组ID数据
                    OrderBusniess.saveOrderReplaceBatteryGroupId(getContext(), bmgGroupId, orderId);
                }
            }
        }

    }

    /**
     * 查询这些电池是否属于同一电池组，是则刷新电池组ID
     */
    private void checkBmsIdsIsOneGroup(String bmsIds) {
        if (bmsIds == null || "".equals(bmsIds)) return;
        BatteryService batteryService = new BatteryService(this);
        batteryService.getBmsBatteryGroupInfo(bmsIds, (list, isGroup, netError) -> {
            if (isGroup && list != null && !list.isEmpty()) {
                orderDetailViewModel.getBatteryGroupId().setValue(list.get(0).getBatteryGroupNo());//刷新电池组ID数据
            }
        });
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only scanned battery ids are handled here; every other event is left to the base class.
        if (event instanceof ScanBatteryIdEvent) {
            ScanBatteryIdEvent scanBatteryIdEvent = (ScanBatteryIdEvent) event;
            orderDetailViewModel.setScanBatteryIdInGroup(scanBatteryIdEvent.getmData());
        }
    }

    /**
     * onClose and onToPayOrder both finish this screen, and onToPayOrder first posts a
     * NoPaidOrderEvent. onReload repeats the unpaid-order query and recreates the business object
     * if it is missing.
     */
    NoPaidOrderFragment.IHandleNoPaidOrder handleNoPaidOrder = new NoPaidOrderFragment.IHandleNoPaidOrder() {

        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void onReload() {
            if (orderBusniess == null) {
                orderBusniess = new OrderBusniess(OrderDetailActivity.this);
            }
            orderBusniess.getNoPayData(1, getOrderListControler);   //查询是否存在未支付的订单
        }

        @Override
        public void onToPayOrder() {
            NoPaidOrderEvent noPaidOrderEvent = new NoPaidOrderEvent();
            noPaidOrderEvent.post();
            finish();
        }

    };

    GetOrderListControler getOrderListControler = new GetOrderListControler() {
        @Override
        public void onGetOrderList(List<NetOrder> data, int count, int page, NetError error) {
            // Dismisses any unpaid-order dialog still showing so a reload does not stack a second
            // one under the same tag.
            DialogFragment oldFx = (DialogFragment) getSupportFragmentManager().findFragmentByTag("noPaidOrderFragment");
            if (oldFx != null) {
                oldFx.dismiss();
            }
            if (error == null) {
                // An empty list means there is no unpaid order, so no dialog appears and the
                // screen stays usable.
                if (!data.isEmpty()) {
                    noPaidOrderFragment = NoPaidOrderFragment.newInstance(1);
                    noPaidOrderFragment.setiHandleNoPaidOrder(handleNoPaidOrder);
                    noPaidOrderFragment.show(getSupportFragmentManager(), "noPaidOrderFragment");
                }
            } else {
                // A failed check shows the dialog with argument 2 and the same handler, so the
                // user can reload or close.
                noPaidOrderFragment = NoPaidOrderFragment.newInstance(2);
                noPaidOrderFragment.setiHandleNoPaidOrder(handleNoPaidOrder);
                noPaidOrderFragment.show(getSupportFragmentManager(), "noPaidOrderFragment");
            }
        }
    };


}
