/*
 * Main order screen with two tabs that share one list view: orders requested with the "4"
 * argument, and orders waiting for payment. The fragment is the view holder's listener and also
 * takes the async results for order lists, work execution and order cost. It keeps a page counter
 * per tab and asks OrderBusniess for pages, tagging each request with a code that returns as
 * typecode in onGetOrderList. Results fill the list behind the matching adapter. Item clicks start
 * work on an order, open its details or open its payment screen, and EventBus events trigger
 * reloads.
 */
package com.evrolio.yifeng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.Base_Activity;
import com.evrolio.yifeng.activity.SimpleFragmentActivity;
import com.evrolio.yifeng.adapter.CommonAdapter;
import com.evrolio.yifeng.adapter.NoPayListAdapter;
import com.evrolio.yifeng.adapter.ReplaceEnergyAdapter;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.ExecuWorkControl;
import com.evrolio.yifeng.controller.GetOrderListControler;
import com.evrolio.yifeng.controller.OrderCastContorl;
import com.evrolio.yifeng.db.dao.SystemMessageDao;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.eventbus.DrawerEvent;
import com.evrolio.yifeng.eventbus.GetMoneyEvent;
import com.evrolio.yifeng.eventbus.NoPaidOrderEvent;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.views.viewHolder.ReplceEnergyFragment_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReplaceEnergyFragment extends BaseFragment implements
        ReplceEnergyFragment_ViewHolder.ViewHolderListener, GetOrderListControler,AdapterView.OnItemClickListener,ExecuWorkControl,OrderCastContorl {
private final String TAG=ReplaceEnergyFragment.class.getSimpleName();
    /**
     * Both are set true in initView: isFirstGetOrder lets the first list result close the loading
     * dialog, and isFirstGetNoPayOrder makes the first switch to the unpaid tab load its page 1.
     */
    private boolean isFirstGetNoPayOrder;
    private boolean isFirstGetOrder;
    /**
     * Single instance kept in a static field and handed out by getInstance.
     */
    static   ReplaceEnergyFragment  replaceEnergyFragment;
    ReplceEnergyFragment_ViewHolder replseVieHolder;
/**
 * Lists given to the two adapters in onCreate; onGetOrderList changes them in place and then
 * notifies the matching adapter.
 */
List<NetOrder> netOrderList=new ArrayList<>();
List<NetOrder> payData=new ArrayList<>();
    CommonAdapter<NetOrder> replaceEnergyAdapter;
    CommonAdapter<NetOrder> noPayListAdapter;

    /**
     * Adapter of the tab now shown, set in onViewStateChange; onItemClick picks its action by this
     * adapter's class, so clicks do nothing until a tab has been chosen.
     */
    CommonAdapter adapter=null;
   OrderBusniess orderBusniess;
   /**
    * Current page of each tab, starting at 1; a failed or empty page moves the counter back, so
    * the same page is asked for next time.
    */
   int orderpage;
    int chargepage;
    /**
     * Request codes set on OrderBusniess before each call and compared with typecode in
     * onGetOrderList: the first marks the order tab, the second the unpaid tab.
     */
    private final int REQ_CODE_REFRESH_ORDER_LIST =1;
    private final int REQ_CODE_LOAD_MORE_ORDER = 2;
    private final int REQ_CODE_NORMAL_GET_ORDER = 3;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate() returned: ");
        // Created once per fragment here, bound in onCreateView and reset in onDestroyView, so the
        // view holder outlives each view tree.
        replseVieHolder=new ReplceEnergyFragment_ViewHolder(getActivity());
        replseVieHolder.setViewHolderListener(this);
        replaceEnergyAdapter=new ReplaceEnergyAdapter(getContext(),netOrderList,R.layout.layout_replace_energy_order_item);
        noPayListAdapter=new NoPayListAdapter(getContext(),payData,R.layout.pay_list_itme);
        orderBusniess=new OrderBusniess(getActivity());
        // Assigns the field declared below getInstance's neighbour; it supplies the unread message
        // count.
        systemMessageDao=new SystemMessageDao(getActivity(),SystemMessage.class);
    }
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view=inflater.inflate(R.layout.fragment_replace_energy,null);
        ButterKnife.inject(replseVieHolder,view);
        Log.d(TAG,"onCreateView() returned: ");
        return  view;
    }
    public ReplaceEnergyFragment() {
        super();

    }
SystemMessageDao systemMessageDao;
    public static ReplaceEnergyFragment getInstance() {
        // Created on the first call; every later call returns the same object.
        if(replaceEnergyFragment==null){
            replaceEnergyFragment=new ReplaceEnergyFragment();

        }
        return  replaceEnergyFragment;
    }




    @Override
    public void initView() {
        // Shown here and hidden by the first onGetOrderList callback, whether it succeeds or
        // fails.
        fragmentIntent.showLoadingDialog(true);
        isFirstGetOrder=true;
        isFirstGetNoPayOrder=true;
        replseVieHolder.wait_operate();//默认选中待操作按钮
        onListRefreshOrder();
        // Item clicks go to onItemClick, which acts by whichever adapter is attached at the time.
        replseVieHolder.getListView().setOnItemClickListener(this);
        initUserName();
        replseVieHolder.setIvCount(systemMessageDao.getNotReadCount());//初始化消息
    }
    public  void onEventMainThread(SystemMessageEvent  baseEvent){
       // Reads the unread count 200 ms after the event, on the thread that created the Handler.
       new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                replseVieHolder.setIvCount(systemMessageDao.getNotReadCount());
            }
        },200);
    }

    @Override
    public void initArg() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(replseVieHolder);
    }

    private void initUserName(){
         String  userName= ((Base_Activity)getActivity()).getNetResponseLoginBody().getUsername();
        // Only the last character of the user name is shown, e.g. "abc" gives "c"; an empty name
        // would throw StringIndexOutOfBoundsException.
        replseVieHolder.setUserName(String.valueOf(userName.charAt(userName.length()-1)));
    }



    /*
    实现listview的加载和刷新
     */
    @Override
    public void onListViewLoadOrder() {
        // Increments before the request; onGetOrderList undoes this on error or on an empty page.
        orderpage++;
        getOrderlist(orderpage);
    }
    @Override
    public void onListViewLoadCharge() {
        chargepage++;
        getChargeList(chargepage);
    }

    @Override
    public void onListRefreshOrder() {
        orderpage=1;
        getOrderlist(orderpage);
    }
    @Override
    public void onListRefreshCharge() {
        chargepage=1;
        getChargeList(chargepage);
    }

    void getOrderlist(int page){
        orderBusniess.setRequestCode(REQ_CODE_REFRESH_ORDER_LIST);
        // One OrderBusniess serves both tabs, so the code is set right before each call for the
        // result to reach the right list.
        orderBusniess.getOrderList(page,"4",this);
    }

    void getChargeList(int page){
        orderBusniess.setRequestCode(REQ_CODE_LOAD_MORE_ORDER);
        orderBusniess.getNoPayData(page,this);
    }
    @Override
    public void onViewStateChange(int position) {
        switch (position) {
            // Position 1 shows the order list and position 2 the unpaid list; any other value
            // changes nothing.
            case 1 :
                replseVieHolder.setListAdatpter(replaceEnergyAdapter);
                replaceEnergyAdapter.notifyDataSetChanged();
                adapter=replaceEnergyAdapter;
                break;
            case 2 :
                replseVieHolder.setListAdatpter(noPayListAdapter);
                noPayListAdapter.notifyDataSetChanged();
                adapter=noPayListAdapter;
                if(isFirstGetNoPayOrder){//第一次初始化的时候
                    isFirstGetNoPayOrder=false;
                    // The spinner covers the first page 1 request; later visits to this tab reuse
                    // the loaded data.
                    replseVieHolder.getRefreshGroup().setRefreshing(true);
                    onListRefreshCharge();
                }
                break;
        }
    }

    @Override
    public void viewHolder_onUserNameClick(View view) {
        new DrawerEvent().setmData(true).post();
    }



    @Override
    public void onGetOrderList(List<NetOrder> netOrders, int totalcount, int typecode, NetError netError) {
        // The first result of any kind closes the dialog opened in initView.
        if(isFirstGetOrder){
            isFirstGetOrder=false;
            fragmentIntent.showLoadingDialog(false);

        }
        // Without a refresh group the views are gone, so the result is dropped and the lists stay
        // unchanged.
        if(replseVieHolder.getRefreshGroup()==null){
            return;
        }
        replseVieHolder.getRefreshGroup().setRefreshing(false);
        replseVieHolder.getRefreshGroup().setLoading(false);

        if(netError!=null){
            fragmentIntent.showTostError(netError.getErrorInfo());
            if(typecode==REQ_CODE_REFRESH_ORDER_LIST){
                // Rolls back the failed page but never below 1: a failed page 3 leaves orderpage
                // at 2, and a failed page 1 leaves it at 1.
                if(orderpage>1){
                    orderpage--;
                }else {
                    orderpage=1;
                }
            }else if(typecode==REQ_CODE_LOAD_MORE_ORDER){
                if(chargepage>1)
                    chargepage-- ;
                else {
                    chargepage=1;
                }
            }

            return;
        }
        if(netOrders!=null){

            if(typecode==REQ_CODE_REFRESH_ORDER_LIST){
                // Page 1 replaces the list; later pages append to it.
                if(orderpage==1){
                    this.netOrderList.clear();
                    this.netOrderList.addAll(netOrders);
                }else {
                    this.netOrderList.addAll(netOrders);
                }
                replaceEnergyAdapter.notifyDataSetChanged();
            }
            else if(typecode==REQ_CODE_LOAD_MORE_ORDER){
                if(chargepage==1){
                    payData.clear();
                    payData.addAll(netOrders);
                }else {
                    payData.addAll(netOrders);
                }

                noPayListAdapter.notifyDataSetChanged();
            }

            // An empty page is still applied, so an empty page 1 empties the list. The counter
            // then moves back: an empty load-more at page 2 returns chargepage to 1, so the next
            // load-more asks for page 2 again.
            if(netOrders.size()==0){
                fragmentIntent.showTostError("暂无更多数据");
                if(typecode==REQ_CODE_REFRESH_ORDER_LIST){
                    if(orderpage>1){
                        orderpage--;
                    }else {
                        orderpage=1;
                    }
                }else if(typecode==REQ_CODE_LOAD_MORE_ORDER){
                    if(chargepage>1)
                        chargepage-- ;
                    else {
                        chargepage=1;
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Status "2" starts work on the order and status "4" opens its details; any other status
        // does nothing. The position indexes the list behind the shown adapter.
        if(adapter instanceof ReplaceEnergyAdapter){//换电订单
            if("2".equals(netOrderList.get(position).getGdzt())){
                orderBusniess.execuworker(netOrderList.get(position).getId(),this);
            }else if("4".equals(netOrderList.get(position).getGdzt())){//进入订单详情
                ActivityIntent.startOrderDetaileActivity(getActivity(),netOrderList.get(position));
            }
        }
        if(adapter instanceof NoPayListAdapter){
            ActivityIntent.startPayInfo(getContext(),payData.get(position));
        }
    }

    @Override
    public void onExcuWork(NetResponseExecuBody netResponseExecuBody, NetError netError) {
        if(netError!=null){
            fragmentIntent.showTostError(netError.getErrorInfo());
            return;
        }
        if(netResponseExecuBody!=null){
            new OrderEvent().refresh().post();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // Refresh events choose the tab to show and reload its page 1; a NoPaidOrderEvent does the
        // same for the unpaid tab without needing the refresh flag.
        super.onEventMainThread(baseEvent);
        if(baseEvent instanceof  OrderEvent&&baseEvent.isRefresh()){
            replseVieHolder.wait_operate();
            onListRefreshOrder();
        }else if(baseEvent instanceof  GetMoneyEvent&&baseEvent.isRefresh()){
            replseVieHolder.wait_charge();
            onListRefreshCharge();
        }
        else if(baseEvent instanceof NoPaidOrderEvent){
            Log.e(TAG,"接收到有未支付工单事件");
            replseVieHolder.wait_charge();
            onListRefreshCharge();
        }
    }

    /**
     * 根据netOrder 选择了工单，获得订单的费用
     */

    public void workorder_3(NetOrder netOrder) {
        fragmentIntent.showLoadingDialog(false);
       // The cost comes back through control_getOrderCarst together with the same NetOrder.
       orderBusniess.getOrderCast(netOrder,this);
   }

    @Override
    public void control_getOrderCarst(NetOrder netOrder, NetResponseLoginBody responseLoginBody, NetOrderCost netOrderCost, NetError netError) {
        fragmentIntent.showLoadingDialog(false);
        if(netError!=null){
            fragmentIntent.showTostError(netError.getErrorInfo());
        }else {
            // On success, the shared FragmentManager's fragment intent is cleared and
            // SimpleFragmentActivity is started. The order, login body and cost are then put on
            // that manager under "netorder", "userinfo" and "ordercost" before OrderStates_3 is
            // started with 0.
            FragmentManager.getInstance().setFragmentIntent(null);
            startActivity(new Intent(getActivity(), SimpleFragmentActivity.class));
            FragmentManager.getInstance().putSerializable("netorder", netOrder)
                    .putSerializable("userinfo", responseLoginBody)
                    .putSerializable("ordercost", netOrderCost)
                    .startNewFragment(0, new OrderStates_3());
        }
    }
}
