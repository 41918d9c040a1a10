/*
 * Shows a paged list of partners with pull-to-refresh, load-more at the bottom, an empty-state
 * panel and a dialog for adding a partner. Every load goes through getListData, which asks
 * PartnerBusiness for page number page of pageSize items. In its callback it either replaces
 * partnerList on a refresh or appends to it on a load-more, then tells the adapter. page and
 * pageCount are the shared paging state: onRefresh resets page to 0, the load listener advances it
 * only while more pages remain, and each successful response recomputes pageCount.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.PartnerAdapter;
import com.evrolio.yifeng.business.PartnerBusiness;
import com.evrolio.yifeng.controller.PartnerListControl;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.AddPartnerDialog;
import com.evrolio.yifeng.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PartnerListActivity extends Base_Activity implements AddPartnerDialog.AddPartnerListener, PartnerAdapter.ManagerListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based index of the last page requested; onRefresh sets it back to 0 and the load
     * listener increments it.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Number of pages the server reports. It is 0 until the first successful response, which keeps
     * load-more from firing, since 0 < -1 fails.
     */
    private int pageCount = 0;
    /**
     * Backing list handed to the adapter in initView; getListData clears and fills this same
     * instance rather than replacing it.
     */
    private List<Partner> partnerList = new ArrayList<>();

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_station_name)
    TextView tvStationName;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.lv_partner_list)
    ListView lvPartnerList;
    @InjectView(R.id.rl_partner_list)
    RefreshLayout rlPartnerList;
    @InjectView(R.id.tv_add_partner)
    TextView tvAddPartner;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    private PartnerAdapter adapter;
    private PartnerBusiness business;
    private AddPartnerDialog addPartnerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_list);
        ButterKnife.inject(this);
        initView();

        // Posted so the spinner is switched on once the view is attached; onRefresh below starts
        // the first page request straight away.
        rlPartnerList.post(new Runnable() {
            @Override
            public void run() {
                rlPartnerList.setRefreshing(true);
            }
        });

        onRefresh();
    }

    private void getListData(final boolean isLoad) {
        business.getPartnerList(page, pageSize, new PartnerListControl() {
            @Override
            public void onGetPartnerList(int count, List<Partner> list, NetError error) {
                // Only the indicator that matches the request type is stopped: the load-more one
                // for appended pages, the pull-to-refresh one otherwise.
                if (isLoad) {
                    rlPartnerList.setLoading(false);
                } else {
                    rlPartnerList.setRefreshing(false);
                }
                // On error the list and pageCount keep their previous values and only a toast is
                // shown.
                if (error != null) {
                    ToastUtils.makeText(PartnerListActivity.this, error.getErrorInfo());
                } else {
                    // The server's total count rounded up to whole pages, e.g. count 13 with
                    // pageSize 10 gives 2 pages, numbered 0 and 1.
                    pageCount = (count + pageSize - 1) / pageSize;
                    if (!isLoad){
                        partnerList.clear();
                    }
                    if (list != null) {
                        partnerList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();

                    // Switches to the empty panel when nothing is listed, e.g. a refresh that
                    // returns count 0 and an empty list.
                    if (adapter == null || adapter.isEmpty()) {
                        rlPartnerList.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlPartnerList.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initView() {

        // initView must run before the first onRefresh, since getListData needs business and its
        // callback needs adapter.
        adapter = new PartnerAdapter(this, partnerList, R.layout.item_partner_list);
        lvPartnerList.setAdapter(adapter);

        addPartnerDialog = new AddPartnerDialog();
        addPartnerDialog.setAddPartnerListener(this);

        adapter.setDeleteListener(this);
        business = new PartnerBusiness(this);

        rlPartnerList.setOnRefreshListener(this);
        rlPartnerList.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: count 13 gives pageCount 2. From page 0 the check 0 < 1 passes and page
                // 1 is fetched, after which 1 < 1 fails and reaching the end requests nothing
                // more.
                if (page < pageCount - 1) {
                    page = page + 1;
                    getListData(true);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_add_partner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add://添加承包人
            case R.id.tv_add_partner:
                showAddPartnerDialog();
                break;
        }
    }

    private void showAddPartnerDialog() {
        addPartnerDialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onAddSuccess() {
        // The dialog is dismissed from here on success, then the list restarts from page 0 so the
        // new partner is included.
        addPartnerDialog.dismiss();
        onRefresh();
    }

    @Override
    public void onManagerSuccess() {
        ToastUtils.makeText(this, "操作成功");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the callback take its refresh branch and replace
        // the list with page 0.
        page = 0;
        getListData(false);
    }
}
