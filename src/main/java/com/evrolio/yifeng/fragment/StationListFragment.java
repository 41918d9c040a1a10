/*
 * Shows the logged-in user's dashboard: the stations as a pull-to-refresh list or as Baidu map
 * markers, plus the rush order count, storage energy group counts, a repository order and an
 * unread message badge, with a keyword search over orders. onCreateView injects the views, then
 * initData creates the shared lists and business objects and fires the network requests. Each
 * result comes back through one of the implemented callback interfaces (getAllStation,
 * getRushOrder, contrlRepostoryOrder, controlStorageEngergy, onSearchOrder, takeOrder), which
 * writes into the shared lists and views. Because ButterKnife.reset nulls the views in
 * onDestroyView, most callbacks first check a view field and drop results that arrive after the
 * view is gone. Event-bus events and click handlers re-trigger the same requests.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.adapter.StationListAdapter;
import com.evrolio.yifeng.adapter.WorkListAdapterV1;
import com.evrolio.yifeng.anim.AnimServier;
import com.evrolio.yifeng.baidumap.BaiduMapHandler;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.business.RushOrderBusiness;
import com.evrolio.yifeng.business.StationBusiness;
import com.evrolio.yifeng.business.StorageService;
import com.evrolio.yifeng.controller.GetRepositroyControl;
import com.evrolio.yifeng.controller.IGetRushOrder;
import com.evrolio.yifeng.controller.IGetStation;
import com.evrolio.yifeng.controller.ISearchOrder;
import com.evrolio.yifeng.controller.ITakeOrder;
import com.evrolio.yifeng.controller.StorageEnergyControl;
import com.evrolio.yifeng.db.dao.SystemMessageDao;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.entity.business.StorageEnergy;
import com.evrolio.yifeng.entity.business.WorkOrderTotal;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetRushOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseRepositoryOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.eventbus.CreateOrderEvent;
import com.evrolio.yifeng.eventbus.DrawerEvent;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.eventbus.RushOrderEvent;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;
import com.evrolio.yifeng.views.RefreshLayout;
import com.evrolio.yifeng.views.MenuePopu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationListFragment extends BaseFragment implements View.OnClickListener, IGetStation, IGetRushOrder, ISearchOrder, ITakeOrder,WorkListAdapterV1.OnHandleOrderListener,GetRepositroyControl,StorageEnergyControl{

    /**
     * Bundle key under which newInstance stores the login body and initArg reads it back.
     */
    public static final String ARGUMENT_LOGIN_BODY = "argument_login_body";
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_enter_map)
    ImageView ivEnterMap;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;

    @InjectView(R.id.tv_rush_order_tips)
    TextView tvRushOrderTips;
    @InjectView(R.id.ll_rush_order_tips)
    LinearLayout llRushOrderTips;

    @InjectView(R.id.ll_rush_order)
    LinearLayout llRushOrder;
    @InjectView(R.id.tv_rush_order_num)
    TextView tvRushOrderNum;

    @InjectView(R.id.ll_direction)
    LinearLayout llDirection;
    @InjectView(R.id.tv_total_wait_charging_cars)
    TextView tvTotalWaitChargingCars;
    @InjectView(R.id.rl_station_list)
    RefreshLayout rlStationList;

    @InjectView(R.id.lv_work_order)
    ListView lvWorkOrder;
    /**
     * Per-entry totals shown by stationListAdapter; getAllStation sums their car numbers into the
     * header count.
     */
    List<WorkOrderTotal> mWorkOrderTotalList;
    /**
     * Stations grouped as a list of lists; the map branch of getAllStation walks every inner list
     * and adds one marker per station.
     */
    List<List<NetResponseStationList>> allStationList;
    /**
     * search Order List
     */
    List<NetOrder> searchOrderList;
    /**
     * Page number passed to searchOrderByKeyword; onSearchOrder clears the previous results only
     * when it is 1, so higher pages append.
     */
    int searchCurPage = 1;
    StationListAdapter stationListAdapter;
    WorkListAdapterV1 workListAdapter;
    NetResponseLoginBody loginBody;
    RushOrderBusiness rushOrderBusiness;
    StationBusiness stationBusiness;
    OrderBusniess orderBusniess;
    @InjectView(R.id.mv_baidu)
    com.baidu.mapapi.map.MapView mvBaidu;
    private BaiduMap baiduMap;

    @InjectView(R.id.storage_engergy_8_num)
    TextView storageEngergy8Num;//8组存货量
    @InjectView(R.id.storage_engergy_12_num)
    TextView storageEngergy12Num;
    @InjectView(R.id.storage_engergy_15_num)
    TextView storageEngergy15Num;
    @InjectView(R.id.iv_count)
    TextView ivCount;
    @InjectView(R.id.ll_repository_order)
    LinearLayout llRepositoryOrder;

    StorageService storageService;

    /**
     * Stores the login body in the arguments bundle so it is available to initArg when the
     * fragment is recreated by the framework.
     */
    public static StationListFragment newInstance(NetResponseLoginBody loginBody) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_LOGIN_BODY, loginBody);
        StationListFragment stationListFragment = new StationListFragment();
        stationListFragment.setArguments(args);
        return stationListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against any container.
        View rootView = inflater.inflate(R.layout.fragment_station_list_v1, null);
        ButterKnife.inject(this, rootView);
        // initData must follow inject, and systemMessageDao must be created before initView reads
        // the unread count.
        initData();
        systemMessageDao = new SystemMessageDao(getActivity(),SystemMessage.class);
        return rootView;
    }

    @Override
    public void initView() {
        String userName = loginBody.getUsername();
        // Shows only the last character of the username, e.g. "Wang" gives "g"; an empty username
        // would make charAt(-1) throw.
        tvUserName.setText(String.valueOf(userName.charAt(userName.length() - 1)));
        tvUserName.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivEnterMap.setOnClickListener(this);
        llRushOrderTips.setOnClickListener(this);
        llRushOrder.setOnClickListener(this);
        findViewByid(R.id.tv_menu_more).setOnClickListener(this);
initMap();
        //measure right margin value
        ivSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from Jelly Bean, so older devices use
                // the deprecated removeGlobalOnLayoutListener; removing the listener first keeps
                // later layouts from resetting the margin again.
                if (VersionUtil.hasJellyBean()) {
                    ivSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    ivSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int screenWidth = DisplayUtil.getDisplay(getContext()).x;
                float etX = etSearch.getX();
                float etWidth = etSearch.getWidth();
                // Space between the search box's right edge and the screen edge, e.g. 1080 - 100 -
                // 800 = 180 px; it is truncated to int before being used as the right margin.
                float marginRight = screenWidth - etX - etWidth;
                Log.e("StationListFragment", "onGlobalLayout() screenWidth " + screenWidth);
                Log.e("StationListFragment", "onGlobalLayout() etX " + etX);
                Log.e("StationListFragment", "onGlobalLayout() etWidth " + etWidth);
                Log.e("StationListFragment", "onGlobalLayout() marginRight " + marginRight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSearch.getLayoutParams();
                layoutParams.setMargins(0, 0, (int) marginRight, 0);
                ivSearch.setLayoutParams(layoutParams);
            }
        });

        // A pull refresh reloads all three panels: the station list (list request code), the
        // repository order and the storage counts.
        rlStationList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stationBusiness.getAllStation(REQ_CODE_GET_STATION_IN_LIST,StationListFragment.this);
                stationBusiness.getRepositoryOrder(StationListFragment.this);
                getStorageEngergy();
            }
        });
        stationListAdapter = new StationListAdapter(getActivity(), mWorkOrderTotalList, R.layout.item_work_order_header, allStationList);
        lvWorkOrder.setAdapter(stationListAdapter);
        // Typing does not trigger a search; only clearing the box matters, restoring the station
        // adapter and the direction bar that searchOrder swapped out.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    llDirection.setVisibility(View.VISIBLE);
                    lvWorkOrder.setAdapter(stationListAdapter);
                }
            }
        });
        // Reads the unread count once at setup; later changes arrive through the
        // SystemMessageEvent handler.
        setMessageCount(systemMessageDao.getNotReadCount());
    }



    /**
     * The new Handler is bound to the main thread because this handler runs there, so the count is
     * re-read on the main thread 200 ms after the event.
     */
    public void onEventMainThread(SystemMessageEvent systemMessageEvent){
        super.onEventMainThread(systemMessageEvent);
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               setMessageCount(systemMessageDao.getNotReadCount());
           }
       },200);
    }
    /**
     * Marker clicks open the car list for the station stored in the marker's extra info; this
     * assumes every marker carries a NetResponseStationList under the key "MARKER_INFO", as the
     * cast would fail otherwise.
     */
    private void initMap(){
        baiduMap = mvBaidu.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Serializable serializable = marker.getExtraInfo().getSerializable("MARKER_INFO");
                NetResponseStationList stationList = (NetResponseStationList) serializable;
                new ActivityIntent().startCarListActivityV1(getContext(),stationList,null);
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                return false;
            }
        });
    }

    SystemMessageDao systemMessageDao;
    /**
     * Creates the lists before the adapter that receives searchOrderList, then fires the rush
     * order, station list, repository order and storage requests; their callbacks may arrive
     * before or after initView.
     */
    private void initData() {
        mWorkOrderTotalList = new ArrayList<>();
        allStationList = new ArrayList<>();
        searchOrderList = new ArrayList<>();
        workListAdapter = new WorkListAdapterV1(getActivity(), searchOrderList, R.layout.item_car_list,this);
        //get rush order
        rushOrderBusiness = new RushOrderBusiness(getActivity());
        rushOrderBusiness.getRushOrder(this);
        //get station
        stationBusiness = new StationBusiness(getActivity());
        stationBusiness.getAllStation(REQ_CODE_GET_STATION_IN_LIST,this);
        stationBusiness.getRepositoryOrder(this);
        //get order
        orderBusniess = new OrderBusniess(getActivity());
        getStorageEngergy();
    }

    @Override
    public void initArg(){
        if (getArguments() != null){
            loginBody = (NetResponseLoginBody) getArguments().getSerializable(ARGUMENT_LOGIN_BODY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mvBaidu.onResume();
    }

    @Override
    public void onPause() {
        mvBaidu.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mvBaidu.onDestroy();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_name://动画显示menu
                showMenu(v);
                break;
            case R.id.tv_menu_more:
                new MenuePopu(getContext()).showpopu(v);
                break;
            case R.id.iv_search://条件搜索
                searchOrder();
                break;
            case R.id.iv_enter_map://切换view
                changeStationDisplay();
                break;
            // Both the tips bar and the rush order button open the same rush order list.
            case R.id.ll_rush_order_tips:
            case R.id.ll_rush_order://进入listActivity
                new ActivityIntent().startRushOrderListActivity(getContext());
                break;
        }
    }
    private void showMenu(View view){
        new DrawerEvent().setmData(true).post();
    }
    /**
     * A blank or whitespace-only keyword shows a prompt and sends nothing; otherwise the list
     * switches to the search adapter and hides the direction bar until the box is cleared.
     */
    private void searchOrder() {
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.makeText(getActivity(), "请输入站点或车牌号");
            return;
        }

        // The loading dialog is dismissed in onSearchOrder on both success and failure.
        fragmentIntent.showLoadingDialog(true);
        lvWorkOrder.setAdapter(workListAdapter);
        llDirection.setVisibility(View.GONE);
        orderBusniess.searchOrderByKeyword(keyword, searchCurPage, this);
    }

    /**
     * Toggles between list and map; only VISIBLE and GONE are handled, so an INVISIBLE list leaves
     * the display unchanged.
     */
    private void changeStationDisplay() {
        if (rlStationList.getVisibility() == View.VISIBLE) {
        showOrderOnMap();
        } else if (rlStationList.getVisibility() == View.GONE){
            showOrderInList();
        }
    }

    private void showOrderInList(){
        mvBaidu.setVisibility(View.GONE);
        rlStationList.setVisibility(View.VISIBLE);
        ivEnterMap.setImageResource(R.drawable.ic_enter_map);
        // Re-requests stations with the list code so the adapter is refilled from the shared
        // lists.
        stationBusiness.getAllStation(REQ_CODE_GET_STATION_IN_LIST,this);
    }
    private void showOrderOnMap(){
        rlStationList.setVisibility(View.GONE);
        mvBaidu.setVisibility(View.VISIBLE);
        ivEnterMap.setImageResource(R.drawable.ic_enter_list);
        // Each switch to the map creates a new handler and location client; the listener
        // unregisters itself on its first fix, so the map is centred once per switch.
        final BaiduMapHandler baiduMapHandler = new BaiduMapHandler(getActivity());
        final LocationClient locationClient = baiduMapHandler.getLoactionClient();
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationClient.unRegisterLocationListener(this);
                baiduMapHandler.setMapCenter(baiduMap,new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
            }
        });
        locationClient.start();
        // The map request code makes getAllStation redraw the markers instead of updating the list
        // adapter.
        stationBusiness.getAllStation(REQ_CODE_GET_STATION_ON_MAP,this);
    }
    @Override
    public void getAllStation(List<WorkOrderTotal> workOrderTotalList, List<List<NetResponseStationList>> stationList, int requestCode, NetError error) {
        // A null view means onDestroyView has already run, so the result is dropped.
        if (rlStationList == null){
            return;
        }
        if (requestCode == REQ_CODE_GET_STATION_IN_LIST){
            // Only the list branch stops the pull-to-refresh spinner.
            rlStationList.setRefreshing(false);
            if (workOrderTotalList != null && stationList != null){
                // The shared lists are cleared and refilled in place, not reassigned, and the
                // adapter is then notified.
                mWorkOrderTotalList.clear();
                mWorkOrderTotalList.addAll(workOrderTotalList);
                allStationList.clear();
                allStationList.addAll(stationList);
                stationListAdapter.notifyDataSetChanged();
                // Header total across all entries, e.g. totals of 3 and 5 show 8.
                int carNum = 0;
                for (WorkOrderTotal workOrderTotal:mWorkOrderTotalList){
                    carNum += workOrderTotal.getTotalCarNum();
                }
                tvTotalWaitChargingCars.setText(this.getString(R.string.total_waiting_charging_car_num,String.valueOf(carNum)));
            }else {
                // Treats null lists as failure and expects error to be non-null in that case.
                ToastUtils.makeText(getContext(),error.getErrorInfo());
            }
        } else if (requestCode == REQ_CODE_GET_STATION_ON_MAP){//on map
            if (workOrderTotalList != null && stationList != null){
                mWorkOrderTotalList.clear();
                mWorkOrderTotalList.addAll(workOrderTotalList);
                allStationList.clear();
                allStationList.addAll(stationList);
                // Clears all existing overlays so markers from an earlier load do not pile up.
                baiduMap.clear();
                BaiduMapHandler baiduMapHandler = new BaiduMapHandler(getActivity());
                for (List<NetResponseStationList> tempList:allStationList){
                    for (NetResponseStationList station:tempList){
                        baiduMapHandler.addMarkder(baiduMap,station.getLatitude(),station.getLongtitude(),new BaiduMapHandler.MarkerInfo(BaiduMapHandler.MarkerType.station,station));
                    }
                }
                int carNum = 0;
                for (WorkOrderTotal workOrderTotal:mWorkOrderTotalList){
                    carNum += workOrderTotal.getTotalCarNum();
                }
                tvTotalWaitChargingCars.setText(this.getString(R.string.total_waiting_charging_car_num,String.valueOf(carNum)));
            }else {
                ToastUtils.makeText(getContext(),error.getErrorInfo());
            }
        }
    }

    @Override
    public void getRushOrder(List<NetRushOrder> rushOrderList, NetError error) {
        // A null view means the fragment's view is gone, so the result is dropped.
        if (tvRushOrderNum == null){
            return;
        }
        if (rushOrderList != null){
            int size = rushOrderList.size();
            tvRushOrderNum.setText(String.valueOf(size));
            // For a non-empty list the tips text shows the count and the bar is animated in only
            // while it is GONE, so repeated results do not replay the animation; an empty list
            // animates it out, using 30 dp converted to pixels.
            if (size > 0){
                tvRushOrderTips.setText(getString(R.string.emergency_rescue_tips,String.valueOf(size)));
               if (llRushOrderTips.getVisibility() == View.GONE){
                   AnimServier.showView(llRushOrderTips,0,DisplayUtil.dip2px(getContext(),30),500);
               }
            }else {
                AnimServier.hideView(llRushOrderTips,DisplayUtil.dip2px(getContext(),30),0,500);
            }
        }else {
            ToastUtils.makeText(getContext(),error.getErrorInfo());
        }
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
       Log.e("StationListFragment","onEventMainThread() return ");
        if (baseEvent instanceof OrderEvent && baseEvent.isRefresh()){

            if (rlStationList.getVisibility() == View.VISIBLE) {
                showOrderInList();
            } else if (rlStationList.getVisibility() == View.GONE){
                showOrderOnMap();
            }
        }else if (baseEvent instanceof RushOrderEvent && baseEvent.isRefresh()){
            rushOrderBusiness.getRushOrder(this);
        } else if (baseEvent instanceof CreateOrderEvent){
            if (stationBusiness != null){
                stationBusiness.getAllStation(REQ_CODE_GET_STATION_IN_LIST,this);
            }
        }
    }

    /**
     * Codes passed with takeOrder and echoed back; 4 also opens the order detail after a
     * successful claim.
     */
    private final int REQ_CODE_TAKE_SINGLE_ORDER = 3;
    private final int REQ_CODE_START_WORK = 4;
    /**
     * Codes passed with getAllStation and echoed back to pick the list branch (5) or the map
     * branch (6).
     */
    private final int REQ_CODE_GET_STATION_IN_LIST = 5;
    private final int REQ_CODE_GET_STATION_ON_MAP = 6;

    @Override
    public void onSearchOrder(List<NetOrder> orderList, NetError netError) {
        // With no error, orderList is expected to be non-null; page 1 replaces the results and
        // later pages append, and the not-found message appears only when the combined list is
        // empty.
        if(netError == null){
            if (searchCurPage == 1) {
                searchOrderList.clear();
            }
            searchOrderList.addAll(orderList);
            workListAdapter.notifyDataSetChanged();
            if (searchOrderList.size() == 0) {
                ToastUtils.makeText(getActivity(), "没有搜索到相关订单");
            }
        }else{
            ToastUtils.makeText(getActivity(), netError.getErrorInfo());
        }
        fragmentIntent.showLoadingDialog(false);

    }

    @Override
    public void takeOrder(NetOrder order, NetError error, int requestCode) {
        // A non-null order means the claim succeeded; it is removed from the search results by
        // equals, so the adapter no longer shows it.
        if (order != null){
            ToastUtils.makeText(getActivity(),"认领成功");
            searchOrderList.remove(order);//认领的订单从searchOrderList中删除
            workListAdapter.notifyDataSetChanged();
            if (requestCode == REQ_CODE_START_WORK){
                ArrayList<NetOrder> list = new ArrayList<>();
                list.add(order);
                ActivityIntent.startOrderDetaileActivity(getActivity(),order);
            }

        }else{
            ToastUtils.makeText(getActivity(),error.getErrorInfo());
        }
    }

    @Override
    public void onTakeOrder(NetOrder netOrder) {
        orderBusniess.takeOrder(netOrder.getId(),REQ_CODE_TAKE_SINGLE_ORDER,this);
    }

    @Override
    public void onStartWork(NetOrder netOrder) {
        orderBusniess.takeOrder(netOrder.getId(),REQ_CODE_START_WORK,this);
    }

    NetResponseRepositoryOrder responseRepositoryOrder;
    @Override
    public void contrlRepostoryOrder(NetResponseRepositoryOrder repositoryOrder) {
        responseRepositoryOrder = repositoryOrder;
        showRepository(responseRepositoryOrder);
    }

    public void showRepository(final NetResponseRepositoryOrder repositoryOrder) {
        // A null layout means the fragment's view is gone; each call replaces the previous click
        // listener, which opens the car list with no station and this repository order.
        if (llRepositoryOrder == null){
            return;
        }
        ((TextView) llRepositoryOrder.findViewById(R.id.tv_repository_name)).setText(repositoryOrder.getStationname());
        llRepositoryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActivityIntent().startCarListActivityV1(getContext(), null, repositoryOrder);
            }
        });
    }

    /**
     * Creates the service lazily on first use, so initData and each pull refresh share one
     * instance.
     */
    public void getStorageEngergy(){
        if (storageService == null){
            storageService = new StorageService(getActivity());
        }
        storageService.getStorageEngergy(this);
    }

    @Override
    public void controlStorageEngergy(StorageEnergy storageEnergy, NetError error) {
        // Only the first storage view is checked, because all three are bound and reset together.
        if (storageEngergy8Num == null){
            return;
        }
        if (storageEnergy != null){
            // Each count is shown with the group unit suffix, e.g. 4 becomes "4组".
            storageEngergy8Num.setText(storageEnergy.getGroup_8_num()+"组");
            storageEngergy12Num.setText(storageEnergy.getGroup_12_num()+"组");
            storageEngergy15Num.setText(storageEnergy.getGroup_15_num()+"组");
        }else{
            ToastUtils.makeText(error.getErrorInfo());
        }
    }

    /**
     * A zero count clears the badge text and background; any other value shows it on a red round
     * background, e.g. 3 shows "3".
     */
    void setMessageCount(int count){
        if (ivCount == null){
            return;
        }
        if (count == 0){
            ivCount.setBackgroundResource(R.drawable.bg_empty);
            ivCount.setText("");
        }else{
            ivCount.setBackgroundResource(R.drawable.bg_red_round);
            ivCount.setText(""+count);
        }
    }


}
