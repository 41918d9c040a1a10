/*
 * Asks the user to confirm that a work order is finished. The order, the latest vehicle runtime
 * data and the battery group id are read from the activity-scoped OrderDetailViewModel, so the
 * host activity must fill them before finishOrder runs. The finish request goes out only when all
 * three are present; otherwise a toast explains which one is missing and the dialog closes.
 * errorFinishOrder swaps this dialog for OrderExceptionFinishFragment.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.databinding.DialogDoFinishOrderBinding;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.service.bluetooth.BluetoothService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.OrderDetailViewModel;

/**
 *  完成工单对话框
 */

public class FinishOrderDialog extends DialogFragment {

    DialogDoFinishOrderBinding dialogDoFinishOrderBinding;
    OrderDetailViewModel orderDetailViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the ViewModel to the activity shares it with the order detail screen; it is only
        // assigned here, so finishOrder must not run before onActivityCreated.
        orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogDoFinishOrderBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_do_finish_order,container,false);
        // Handing this dialog to the binding lets layout expressions reach its public methods.
        dialogDoFinishOrderBinding.setDialog(this);
        return dialogDoFinishOrderBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog so that the dialog is built with the
        // full-screen, no-title theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A ColorDrawable of 0 is fully transparent, so only the layout itself is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.bottom_menu_style);
        return dialog;
    }

    public void finishOrder(){
        // These are snapshots of LiveData values, and each is null until the detail screen has
        // loaded it.
        NetOrder orderInfo = orderDetailViewModel.getNetOrderMutableLiveData().getValue();
        NetCarRunTimeInfo netCarRunTimeInfo = orderDetailViewModel.getCarRunTimeInfoMutableLiveData().getValue();
        String groupId = orderDetailViewModel.getBatteryGroupId().getValue();
        if (orderInfo == null){
            dismiss();
            ToastUtils.makeText("无效工单");
        }else {
            if (netCarRunTimeInfo == null){
                ToastUtils.makeText("未获取最新车辆数据");
                dismiss();
            }else {
                // An empty group id is rejected the same way as null.
                if (groupId == null || "".equals(groupId)) {
                    ToastUtils.makeText("请确认已经换电");
                    dismiss();
                }else {
                    // The button stays disabled while the request is in flight, which blocks a
                    // second submission; the callback re-enables it on both success and failure.
                    dialogDoFinishOrderBinding.imFinishOrder.setEnabled(false);
                    // Sends the order id, the battery group id, the up voltage from the runtime
                    // data and the fixed value "60"; the callback gets either a response body or
                    // an error.
                    new OrderBusniess(getActivity()).finishOrder(orderInfo.getId(), groupId, netCarRunTimeInfo.getUpVoltage(), "60", (netResponseFinishWorkBody, netError) -> {
                        dialogDoFinishOrderBinding.imFinishOrder.setEnabled(true);
                        // A null body means failure: the error text is shown and the dialog stays
                        // open for another try.
                        if (netResponseFinishWorkBody == null){
                            ToastUtils.makeText(netError.getErrorInfo());
                        }else {
                            // On success the refresh event is posted before and after opening the
                            // pay screen, bonded Bluetooth devices are cleared, and both this
                            // dialog and its activity close. A dialog closed while the request was
                            // out only posts the refresh.
                            new OrderEvent().setmData(orderInfo).refresh().post();
                            if (getActivity() == null) {
                                return;
                            }
                            ActivityIntent.startPayInfo(getContext(),orderInfo);
                            BluetoothService.removeAllDeviceBond(getContext());
                            new OrderEvent().setmData(orderInfo).refresh().post();
                            dismiss();
                            getActivity().finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * The dialog closes first, then the exception fragment opens on the same fragment manager with
     * an empty tag.
     */
    public void errorFinishOrder(){
        dismiss();
        OrderExceptionFinishFragment finishFragment = new OrderExceptionFinishFragment();
        finishFragment.show(getFragmentManager(),"");
    }
}
