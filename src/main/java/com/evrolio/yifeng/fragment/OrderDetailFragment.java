/*
 * Shows one work order's details through data binding, fed by an OrderDetailViewModel scoped to
 * the host activity, so it sees whatever order and car runtime data that activity's ViewModel
 * holds. onCreateView creates the binding, and onActivityCreated then attaches the observers and
 * handlers to it, so the binding must exist before any observer fires. Order updates bind the
 * order and an online label computed from it. Runtime updates replace that label with the device
 * status name. The cancel callback posts a refresh OrderEvent and closes the activity on success,
 * or shows the error text.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.ICancelWorkOrder;
import com.evrolio.yifeng.databinding.FragmentOrderDetailBinding;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.OrderDetailViewModel;

public class OrderDetailFragment extends BaseFragment implements LifecycleOwner {
    FragmentOrderDetailBinding fragmentOrderDetailBinding;
    OrderDetailViewModel orderDetailViewModel;

    @Override
    public void initView() {

    }

    @Override
    public void initArg() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to getActivity() rather than this returns the same instance to every component
        // of that activity, which is how the order data reaches this fragment.
        orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        orderDetailViewModel.getNetOrderMutableLiveData().observe(this,new Observer<NetOrder>() {
            @Override
            public void onChanged(@Nullable NetOrder netOrder) {
                // A null order is still bound, clearing the order fields, while the online label
                // keeps its last value.
                fragmentOrderDetailBinding.setOrder(netOrder);
                if(netOrder!=null){
                    fragmentOrderDetailBinding.setOnlineInfo(NetOrder.getIsOnline(netOrder.getOnline()));
                }
            }
        });
        orderDetailViewModel.getCarRunTimeInfoMutableLiveData().observe(this, new Observer<NetCarRunTimeInfo>() {
            @Override
            public void onChanged(@Nullable NetCarRunTimeInfo netCarRunTimeInfo) {
                if(netCarRunTimeInfo!=null){
                   // Both observers write the same online label, so whichever update arrives last
                   // decides what is shown.
                   fragmentOrderDetailBinding.setOnlineInfo(netCarRunTimeInfo.getDeviceStatusName());
                }
            }
        });
        fragmentOrderDetailBinding.setOrderBusiness(new OrderBusniess(getContext()));
        fragmentOrderDetailBinding.setICancelControl(iCancelWorkOrder);
    }

    /**
     * The callback receives a null error on success and a non-null error otherwise, and only the
     * error's text is used on failure.
     */
    ICancelWorkOrder iCancelWorkOrder =(workOrderId,error)->{
     if(error==null){
         new OrderEvent().refresh().post();
         getActivity().finish();
     }else{
         ToastUtils.makeText(error.getErrorInfo());
     }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is returned here and attached to the
        // container by the framework.
        fragmentOrderDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        return fragmentOrderDetailBinding.getRoot();
    }

}
