/*
 * Shows the user's work orders in one ListView that switches between two adapters through a radio
 * group: a merged list of state "4" and state "2" orders loaded by two requests, and a paged list
 * of unpaid orders. Pull-to-refresh, onResume and refresh OrderEvents reload the lists, and every
 * request reads loginBody, which initArg takes from the "USERINFO" argument. Tapping a state "2"
 * order sends execuworker, and tapping a state "4" order opens its detail. Tapping an unpaid order
 * checks its cost state and may open OrderStates_3 through FragmentManager. A successful execute
 * or cancel posts a refresh OrderEvent, and onEventMainThread answers it by reloading the order
 * lists.
 */
package com.evrolio.yifeng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.SimpleFragmentActivity;
import com.evrolio.yifeng.adapter.DoWorkListAdapter;
import com.evrolio.yifeng.adapter.NoPayListAdapter;
import com.evrolio.yifeng.anim.AnimServier;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseOrderListBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWorkOrderCost;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DoWork extends BaseFragment implements View.OnClickListener {

    /**
     * Shared instance handed out by getInstance(); later calls reuse the same fragment object and
     * its arguments until it is destroyed.
     */
    public static DoWork doWork;
    private final String TAG = DoWork.class.getSimpleName();
    /**
     * One ListView serves both tabs, so the click handlers test which adapter is current to know
     * whether a position indexes listData or payData.
     */
    ListView slideAndDragListView;

    DoWorkListAdapter doWorkListAdapter;

    /**
     * Holds the last result of each getOrderList request, kept apart so either response can
     * rebuild listData with the other's latest data.
     */
    List<NetOrder> todoListData = new ArrayList<>();
    List<NetOrder> undoListData = new ArrayList<>();
    /**
     * Backs doWorkListAdapter and includes the header rows, so item positions from clicks index
     * straight into it.
     */
    List<NetOrder> listData = new ArrayList<>();

    NetResponseLoginBody loginBody;
    PtrFrameLayout ptrFrameLayout;
    RadioGroup actionGroup;
    NoPayListAdapter noPayListAdapter;
    /**
     * Backs noPayListAdapter; page 1 replaces the content and later pages append to it.
     */
    List<NetOrder> payData = new ArrayList<>();


    public static DoWork getInstance() {
        if (doWork == null) {
            doWork = new DoWork();
        }
        return doWork;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is attached by the fragment machinery rather than
        // here.
        return inflater.inflate(R.layout.fragment_dowork, null);
    }

    @Override
    public void initView() {

        slideAndDragListView = (ListView) findViewByid(R.id.listview);

        // Both adapters wrap the field lists themselves, so content changes by clearing and
        // refilling those lists and calling notifyDataSetChanged; assigning new list objects would
        // leave the adapters on the old ones.
        doWorkListAdapter = new DoWorkListAdapter(getContext(), listData);
        noPayListAdapter = new NoPayListAdapter(getContext(), payData, R.layout.pay_list_itme);
        slideAndDragListView.setAdapter(doWorkListAdapter);

        slideAndDragListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (slideAndDragListView.getAdapter() instanceof DoWorkListAdapter) {
                    // Only rows whose getGdzt is "2" or "4" react to a tap; every other row,
                    // including the title rows, does nothing.
                    if ("2".equals(listData.get(position).getGdzt())) {
                        AnimServier.HindenView(view, getContext());
                        ApiClient.getInstanse(getContext()).execuworker(loginBody.getSessionkey(), loginBody.getUserid(), listData.get(position).getId()).enqueue(new BaseCallback<NetResponseExecuBody>() {
                            @Override
                            protected void resPonseOk(Response<NetResponse<NetResponseExecuBody>> response) {
                                // On success no local change is made; the posted event reaches
                                // onEventMainThread, which reloads both order lists.
                                new OrderEvent().refresh().post();
                            }

                            @Override
                            protected void responseError(NetError netError) {
                                // Only Tost-type errors are shown; other error types are dropped
                                // silently.
                                if (netError.getErrorType() == NetError.ErrorType.Tost) {
                                    fragmentIntent.showTostError(netError.getErrorInfo());
                                }
                            }
                        });

                    } else if ("4".equals(listData.get(position).getGdzt())) {

                        new ActivityIntent().startOrderDetaileActivity(getActivity(), listData.get(position));
                    }
                } else if (slideAndDragListView.getAdapter() instanceof NoPayListAdapter) {

                    // In the unpaid tab a tap goes through the cost-state check in workorder_3.
                    workorder_3(payData.get(position));
                }
            }
        });

        slideAndDragListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (slideAndDragListView.getAdapter() instanceof DoWorkListAdapter) {
                    if ("2".equals(listData.get(position).getGdzt())) {
                        // Long press cancels a state "2" order. Returning true consumes the press so
                        // the tap handler does not run too.
                        ApiClient.getInstanse(getContext()).cancelWrok(loginBody.getUserid(), listData.get(position).getId()).enqueue(new BaseCallback<NetResponsBody>() {
                            @Override
                            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                                new OrderEvent().refresh().post();
                            }

                            @Override
                            protected void responseError(NetError netError) {
                                if (netError.getErrorType() == NetError.ErrorType.Tost) {
                                    fragmentIntent.showTostError(netError.getErrorInfo());
                                }
                            }
                        });
                        return true;
                    }
                }
                // Not consumed in the unpaid tab or for rows outside state "2", so the normal tap
                // still applies there.
                return false;
            }
        });

        ptrFrameLayout = (PtrFrameLayout) findViewByid(R.id.ptr_view);


        // The header is both the view and a UI handler so it follows the pull progress it draws.
        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(getContext());
        ptrFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        ptrFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        ptrFrameLayout.setPullToRefresh(true);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Only the list on screen is reloaded; the unpaid list always restarts at page 1.
                if (slideAndDragListView.getAdapter() instanceof DoWorkListAdapter) {

                    initdata();
                } else if (slideAndDragListView.getAdapter() instanceof NoPayListAdapter) {
                    getpaydata(1);
                }
            }
        });

        actionGroup = (RadioGroup) findViewByid(R.id.action_group);
        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.action_cando:
                        slideAndDragListView.setAdapter(doWorkListAdapter);

                        break;
                    case R.id.action_pay:
                        // The unpaid list loads lazily on the first switch while it is empty;
                        // after that, switching back shows the cached rows until the user pulls to
                        // refresh.
                        if (payData.size() == 0) {
                            getpaydata(1);
                        }
                        slideAndDragListView.setAdapter(noPayListAdapter);

                        break;
                }
            }
        });

    }

    @Override
    public void initArg() {

        loginBody = (NetResponseLoginBody) getArguments().getSerializable("USERINFO");

    }

    @Override
    public void onEventMainThread(BaseEvent event) {

        super.onEventMainThread(event);

        // Any refresh OrderEvent reloads the order lists, even while the unpaid tab is on screen.
        if (event instanceof OrderEvent && event.isRefresh()) {

            initdata();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only when it is this object, so getInstance builds a fresh
        // fragment next time.
        if (doWork == this) {
            doWork = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh leads to onRefreshBegin, so each resume reloads whichever list is on screen.
        ptrFrameLayout.autoRefresh();

    }


    /**
     * Both requests run at once and each calls OrderData on success, so listData is rebuilt twice;
     * the first rebuild pairs one fresh group with the other group's previous data.
     */
    public void initdata() {
        gettododata();
        getundodata();
    }

    public void gettododata() {

        // Only page 1 of the state "4" orders is requested.
        ApiClient.getInstanse(getContext()).getOrderList("4", loginBody.getUserid(), 1).enqueue(new BaseCallback<NetResponseOrderListBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                todoListData.clear();
                todoListData.addAll(response.body().getBody().getList());


                OrderData();
            }

            @Override
            protected void responseError(NetError netError) {

                // Ends the refresh on failure so the header stops; listData keeps its previous
                // rows.
                ptrFrameLayout.refreshComplete();

                if (netError.getErrorType() == NetError.ErrorType.Tost) {

                    fragmentIntent.showTostError(netError.getErrorInfo());
                }
            }
        });


    }

    public void getundodata() {
        ApiClient.getInstanse(getContext()).getOrderList("2", loginBody.getUserid(), 1).enqueue(new BaseCallback<NetResponseOrderListBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                undoListData.clear();
                undoListData.addAll(response.body().getBody().getList());


                OrderData();
            }

            @Override
            protected void responseError(NetError netError) {

                ptrFrameLayout.refreshComplete();

                if (netError.getErrorType() == NetError.ErrorType.Tost) {

                    fragmentIntent.showTostError(netError.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Rebuilds listData as an optional "title_4" header followed by the state "4" orders, then an
     * optional "title_2" header followed by the state "2" orders. Each header appears only when
     * its group is non-empty. For example, 3 state "4" orders and 0 state "2" orders give 4 rows.
     */
    public void OrderData() {


        listData.clear();

        if (todoListData.size() != 0) {
            listData.add(new NetOrder("title_4"));
            listData.addAll(todoListData);
        }

        if (undoListData.size() != 0) {
            listData.add(new NetOrder("title_2"));
            listData.addAll(undoListData);
        }

        Log.d(TAG, "OrderData() returned: " + listData.size());

        // Called after each response, so the refresh ends when the first of the two requests
        // succeeds.
        ptrFrameLayout.refreshComplete();
        doWorkListAdapter.notifyDataSetChanged();
    }


    public void getpaydata(final int page) {
        ApiClient.getInstanse(getContext()).noPay(loginBody.getUserid(), "0", page).enqueue(new BaseCallback<NetResponseOrderListBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                // For example, page 1 replaces payData with the response, while page 2 appends to
                // the rows already there.
                if (page == 1) {
                    payData.clear();
                }
                payData.addAll(response.body().getBody().getList());

                noPayListAdapter.notifyDataSetChanged();

                ptrFrameLayout.refreshComplete();

            }

            @Override
            protected void responseError(NetError netError) {

                ptrFrameLayout.refreshComplete();

            }
        });

    }


    /**
     * Shows a loading dialog and fetches the cost state for the order. OrderStates_3 opens only
     * when the pay status is "0"; for any other status the dialog just closes.
     */
    public void workorder_3(final NetOrder netOrder) {


        fragmentIntent.showLoadingDialog(true);
        ApiClient.getInstanse(getContext()).getcostState(loginBody.getUserid(), netOrder.getId()).enqueue(new BaseCallback<NetResponseWorkOrderCost>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponseWorkOrderCost>> response) {
                fragmentIntent.showLoadingDialog(false);

                NetResponseWorkOrderCost netResponseWorkOrderCost = response.body().getBody();

                NetOrderCost netOrderCost = netResponseWorkOrderCost.getOrdercost();

                if (netOrderCost.getPayStatus().equals("0")) {
                    // With no FragmentIntent bound, the startNewFragment call below only stores
                    // OrderStates_3 and the bundle filled by the putSerializable chain; it starts
                    // when something later calls setFragmentIntent.
                    FragmentManager.getInstance().setFragmentIntent(null);
                    startActivity(new Intent(getActivity(), SimpleFragmentActivity.class));
                    FragmentManager.getInstance().putSerializable("netorder", netOrder)
                            .putSerializable("userinfo", loginBody).
                            putSerializable("ordercost", netOrderCost).startNewFragment(0, new OrderStates_3());
                }

            }

            @Override
            protected void responseError(NetError netError) {
                fragmentIntent.showLoadingDialog(false);
                if (netError.getErrorType() == NetError.ErrorType.Tost) {
                    // Unlike the other handlers, errors here go to a Toast rather than
                    // fragmentIntent.
                    Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();


                }

            }
        });


    }


}
