/*
 * Runs the battery-swap step of one work order: it reads the order and the logged-in user from the
 * fragment arguments, shows the car's online state, runtime info and removed battery, and lets the
 * operator choose where the removed battery goes (a storage, type 1, or a car, type 2). The view
 * holder calls back into this fragment through OrderState2_ViewControl for door control, scanning,
 * refreshing, cancelling and finishing, and the car and order business classes answer through
 * IGetCarRuntimeInfo and ICancelWorkOrder. The energyput field is shared state: it is loaded from
 * SharedPreferences, replaced by selection results, and required by checkData before a normal
 * finish. netOrder and userinfo are dereferenced without null checks in initdata and in every
 * request, so initArg must have filled them first. A successful normal finish, or a successful
 * exception finish marked as charged, stores a MsgDataJson and opens the payment screen, and both
 * post an OrderEvent refresh.
 */
package com.evrolio.yifeng.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.SelectCarActivity;
import com.evrolio.yifeng.bluetooth.ContorDoorHandler;
import com.evrolio.yifeng.business.CarBusiness;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.ICancelWorkOrder;
import com.evrolio.yifeng.controller.IGetCarRuntimeInfo;
import com.evrolio.yifeng.db.dao.MsgDao;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.db.tables.MsgDataJson;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;
import com.evrolio.yifeng.entity.business.Energyput;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponsExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseControlDoor;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseFinishWorkBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseQueryEnergyStatus;
import com.evrolio.yifeng.eventbus.OrderEvent;
import com.evrolio.yifeng.fragment.dialogfragment.OrderExceptionFinishFragment;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.bluetooth.BluetoothService;
import com.evrolio.yifeng.utils.DateUtil;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.viewHolder.OrderState_ViewHolder;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.text.ParseException;

import retrofit2.Response;

/**
 ****************************************************
 * 换电操作：开门关门、扫描、结束订单
 ***************************************************
 */
public class OrderStates_2 extends BaseFragment implements View.OnClickListener
        , ContorDoorHandler.CarDoor, OrderState_ViewHolder.OrderState2_ViewControl, ICancelWorkOrder, IGetCarRuntimeInfo {
    //Bundle 参数键
    public static final String SELECT_NETORDER = "select_netorder";
    /**
     * Both keys are read back in initArg; the values must be a Serializable NetOrder and a
     * NetResponseLoginBody.
     */
    public static final String SELECT_USERINFO = "select_userinfo";
    //ViewHolder
    OrderState_ViewHolder orderState_viewHolder;
    View contentView;
    //从 arguments 取得的参数
    NetOrder netOrder;
    /**
     * Supplies the user id and session key sent with the finish, exception, and door-control
     * requests.
     */
    NetResponseLoginBody userinfo;
    NetResponseExecuBody netResponseExecuBody;
    //日志TAG
    private final String TAG = "OrderStates_2";
    /**
     * Length in milliseconds of the lockout after a successful car-info refresh;
     * onGetcarRuntimeInfo counts it down in 1000 ms ticks.
     */
    public final long REFRESH_CAR_INFO_TIME_INTERVAL = 5000;
    public final long CAR_CONTROL_TIME_INTERVAL = 3000;
    /**
     * Built in onCreate and used only by onCancelOrder to cancel the current work order.
     */
    OrderBusniess orderBusniess;
    //安卓6.0 权限
    private final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Filled from the "lat" and "lon" extras when a selection returns with request code 4.
     */
    double persionLat;
    double persionLon;

    /**
     * 初始化业务类
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than at field initialisation because getActivity() returns null
        // until the fragment is attached.
        orderBusniess = new OrderBusniess(getActivity());
    }

    /**
     * 用于接收其他Fragment传递过来的参数
     */
    @Override
    public void initArg() {
        //传值参数
        Bundle bundle = getArguments();
        // With no arguments, netOrder and userinfo stay null, and initdata dereferences netOrder
        // immediately.
        if (bundle != null) {
            // A value of another type under either key throws ClassCastException at these casts.
            netOrder = (NetOrder) bundle.getSerializable(SELECT_NETORDER);
            userinfo = (NetResponseLoginBody) bundle.getSerializable(SELECT_USERINFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout params are ignored.
        contentView = inflater.inflate(R.layout.fragment_orderstate2, null);
        //初始化ViewHolder 并绑定View
        orderState_viewHolder = new OrderState_ViewHolder(getActivity());
        // Binds the views of contentView into the holder's fields; onDestroyView reverses this
        // with ButterKnife.reset.
        ButterKnife.inject(orderState_viewHolder, contentView);
        // Registers this fragment so the holder's buttons call back into the
        // OrderState2_ViewControl methods below.
        orderState_viewHolder.setOrderState2_viewControl(this);
        return contentView;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        orderState_viewHolder.setEditTextAction();
        initdata();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    public void initdata() {
        // Fills the static order fields first, then starts the asynchronous car-info request, then
        // restores the battery destination.
        fragmentIntent.setTitle("换电操作");
        //设置车辆在线状态
        orderState_viewHolder.setCarOnlineState(NetOrder.getIsOnline(netOrder.getOnline()));
        //设置换下电池信息
        orderState_viewHolder.setDownEnergy(netOrder.getDowngroupno());
        // The removed-battery voltage is optional, so the field is left untouched when the order
        // has none.
        if (netOrder.getDownvoltage() != null) {
            orderState_viewHolder.setDownEnergyV(netOrder.getDownvoltage());
        }
        refreshCarinfo();
        initEnergyPut();
    }

    /**
     * 获取换电参数信息 如果本地不存在就设置 库位
     */
    private Energyput energyput = null;

    /**
     * Chooses the removed-battery destination. A stored start-car record with both a vehicle id
     * and a licence wins and becomes a car destination (type 2). Otherwise the last selection
     * saved under ENERGYPUT_JSON is used. The start-car choice is not written to ENERGYPUT_JSON.
     */
    private void initEnergyPut() {
        String startCarInfo = SpUtils.getdata(getActivity(), "start_car_to_work_info");
        //如果存在走交车操作
        if (!TextUtils.isEmpty(startCarInfo)) {
            // Malformed JSON here makes Gson throw JsonSyntaxException, which this method does not
            // catch.
            StartCarToWorkInfo startCarToWorkInfo = new Gson().fromJson(startCarInfo, StartCarToWorkInfo.class);
            //车辆ID
            String carId = startCarToWorkInfo.getVehicleId();
            //车牌号
            String carLicense = startCarToWorkInfo.getLicense();
            // Both id and licence must be non-empty; if either is empty the code falls back to the
            // saved selection.
            if (!TextUtils.isEmpty(carId) && !TextUtils.isEmpty(carLicense)) {
                //车辆信息初始化 换车
                energyput = new Energyput(carId, carLicense, 2);
                // Keeps the type as a string, for example type 2 gives "2".
                puttype = energyput.getType() + "";
                orderState_viewHolder.setEnergyPut(energyput);
            } else {
                Log.e(TAG, "initEnergyPut() return 出车车辆ID或车牌号为空");
                initEnergyPutFromSelect();
            }
        } else {
            Log.e(TAG, "initEnergyPut() return 出车信息为空");
            initEnergyPutFromSelect();
        }
    }

    /**
     * 初始化 换电参数信息
     */
    private void initEnergyPutFromSelect() {
        // If nothing has been saved, energyput stays null, and checkData then blocks a normal
        // finish until the operator selects a destination.
        String energyput_json = SpUtils.getdata(getActivity(), "ENERGYPUT_JSON");
        if (energyput_json != null && !"".equals(energyput_json)) {
            energyput = new Gson().fromJson(energyput_json, Energyput.class);
            puttype = energyput.getType() + "";
            orderState_viewHolder.setEnergyPut(energyput);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Bluetooth-connect button is handled here; other views are ignored.
        switch (v.getId()) {
            case R.id.bt_conn_bluetooth:
                if (contorDoorHandler != null) {
                    contorDoorHandler.startBluetooth();
                }
                break;


        }
    }

    @Override
    public void onDestroy() {
        // The door handler is released before the superclass teardown. It is created at field
        // initialisation, so it is never null here.
        contorDoorHandler.desdroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        //解绑View
        ButterKnife.reset(orderState_viewHolder);
        // Views are unbound before super.onDestroyView, so holder getters can return null
        // afterwards. The timers check for this before touching buttons.
        super.onDestroyView();
    }

    /**
     * 用于接收选择页面的返回值
     *
     * @param requestCode 请求参数
     * @param resultCode  -1 为成功
     * @param data        传递的值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 1 stores a storage as destination (type 1), code 2 a
        // car (type 2), code 3 does nothing, and code 4 records a location. data is assumed
        // non-null whenever the result is OK.
        if (resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            switch (requestCode) {
                case 1:
                    Res_REPOSITORY res_repository = (Res_REPOSITORY) data.getExtras().getSerializable("storage");
                    energyput = new Energyput(res_repository.getId(), res_repository.getName(), 1);
                    // Saving the choice lets initEnergyPutFromSelect restore it the next time this
                    // screen opens.
                    SpUtils.savedata(getActivity(), "ENERGYPUT_JSON", gson.toJson(energyput, Energyput.class));
                    orderState_viewHolder.setEnergyPut(energyput);
                    break;
                case 2:
                    Car car = (Car) data.getExtras().getSerializable("car");
                    // The numeric car id is turned into a string, for example 42 becomes "42", to
                    // match the storage id type.
                    energyput = new Energyput(car.getId() + "", car.getLicense(), 2);
                    SpUtils.savedata(getActivity(), "ENERGYPUT_JSON", gson.toJson(energyput, Energyput.class));
                    orderState_viewHolder.setEnergyPut(energyput);
                    break;
                case 3:
                    break;
                case 4:
                    persionLat = data.getExtras().getDouble("lat");
                    persionLon = data.getExtras().getDouble("lon");
                    break;
            }
        }

    }

    /**
     * 信息校对
     */
    public boolean checkData() {
        // Only the destination is validated; battery numbers and voltages are passed through
        // unchecked.
        boolean b = true;
        if (energyput == null) {
            b = false;
            fragmentIntent.showTostError("换下仓库／车牌号必须填写");
        }
        return b;
    }

    /**
     * 完成一个流程   将订单状态信息提交给服务器
     */
    public void finishWork(final String jdc, final String xdc, final Energyput energyput, final String upv, final String downv) {
        // If the destination is missing, only an error toast is shown and no request is sent.
        if (checkData()) {
            fragmentIntent.showLoadingDialog(true);
            // The arguments go in this order: user id, session key, order id, jdc, xdc,
            // destination id, destination type as a string, up voltage, down voltage, and the
            // constant "1".
            ApiClient.getInstanse(getContext()).finishWrok(userinfo.getUserid()
                    , userinfo.getSessionkey()
                    , netOrder.getId()
                    , jdc
                    , xdc
                    , energyput.getId()
                    , energyput.getType() + ""
                    , upv
                    , downv, "1")
                    .enqueue(new BaseCallback<NetResponseFinishWorkBody>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseFinishWorkBody>> response) {
                            // The loading dialog is closed before anything else so it is dismissed
                            // on every path.
                            fragmentIntent.showLoadingDialog(false);
                            MsgDataJson msgDataJson = null;
                            try {
                                // The order's creation time is parsed with the pattern yyyy-MM-dd
                                // HH:mm. A ParseException is only printed.
                                msgDataJson = new MsgDataJson(DateUtil.changeStringToDate(netOrder.getCjsj(), "yyyy-MM-dd HH:mm"),
                                        jdc, netOrder.getHphm(), energyput.getName(), netOrder.getStationname(), xdc, userinfo.getUsername());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            MsgDao msgDao = new MsgDao(getActivity(), MsgDataJson.class);
                            // Keeps a local record of the completed swap through MsgDao.
                            msgDao.add(msgDataJson);
                            // Listeners are told to refresh the order. Then the payment screen
                            // opens with the same order, and all bonded Bluetooth devices are
                            // unpaired.
                            new OrderEvent().setmData(netOrder).refresh().post();
                            ActivityIntent.startPayInfo(getContext(), netOrder);
                            BluetoothService.removeAllDeviceBond(getActivity());
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            fragmentIntent.showLoadingDialog(false);
                            // Only Tost-type errors get handling: the car info is reloaded and the
                            // server message is shown. Any other type only closes the dialog.
                            switch (netError.getErrorType()) {
                                case Tost:
                                    refreshCarinfo();
                                    fragmentIntent.showTostError(netError.getErrorInfo());
                                    // Error code "7004" additionally posts the order refresh
                                    // event, the same as on success.
                                    if ("7004".equals(netError.getErrorCode())) {
                                        new OrderEvent().setmData(netOrder).refresh().post();
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * 异常结束订单 提交给服务器
     */
    public void finishErrorWorkDoNothing(String mark, final String issuccess, String downvoltage, final String jdc, String repositoryid, String repositorytype, String type, final String upvoltage, final String xdc) {
        // Argument names here differ from the request's parameter order. The request receives
        // downvoltage, issuccess, jdc, repositoryid, repositorytype, user id, type, upvoltage,
        // order id, xdc, then mark.
        fragmentIntent.showLoadingDialog(true);
        ApiClient.getInstanse(getContext()).postExceptionOrder
                (downvoltage, issuccess, jdc, repositoryid, repositorytype, userinfo.getUserid(), type, upvoltage, netOrder.getId(), xdc, mark)
                .enqueue(new BaseCallback<NetResponsExceptionOrder>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponsExceptionOrder>> response) {
                        fragmentIntent.showLoadingDialog(false);
                        // issuccess must be non-null. Callers pass "1" for the charged case or "0"
                        // for not charged, and only "1" records the swap and opens payment.
                        if (issuccess.equals("1")) {
                            MsgDataJson msgDataJson = null;
                            try {
                                // The record uses the energyput field, which checkData has
                                // confirmed non-null on the "1" path.
                                msgDataJson = new MsgDataJson(DateUtil.changeStringToDate(netOrder.getCjsj(), "yyyy-MM-dd HH:mm"),
                                        jdc, netOrder.getHphm(), energyput.getName(), netOrder.getStationname(), xdc, userinfo.getUsername());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            MsgDao msgDao = new MsgDao(getActivity(), MsgDataJson.class);
                            msgDao.add(msgDataJson);
                            ActivityIntent.startPayInfo(getContext(), netOrder);
                        }
                        // Both outcomes show the success toast and post the refresh event.
                        Toast.makeText(getContext(), "成功", Toast.LENGTH_SHORT).show();
                        new OrderEvent().setmData(netOrder).refresh().post();
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        fragmentIntent.showLoadingDialog(false);
                        // Only Tost-type errors produce a message; other error types just close
                        // the dialog.
                        if (netError.getErrorType() == NetError.ErrorType.Tost) {
                            Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 获取V key
     */
    public void getVkey() {
        if (userinfo != null && netOrder == null) {
        }
    }


    /**
     * Timers that keep the door buttons disabled for three seconds after each press.
     */
    private CountDownTimer mCTOpenDoor;
    private CountDownTimer mCTCloseDoor;
    /**
     * Defaults to "2" and is overwritten only when energyput is loaded from preferences, not when
     * onActivityResult replaces it.
     */
    private String puttype = "2";
    /**
     * Built at field initialisation with this fragment, so onClick's null check and onDestroy
     * always see an instance.
     */
    ContorDoorHandler contorDoorHandler = new ContorDoorHandler(this);

    /**
     * 开门使用
     */
    @Override
    public void openDoor() {
        // The command goes through the door handler first. Then the button is locked for 3000 ms;
        // the first onTick fires right after start, so the button disables at once and re-enables
        // in onFinish.
        contorDoorHandler.openDoor();
        // A total of 3 * 1000 ms with a 1 * 1000 ms interval gives ticks at roughly 3, 2 and 1
        // seconds remaining.
        mCTOpenDoor = new CountDownTimer(3 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The getter can return null once the view has been unbound, so the timer skips
                // the button then.
                if (orderState_viewHolder.getImOpenDoor() != null)
                    orderState_viewHolder.getImOpenDoor().setEnabled(false);
            }

            @Override
            public void onFinish() {
                if (orderState_viewHolder.getImOpenDoor() != null)
                    orderState_viewHolder.getImOpenDoor().setEnabled(true);
            }
        };
        mCTOpenDoor.start();
    }

    /**
     * 关门使用，按钮停用3秒
     */
    @Override
    public void closeDoor() {
        // Same three-second lock as openDoor, applied to the close button.
        contorDoorHandler.closeDoor();
        mCTCloseDoor = new CountDownTimer(3 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (orderState_viewHolder.getImCloseDoor() != null)
                    orderState_viewHolder.getImCloseDoor().setEnabled(false);
            }

            @Override
            public void onFinish() {
                if (orderState_viewHolder.getImCloseDoor() != null)
                    orderState_viewHolder.getImCloseDoor().setEnabled(true);
            }
        };
        mCTCloseDoor.start();
    }

    /**
     * 异常结束订单
     */
    @Override
    public void exceptionOrder() {
        // The dialog mode comes from the removed-battery number field: empty gives NOT_CHARGE, any
        // text gives HAS_CHARGED.
        final OrderExceptionFinishFragment finishFragment = OrderExceptionFinishFragment.newInstance(
                TextUtils.isEmpty(orderState_viewHolder.getEtDownEnergy().getText())
                        ? OrderExceptionFinishFragment.NOT_CHARGE
                        : OrderExceptionFinishFragment.HAS_CHARGED);
        finishFragment.setOnMenueClick(new OrderExceptionFinishFragment.OnMenueClick() {
            @Override
            public void onClickCancel(String msg, int type, int errorType) {
                // The dialog closes before validation, so a failed check does not keep it open.
                finishFragment.dismiss();
                switch (type) {
                    case OrderExceptionFinishFragment.HAS_CHARGED:
                        // The charged case sends the removed-battery field as jdc and the
                        // installed-battery field as xdc, plus the destination id and type. A
                        // missing destination returns early, so Bluetooth bonds are kept.
                        if (checkData()) {
                            finishErrorWorkDoNothing(msg, "1", orderState_viewHolder.getEtDownEnergyV().getText().toString()
                                    , orderState_viewHolder.getEtDownEnergy().getText().toString()
                                    , energyput.getId()
                                    , energyput.getType() + ""
                                    , errorType + ""
                                    , orderState_viewHolder.getEtUpEnergyV().getText().toString()
                                    , orderState_viewHolder.getEtUpEnergy().getText().toString());
                        } else {
                            return;
                        }
                        break;
                    // The not-charged case needs no destination: it sends empty repository id and
                    // type and skips checkData.
                    case OrderExceptionFinishFragment.NOT_CHARGE:
                        finishErrorWorkDoNothing(msg, "0"
                                , orderState_viewHolder.getEtDownEnergyV().getText().toString()
                                , orderState_viewHolder.getEtDownEnergy().getText().toString()
                                , ""
                                , ""
                                , errorType + ""
                                , orderState_viewHolder.getEtUpEnergyV().getText().toString()
                                , orderState_viewHolder.getEtUpEnergy().getText().toString());
                        break;
                }
                // Reached after either branch has sent its request, but not after the early
                // return.
                BluetoothService.removeAllDeviceBond(getActivity());
            }
        });
        // Shown with an empty tag on the fragment manager.
        finishFragment.show(getFragmentManager(), "");
    }

    //扫描的电池类型 1 换上 2 换下
    int energytype = 1;

    @Override
    public void viewcontroler_scanupenergy() {
        energytype = 1;
        // Camera access is requested on every scan press; the result arrives asynchronously
        // through onRequestPermissionsResult.
        requestCameraPermission();
    }

    //扫描换下电池
    @Override
    public void viewcontroler_scandonwnergy() {
        energytype = 2;
        requestCameraPermission();
    }

    //蓝牙开门
    @Override
    public void startBluetooth() {
        // Only shows a notice pointing the user to the open and close buttons; no Bluetooth action
        // starts here.
        ToastUtils.makeText("功能正在开发中，若需开门/关门，请直接点击对应按钮");
    }

    //BMS 配置
    @Override
    public void startBMSConfigActivity() {
        // Passes the order and the current installed-battery number text to the BMS configuration
        // screen.
        new ActivityIntent().startBmsConfigActivity(getActivity(), netOrder, orderState_viewHolder.getEtUpEnergy().getText().toString());
    }

    /**
     * 请求Camera权限
     */
    private void requestCameraPermission() {
        // Camera and external-storage write are requested together under code 100. MPermissions
        // then calls requestCameraSuccess or requestCameraFailed through the proxy class.
        MPermissions.requestPermissions(this, REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 6.0 权限回调函数
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to MPermissions first, which dispatches to the annotated methods for
        // code 100.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //权限请求成功
    @PermissionGrant(REQUEST_CAMERA_PERMISSION)
    public void requestCameraSuccess() {
    }

    //权限请求失败
    @PermissionDenied(REQUEST_CAMERA_PERMISSION)
    public void requestCameraFailed() {
        // On denial, the user sees the camera-permission string resource.
        ToastUtils.makeText(getContext(), getContext().getString(R.string.request_camera_permission));
    }

    /***********************************
     *******      网络开门    ********
     *********************************/
    @Override
    public void open() {
        // The byte 0x11 is the door type this method sends; close sends 0x10.
        byte doorType = (byte) 0x11;
        Log.d(TAG, "open() returned: 网络开关车门");
        contoryCar(doorType);
    }

    /***********************************
     *******      网络关门    ********
     *********************************/
    @Override
    public void close() {
        byte doorType = (byte) 0x10;
        contoryCar(doorType);
    }


    /**
     * 网络控制车门
     *
     * @param doorType
     */
    public void contoryCar(byte doorType) {
        // Sends the door type together with user id, session key, order id, and the order's area
        // id. Success is reported through showTostError with a sent message.
        ApiClient.getInstanse(getContext()).controlDoor
                (doorType, userinfo.getUserid(), userinfo.getSessionkey(), netOrder.getId(), netOrder.getAreaid())
                .enqueue(new BaseCallback<NetResponseControlDoor>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseControlDoor>> response) {
                        fragmentIntent.showTostError("发送成功");
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        // Only Tost-type errors are logged and shown; other errors are silent.
                        if (netError.getErrorType() == NetError.ErrorType.Tost) {
                            Log.d(TAG, "responseError() returned: " + netError);
                            Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /***********************************
     *******      电池状态查询    ********
     *********************************/
    public void queryEnergyStatus(String energyNO) {
        // A null or empty battery number sends no request, and both response callbacks are empty.
        if (energyNO != null && !"".equals(energyNO)) {
            //查询电池状态
            ApiClient.getInstanse(getActivity()).queryEnergyStatus(energyNO)
                    .enqueue(new BaseCallback<NetResponseQueryEnergyStatus>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseQueryEnergyStatus>> response) {

                        }

                        @Override
                        protected void responseError(NetError netError) {

                        }
                    });
        }
    }

    // viewControl 的 callback
    @Override
    public void onCancelOrder() {
        // The result comes back asynchronously through onCancelOrder(String, NetError).
        orderBusniess.cancelWorkOrder(netOrder.getId(), this);
    }

    @Override
    public void onChangeStorage() {
        // Request code 2 routes the chosen car to onActivityResult, which saves it as the
        // destination.
        fragmentIntent.startNewACtivity(new Intent(getContext(), SelectCarActivity.class), 2);
    }

    /********************************************
     ********  校验车辆状态
     ********************************************/
    @Override
    public void refreshCarinfo() {
        //防止按钮被重复点击，停顿５秒后自动恢复可用状态
        orderState_viewHolder.getTvRefreshCarinfo().setEnabled(false);
        // The refresh button is disabled before the request and re-enabled in onGetcarRuntimeInfo,
        // which blocks duplicate requests while one is in flight.
        CarBusiness carBusiness = new CarBusiness(getActivity());
        carBusiness.getCarRunTimeInfo(netOrder.getId(), this);
        // The dialog is closed in onGetcarRuntimeInfo on both success and error.
        fragmentIntent.showLoadingDialog(true);
    }


    /********************************************
     ********  结束订单
     ********************************************/
    @Override
    public void finishOrder(final String xdc, final String jdc, final String upv, final String downv) {
        // The holder passes xdc before jdc; they are reordered here to match finishWork. The
        // current energyput field is used as the destination.
        finishWork(jdc, xdc, energyput, upv, downv);
    }

    /********************************************
     ********  callback
     ********************************************/
    @Override
    public void onCancelOrder(String workOrderId, NetError error) {
        // An error is shown, but the refresh event is posted either way.
        if (error != null) {
            fragmentIntent.showTostError(error.getErrorInfo());
        }
        new OrderEvent().setmData(netOrder).setRefresh().post();
    }


    private CountDownTimer mCTRefreshCarInfo;

    @Override
    public void onGetcarRuntimeInfo(NetCarRunTimeInfo carRunTimeInfo, NetError netError) {
        // The dialog closes and the button re-enables first, so on an error no countdown runs and
        // the user can retry at once.
        fragmentIntent.showLoadingDialog(false);
        if (orderState_viewHolder.getTvRefreshCarinfo() != null)
            orderState_viewHolder.getTvRefreshCarinfo().setEnabled(true);
        if (netError != null) {
            fragmentIntent.showTostError(netError.getErrorInfo());
        } else {
            //获取车辆信息之后开启定时器，倒计时结束前不可重新获取
            orderState_viewHolder.setCarRuntimeInfo(carRunTimeInfo);
            // After a success, the button stays disabled for the 5000 ms interval. The label shows
            // whole seconds by integer division, so 3200 ms left displays "3s后重新获取", and onFinish
            // restores "重新获取".
            mCTRefreshCarInfo = new CountDownTimer(REFRESH_CAR_INFO_TIME_INTERVAL, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (orderState_viewHolder.getTvRefreshCarinfo() != null) {
                        orderState_viewHolder.getTvRefreshCarinfo().setEnabled(false);
                        // millisUntilFinished / 1000 truncates, so the displayed value drops below
                        // the true remaining time within each second.
                        String time = millisUntilFinished / 1000 + "s后重新获取";
                        orderState_viewHolder.getTvRefreshCarinfo().setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (orderState_viewHolder.getTvRefreshCarinfo() != null) {
                        orderState_viewHolder.getTvRefreshCarinfo().setEnabled(true);
                        orderState_viewHolder.getTvRefreshCarinfo().setText("重新获取");
                    }
                }
            };
            mCTRefreshCarInfo.start();
        }
    }
}
