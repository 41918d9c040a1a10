/*
 * Shows the cost breakdown for one order passed in the intent and lets the user confirm it before
 * settlement. onCreate puts two fragments into the layout, binds this activity to the layout and
 * gets PayInfoViewModel. It then reads the order with initArg and requests that order's cost. The
 * cost arrives in control_getOrderCarst and is stored in the view model's live data. sureInfo
 * reads it back to send the three fees for confirmation, and a successful confirmation opens the
 * settlement screen and closes this one.
 */
package com.evrolio.yifeng.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.ConfirmFeeControl;
import com.evrolio.yifeng.controller.OrderCastContorl;
import com.evrolio.yifeng.databinding.ActivityPayInfoBinding;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.fragment.PayCostInfoFragment;
import com.evrolio.yifeng.fragment.PayOrderInfoFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.viewmodel.PayInfoViewModel;

public class PayInfoActivity extends Base_Activity implements OrderCastContorl{

    /**
     * Intent extra key under which the caller stores the selected order as a Serializable
     * NetOrder.
     */
    public static final String PAY_INFO_ORDER = "PAY_INFO_ORDER";
    ActivityPayInfoBinding activityPayInfoBinding ;
    NetOrder mSelectOrder ;
    OrderBusniess orderBusniess ;
    PayInfoViewModel payInfoViewModel ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPayInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_info);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each replace uses its own transaction, and commit runs it asynchronously, so the
        // fragments are not yet attached when onCreate returns.
        fragmentManager.beginTransaction().replace(R.id.payOrderInfoFragment , new PayOrderInfoFragment()).commit();
        fragmentManager.beginTransaction().replace(R.id.payCostInfoFragment , new PayCostInfoFragment()).commit();
        activityPayInfoBinding.setPayInfoActivity(this);
        payInfoViewModel = ViewModelProviders.of(this).get(PayInfoViewModel.class);
        // initArg has to come first, because loadData does nothing while mSelectOrder is still
        // null.
        initArg();
        loadData();
    }

    public void loadData(){
        if (mSelectOrder!=null){
            orderBusniess = new OrderBusniess(this);
            orderBusniess.getOrderCast(mSelectOrder , this);
        }
    }

    public void initArg(){
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            mSelectOrder = (NetOrder) bundle.getSerializable(PAY_INFO_ORDER);
        }
    }

    @Override
    public void control_getOrderCarst(NetOrder netOrder, NetResponseLoginBody netResponseLoginBody, NetOrderCost netOrderCost, NetError netError) {
        // A reply with a null cost is dropped without a message, leaving the live data empty so
        // sureInfo returns without sending anything.
        if (netOrderCost!=null){
            // postValue hands the value to the main thread later, so getValue in sureInfo sees it
            // only after that dispatch has run.
            payInfoViewModel.getNetOrderCostMutableLiveData().postValue(netOrderCost);
        }
    }

    public void sureInfo(){
        NetOrderCost orderCost = payInfoViewModel.getNetOrderCostMutableLiveData().getValue();
        // nothing to confirm until the order cost has been loaded
        if (mSelectOrder == null || orderCost == null) {
            return;
        }
        // Request code 0 is passed along, and the outcome is delivered to confirmFeeControl below.
        new OrderBusniess(this).confirmFee(mSelectOrder.getId(), String.valueOf(orderCost.getServiceFee()), String.valueOf(orderCost.getRescueFee()), String.valueOf(orderCost.getOtherFee()), 0, confirmFeeControl);
    }

    ConfirmFeeControl confirmFeeControl = new ConfirmFeeControl() {
        @Override
        public void onConfirmFee(int requestCode, NetOrderCost fee, NetError error) {
            if (error == null) {
                // The settlement screen receives the fee returned by the confirmation, not the one
                // read from the view model.
                new ActivityIntent().startSettlementActivity(PayInfoActivity.this,mSelectOrder,fee);
                finish();
            } else {
                showError(error.getErrorInfo());
            }
        }
    };


}
