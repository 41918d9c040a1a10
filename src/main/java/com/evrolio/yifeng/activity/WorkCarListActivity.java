/*
 * Shows the user's work cars in a pull-to-refresh list with an empty-state panel, and lets the
 * user add a car, delete one or mark one as default. The cars live in mListWorkCar, which
 * WorkCarAdapter and ListViewHanlder share. A full reload calls resetList on the handler and then
 * passes it to MyCarManager.loadCarList, and the handler's callback stops the spinner and switches
 * between the list and the empty panel. onCreate must inject views before initView and run
 * initView before initData, because initData uses both rlWorkCar and listViewHanlder. Row actions
 * from the adapter come back through onDelete and onSetDefaultCar.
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
import com.evrolio.yifeng.adapter.WorkCarAdapter;
import com.evrolio.yifeng.business.my.car.ManagerWorkCarControler;
import com.evrolio.yifeng.business.my.car.MyCarManager;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.eventbus.LoadMyCar;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewhanlder.ListViewCallBack;
import com.evrolio.yifeng.viewhanlder.ListViewHanlder;
import com.evrolio.yifeng.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkCarListActivity extends Base_Activity implements WorkCarAdapter.WorkCarOperation {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.lv_my_work_car)
    ListView lvMyWorkCar;
    @InjectView(R.id.rl_work_car)
    RefreshLayout rlWorkCar;
    @InjectView(R.id.tv_add_work_car)
    TextView tvAddWorkCar;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    ListViewHanlder<WorkCar> listViewHanlder;
    WorkCarAdapter mAdapter;
    MyCarManager myCarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_work_car_list);
        ButterKnife.inject(this);
        // Created before initData because every load path, including the first one just below,
        // calls loadCarList on it.
        myCarManager = new MyCarManager(this);
        initView();
        initData();
    }

    private void initData() {
        // The spinner is switched on through post, so it runs from the view's message queue after
        // onCreate returns rather than during it.
        rlWorkCar.post(new Runnable() {
            @Override
            public void run() {
                rlWorkCar.setRefreshing(true);
            }
        });
        // The first load and the pull-to-refresh path call resetList before loadCarList, while the
        // load-more listener below calls loadCarList without it; that is the only difference
        // between the paths.
        listViewHanlder.resetList();
        myCarManager.loadCarList(listViewHanlder);
        rlWorkCar.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listViewHanlder.resetList();
                myCarManager.loadCarList(listViewHanlder);
            }
        });
        rlWorkCar.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                myCarManager.loadCarList(listViewHanlder);
            }
        });
    }

    /**
     * One instance goes to both the adapter and the handler in initView, so both work on the same
     * list.
     */
    List<WorkCar> mListWorkCar = new ArrayList<>();

    private void initView() {
        mAdapter = new WorkCarAdapter(this, mListWorkCar, R.layout.item_work_car_list, this);
        listViewHanlder = new ListViewHanlder<WorkCar>(mListWorkCar, mAdapter);
        listViewHanlder.setListViewCallBack(new ListViewCallBack() {

            @Override
            public void onListDataChange(CHANGE_TYPE change_type, List list) {
                rlWorkCar.setRefreshing(false);
                switch (change_type) {
                    case REFRESH:
                        if (list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rlWorkCar.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            rlWorkCar.setVisibility(View.VISIBLE);
                        }
                        break;

                }
            }

        });
        lvMyWorkCar.setAdapter(mAdapter);
    }


    /**
     * tv_add and tv_add_work_car fall through to the same addCar call, and iv_back closes the
     * screen; any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_add_work_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_add:
            case R.id.tv_add_work_car:
                myCarManager.addCar(this);
                break;
        }
    }

    @Override
    public void onDelete(int position, WorkCar workCar) {
        setLoadingViewShow(true);
        myCarManager.deleteCar(workCar.getVehicleid(), new ManagerWorkCarControler() {
            @Override
            public void controlerManager(MANAGER_TYPE type, NetError error) {
                setLoadingViewShow(false);
                if (error == null) {
                    listViewHanlder.resetList();
                    myCarManager.loadCarList(listViewHanlder);
                } else {
                    ToastUtils.makeText(error.getErrorInfo());
                }

            }
        });
    }

    /**
     * Reloads the whole list when a LoadMyCar event arrives, the same as a pull-to-refresh.
     */
    public void onEventMainThread(LoadMyCar loadMyCar) {
        listViewHanlder.resetList();
        myCarManager.loadCarList(listViewHanlder);
    }

    @Override
    public void onSetDefaultCar(int position, WorkCar workCar, boolean isChecked) {
        // Stores the switch state on the WorkCar as 1 when checked and 0 when not, then hands it
        // to setDefaultCar. Nothing here reloads the list or changes other rows.
        workCar.setIsdefault(isChecked ? 1 : 0);
        myCarManager.setDefaultCar(workCar);
    }

}
