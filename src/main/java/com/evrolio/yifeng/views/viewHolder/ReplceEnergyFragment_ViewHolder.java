/*
 * Holds the views of the replace-energy screen, switches between two lists (type 1 and type 2) and
 * passes user actions on to a ViewHolderListener. The injector fills the annotated fields, so the
 * caller builds the holder with a Context, injects the views, then sets the listener and the
 * adapter. Tapping a tab stores its type in listType and changeViewState highlights it; later
 * pull-to-refresh and load-more events are sent to the order or charge callback chosen by that
 * stored type. setIvCount updates the count badge.
 */
package com.evrolio.yifeng.views.viewHolder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.adapter.CommonAdapter;
import com.evrolio.yifeng.fragment.dialogfragment.CreateOrderFragment;
import com.evrolio.yifeng.views.RefreshLayout;

/**
 *替换能源页面ViewHolder
 */
public class ReplceEnergyFragment_ViewHolder implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Package-private so the generated injector in this package can assign it directly.
     */
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_wait_operate)
    TextView tvWaitOperate;
    @InjectView(R.id.tv_wait_charge)
    TextView tvWaitCharge;
    @InjectView(R.id.iv_add_work_order)
    ImageView ivAddWorkOrder;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectView(R.id.refresh_group)
    RefreshLayout refreshGroup;
    @InjectView(R.id.iv_count)
    TextView ivCount;

    /**
     * Can be null; every callback checks it first, so events that fire before
     * setViewHolderListener is called are dropped.
     */
    ViewHolderListener viewHolderListener;
    private final String TAG = "ReplceEnergyFragment_ViewHolder";
    /**
     * 当前选择等待维修  1    等待充电   2
     */
    private int listType = 1;
    private Context context;
    /**
     * 当前选择的listView类型
     */
    TextView curentSelectMode ;
    /**
     * Stays null until the first setListAdatpter call, which uses that to register the refresh
     * listeners only once.
     */
    CommonAdapter commonAdapter;

    public ReplceEnergyFragment_ViewHolder(Context context) {
        this.context =  context;
    }

    @OnClick(R.id.tv_wait_operate)
    public void wait_operate(){
        Log.d(TAG, "wait_operate() returned: " + 1);
        // listType is set before changeViewState so that onViewStateChange reports the new type;
        // refresh and load then follow it.
        listType = 1;
        changeViewState(tvWaitOperate);
    }


    @OnClick(R.id.tv_wait_charge)
    public void wait_charge(){
        Log.d(TAG, "wait_operate() returned:" + 2 + " ");
        listType = 2;
        changeViewState(tvWaitCharge);
    }

    /**
     * 分享工单
     */
    @OnClick(R.id.iv_share)
    public void shareOrder(){
        new  ActivityIntent().startSendMsgActivity(context);
    }

    @OnClick(R.id.iv_add_work_order)
    public void addWorkOrder(){

        CreateOrderFragment createOrderFragment = CreateOrderFragment.newInstance();
        // context must be a FragmentActivity or this cast throws; the dialog is shown with an
        // empty tag.
        createOrderFragment.show(((FragmentActivity)context).getSupportFragmentManager(),"");
        // Whatever listType is, a successful create always refreshes the order list (type 1).
        createOrderFragment.setCreateListener(new CreateOrderFragment.CreateListener() {
            @Override
            public void onCreateSuccess() {
                if (viewHolderListener != null) {
                    viewHolderListener.onListRefreshOrder();
                }
            }
        });
    }

    @OnClick(R.id.tv_user_name)
    public void clickUsername(){
        if(viewHolderListener  != null){
            // Hands the name TextView itself to the listener.
            viewHolderListener.viewHolder_onUserNameClick(tvUserName);
        }
    }

    /**
     * 改变view 状态
     * @param v
     */
    public void changeViewState(TextView v){

        v.setSelected(true);
        // On the first call nothing is selected yet, so only the new tab is styled. Otherwise the
        // old tab goes back to white and unselected; for example, tapping operate and then charge
        // turns operate white and charge blue.
        if (curentSelectMode != null) {
            curentSelectMode.setSelected(false);
            curentSelectMode.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Selecting again matters when the same tab is tapped twice: v is then curentSelectMode
        // and was just deselected above.
        v.setSelected(true);
        v.setTextColor(context.getResources().getColor(R.color.color_0099e6));
        curentSelectMode = v;
        if (viewHolderListener != null) {
            viewHolderListener.onViewStateChange(listType);
        }
    }


    /**
     * 设置用户名字
     * @param name
     */
    public void setUserName(String name){
        // Works only after injection, since tvUserName is null until then.
        tvUserName.setText(name);
    }

    public void setListAdatpter(CommonAdapter adatpter){

        if (this.commonAdapter ==  null) {
            // Registered on the first adapter only; later adapters replace the list contents and
            // keep these listeners.
            refreshGroup.setOnLoadListener(this);
            refreshGroup.setOnRefreshListener(this);
        }
        this.commonAdapter =  adatpter;
        listView.setAdapter(adatpter);
    }



    public ImageView getIvAddWorkOrder() {
        return ivAddWorkOrder;
    }

    public ImageView getIvShare(){
        return  ivShare;
    }

    public ListView getListView() {
        return listView;
    }

    public RefreshLayout getRefreshGroup() {
        return refreshGroup;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public TextView getTvWaitCharge() {
        return tvWaitCharge;
    }

    public TextView getTvWaitOperate() {
        return tvWaitOperate;
    }

    @Override
    public void onLoad() {
        // Stops the refresh indicator so that a load and a refresh do not both show at once.
        refreshGroup.setRefreshing(false);

        if (viewHolderListener != null) {
            // listType is only ever set to 1 or 2; any other value would match no case and nothing
            // would be loaded.
            switch (listType) {
                case 1:
                    viewHolderListener.onListViewLoadOrder();
                    break;
                case 2:
                    viewHolderListener.onListViewLoadCharge();
                    break;

            }
        }
    }

    @Override
    public void onRefresh() {
       // Mirrors onLoad: it clears the loading state before reloading the list that matches
       // listType.
       refreshGroup.setLoading(false);

        if (viewHolderListener != null) {
            switch (listType) {
                case 1:
                    viewHolderListener.onListRefreshOrder();
                    break;
                case 2:
                    viewHolderListener.onListRefreshCharge();
                    break;
            }
        }
    }


    public  interface  ViewHolderListener{
        void  viewHolder_onUserNameClick(View userName);
        void  onListViewLoadOrder();
        void  onListViewLoadCharge();
        void  onListRefreshCharge();
        void  onListRefreshOrder();
        /**
         * currentType is the listType just chosen, 1 or 2.
         */
        void  onViewStateChange(int currentType);  //listener  listvie  mode
    }


    public ViewHolderListener getViewHolderListener() {
        return viewHolderListener;
    }

    public void setViewHolderListener(ViewHolderListener viewHolderListener) {
        this.viewHolderListener = viewHolderListener;
    }

    /**
     * 设置工单数量
     * @param count
     */
    public void setIvCount(int count){
        // Count 0 shows an empty background and blank text; any other value, such as 3, shows the
        // red round background with "3".
        if(ivCount != null){
            if(count==0){
                ivCount.setBackgroundResource(R.drawable.bg_empty);
                ivCount.setText("");
            }else{
                ivCount.setBackgroundResource(R.drawable.bg_red_round);
                ivCount.setText(count+"");
            }

        }

    }

}
