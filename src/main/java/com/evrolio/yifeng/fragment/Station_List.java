/*
 * Lets a user browse stations either as a list grouped by direction or as map markers, and search
 * work orders by keyword so they can be claimed. A checkbox switches between map mode, where the
 * map is shown and the pull-to-refresh list is hidden, and list mode. One ListView swaps between
 * the station adapter and the work-order adapter. refreshData and the item-click handler both
 * branch on which adapter is currently set. Station loads and order searches run through ApiClient
 * callbacks that end the refresh animation and update the shared lists, while claims go through
 * WorkOrderService. The user info taken from the fragment arguments must be present before any
 * request is made.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.adapter.StationListGroupAdapter;
import com.evrolio.yifeng.adapter.WorkListAdapter;
import com.evrolio.yifeng.baidumap.BaiduMapHandler;
import com.evrolio.yifeng.business.BusinessCallBack;
import com.evrolio.yifeng.business.WorkOrderService;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseOrderListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStationList;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStations;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

public class Station_List extends BaseFragment implements View.OnClickListener {
    private final String TAG = "Station_List";
    /**
     * Lazily created shared instance returned by getInstanse, so the lists below can outlive a
     * single view creation.
     */
    public static Station_List station_list;
    /**
     * Mixes real stations with header rows of type 2 inserted by loadStation;
     * StationListGroupAdapter renders both from this one list.
     */
    List<NetResponseStationList> stationLists = new LinkedList<NetResponseStationList>();
    MapView mapView;
    PtrFrameLayout pfView;
    ImageView btClearText;
    ImageView btSearch;
    EditText etSearch;
    ListView listView;
    CheckBox selectMode;
    StationListGroupAdapter stationListGroupAdapter;
    WorkListAdapter workListAdapter;
    List<NetOrder> workLists = new ArrayList<>();
    NetResponseLoginBody loginBody;
    BaiduMap baiduMap;
    /**
     * Page passed to searchOrder; lodaOrder clears workLists only when it is 1 and appends
     * otherwise.
     */
    int currentPage = 1;
    /**
     * Order last tapped in the work list, shared with the claim callback so that a successful
     * claim knows which row to remove; a second tap before the reply overwrites it.
     */
    NetOrder clickOrder;
    WorkOrderService<NetOrder> workOrderService = null;

    public static Station_List getInstanse() {
        if (station_list == null) {
            station_list = new Station_List();
        }
        return station_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_list, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on listView having already been found in initView. Both adapters wrap the fields'
        // lists, so later clear/add calls only need notifyDataSetChanged.
        workListAdapter = new WorkListAdapter(getContext(), workLists, R.layout.work_order_item);
        stationListGroupAdapter = new StationListGroupAdapter(getActivity(), stationLists);
        listView.setAdapter(stationListGroupAdapter);

        // Stations are fetched here only while the list is still empty, e.g. on the instance's
        // first creation.
        if (stationLists.size() == 0) {
            loadStation();
        }

        workOrderService =new WorkOrderService<>(getContext());
        workOrderService.setBusinessCallBack(new BusinessCallBack<NetOrder>() {
            @Override
            public void businessOk(NetOrder data) {
                // On a successful claim the order leaves the list it was tapped in, using the
                // clickOrder captured in onItemClick.
                fragmentIntent.showTostError("认领成功");
                workLists.remove(clickOrder);
                workListAdapter.notifyDataSetChanged();
            }

            @Override
            public void doNext(NetOrder data, boolean isOk) {

            }

            @Override
            public void businessBad(NetError netError) {
                // Only errors typed as Tost reach the user; other error types are dropped
                // silently.
                if (netError.getErrorType() == NetError.ErrorType.Tost)
                    fragmentIntent.showTostError(netError.getErrorInfo());
            }
        });
    }

    @Override
    public void initView() {
        listView = (ListView) findViewByid(R.id.listview);
        pfView = (PtrFrameLayout) findViewByid(R.id.pf_view);
        btClearText = (ImageView) findViewByid(R.id.bt_clear_text);
        btSearch = (ImageView) findViewByid(R.id.bt_search);
        etSearch = (EditText) findViewByid(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change shows the clear button, including the change caused by clearing
                // the field; onClick hides it again afterwards.
                btClearText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only the search key, ends a pending refresh and runs the
                // keyword search; returning true consumes the action.
                pfView.refreshComplete();
                String keyWord = etSearch.getText().toString();
                searchOrderByKeyWord(keyWord);
                return true;
            }
        });

        btClearText.setOnClickListener(this);
        findViewByid(R.id.bt_search).setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getAdapter() instanceof StationListGroupAdapter) {
                    // Only rows of type 1 open the car list; the direction header rows built in
                    // loadStation carry type 2 and ignore taps.
                    if (stationLists.get(position).getType() == 1) {
                        new ActivityIntent().startCarlistActivity(getContext(), stationLists.get(position));

                    }
                }
                if (listView.getAdapter() instanceof WorkListAdapter) {
                    // In order mode a tap claims the order via WorkOrderService, using the user id
                    // and session key from loginBody, which therefore must be set.
                    clickOrder = workLists.get(position);
                    workOrderService.getOrder(loginBody.getUserid(), loginBody.getSessionkey(), clickOrder.getId());
                }
            }
        });
        selectMode = (CheckBox) findViewByid(R.id.cb_selectmode);
        selectMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means list mode. Both showList and showMap trigger refreshData, so
                // toggling always reloads the data.
                if (isChecked) showList();
                else showMap();
            }
        });
        mapView = (MapView) findViewByid(R.id.baidumapview);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers carry their station under the MARKER_INFO key, placed there through the
                // MarkerInfo that loadMapdata passes to BaiduMapHandler.
                NetResponseStationList stationList = (NetResponseStationList) marker.getExtraInfo().getSerializable("MARKER_INFO");
                new ActivityIntent().startCarlistActivity(getContext(), stationList);
                return false;
            }
        });
        pfView.setPullToRefresh(true);
        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(getContext());
        pfView.setHeaderView(ptrClassicDefaultHeader);
        pfView.addPtrUIHandler(ptrClassicDefaultHeader);
        pfView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down eligibility is checked against viewContnetView rather than the content
                // view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, viewContnetView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void initArg() {
        try {
            // If the arguments lack USERINFO, the exception is only logged and loginBody stays
            // null; loadStation, lodaOrder and claims all read it.
            loginBody = (NetResponseLoginBody) getArguments().getSerializable("USERINFO");
        } catch (Exception e) {
            Log.d(TAG, "initArg() returned: 无传递用户数据");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_clear_text:
                etSearch.setText("");
                pfView.refreshComplete();
                // Must come after setText(""), because clearing the text fires onTextChanged,
                // which makes the button visible again.
                btClearText.setVisibility(View.GONE);
                // When unchecked (map mode), showMap reloads stations itself; the adapter is then
                // reset to stations and stations are loaded again.
                if (!selectMode.isChecked()) showMap();
                listView.setAdapter(stationListGroupAdapter);
                loadStation();

                break;
            case R.id.bt_search:
                pfView.refreshComplete();
                String keyWord = etSearch.getText().toString();
                searchOrderByKeyWord(keyWord);

                break;


        }
    }

    private void refreshData() {
        // In map mode the pull view is hidden, so stations are always reloaded. In work-order mode
        // this checks the keyword, resets the page to 1 and reloads the search results.
        if (pfView.getVisibility() == View.VISIBLE) {
            if (listView.getAdapter() instanceof StationListGroupAdapter) {
                loadStation();
            }
            if (listView.getAdapter() instanceof WorkListAdapter) {
                String keyWord = etSearch.getText().toString();
                if (keyWord == null || keyWord.equals("")) {
                    fragmentIntent.showTostError("请输入车牌或则站点");
                    return;
                }
                currentPage = 1;
                lodaOrder(keyWord);

            }
        } else {
            loadStation();
        }
    }

    /**
     * Page 1 replaces the results and later pages append. Success also forces the list view
     * visible and hides the map, whatever the checkbox shows.
     */
    public void lodaOrder(String keyWord) {
        ApiClient.getInstanse(getContext()).searchOrder(loginBody.getUserid(), keyWord, currentPage).enqueue(new BaseCallback<NetResponseOrderListBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                pfView.refreshComplete();
                if (currentPage == 1)
                    workLists.clear();
                // An empty page still reaches addAll, so the list is left cleared (page 1) and the
                // user is told that no orders were found.
                if (response.body().getBody().getList().size() == 0) {
                    fragmentIntent.showTostError("没有找到相关的工单");
                }
                workLists.addAll(response.body().getBody().getList());
                pfView.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                workListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void responseError(NetError netError) {
                pfView.refreshComplete();
                if (netError.getErrorType() == NetError.ErrorType.Tost)
                    fragmentIntent.showTostError(netError.getErrorInfo());
            }
        });


    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Only events flagged as refresh reload data, following the same mode rules as
        // pull-to-refresh.
        if (event.isRefresh()) {
            refreshData();
        }
    }

    public void loadStation() {

        // Replaces stationLists wholesale on each success, inserting a header row whenever the
        // direction changes from the previous station.
        ApiClient.getInstanse(getContext()).getAllStation(loginBody.getUserid()).enqueue(new BaseCallback<NetResponseStations>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseStations>> response) {
                pfView.refreshComplete();
                stationLists.clear();
                List<NetResponseStationList> NetResponseStationLists = response.body().getBody().getList();
                // Placeholder compared against the first station, so the first station gets a
                // header unless its direction name matches the placeholder's.
                NetResponseStationList oldnetresponstStaion = new NetResponseStationList();
                for (NetResponseStationList netResponseStationList : NetResponseStationLists) {
                    // Grouping depends on stations of one direction arriving next to each other.
                    // For example, directions A, A, B give header A, s1, s2, header B, s3, while
                    // A, B, A would produce a second header A. Stations with a null direction
                    // never start a header.
                    if (netResponseStationList.getDirectionname() != null && !netResponseStationList.getDirectionname().equals(oldnetresponstStaion.getDirectionname()))
                        stationLists.add(new NetResponseStationList(netResponseStationList.getDirectionname(), 2));
                    stationLists.add(netResponseStationList);
                    stationListGroupAdapter.notifyDataSetChanged();

                    oldnetresponstStaion = netResponseStationList;
                }
                // Markers are redrawn only in map mode; in list mode the map keeps its old markers
                // until showMap reloads.
                if (mapView.getVisibility() == View.VISIBLE) loadMapdata();
            }

            @Override
            protected void responseError(NetError netError) {
                pfView.refreshComplete();
                // The error code "4007" sends the user to the login screen and finishes the host
                // activity instead of showing a toast.
                if (netError.getErrorCode().equals("4007")) {
                    new ActivityIntent().startLoginActivityV1(getContext());
                    fragmentIntent.finishActivity();
                } else if (netError.getErrorType() == NetError.ErrorType.Tost)
                    fragmentIntent.showTostError(netError.getErrorInfo());
            }
        });
    }

    public void loadMapdata() {
        if (stationLists != null) {
            // Existing markers are cleared first so that repeated loads do not stack duplicates.
            // Every entry in stationLists, header rows included, is passed to addMarkder.
            baiduMap.clear();
            BaiduMapHandler baiduMapHandler = new BaiduMapHandler(getActivity());
            for (NetResponseStationList stationList : stationLists) {
                baiduMapHandler.addMarkder(baiduMap, stationList.getLatitude(), stationList.getLongtitude(), new BaiduMapHandler.MarkerInfo(BaiduMapHandler.MarkerType.station, stationList));
            }
        }
    }


    public void showMap() {
        if (mapView.getVisibility() != View.VISIBLE)
            mapView.setVisibility(View.VISIBLE);
        pfView.setVisibility(View.GONE);
        // With pfView now hidden, refreshData takes its else branch, so loadStation runs and,
        // since the map is visible, it also redraws the markers.
        refreshData();

        BaiduMapHandler baiduMapHandler = new BaiduMapHandler(getActivity());

        LocationClient locationClient = baiduMapHandler.getLoactionClient();

        // The listener is one-shot: on the first fix it unregisters itself and centers the map
        // there. Each call to showMap builds a new handler and client.
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationClient.unRegisterLocationListener(this);
                baiduMapHandler.setMapCenter(baiduMap, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        });
        locationClient.start();
    }

    public void showList() {
        // With pfView visible, refreshData reloads whatever the current adapter holds. In order
        // mode with an empty keyword it only shows the prompt toast.
        if (pfView.getVisibility() != View.VISIBLE) pfView.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);
        refreshData();
    }

    /**
     * Returns false and changes nothing for an empty keyword. Otherwise it empties the orders,
     * switches the ListView to the order adapter and fetches page 1; clearing workLists first
     * keeps stale rows from showing before the reply.
     */
    public boolean searchOrderByKeyWord(String keyWord) {
        if (keyWord == null || keyWord.equals("")) {
            fragmentIntent.showTostError("请输入车牌或则站点");
            return false;
        }
        workLists.clear();
        listView.setAdapter(workListAdapter);
        currentPage = 1;

        lodaOrder(keyWord);
        return true;
    }
}
