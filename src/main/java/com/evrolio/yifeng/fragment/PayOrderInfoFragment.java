/*
 * Shows the cost details of an order from the activity-scoped PayInfoViewModel and keeps them
 * current. onCreateView inflates the data-bound layout and hands the fragment itself to the
 * binding, so the layout can call methods such as getStyleOrderNo. onActivityCreated then observes
 * the cost LiveData. Each non-null value is bound whole, and three label and value rows are built
 * from it.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.FragmentPayOrderInfoBinding;
import com.evrolio.yifeng.viewmodel.PayInfoViewModel;
import com.evrolio.yifeng.views.HorizontalValue;

public class PayOrderInfoFragment extends Fragment {
    FragmentPayOrderInfoBinding fragmentPayOrderInfoBinding;
     PayInfoViewModel payInfoViewModel;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        payInfoViewModel= ViewModelProviders.of(getActivity()).get(PayInfoViewModel.class);
        // With the fragment as lifecycle owner, values arrive only while it is started and the
        // observer is dropped on destroy; a cost republished by the fee editor shows here on
        // return.
        payInfoViewModel.getNetOrderCostMutableLiveData().observe(this, netOrdercost -> {
            if(netOrdercost!=null) {
                fragmentPayOrderInfoBinding.setCost(netOrdercost);
                // Each row pairs a fixed label with the value and its unit appended, e.g. an up
                // voltage of 48 gives "48V".
                fragmentPayOrderInfoBinding.setUpVoltage(new HorizontalValue("换上电压",netOrdercost.getUpVoltage()+"V"));
                fragmentPayOrderInfoBinding.setDownVoltage(new HorizontalValue("换下电压",netOrdercost.getDownVoltage()+"V"));
                fragmentPayOrderInfoBinding.setSupplyElectric(new HorizontalValue("换电量",netOrdercost.getSupplyElectric()+"度"));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentPayOrderInfoBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_pay_order_info,container,false);
        fragmentPayOrderInfoBinding.setFragment(this);
        return fragmentPayOrderInfoBinding.getRoot();
    }

    public String getStyleOrderNo(String orderId){
        // Formats the order id into the style_order_num string resource.
        return   getString(R.string.style_order_num,orderId);
    }
}
