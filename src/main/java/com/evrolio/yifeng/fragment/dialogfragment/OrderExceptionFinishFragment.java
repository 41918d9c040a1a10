/*
 * Shows a dialog for ending an order abnormally, in one of two modes picked by tabs: battery
 * already swapped, or not swapped. The user picks an error type from five radio buttons, may type
 * a reason and presses submit; onClick records the choices in mCurMode and mErrorType, and
 * exceptionFinish validates them. In the not-swapped mode a single request closes the order. In
 * the swapped mode the code checks the swap and the scanned battery count, resolves a battery
 * group, reads the car's voltage and finally submits through errorOrderFinished. Order and battery
 * data come from the activity-scoped OrderDetailViewModel, so the host must have filled it before
 * submit.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.business.CarBusiness;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.GetVehicleVoltageControl;
import com.evrolio.yifeng.controller.IGetCarRuntimeInfo;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseVehicleVoltage;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.bluetooth.BluetoothService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.BmsNotOneGroupViewModel;
import com.evrolio.yifeng.viewmodel.OrderDetailViewModel;
import com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog;

import java.util.List;

/**
 * 描    述：异常结束订单
 */

public class OrderExceptionFinishFragment extends DialogFragment {
    /**
     * Argument key that holds the starting mode.
     */
    private static final String SELECT_MODE = "select_mode";

    public static final int HAS_CHARGED = 1; //已换电
    public static final int NOT_CHARGE = 2; //正常订单，异常结束

    @InjectView(R.id.tv_has_charged)
    TextView tvHasCharged;
    @InjectView(R.id.tv_not_charge)
    TextView tvNotCharge;
    @InjectView(R.id.errotype1)
    RadioButton errotype1;
    @InjectView(R.id.errotype2)
    RadioButton errotype2;
    @InjectView(R.id.errotype6)
    RadioButton errotype6;
    @InjectView(R.id.errotype3)
    RadioButton errotype3;
    @InjectView(R.id.errotype4)
    RadioButton errotype4;
    @InjectView(R.id.errotype)
    RadioGroup errotype;
    @InjectView(R.id.et_reason)
    EditText etReason;
    @InjectView(R.id.btn_exception_finish)
    Button btnExceptionFinish;

    /**
     * Mode shown and submitted; it stays NOT_CHARGE only when the fragment has no arguments,
     * because initData replaces it otherwise.
     */
    private int mCurMode = NOT_CHARGE;

    /**
     * Error codes sent to the server as decimal strings. Each radio button errotypeN sends the
     * number N, and 5 is not used.
     */
    private interface ExceptionError {
        int ERROR_ICU_OFFLINE = 1;
        int ERROR_CAR_FAULT = 2;
        int ERROR_OUT_OF_STATION = 3;
        int ERROR_CAN_NOT_UPLOAD = 4;
        int ERROR_OTHER_REASON = 6;


    }

    /**
     * Stays 0 until a radio button is clicked; exceptionFinish treats 0 as no choice made.
     */
    private int mErrorType;


    /**
     * The mode goes into the arguments so that it is still there when the system re-creates the
     * fragment.
     */
    public static OrderExceptionFinishFragment newInstance(int mode) {
        OrderExceptionFinishFragment finishFragment = new OrderExceptionFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECT_MODE, mode);
        finishFragment.setArguments(bundle);

        return finishFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are taken from the activity, so this dialog reads the same order,
        // battery and group data the host holds; they are first used on click, after this call.
        orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        bmsNotOneGroupViewModel = ViewModelProviders.of(getActivity()).get(BmsNotOneGroupViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Normal style with no theme override; the window background is then made transparent so
        // only the layout's own background shows.
        setStyle(STYLE_NORMAL, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_exception_finish, container, false);
        // Views must be bound before initView, which selects the tab and sets the button text
        // through them.
        ButterKnife.inject(this, rootView);
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        if (getArguments() != null) {
            // A missing key falls back to HAS_CHARGED, not to the field's NOT_CHARGE default.
            mCurMode = getArguments().getInt(SELECT_MODE, HAS_CHARGED);
        }
    }

    private void initView() {
        setTextViewChange(mCurMode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_has_charged, R.id.tv_not_charge, R.id.errotype1, R.id.errotype2, R.id.errotype6,
            R.id.errotype3, R.id.errotype4, R.id.btn_exception_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_has_charged:
                mCurMode = HAS_CHARGED;
                setTextViewChange(mCurMode);
                break;
            case R.id.tv_not_charge:
                mCurMode = NOT_CHARGE;
                setTextViewChange(mCurMode);
                break;
            // Each radio case sets the error code, clears all five buttons and then checks only
            // the clicked one, so exactly one stays checked however the layout groups them.
            case R.id.errotype1:
                mErrorType = ExceptionError.ERROR_ICU_OFFLINE;
                resetRadioButton();
                errotype1.setChecked(true);
                break;
            case R.id.errotype2:
                mErrorType = ExceptionError.ERROR_CAR_FAULT;
                resetRadioButton();
                errotype2.setChecked(true);
                break;

            case R.id.errotype6:
                mErrorType = ExceptionError.ERROR_OTHER_REASON;
                resetRadioButton();
                errotype6.setChecked(true);
                break;
            case R.id.errotype3:
                mErrorType = ExceptionError.ERROR_OUT_OF_STATION;
                resetRadioButton();
                errotype3.setChecked(true);
                break;
            case R.id.errotype4:
                mErrorType = ExceptionError.ERROR_CAN_NOT_UPLOAD;
                resetRadioButton();
                errotype4.setChecked(true);
                break;

            case R.id.btn_exception_finish:

                // Blocks double submits for 500 ms. The button is re-enabled only if the fragment
                // is resumed at that moment; otherwise it stays disabled. exceptionFinish runs
                // right away, so a press that fails validation also starts this delay.
                btnExceptionFinish.setEnabled(false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            btnExceptionFinish.setEnabled(true);
                        }
                    }
                }, 500);
                exceptionFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the chosen tab as selected and sets the matching button text; any other value changes
     * nothing.
     */
    private void setTextViewChange(int mode) {
        switch (mode) {
            case HAS_CHARGED:
                tvHasCharged.setSelected(true);
                tvNotCharge.setSelected(false);
                btnExceptionFinish.setText(R.string.confirm_finish_has_charged);
                break;
            case NOT_CHARGE:
                tvHasCharged.setSelected(false);
                tvNotCharge.setSelected(true);
                btnExceptionFinish.setText(R.string.confirm_finish_not_charge);
                break;

            default:
                break;
        }
    }

    private void resetRadioButton() {
        errotype1.setChecked(false);
        errotype2.setChecked(false);
        errotype3.setChecked(false);
        errotype4.setChecked(false);
        errotype6.setChecked(false);
    }

    private void exceptionFinish() {
        // With no error type picked, nothing is sent.
        if (mErrorType == 0) {
            ToastUtils.makeText(getContext(), R.string.select_exception_tips);
            return;
        }

        String errorMsg = etReason.getText().toString();
        // Only the other-reason type needs text, and it must be at least 5 characters: a
        // 4-character reason is rejected and a 5-character one passes.
        if (mErrorType == ExceptionError.ERROR_OTHER_REASON) {
            if (TextUtils.isEmpty(errorMsg) || errorMsg.length() < 5) {
                ToastUtils.makeText(getContext(), R.string.input_exception_tips);
                return;
            }
        }
        // Read once and used by both branches; the not-swapped request and its callback take the
        // order id from this value.
        NetOrder netOrder = orderDetailViewModel.getNetOrderMutableLiveData().getValue();
        if (mCurMode == HAS_CHARGED) {
            //判断该订单是否换电成功
            String bmsGroupId = orderDetailViewModel.getBatteryGroupId().getValue();
            String scanBatteryGroupId = orderDetailViewModel.getScanBatteryIdInGroup();
            // The swap counts as done if either a BMS group id is set or scanned battery ids
            // exist.
            if (TextUtils.isEmpty(bmsGroupId) && TextUtils.isEmpty(scanBatteryGroupId)) {
                ToastUtils.makeText(this, "请确认已经换电");
                return;
            }
            //扫码电池数量需与车型电池数量一致
            if (!checkBatteryCount(netOrder)) {
                ToastUtils.makeText(this, "电池数量有误");
                return;
            }
            // A BMS group id takes the direct path: it is stored as the group number and the car's
            // runtime data is fetched. Otherwise the scanned ids must first prove to form one
            // group, and checkBatteryInOneGroup stores that group's number itself.
            if (!TextUtils.isEmpty(bmsGroupId)) {
                orderDetailViewModel.setBatteryGroupNo(bmsGroupId);
                String orderId = orderDetailViewModel.getNetOrderMutableLiveData().getValue().getId();
                new CarBusiness(getContext()).getCarRunTimeInfo(orderId, iGetCarRuntimeInfo);
            } else {
                String groupId = getBatteryGroupIds();
                checkBatteryInOneGroup(groupId);
            }
        } else {
            // In NOT_CHARGE mode the order is closed without voltage or battery data. On success
            // the dialog closes, the order is refreshed and the host activity finishes; a dialog
            // closed while the request was out only posts the refresh.
            new OrderBusniess(getActivity()).errorOrderNoFinish(errorMsg, mErrorType + "",
                    netOrder.getId(), (netResponsExceptionOrder, netError) -> {
                        // A null response means the request failed, and netError carries the
                        // message.
                        if (netResponsExceptionOrder == null) {
                            ToastUtils.makeText(this, netError.getErrorInfo());
                        } else if (getActivity() == null) {
                            new OrderEvent().setmData(netOrder).refresh().post();
                        } else {
                            dismiss();
                            new OrderEvent().setmData(netOrder).refresh().post();
                            getActivity().finish();
                        }
                    });
        }
        // The listener is told as soon as the requests are started, before their results arrive,
        // and only when no check above returned early.
        if (onMenueClick != null) {
            onMenueClick.onClickCancel(errorMsg, mCurMode, mErrorType);

        }
    }


    OrderDetailViewModel orderDetailViewModel;

    BmsNotOneGroupViewModel bmsNotOneGroupViewModel;

    /**
     * Runs once the runtime data arrives. It stores that data, then compares the car's up voltage
     * with the order's down voltage. With down 48.0 and up 53.5 the gap of 5.5 is at least 4, so
     * "53.5" is submitted. With up 50.0 the gap of 2.0 is too small, so the vehicle type's voltage
     * is fetched instead.
     */
    private IGetCarRuntimeInfo iGetCarRuntimeInfo = new IGetCarRuntimeInfo() {
        @Override
        public void onGetcarRuntimeInfo(NetCarRunTimeInfo carRunTimeInfo, NetError netError) {
            if (netError == null) {
                orderDetailViewModel.getCarRunTimeInfoMutableLiveData().setValue(carRunTimeInfo);
                NetOrder netOrder = orderDetailViewModel.getNetOrderMutableLiveData().getValue();
                String bmsGroupId = orderDetailViewModel.getBatteryGroupNo();
                double downVoltage = netOrder.getDownvoltage();
                // The up voltage arrives as a string; Double.parseDouble throws if it is not a
                // number.
                double upVoltage = Double.parseDouble(carRunTimeInfo.getUpVoltage());
                if ((upVoltage - downVoltage) >= STANDARD_VOLTAGE_DIFFERENCE) {
                    errorOrderFinished(String.valueOf(upVoltage), netOrder, bmsGroupId);
                } else {
                    new CarBusiness().getVoltageByVehicleType(netOrder.getVehicleTypeCode(), getVehicleVoltageControl);

                }
            } else {
                ToastUtils.makeText(netError.getErrorInfo());
            }
        }
    };


    /**
     * Fallback path: the voltage returned for the vehicle type is sent as given, together with the
     * group number stored earlier.
     */
    private GetVehicleVoltageControl getVehicleVoltageControl = new GetVehicleVoltageControl() {
        @Override
        public void onGetVoltage(NetResponseVehicleVoltage netResponseVehicleVoltage, NetError netError) {


            if (netResponseVehicleVoltage != null) {
                NetOrder netOrder = orderDetailViewModel.getNetOrderMutableLiveData().getValue();
                String bmsGroupId = orderDetailViewModel.getBatteryGroupNo();
                errorOrderFinished(netResponseVehicleVoltage.getData(), netOrder, bmsGroupId);
            } else {
                ToastUtils.makeText(netError.getErrorInfo());
            }
        }
    };

    /**
     * Optional; while it is null, no one is told of a submit.
     */
    private OnMenueClick onMenueClick;

    public interface OnMenueClick {
        void onClickCancel(String errorMsg, int mode, int errorType);
    }

    public OnMenueClick getOnMenueClick() {
        return onMenueClick;
    }

    public void setOnMenueClick(OnMenueClick onMenueClick) {
        this.onMenueClick = onMenueClick;
    }


    /**
     * Minimum gap between up and down voltage for the car's own reading to be submitted.
     */
    private final int STANDARD_VOLTAGE_DIFFERENCE = 4;

    /**
     * True only when the order is present and the count implied by its vehicle type equals the
     * count saved by the scan. An unknown type gives 0, which matches only an order with no saved
     * count.
     */
    private boolean checkBatteryCount(NetOrder netOrder) {
        boolean isMatch = false;
        if (netOrder != null) {
            int carTypeBatteryCount = getBatteryCountFromCarType(netOrder.getVehicletypename());
            int scanBatteryCount = getBatteryCountFromScan(netOrder);
            if (carTypeBatteryCount == scanBatteryCount) {
                isMatch = true;
            }
        }
        return isMatch;
    }

    /**
     * Checks run in order and the first match wins. For example, 620EV2 fails the first check,
     * hits the second and gives 12; an unlisted type gives 0.
     */
    private int getBatteryCountFromCarType(String carType) {
        int result = 0;
        if (!TextUtils.isEmpty(carType)) {
            if (textEquals(carType, "330EV2")) {
                result = 8;
            } else if (textEquals(carType, "620EV2")) {
                result = 12;
            } else if (textEquals(carType, "620EV")) {
                result = 12;
            } else if (textEquals(carType, "330EV3")) {
                result = 8;
            } else if (textEquals(carType, "330EV4")) {
                result = 8;
            }
        }
        return result;
    }

    /**
     * Matches when prefix occurs anywhere in the trimmed text, not only at its start, since any
     * index of 0 or more counts; for example, " A330EV3 " matches 330EV3.
     */
    public boolean textEquals(String inputText, String prefix) {
        boolean ret = false;
        if (inputText != null && !"".equals(inputText)) {
            int index = inputText.trim().lastIndexOf(prefix);
            if (index >= 0) {
                ret = true;
            }
        }
        return ret;
    }

    private int getBatteryCountFromScan(NetOrder order) {
        int batteryCount = 0;
        if (order != null) {
            // The count is read from a private preferences file under a key that ends in the order
            // id, so each order keeps its own count; a missing key gives 0.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("scan_data_name", Context.MODE_PRIVATE);
            batteryCount = sharedPreferences.getInt("scan_data_key" + order.getId(), 0);
        }
        return batteryCount;
    }

    /**
     * Asks the battery service whether the scanned ids form one group, then continues the
     * swapped-mode submit from its callback.
     */
    private void checkBatteryInOneGroup(String bmsIds) {
        Log.e("test", "bmsIds is " + bmsIds);
        BatteryService batteryService = new BatteryService(getContext());
        batteryService.getBmsBatteryGroupInfo(bmsIds, new BatteryService.BMSBatteryGroupInfoControl() {
            @Override
            public void bmsBatteryGroupInfoList(List<BmsBatteryGroupInfo> list, boolean isGroup, NetError netError) {
                if (netError != null) {
                    ToastUtils.makeText(getContext(), netError.getErrorInfo());
                    return;
                }
                // A dialog that was detached while waiting does nothing further.
                if (getActivity() == null) {
                    return;
                }
                // When the ids are grouped, the first entry's group number stands for the group
                // and the voltage check starts as in the direct path. Otherwise the list goes to
                // the shared view model and a child dialog shows it.
                if (isGroup) {
                    Log.e("test", "同一组电池,检测电压");
                    orderDetailViewModel.setBatteryGroupNo(list.get(0).getBatteryGroupNo());
                    String orderId = orderDetailViewModel.getNetOrderMutableLiveData().getValue().getId();
                    new CarBusiness(getContext()).getCarRunTimeInfo(orderId, iGetCarRuntimeInfo);
                } else {
                    bmsNotOneGroupViewModel.getBmsIds().setValue(list);
                    new BmsIdsNotOneGroupDialog().show(getChildFragmentManager(), "");

                }
            }
        });
    }

    private String getBatteryGroupIds() {
        return orderDetailViewModel.getScanBatteryIdInGroup();
    }


    /**
     * Final submit for HAS_CHARGED. On success it removes all Bluetooth bonds, closes the dialog,
     * posts a refresh, opens the payment screen, and finishes the host activity, in that order.
     * Nothing is sent once the dialog is closed, and a dialog closed while the request was out
     * only posts the refresh.
     */
    private void errorOrderFinished(String upVoltage, NetOrder netOrder, String bmsGroupId) {
        if (getActivity() == null) {
            return;
        }
        String errorMsg = etReason.getText().toString();
        new OrderBusniess(getActivity()).errorOrderFinished(errorMsg, mErrorType + "", upVoltage,
                netOrder.getId(), bmsGroupId, (netResponsExceptionOrder, netError) -> {
                    if (netResponsExceptionOrder == null) {
                        ToastUtils.makeText(netError.getErrorInfo());
                    } else if (getActivity() == null) {
                        new OrderEvent().setmData(netOrder).refresh().post();
                    } else {
                        BluetoothService.removeAllDeviceBond(getActivity());
                        dismiss();
                        new OrderEvent().setmData(netOrder).refresh().post();
                        ActivityIntent.startPayInfo(getActivity(), netOrder);
                        getActivity().finish();
                    }
                });
    }


}
