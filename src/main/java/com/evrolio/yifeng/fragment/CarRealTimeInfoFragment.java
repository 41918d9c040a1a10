/*
 * Shows a vehicle's real-time running info through data binding and lets the user fetch it again.
 * The data comes from an OrderDetailViewModel scoped to the host activity, so it is shared with
 * other users of that model in the same activity. A click clears the shown info, disables the
 * button and asks the model to reload. The LiveData observer re-enables the button, binds the new
 * value and toasts when that value is null.
 */
package com.evrolio.yifeng.fragment;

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
import com.evrolio.yifeng.databinding.FragmentCarRealTimeInfoBinding;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.OrderDetailViewModel;

public class CarRealTimeInfoFragment extends BaseFragment {

    NetCarRunTimeInfo mNetCarRunTimeInfo;

    //fragmnet View
    FragmentCarRealTimeInfoBinding carRealTimeInfoBinding;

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
        // Scoping the model to getActivity gives this fragment the activity's instance rather than
        // its own.
        orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        // The observer is added after onCreateView, so the binding exists when onChanged runs.
        // LiveData also delivers an already-set value once the fragment is started.
        orderDetailViewModel.getCarRunTimeInfoMutableLiveData().observe(this, new Observer<NetCarRunTimeInfo>() {
            @Override
            public void onChanged(@Nullable NetCarRunTimeInfo netCarRunTimeInfo) {
                carRealTimeInfoBinding.refreshCarRealTimeInfo.setEnabled(true);
                carRealTimeInfoBinding.refreshCarRealTimeInfo.setText("重新获取");
                mNetCarRunTimeInfo = netCarRunTimeInfo;
                carRealTimeInfoBinding.setCarRealTimeInfo(mNetCarRunTimeInfo);
                // A null value is still bound, which empties the shown fields, before the failure
                // toast appears.
                if(netCarRunTimeInfo==null){
                    ToastUtils.makeText("刷新失败");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        carRealTimeInfoBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_car_real_time_info,container,false);
        carRealTimeInfoBinding.refreshCarRealTimeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carRealTimeInfoBinding.refreshCarRealTimeInfo.setText("正在获取");
                carRealTimeInfoBinding.setCarRealTimeInfo(null);
                carRealTimeInfoBinding.refreshCarRealTimeInfo.setEnabled(false);
                // The button stays disabled and labelled as fetching until the observer receives
                // the next value.
                orderDetailViewModel.refreashCarRunTimeInfo();
            }
        });
        return carRealTimeInfoBinding.getRoot();
    }
}
