/*
 * Lists the work orders of one station or repository and pages them in through pull-to-refresh and
 * load-more. The user can take orders one at a time, all at once, or only those without alarm
 * info, and can navigate to the station. Each list request goes through
 * OrderBusniess.getOrderListByStationId with a request code, and onGetOrderList uses that code to
 * stop the matching indicator before it merges the results into mNetOrderList, which the adapter
 * shows. curNum is the next page to ask for: a refresh, or a taken order that is not found in the
 * list, sets it back to 1, and a full page moves it on. The results of take requests return
 * through takeOrder and takeOrderList, which shrink the list and post an OrderEvent refresh.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.WorkListAdapterV1;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.GetOrderListControler;
import com.evrolio.yifeng.controller.ITakeOrder;
import com.evrolio.yifeng.controller.ITakeOrderList;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.LatLngData;
import com.evrolio.yifeng.service.NavigationService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderListActivity extends Base_Activity implements GetOrderListControler,
        View.OnClickListener, WorkListAdapterV1.OnHandleOrderListener, ITakeOrderList, ITakeOrder {
    /**
     * 站点信息
     */
    public static final String ARGUMENT_STATION = "argument_station";
    /**
     * 仓库信息
     */
    public static final String REPOSITORY = "REPOSITORY_ID";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_station_name)
    TextView tvStationName;
    @InjectView(R.id.iv_navigation)
    ImageView ivNavigation;
    @InjectView(R.id.lv_car_list)
    ListView lvCarList;
    @InjectView(R.id.rl_car_list)
    RefreshLayout rlCarList;
    @InjectView(R.id.btn_get_all_orders)
    Button btnGetAllOrders;
    @InjectView(R.id.btn_get_no_alarm_orders)
    Button btnGetNoAlarmOrders;
    /**
     * 请求参数传递的站点信息
     */
    NetResponseStationList mSelectStation;
    /**
     * 请求参数传递的仓库点信息
     */
    NetResponseRepositoryOrder netResponseRepositoryOrder;
    /**
     * 当前请求的page
     */
    int curNum = 1;
    WorkListAdapterV1 adapter;
    List<NetOrder> mNetOrderList;
    OrderBusniess orderBusniess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_car_list);
        ButterKnife.inject(this);
        initArgs();
        initView();
        initData();
    }

    private void initArgs() {
        // Either extra may be absent, and later code falls back to an empty string for the id or
        // the name when its object is null.
        mSelectStation = (NetResponseStationList) getIntent().getSerializableExtra(ARGUMENT_STATION);
        netResponseRepositoryOrder = (NetResponseRepositoryOrder) getIntent().getSerializableExtra(REPOSITORY);
        orderBusniess = new OrderBusniess(this);
        mNetOrderList = new ArrayList<>();
    }

    /**
     * 这里是获取站点下的工单列表
     */
    private void initData() {
        setLoadingViewShow(true);
        // REQ_CODE_NORMAL_GET_ORDER makes the reply hide the full-screen loader shown just above.
        orderBusniess.getOrderListByStationId(mSelectStation != null ? mSelectStation.getId() : "",
                curNum, REQ_CODE_NORMAL_GET_ORDER, netResponseRepositoryOrder != null ? netResponseRepositoryOrder.getStationid() : "", this);
    }

    private void initView() {
        // The title uses the station name first, then the repository's station name, and is blank
        // if neither object was passed.
        tvStationName.setText(mSelectStation != null ? mSelectStation.getStationname() : netResponseRepositoryOrder != null ? netResponseRepositoryOrder.getStationname() : "");
        adapter = new WorkListAdapterV1(this, mNetOrderList, R.layout.item_car_list, this);
        lvCarList.setAdapter(adapter);
        rlCarList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the reply's curNum == 1 branch clears the list before
                // merging.
                curNum = 1;
                orderBusniess.getOrderListByStationId(mSelectStation != null ? mSelectStation.getId() : "", curNum, REQ_CODE_REFRESH_ORDER_LIST, netResponseRepositoryOrder != null ? netResponseRepositoryOrder.getStationid() : "", WorkOrderListActivity.this);
            }
        });

        rlCarList.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more sends curNum unchanged; it only moves on when the previous reply held
                // a full page.
                rlCarList.setLoading(true);
                orderBusniess.getOrderListByStationId(mSelectStation != null ? mSelectStation.getId() : "", curNum, REQ_CODE_LOAD_MORE_ORDER, netResponseRepositoryOrder != null ? netResponseRepositoryOrder.getStationid() : "", WorkOrderListActivity.this);
            }
        });
        ivBack.setOnClickListener(this);
        ivNavigation.setOnClickListener(this);
        btnGetAllOrders.setOnClickListener(this);
        btnGetNoAlarmOrders.setOnClickListener(this);

    }

    /**
     * Request codes go out with each request and come back in the callbacks, so one listener can
     * tell which indicator to stop and which follow-up to run; the values only need to be
     * distinct.
     */
    private final int REQ_CODE_TAKE_ALL_ORDERS = 1;
    private final int REQ_CODE_TAKE_NO_ALARM_ORDERS = 2;
    private final int REQ_CODE_TAKE_SINGLE_ORDER = 3;
    private final int REQ_CODE_START_WORK = 4;
    private final int REQ_CODE_REFRESH_ORDER_LIST = 5;// 刷新订单列表
    private final int REQ_CODE_LOAD_MORE_ORDER = 6;// 加载更多订单列表
    private final int REQ_CODE_NORMAL_GET_ORDER = 7;// 普通订单请求

    @Override
    public void onGetOrderList(List<NetOrder> netOrderList, int count, int requestcode, NetError error) {
        // Only one indicator is stopped, chosen by request code, and any other code stops none.
        if (requestcode == REQ_CODE_REFRESH_ORDER_LIST) {
            rlCarList.setRefreshing(false);
        } else if (requestcode == REQ_CODE_LOAD_MORE_ORDER) {
            rlCarList.setLoading(false);
        } else if (requestcode == REQ_CODE_NORMAL_GET_ORDER) {
            setLoadingViewShow(false);
        }
        if (netOrderList != null) {
            // curNum is read here before it may be increased below, so a reply to a page-1 request
            // replaces the list and later pages are appended to it.
            if (curNum == 1) {
                mNetOrderList.clear();
            }
            for (NetOrder netOrder : netOrderList) {
                // contains relies on NetOrder equality, so an order already shown from an earlier
                // page is not added twice.
                if (!mNetOrderList.contains(netOrder)) {
                    mNetOrderList.add(netOrder);
                }
            }
            adapter.notifyDataSetChanged();
            // A reply of 20 or more orders counts as a full page. For example, 20 orders on page 1
            // set curNum to 2, while 12 orders leave it at 1, so the next load-more asks for page
            // 1 again and the contains check drops the repeats.
            if (netOrderList.size() >= 20) {
                curNum++;
            }
            if (mNetOrderList.size() == 0) {
                showError("当前无工单");
            }
        } else {
            // When the list is null, error is dereferenced here, so the controller must supply one
            // in that case.
            ToastUtils.makeText(this, error.getErrorInfo());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_all_orders:
                takeAllOrders(mNetOrderList);
                break;
            case R.id.btn_get_no_alarm_orders:
                takeNoAlarmOrders(mNetOrderList);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_navigation:
                navigateToStation();
                break;
            default:
                break;
        }
    }

    private void navigateToStation() {
        NavigationService navigationService = new NavigationService();
        // mSelectStation may be null when only a repository was passed; the coordinates are then
        // treated as missing.
        String latitude = mSelectStation != null ? mSelectStation.getLatitude() : null;
        String longitude = mSelectStation != null ? mSelectStation.getLongtitude() : null;
        // Missing coordinates and a latitude or longitude of zero both give the same toast, and
        // only non-zero values reach the navigation chooser, tagged as BAIDU coordinates.
        if(TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)){
            ToastUtils.makeText(this,"获取站点坐标失败, 无法导航");
        }else if(Double.valueOf(latitude) ==0 || Double.valueOf(longitude) == 0){
            ToastUtils.makeText(this,"获取站点坐标失败, 无法导航");
        } else {
            LatLngData latLngData = new LatLngData(latitude, longitude, LatLngData.LatLngType.BAIDU);
            navigationService.showNavigationChoice(this, latLngData);
        }
    }

    @Override
    public void onTakeOrder(NetOrder netOrder) {
        setLoadingViewShow(true);
        // Taking an order and starting work send the same takeOrder request; only the request code
        // differs, and the callback uses it to decide whether to open the detail screen.
        orderBusniess.takeOrder(netOrder.getId(), REQ_CODE_TAKE_SINGLE_ORDER, this);
    }

    @Override
    public void onStartWork(NetOrder netOrder) {
        setLoadingViewShow(true);
        orderBusniess.takeOrder(netOrder.getId(), REQ_CODE_START_WORK, this);
    }

    /**
     * 单个工单领取 回调
     *
     * @param order
     * @param error
     */
    @Override
    public void takeOrder(NetOrder order, NetError error, int requestCode) {
        setLoadingViewShow(false);
        if (order != null) {
            showError("领取工单成功");
            // remove depends on NetOrder equality with the returned order; if no entry matches,
            // the list is reloaded from page 1 instead.
            if (mNetOrderList.remove(order)) {
                adapter.notifyDataSetChanged();
            } else {
                curNum = 1;
                orderBusniess.getOrderListByStationId(mSelectStation != null ? mSelectStation.getId() : "", curNum, REQ_CODE_REFRESH_ORDER_LIST, netResponseRepositoryOrder != null ? netResponseRepositoryOrder.getStationid() : "", this);
            }
            // Only a take started from onStartWork opens the order's detail screen, and it does so
            // after the list has been updated.
            if (requestCode == REQ_CODE_START_WORK) {
                Log.e("WorkOrderListActivity", "takeOrder() return 开始工作");
                ActivityIntent.startOrderDetaileActivity(this, order);
            }
            // Posts an OrderEvent marked for refresh after every successful take, both here and in
            // the batch callback.
            new OrderEvent().refresh().post();
        } else {
            showError(error.getErrorInfo());
        }
    }

    /**
     * 领取全部工单
     *
     * @param orderList
     */
    private void takeAllOrders(List<NetOrder> orderList) {
        // An empty list gets a toast instead of a request with no orders.
        if (orderList == null || orderList.size() == 0) {
            ToastUtils.makeText(this, "当前无工单");
        } else {
            setLoadingViewShow(true);
            orderBusniess.takeOrderList(orderList, REQ_CODE_TAKE_ALL_ORDERS, this);
        }
    }

    /**
     * 领取无告警工单
     *
     * @param orderList
     */
    private void takeNoAlarmOrders(List<NetOrder> orderList) {
        List<NetOrder> noAlarmList = new ArrayList<>();
        for (NetOrder order : orderList) {
            // An order counts as alarm-free when getAlarmInfo is null or empty, as
            // TextUtils.isEmpty checks.
            if (TextUtils.isEmpty(order.getAlarmInfo())) {
                noAlarmList.add(order);
            }
        }
        if (noAlarmList.size() == 0) {
            ToastUtils.makeText(this, "当前没有无告警工单");
        } else {
            setLoadingViewShow(true);
            orderBusniess.takeOrderList(noAlarmList, REQ_CODE_TAKE_NO_ALARM_ORDERS, this);
        }
    }

    /**
     * 批量领取工单 回调
     */
    @Override
    public void takeOrderList(List<NetOrder> takedOrderList, NetError error, int requestCode) {
        // The error's text is shown on every batch reply, so error must be non-null here.
        // removeAll then drops each list entry equal to a returned order, and orders that were not
        // taken stay in the list.
        showError(error.getErrorInfo());
        mNetOrderList.removeAll(takedOrderList);
        adapter.notifyDataSetChanged();
        setLoadingViewShow(false);
        new OrderEvent().refresh().post();
    }
}
