/*
 * Lists open rush orders and lets the user take, cancel or navigate to each one through adapter
 * callbacks. RushOrderBusiness supplies the list and handles cancellation, while OrderBusniess
 * handles taking an order. Their results come back to this activity through the IGetRushOrder,
 * ITakeOrder and ICancelRushOrder methods. mRushOrderList is the single list the adapter shows: a
 * fetch replaces it, and a taken or cancelled order is removed from it. After a successful take or
 * cancel, a RushOrderEvent refresh is posted.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.RushOrderAdapter;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.business.RushOrderBusiness;
import com.evrolio.yifeng.controller.ICancelRushOrder;
import com.evrolio.yifeng.controller.IGetRushOrder;
import com.evrolio.yifeng.controller.ITakeOrder;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetRushOrder;
import com.evrolio.yifeng.eventbus.RushOrderEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.LatLngData;
import com.evrolio.yifeng.service.NavigationService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RushOrderListActivity extends Base_Activity implements IGetRushOrder ,
        View.OnClickListener, RushOrderAdapter.OnHandleRushOrderListener,
ITakeOrder, ICancelRushOrder{

    RushOrderBusiness rushOrderBusiness;
    OrderBusniess orderBusniess;

    @InjectView(R.id.lv_rush_order)
    ListView lvRushOrder;
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    RushOrderAdapter rushOrderAdapter;
    List<NetRushOrder> mRushOrderList;
    @InjectView(R.id.rl_rush_order_list)
    RefreshLayout rlRushOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_rush_order_list);
        ButterKnife.inject(this);
        // initData must run first, because it creates the adapter that initView attaches and it
        // starts the first fetch.
        initData();
        initView();
    }

    private void initView(){
        lvRushOrder.setAdapter(rushOrderAdapter);
        rlRushOrderList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh refetches the whole list; getRushOrder stops the spinner when
                // the answer arrives.
                rushOrderBusiness.getRushOrder(RushOrderListActivity.this);
            }
        });
        ivBack.setOnClickListener(this);
    }

    private void initData(){
        mRushOrderList = new ArrayList<>();
        rushOrderAdapter = new RushOrderAdapter(this, mRushOrderList, R.layout.item_rush_order, this);
        rushOrderBusiness =  new RushOrderBusiness(this);
        rushOrderBusiness.getRushOrder(this);
        orderBusniess = new OrderBusniess(this);
    }

    @Override
    public void getRushOrder(List<NetRushOrder> netRushOrderList, NetError netError) {
        // Stopped on every reply, success or failure, so the spinner does not stay on.
        rlRushOrderList.setRefreshing(false);
        // A non-null list replaces the current one entirely; an error leaves the shown list as it
        // was.
        if(netRushOrderList != null){
            mRushOrderList.clear();
            mRushOrderList.addAll(netRushOrderList);
            rushOrderAdapter.notifyDataSetChanged();
        }else{
            showError(netError.getErrorInfo());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void takeRushOrder(NetRushOrder rushOrder) {
        // Request code 0 is passed along, and the outcome is delivered to takeOrder below.
        orderBusniess.takeOrder(rushOrder.getId(), 0, this);
    }

    @Override
    public void cancelRushOrder(NetRushOrder rushOrder) {
        rushOrderBusiness.cancelRushOrder(rushOrder, this);
    }

    @Override
    public void navigateToCar(NetRushOrder rushOrder) {
        NavigationService navigationService = new NavigationService();
        String lat = rushOrder.getLatitude();
        String lng = rushOrder.getLongtitude();
        if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)){
            // A zero coordinate is treated as unknown, e.g. latitude "0" with longitude "116.4"
            // shows the failure toast.
            if(Double.valueOf(lat) != 0 && Double.valueOf(lng) != 0){
                LatLngData latLngData = new LatLngData(lat,lng, LatLngData.LatLngType.BAIDU);
                navigationService.showNavigationChoice(this, latLngData);
            }else{
                ToastUtils.makeText(this, "获取车辆坐标失败, 无法导航");
            }
        }else{
            ToastUtils.makeText(this, "获取车辆坐标失败, 无法导航");
        }

    }

    @Override
    public void takeOrder(NetOrder order, NetError error, int requestCode) {
        if(order != null){
            boolean isFind = false;
            // Matches by id, since the taken NetOrder and the listed NetRushOrder are different
            // types.
            for (NetRushOrder rushOrder : mRushOrderList){
                if(rushOrder.getId().equals(order.getId())){
                    isFind = true;
                    // Breaking right after remove is what keeps the for-each from throwing
                    // ConcurrentModificationException on its next step.
                    mRushOrderList.remove(rushOrder);
                    rushOrderAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // If the order is not in the list, the list is refetched instead, and neither is the
            // stored id deleted nor the event posted.
            if(!isFind){
                rushOrderBusiness.getRushOrder(this);
                return;
            }
            // Runs only after a local removal: drops the order's id from RushOrderBusiness and
            // posts a refresh event.
            rushOrderBusiness.deleteRushOrderId(order.getId());
            new RushOrderEvent().refresh().post();
        }else{
            showError(error.getErrorInfo());
        }
    }

    @Override
    public void onCancelRushOrder(NetRushOrder rushOrder) {
        if(rushOrder != null){
            ToastUtils.makeText(this, "取消工单成功");
            // Removal uses equals on the returned order; if no element matches, the list is left
            // unchanged but the toast and the event still happen.
            mRushOrderList.remove(rushOrder);
            rushOrderAdapter.notifyDataSetChanged();
            new RushOrderEvent().refresh().post();
        }else{
            showError("取消紧急工单失败");
        }
    }
}
