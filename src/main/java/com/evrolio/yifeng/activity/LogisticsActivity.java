/*
 * Shows a paged, searchable list of storage records for the logged-in user. Every load goes
 * through getStorageList, which uses the login body saved under "userinfo" and a canLoad flag so
 * that only one request runs at a time. Results pass through convertData, which replaces the list
 * for page 1 and appends to it for later pages. Loads start from onCreate, the search button,
 * pull-to-refresh and scrolling to the bottom. The radio group decides whether the search text is
 * sent as a record number or as a date.
 */
package com.evrolio.yifeng.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.StorageListAdapter;
import com.evrolio.yifeng.entity.business.Listrecord;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.NetStorage;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStorageListBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.views.datepick.WheelViewDateDialog;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LogisticsActivity extends Base_Activity implements AdapterView.OnItemClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    PtrFrameLayout mFrameLayout;
    ListView storage_lv;
    ImageView storage_add;
    RadioGroup group;
    RadioButton radio_order;
    RadioButton radio_time;
    EditText et_content;
    ImageView btn_search;
    private StorageListAdapter storageListAdapter;
    /**
     * Page last requested: refreshList resets it to 1, the scroll listener increments it, and a
     * failed request for a page above 1 rolls it back.
     */
    private int curentPage = 1;

    /**
     * Set by onScroll while the last row is visible; it gates loading the next page.
     */
    boolean listshowHeaderItem = false;
    /**
     * False from the start of a request until either callback runs; each load path returns early
     * while it is false.
     */
    boolean canLoad = true;

    /**
     * Holds the rows behind the adapter and behind onItemClick's position lookup; only convertData
     * changes it.
     */
    List<Listrecord> lists = new ArrayList<>();
    NetResponseLoginBody mNetResponseLoginBody = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_logistics);

        initView();
        initArgs();
        // isShow true shows the loading view for this first load, unlike pull-to-refresh.
        refreshList(true);
        storageListAdapter = new StorageListAdapter(this, lists, R.layout.storagelist_item);
        storage_lv.setAdapter(storageListAdapter);
        storage_lv.setOnItemClickListener(this);

    }

    void initView() {
        mFrameLayout = (PtrFrameLayout) findViewByid(R.id.storage_pull_to_refresh);
        storage_lv = (ListView) findViewByid(R.id.storage_lv);
        storage_add = (ImageView) findViewByid(R.id.storage_add);
        group = (RadioGroup) findViewByid(R.id.group);
        btn_search = (ImageView) findViewByid(R.id.btn_search);
        et_content = (EditText) findViewByid(R.id.et_content);
        radio_order = (RadioButton) findViewByid(R.id.radio_order);
        radio_time = (RadioButton) findViewByid(R.id.radio_time);
        storage_add.setOnClickListener(this);
        group.setOnCheckedChangeListener(this);
        btn_search.setOnClickListener(this);
        et_content.setOnClickListener(this);
        findViewById(R.id.storage_menu).setOnClickListener(this);
        //下拉刷新头部
        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);
        mFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        mFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        // checkCanDoRefresh allows the pull only when the list is scrolled to its top; the refresh
        // animation ends through refreshComplete in convertData or responseError.
        mFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshList(false);
            }

        });

        storage_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // SCROLL_STATE_IDLE makes this run when scrolling stops, not continuously; the
                // search mode and text are read again at that moment.
                if (scrollState == SCROLL_STATE_IDLE && listshowHeaderItem && canLoad) {
                    curentPage++;
                    String content = et_content.getText().toString();
                    if (radio_order.isChecked()) {
                        getStorageList(content, "", curentPage, false);
                    } else {
                        getStorageList("", content, curentPage, false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: rows 10 to 14 visible out of 15 gives 10 + 5 == 15, so the flag is set.
                listshowHeaderItem = firstVisibleItem + visibleItemCount == totalItemCount;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_search://搜索
                refreshList(true);
                break;
            case R.id.et_content:
                if (radio_time.isChecked()) {
                    WheelViewDateDialog dialog = new WheelViewDateDialog(this, "入库日期选择", et_content);
                    Window window = dialog.getWindow();
                    // An empty BitmapDrawable replaces the dialog window's default background.
                    window.setBackgroundDrawable(new BitmapDrawable());
                    dialog.show();
                }
                break;
            case R.id.storage_add://添加
                new ActivityIntent().startCreateStockActivity(this);
                break;
            case R.id.storage_menu://菜单
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes lists directly, so lists must stay in the same order as the adapter's
        // rows.
        Listrecord item = lists.get(position);
        new ActivityIntent().putObj("listrecord", item).startStorageDetailActivity(this);
    }

    /**
     * Reads the JSON that LoginActivityV1 saves after login; getStorageList needs its userid and
     * username, so a stored login is a precondition for every load.
     */
    void initArgs() {
        String sp_str = SpUtils.getdata(this, "userinfo");
        Gson gson = new Gson();
        mNetResponseLoginBody = gson.fromJson(sp_str, NetResponseLoginBody.class);

    }

    /**
     * Restarts from page 1 with the current mode and search text; isShow controls only the loading
     * view.
     */
    private void refreshList(boolean isShow) {
        if (!canLoad) {
            return;
        }
        curentPage = 1;
        String content = et_content.getText().toString();
        if (radio_order.isChecked()) {
            getStorageList(content, "", curentPage, isShow);
        } else {
            getStorageList("", content, curentPage, isShow);
        }
    }

    /**
     * The curentPage parameter shadows the field: the callbacks use the captured parameter, while
     * convertData reads the field.
     */
    public void getStorageList(String recordno, String date, final int curentPage, final boolean isShow) {
        if (!canLoad) {
            return;
        } else {
            canLoad = false;
        }
        String userid = mNetResponseLoginBody.getUserid();
        String username = mNetResponseLoginBody.getUsername();
        if (isShow) {
            setLoadingViewShow(true);
        }
        ApiClient.getInstanse(this).getStorageList(userid, username, recordno, date, curentPage).enqueue(new BaseCallback<NetResponseStorageListBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseStorageListBody>> response) {
                canLoad = true;
                if (isShow) {
                    setLoadingViewShow(false);
                }
                // An empty first page shows a toast but still goes through convertData, which
                // clears the old rows.
                if (curentPage == 1) {
                    if (response.body().getBody().getList() == null || response.body().getBody().getList().size() == 0) {
                        Toast.makeText(getContext(), "未加载到数据", Toast.LENGTH_SHORT).show();
                    }

                }
                convertData(response.body().getBody().getList());
            }

            @Override
            protected void responseError(NetError netError) {
                canLoad = true;
                mFrameLayout.refreshComplete();
                // Example: loading page 3 fails, the field drops to 2, and the next scroll to the
                // bottom asks for page 3 again.
                if (curentPage > 1) {
                    LogisticsActivity.this.curentPage = curentPage - 1;
                }
                // Only errors of type Tost are shown to the user. Others are not shown.
                if (netError.getErrorType() == NetError.ErrorType.Tost) {
                    Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();
                }
                if (isShow) {
                    setLoadingViewShow(false);
                }
            }
        });
    }

    /**
     * Ends any pull-to-refresh animation and clears old rows when the field curentPage is 1. It
     * then copies each NetStorage field by field into a new Listrecord; a null list adds nothing
     * but still refreshes the adapter.
     */
    private void convertData(List<NetStorage> list) {
        mFrameLayout.refreshComplete();
        if (curentPage == 1 && lists.size() > 0) {
            lists.clear();
        }
        if (list != null) {
            for (NetStorage netStorage : list) {
                Listrecord listrecord = new Listrecord();
                listrecord.setIntTime(netStorage.getIntTime());
                listrecord.setInRepositoryId(netStorage.getInRepositoryId());
                listrecord.setInType(netStorage.getInType());
                listrecord.setInName(netStorage.getInName());
                listrecord.setBatteryGroupCount(netStorage.getBatteryGroupCount());
                listrecord.setOutRepositoryId(netStorage.getOutRepositoryId());
                listrecord.setOutType(netStorage.getOutType());
                listrecord.setOutName(netStorage.getOutName());
                listrecord.setRecordNo(netStorage.getRecordNo());
                listrecord.setGroupNos(netStorage.getGroupNos());
                listrecord.setOperator(netStorage.getOperator());
                lists.add(listrecord);
            }
        }
        storageListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radio = group.getCheckedRadioButtonId();
        switch (radio) {
            case R.id.radio_order:
                et_content.setText("");
                et_content.setHint("请输入入库单号");
                break;
            case R.id.radio_time:
                et_content.setText("");
                et_content.setHint("请选择入库时间");
                break;
        }
    }

}
