/*
 * Runs the battery-management setup screen for one selected vehicle order: it loads the order from
 * the intent, derives the number of battery slots and a vehicle model from the order's vehicle
 * type name, and builds one ID input row per slot. It restores IDs saved from an earlier scan,
 * fetches Bluetooth credentials and opens a classic Bluetooth connection. Power-down sends one
 * all-batteries-off command. Power-up sends one command per battery ID in order, each waiting for
 * its matching reply, then a final all-on command. Replies are parsed in analysisByte and handed
 * to TimeHandler as numbered messages, while OutTimeHdler resends the last command when no reply
 * arrives in time. The shared fields type, curentSendIndex, sendtime, replayTime and timeoutCount
 * tie these steps together.
 */
package com.evrolio.yifeng.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvonix.bluetooth.BluetoothStatus;
import com.pelvonix.bluetooth.business.BmsBusiness;
import com.pelvonix.bluetooth.client.BluetoothClient;
import com.pelvonix.bluetooth.client.ClientBuilder;
import com.pelvonix.bluetooth.enums.BLUETOOTH_STATE;
import com.pelvonix.bluetooth.handler.IBluetoothStatusChange;
import com.pelvonix.bluetooth.setting.BluetoothSetting;
import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;
import com.pelvonix.bluetooth.simplevnmp.handle.BluetoothDataHandleImpl;
import com.pelvonix.common.util.ByteArrayUtil;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.battery.service.BatteryService;
import com.evrolio.yifeng.battery.service.StartCartToWorkStatusControl;
import com.evrolio.yifeng.bms.BMSError;
import com.evrolio.yifeng.bms.BMSError18FF0A80;
import com.evrolio.yifeng.business.BaseBusiness;
import com.evrolio.yifeng.business.CarBusiness;
import com.evrolio.yifeng.controller.GetVKeyControl;
import com.evrolio.yifeng.entity.business.BatteryNo;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryInfo;
import com.evrolio.yifeng.entity.business.bms.BmsCheckStatus;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetRequestLog;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.NetSysconfig;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.eventbus.BluetoothEventBus;
import com.evrolio.yifeng.eventbus.ScanBatteryIdEvent;
import com.evrolio.yifeng.eventbus.ScanEventBus;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.ScanDeviceService;
import com.evrolio.yifeng.service.bluetooth.BluetoothService;
import com.evrolio.yifeng.service.bluetooth.entity.BluetoothData;
import com.evrolio.yifeng.utils.BmsDataHandler;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.viewmodel.BmsNotOneGroupViewModel;
import com.evrolio.yifeng.views.BMSConfigCarTypeImage;
import com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as listener for device scanning and as the callback for the credential lookup started in
 * clickBluetoothConn.
 */
public class BmsConfigActivity extends Base_Activity implements ScanDeviceService.ScanDviceListener, GetVKeyControl {


    /**
     * Key whose integer value in a BluetoothEventBus bundle reads 1 for connected; any other value
     * is shown as not connected.
     */
    public final static String BLE_CONN_STATE = "BLE_CONN_STATE";
    public static final String SCAN_DATA_KEY = "scan_data_key";
    public static final String SCAN_DATA_NAME = "scan_data_name";
    public static final String SELECT_NETORDER = "SELECT_NETORDER";
    @InjectView(R.id.activity_back)
    ImageView activityBack;
    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.activity_actionbar_line)
    RelativeLayout activityActionbarLine;
    @InjectView(R.id.im_bms_scan)
    ImageView imBmsScan;

    @InjectView(R.id.fl_car_planform)
    BMSConfigCarTypeImage flCarPlanform;
    @InjectView(R.id.ll_bmsconfig_uppower)
    LinearLayout llBmsconfigUppower;
    @InjectView(R.id.ll_bmsconfig_downpower)
    LinearLayout llBmsconfigDownpower;
    @InjectView(R.id.ll_bmsconfig_check)
    LinearLayout llBmsconfigCheck;
    @InjectView(R.id.im_bluetooth_state)
    ImageView imBluetoothState;
    @InjectView(R.id.ll_bmsconfig_bluetooth)
    LinearLayout llBmsconfigBluetooth;
    @InjectView(R.id.ll_power_no_edit)
    LinearLayout llPowerNoEdit;
    @InjectView(R.id.et_receive)
    EditText etReceive;
    @InjectView(R.id.tv_bluetooth_conn_state)
    TextView tvBluetoothConnState;
    @InjectView(R.id.tv_bms_current)
    TextView tvBmsCurrent;
    @InjectView(R.id.tv_bms_state)
    TextView tvBmsState;
    @InjectView(R.id.tv_bms_numbers)
    TextView tvBmsNumbers;
    @InjectView(R.id.tv_bms_voltage)
    TextView tvBmsVoltage;
    @InjectView(R.id.bt_bms_error)
    Button btBmsError;

    /**
     * Set only when the back arrow is tapped; no shown code reads it.
     */
    boolean recreate = false;
    public static final int REQUEST_CODE_SCAN_LIST = 1;
    /**
     * The selected order passed in under SELECT_NETORDER. Its type name, id, plate number and VIN
     * drive slot count, saved-scan keys, server lookups and the Bluetooth reset.
     */
    private NetOrder mSelectOrder;
    private String powerNO;
    public static final String POWER_NO = "power_no";
    LayoutInflater mInflater;
    /**
     * Latest status report parsed from a status reply. getBatteryInfo uses it when the voltage and
     * current reply that follows is decoded.
     */
    BmsCheckStatus bmsStatus;
    BmsBusiness bmsBusiness;
    List<BatteryNo> mListPowerNo;
    List<EditText> mListEditText;
    CarBusiness mCarBusiness;
    NetResponseExecuBody netResponseExecuBody;
    BluetoothData bluetoothData;
    BluetoothClient bluetoothClient;
    /**
     * Becomes true only after a successful power-down reply; clickUpBattery refuses to start until
     * then, and nothing shown sets it back to false.
     */
    boolean donwBatterySucess = false;
    /**
     * A numeric model code (1 or 2) assigned by checkCarType alongside selectCarType; the drawing
     * type sent to flCarPlanform is set separately and can be 3.
     */
    int carType = 1;
    /**
     * Stays null when the type name is missing or unrecognised, and showConnDilog then refuses to
     * connect.
     */
    EnumCarType selectCarType;
    BluetoothService mBluetoothService;
    /**
     * Records whether a device turned up during the current scan, so that SCAN_FINISH can tell a
     * failed scan from a successful one.
     */
    private boolean isFindBluetooth = false;
    /**
     * Holds the most recently decoded error frames, one per frame type; clickError passes along
     * whichever of the two is non-null.
     */
    BMSError bmsError;
    BMSError18FF0A80 bmsError18FF0A80;
    /**
     * Collects the sent and received frames and the battery IDs of one power-up attempt. It is
     * created fresh in clickUpBattery, and while it is null sendData and the reply handler skip
     * logging.
     */
    NetRequestLog netRequestLog;
    ScanDeviceService scanDeviceService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_configbms);
        // Views must be bound before initArg, because checkCarType calls flCarPlanform.setCarType
        // while it resolves the vehicle type.
        ButterKnife.inject(this);
        initArg();
        initView();
        // Created on the main thread, so the result messages posted from analysisByte are handled
        // on the main looper where the views can be updated.
        timhandler = new TimeHandler();
        bmsNotOneGroupViewModel = ViewModelProviders.of(this).get(BmsNotOneGroupViewModel.class);
        initData();

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads the order from the intent extras, then builds one BatteryNo per slot numbered from 1.
     * It also registers bluetoothDataHandle, so frames that BmsBusiness decodes come back into
     * analysisByte.
     */
    private void initArg() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mSelectOrder = (NetOrder) mBundle.getSerializable(SELECT_NETORDER);
        }
        mListPowerNo = new ArrayList<>();
        // Slot count comes from the vehicle type name, for example 8 for a name containing
        // "330EV2" and 12 for one containing "620EV2".
        int num = checkCarType(mSelectOrder.getVehicletypename());
        for (int i = 0; i < num; i++) {
            BatteryNo batteryNo = new BatteryNo();
            batteryNo.setIndex(String.valueOf(i + 1));
            mListPowerNo.add(batteryNo);
        }
        mListEditText = new ArrayList<>();
        bmsBusiness = new BmsBusiness();
        bmsBusiness.setBluetoothDataHandle(bluetoothDataHandle);

    }

    /**
     * Inflates one row per slot with its 1-based index label and keeps each row's EditText in
     * mListEditText, in the same order as mListPowerNo.
     */
    private void initView() {
        mInflater = LayoutInflater.from(this);
        for (BatteryNo power :
                mListPowerNo) {

            View view = mInflater.inflate(R.layout.item_power_no_edit, null);
            TextView tvIndex = view.findViewById(R.id.tv_power_index);
            tvIndex.setText(power.getIndex());
            EditText etPowerNO = view.findViewById(R.id.et_power_number);
            mListEditText.add(etPowerNO);

            llPowerNoEdit.addView(view);

        }

        if (mListEditText != null && !mListEditText.isEmpty() && mSelectOrder != null) {
            SharedPreferences sharedPreferences = getSharedPreferences(SCAN_DATA_NAME, Context.MODE_PRIVATE);

            // Saved IDs are keyed by order id, with a count under SCAN_DATA_KEY plus the id and
            // each entry under id + "_" + i, as written in onActivityResult.
            int size = sharedPreferences.getInt(SCAN_DATA_KEY + mSelectOrder.getId(), 0);
            // Restores only when the saved count fits the rows. With 8 rows and 10 saved IDs
            // nothing is restored, although onActivityResult still filled the first 8 rows on the
            // scan that saved them.
            if (size > 0 && size <= mListEditText.size()) {
                for (int i = 0; i < size; i++) {
                    String data = sharedPreferences.getString(mSelectOrder.getId() + "_" + i, "");
                    mListEditText.get(i).setText(data);
                }
            }
        }


    }

    /**
     * Starts the device check at once; failures come back through onError, which shows the message
     * as a toast.
     */
    private void initData() {
        mCarBusiness = new CarBusiness(this);
        scanDeviceService = new ScanDeviceService(this);
        scanDeviceService.setScanDviceListener(this);
        scanDeviceService.checkDivce();
    }


    /**
     * 返回电池个数
     */
    private int checkCarType(String carType) {
        // Defaults to 8 slots, so an empty or unknown type name still gives 8 rows, with an error
        // dialog shown and selectCarType left null.
        int result = 8;

        if (carType == null || "".equals(carType)) {

            showCarTypeError("init无");
        } else {
            // textEquals is a substring test, so order matters: "620EV2" is tested before "620EV",
            // because a name containing "620EV2" also contains "620EV" and would otherwise fall
            // into the later branch.
            if (textEquals(carType, "330EV2")) {
                result = 8;
                this.carType = 1;
                flCarPlanform.setCarType(1);
                selectCarType = EnumCarType.CAR_TYPE_330EV2;
            } else if (textEquals(carType, "620EV2")) {
                result = 12;
                this.carType = 2;
                flCarPlanform.setCarType(2);
                selectCarType = EnumCarType.CAR_TYPE_650EV2;

            } else if (textEquals(carType, "620EV")) {
                Log.d(TAG, "checkCarType() returned: 620EV1");
                result = 12;
                this.carType = 1;
                flCarPlanform.setCarType(3);
                selectCarType = EnumCarType.CAR_TYPE_650EV1;
            } else if (textEquals(carType, "330EV3")) {
                Log.d(TAG, "checkCarType() returned: 车型330V3");
                result = 8;
                this.carType = 2;
                flCarPlanform.setCarType(1);
                selectCarType = EnumCarType.CAR_TYPE_330EV3;

            } else if (textEquals(carType, "330EV4")) {
                result = 8;
                this.carType = 2;
                flCarPlanform.setCarType(1);
                selectCarType = EnumCarType.CAR_TYPE_330EV4;
            } else {
                showCarTypeError(carType);
            }
        }

        return result;
    }

    /**
     * Returns true when dst occurs anywhere in the trimmed src, not only on exact equality:
     * "XY-330EV4" matches "330EV4", while null or empty src never matches.
     */
    public boolean textEquals(String src, String dst) {
        if (src != null && !"".equals(src) && src.trim().lastIndexOf(dst) >= 0
                ) {
            return true;
        }

        return false;
    }


    /**
     * The dialog has no buttons, and the screen stays open after it is shown; the argument is
     * appended to the message so the failing stage or value can be seen.
     */
    void showCarTypeError(String carType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("此车车型数据存在问题，无法正确上下电，请联系管理员修改" + carType);
        builder.create().show();
    }


    /**
     * Each scan event moves input focus so that consecutive scans fill consecutive rows.
     */
    public void onEventMainThread(ScanEventBus scanEventBus) {
        nextFocus();
    }

    private void nextFocus() {
        // When no row has focus the index stays 0, so the next candidate is row 1, not row 0.
        int currentScanIndex = 0;
        for (int i = 0; i < mListEditText.size(); i++) {
            EditText currentEditText = mListEditText.get(i);
            if (currentEditText.hasFocus()) {
                currentScanIndex = i;
                break;
            }
        }
        // Moves one past the focused row. With 8 rows and focus on row 7 the index becomes 8,
        // which is past the end, so focus goes to etReceive.
        currentScanIndex = currentScanIndex + 1;
        if (currentScanIndex >= mListEditText.size()) {
            etReceive.requestFocus();
        } else {//跳转到下一个录入
            // A next row that already holds text is not overwritten; focus goes to etReceive
            // instead.
            if (TextUtils.isEmpty(mListEditText.get(currentScanIndex).getText())) {
                mListEditText.get(currentScanIndex).requestFocus();
            } else {
                Log.e("BmsConfigActivity", "nextFocus() " + currentScanIndex + "已有数据");
                etReceive.requestFocus();
            }
        }
    }

    @Override
    public void onError(int errorno, String err) {

        ToastUtils.makeText(this, err);
    }

    /**
     * scanDeviceService is always set in onCreate, so its receiver can be unregistered without a
     * null check. The client exists only if a connection was attempted.
     */
    @Override
    protected void onDestroy() {
        scanDeviceService.unregisterReceiver();
        if (bluetoothClient != null) {
            bluetoothClient.destroy();
        }
        super.onDestroy();

    }

    public void onEventMainThread(BluetoothEventBus bluetoothEventBus) {
        if (bluetoothEventBus.getBunld(BLE_CONN_STATE) == 1) {
            setLoadingViewShow(false);
            imBluetoothState.setImageResource(R.drawable.bluetooth_small_icon);
            tvBluetoothConnState.setText("已经连接");
        } else {
            setLoadingViewShow(false);
            imBluetoothState.setImageResource(R.drawable.bluetooth_icon);
            tvBluetoothConnState.setText("未连接");
        }
    }

    /**
     * Maps client status codes to the text and icon in the header. A scan that ends with no device
     * found, a failed bond and a disconnect each also ask the server to reset the vehicle's
     * Bluetooth settings.
     */
    private IBluetoothStatusChange iBluetoothStatusChange = new IBluetoothStatusChange() {
        @Override
        public void onBluetoothStatusChange(BluetoothStatus bluetoothStatus) {
            // Read before the branches because the BOUNDING and BOUND_FAILED branches act only on
            // classic connections.
            BluetoothSetting.ConnType connType = bluetoothClient.getBluetoothSetting().getConnType();
            if (bluetoothStatus.getCode() == BLUETOOTH_STATE.SCANING) {
                handleBluetoothConn("扫描中", false);
                isFindBluetooth = false;
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.FINDED) {
                isFindBluetooth = true;
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.SCAN_FINISH) {
                if (!isFindBluetooth) {
                    handleBluetoothConn("未找到蓝牙", false);
                    bluetoothConnFilde();
                }
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.BOUNDING) {
                if (connType.equals(BluetoothSetting.ConnType.CLASSIC)) {
                    handleBluetoothConn("绑定中", false);
                }

            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.CONNING) {
                handleBluetoothConn("连接中", false);
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.CONNED) {
                handleBluetoothConn("已连接", true);
                if (BluetoothSetting.ConnType.CLASSIC.equals(connType)) {
                    try {
                        byte[] testcmd = "set bms\n".getBytes("utf-8");
                        // Moves replayTime 500 ms past the send time. When the timeout handler
                        // checks 2000 ms after the send, the gap is 2000 − 500 = 1500 ms, which is
                        // not over outTime, so no reply is needed to prevent a resend of this
                        // first command.
                        replayTime = System.currentTimeMillis() + 500;
                        sendData(testcmd);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.BOUND_FAILED) {
                if (connType.equals(BluetoothSetting.ConnType.CLASSIC)) {
                    ToastUtils.makeText(BmsConfigActivity.this, "绑定失败，请取消绑定后再尝试");
                    handleBluetoothConn("绑定失败", false);
                    bluetoothConnFilde();
                }
            } else if (bluetoothStatus.getCode() == BLUETOOTH_STATE.DISCONN) {
                Log.d(TAG, "onBluetoothStatusChange() returned: DISCONN");
                bluetoothConnFilde();
                handleBluetoothConn("未连接", false);
            }

        }


        // Classic-link bytes are parsed directly. BLE bytes go to bmsBusiness, which returns
        // decoded frames through bluetoothDataHandle to analysisByte.
        @Override
        public void onDataReceiver(byte[] bytes) {

            if (bluetoothClient.getBluetoothSetting().getConnType().equals(BluetoothSetting.ConnType.CLASSIC)) {
                analysisByte(bytes);
            } else if (bluetoothClient.getBluetoothSetting().getConnType().equals(BluetoothSetting.ConnType.BLE)) {
                //蓝牙4.0处理
                Log.e(TAG, "接收到蓝牙4.0数据" + ByteArrayUtil.toHexString(bytes));
                bmsBusiness.parseBleData(bytes);
            }
        }
    };
    /**
     * Bridges frames decoded by BmsBusiness into the same analysisByte path used for classic
     * bytes.
     */
    BluetoothDataHandleImpl bluetoothDataHandle = new BluetoothDataHandleImpl() {
        @Override
        public void handleData(byte[] data) {
            analysisByte(data);
        }
    };

    @OnClick({R.id.activity_back, R.id.im_bms_scan, R.id.ll_bmsconfig_uppower,
            R.id.ll_bmsconfig_downpower, R.id.ll_bmsconfig_check, R.id.ll_bmsconfig_bluetooth, R.id.bt_bms_error})
    public void onClick(View view) {
        // Called by every listener that ButterKnife installs, so one switch on the view ID picks
        // the action.
        switch (view.getId()) {
            case R.id.activity_back:
                recreate = true;
                finishActivity();
                break;

            case R.id.im_bms_scan:
                clickScan();
                break;
            case R.id.ll_bmsconfig_uppower:
                clickUpBattery();
                break;
            case R.id.ll_bmsconfig_downpower:
                clickDownBattery();
                break;
            case R.id.ll_bmsconfig_check:
                clickBmsCheck();
                break;
            case R.id.ll_bmsconfig_bluetooth:
                clickBluetoothConn();
                break;
            case R.id.bt_bms_error:
                clickError();
                break;
        }
    }

    /**
     * Power-up requires a live connection, a successful power-down in this session, and a
     * 12-character ID in every row before the server checks that the IDs form one group.
     */
    private void clickUpBattery() {
        if (bluetoothClient == null || !bluetoothClient.isConnected()) {
            ToastUtils.makeText(this, "请连接蓝牙");
            return;
        }

        if (!donwBatterySucess) {
            ToastUtils.makeText(this, "请先下电");
            return;
        }
        // A fresh log per attempt, so sent and received frames from earlier attempts are not mixed
        // into this one.
        netRequestLog = new NetRequestLog();
        boolean result = initEngergyListData();
        if (!result) {
            ToastUtils.makeText(this, "请核对扫描数据");
            return;
        }

        setLoadingViewShow(true);
        String ids = netRequestLog.getBatteryIds();
        BatteryService batteryService = new BatteryService(BmsConfigActivity.this);
        // The callback returns the group info for the IDs, a flag for whether they all belong to
        // one group, and an error, which is non-null on failure.
        batteryService.getBmsBatteryGroupInfo(ids, (list, bGroup, netError) -> {

            if (netError != null) {
                setLoadingViewShow(false);
                ToastUtils.makeText(this, netError.getErrorInfo());
            } else {
                if (bGroup) {
                    // Kept as the screen's result and returned by finishActivity. Only the first
                    // entry is read because the flag says all entries share the group.
                    bmsGroupId = list.get(0).getBatteryGroupNo();
                    // Requires the start-car record saved elsewhere in preferences; without it the
                    // flow stops with a prompt to take the vehicle out.
                    StartCarToWorkInfo startCarToWorkInfo = getStartCarInfoFromSP();
                    if (startCarToWorkInfo == null) {
                        ToastUtils.makeText(this, "请出车");
                        setLoadingViewShow(false);
                        return;
                    }
                    ReplaceButteryPressDialog.showDialog(getSupportFragmentManager());
                    startCarToworkStatus(startCarToWorkInfo.getLicense(), new StartCartToWorkStatusControl.StartCarToWorkStatusControlListenler() {
                        @Override
                        public void postResult(boolean isSucess, NetError error) {
                            ReplaceButteryPressDialog.dismissDialog();
                            if (isSucess) {
                                Log.e(TAG, "postResult() returned: 发送命令");
                                // Per-battery sending starts from index 0. Each accepted reply
                                // advances the index, until sendNextEnergy finds no more IDs and
                                // sends the all-on command.
                                curentSendIndex = 0;
                                sendCurenteEnergy(curentSendIndex);
                            } else {
                                Log.e(TAG, "postResult() returned: 准备错误");
                                setLoadingViewShow(false);
                                Toast.makeText(BmsConfigActivity.this, error.getErrorInfo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, netRequestLog.getBatteryIds());

                } else {
                    setLoadingViewShow(false);
                    bmsIdsNotOneGroup(list);
                }
            }
        });

    }

    /**
     * Runs a StartCartToWorkStatusControl for the plate and IDs and reports through listenler. It
     * passes BatteryStatus.down in both the power-down and power-up flows.
     */
    public void startCarToworkStatus(String license, StartCartToWorkStatusControl.StartCarToWorkStatusControlListenler listenler, String ids) {
        StartCartToWorkStatusControl startCartToWorkStatusControl = new StartCartToWorkStatusControl(this, license, StartCartToWorkStatusControl.BatteryStatus.down, ids);
        startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler(listenler);
        startCartToWorkStatusControl.start();
    }

    /**
     * Power-down asks the server for the IDs registered to the order's plate, checks the start-car
     * record, runs the status control, and only then sends the all-off command.
     */
    private void clickDownBattery() {
        if (bluetoothClient == null || !bluetoothClient.isConnected()) {
            ToastUtils.makeText(this, "请连接蓝牙");
            return;
        }
        setLoadingViewShow(true);

        BatteryService batteryService = new BatteryService(this);
        batteryService.getBatteryIds(mSelectOrder.getHphm(), (ids, netError) -> {
            if (netError != null) {
                setLoadingViewShow(false);
                ToastUtils.makeText(BmsConfigActivity.this, "车辆电池获取失败");
            } else {
                StartCarToWorkInfo startCarToWorkInfo = getStartCarInfoFromSP();
                if (startCarToWorkInfo == null) {
                    setLoadingViewShow(false);
                    ToastUtils.makeText(this, "请出车");
                    return;
                }
                ReplaceButteryPressDialog.showDialog(getSupportFragmentManager());
                startCarToworkStatus(startCarToWorkInfo.getLicense(), (isSucess, error) -> {
                    ReplaceButteryPressDialog.dismissDialog();
                    if (isSucess) {
                        BmsDataHandler bmsDataHandler = new BmsDataHandler();
                        byte[] data = bmsDataHandler.getAllBatteryPowerOffCmd(bluetoothClient, selectCarType, bmsBusiness);
                        // Tells analysisByte to read the next power reply as a power-down result,
                        // which is posted as message 1.
                        type = 1;//下电命令
                        sendData(data);
                    } else {
                        setLoadingViewShow(false);
                        Toast.makeText(this, error.getErrorInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, ids);
            }
        });

    }


    /**
     * Returns null when nothing is stored under the key or the stored text is empty; otherwise the
     * JSON is parsed with Gson.
     */
    private StartCarToWorkInfo getStartCarInfoFromSP() {
        StartCarToWorkInfo startCarInfo = null;
        String data = SpUtils.getdata(getContext(), "start_car_to_work_info");
        if (!TextUtils.isEmpty(data)) {
            startCarInfo = new Gson().fromJson(data, StartCarToWorkInfo.class);
        }
        return startCarInfo;
    }

    /**
     * Publishes the mismatched group info through the shared ViewModel, where the dialog can read
     * it, and then shows the dialog.
     */
    public void bmsIdsNotOneGroup(List<BmsBatteryGroupInfo> list) {
        bmsNotOneGroupViewModel.getBmsIds().setValue(list);
        new BmsIdsNotOneGroupDialog().show(getSupportFragmentManager(), "");
    }

    /**
     * Runs in two passes. Without credentials it requests them, and onGetVkey stores them and
     * calls back here. With credentials it checks location permission on API 23 and above before
     * opening the connection dialog.
     */
    private void clickBluetoothConn() {
        if (mSelectOrder == null || mSelectOrder.getHphm() == null || "".equals(mSelectOrder.getHphm())) {
            ToastUtils.makeText(this, "未找到车牌号");
            return;
        }
        if (bluetoothData == null) {
            mCarBusiness.getVKeybylicense(mSelectOrder.getHphm(), this);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                int gren = this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                int grencoars = this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                this.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
                // A result of 0 is PackageManager.PERMISSION_GRANTED; both fine and coarse
                // location must be granted.
                if (gren == 0 && grencoars == 0) {
                    showConnDilog(bluetoothData);
                } else {
                    // Request code 100 is the one matched in onRequestPermissionsResult, which
                    // continues the connection on grant.
                    this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);

                }
            } else {
                showConnDilog(bluetoothData);
            }

        }
    }

    /**
     * Sends a status request. Its reply, handled as message 4, triggers a second request for
     * voltage and current, which arrives as message 5.
     */
    private void clickBmsCheck() {
        if (bluetoothClient == null || !bluetoothClient.isConnected()) {
            ToastUtils.makeText(this, "请连接蓝牙");
            return;
        }
        BmsDataHandler bmsDataHandler = new BmsDataHandler();
        byte[] requestdata = bmsDataHandler.getBmsState(bluetoothClient, selectCarType, bmsBusiness);
        sendData(requestdata);
        // Disabled for 500 ms after each send; the delayed task checks for null because reset can
        // clear the field before it runs.
        llBmsconfigCheck.setEnabled(false);
        //防止点击多次
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llBmsconfigCheck != null) {
                    llBmsconfigCheck.setEnabled(true);
                }
            }
        }, 500);
    }

    private void clickScan() {
        ActivityIntent.startScanActivity(this, REQUEST_CODE_SCAN_LIST, mSelectOrder.getId(), ScanActivity.ScanType.BATTERY);

    }

    /**
     * One entry per row in row order, with an empty string for an empty row, so positions keep
     * matching slots.
     */
    private ArrayList<String> getBmsids() {
        ArrayList<String> result = new ArrayList<>();
        for (EditText eidt :
                mListEditText) {
            String text = eidt.getText().toString();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            result.add(text);

        }
        return result;
    }

    private void clickError() {
        ActivityIntent activityIntent = new ActivityIntent();
        if (bmsError != null) {
            activityIntent.putObj("bmserror_state", bmsError);
        }
        if (bmsError18FF0A80 != null) {
            activityIntent.putObj("bmserror_18ff0a80", bmsError18FF0A80);
        }
        activityIntent.startBmsErrorInfoActivity(this, BMSErrorDetailActivity.class);
    }

    /**
     * Only request code 100 is handled, and only the first permission and its result are checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showConnDilog(bluetoothData);
                    } else {
                        ToastUtils.makeText(this, "请授权");
                    }
                }

                break;
        }
    }

    /**
     * The status callback must be attached before start so that scan and connect events reach the
     * header and the failure handling.
     */
    private void connectBluetooth() {
        bluetoothClient.setBluetoothStatusChange(iBluetoothStatusChange);
        bluetoothClient.start();
    }

    /**
     * The null check covers status callbacks that arrive after reset has cleared the view fields.
     */
    private void handleBluetoothConn(String content, boolean connState) {
        if (tvBluetoothConnState != null && imBluetoothState != null) {
            tvBluetoothConnState.setText(content);
            if (connState) {
                imBluetoothState.setImageResource(R.drawable.bluetooth_small_icon);
            } else {
                imBluetoothState.setImageResource(R.drawable.bluetooth_icon);
            }
        }
    }

    /**
     * The last frame passed to sendData; OutTimeHdler resends it on timeout.
     */
    byte[] curentBytes;

    /**
     * Does nothing while no client exists. Otherwise it arms a timeout check outTime ms ahead,
     * stamps sendtime for isTimeout, sends the frame, stores it for resends and logs it when an
     * attempt log exists.
     */
    public void sendData(byte[] data) {
        if (bluetoothClient != null) {
            // A new handler per send, created on the calling thread's looper; checks queued by
            // earlier sends still fire and also compare against the shared replayTime.
            outTimeHandler = new OutTimeHdler();
            outTimeHandler.sendEmptyMessageDelayed(1, outTime);
            sendtime = System.currentTimeMillis();
            bluetoothClient.sendCmd(data);
            curentBytes = data;
            if (netRequestLog != null) {
                netRequestLog.addSendMessage(data);
            }
        }

    }

    /**
     * Needs selectCarType because later commands are built for that model. It builds a classic
     * client that scans by device name, then asks the user to confirm before connecting.
     */
    void showConnDilog(BluetoothData bd) {
        if (selectCarType == null) {
            showCarTypeError("conn无");
            return;
        }
        this.bluetoothClient = new ClientBuilder(this)
                .setType(BluetoothSetting.ConnType.CLASSIC)
                .setScanType(BluetoothSetting.ScanType.CLASSIC)
                .setName(bd.getName())
                .build();
        showClassicBluetoothConnDialog(bd);
    }

    private void showClassicBluetoothConnDialog(BluetoothData bd) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(BmsConfigActivity.this);
        // Shows the device name and PIN so the user can complete pairing when the bond prompt
        // appears.
        dialog.setMessage("您的蓝牙名称是:" + bd.getName() + "密码是：" + bd.getPin());
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                connectBluetooth();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * On success it stores the response and, when the server's config names a Bluetooth device,
     * builds the credentials and re-enters clickBluetoothConn, this time on the connect branch.
     */
    @Override
    public void onGetVkey(NetResponseExecuBody responseExecuBody, NetError myError) {
        if (myError == null) {

            netResponseExecuBody = responseExecuBody;
            NetSysconfig sysconfig = responseExecuBody.getSysconfig();
            if (sysconfig != null && sysconfig.getBluetoothssid() != null && !"".equals(sysconfig.getBluetoothssid())) {

                bluetoothData = new BluetoothData(sysconfig.getBluetoothssid(), sysconfig.getBluetoothpwd());
                clickBluetoothConn();
            } else {
                ToastUtils.makeText("后台蓝牙未配置，请联系管理员");
            }
        } else {
            ToastUtils.makeText(myError.getErrorInfo());
        }
    }

    /**
     * Timeout check for the last send. isTimeout stamps replayTime whenever a reply is examined,
     * so a reply within outTime leaves nothing to do here.
     */
    public class OutTimeHdler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // No reply stamped since the send: for a send at t checked at t + 2000 with replayTime
            // still before t, the gap exceeds 2000 ms.
            if (System.currentTimeMillis() - replayTime > outTime) {
                Log.e(TAG, "handleMessage() returned: 命令到时间检测操时-超时");
                // Post-increment resends while the counter is 0, 1 or 2, so there are three
                // resends before the error dialog; the counter is reset to 0 by the reply paths
                // that accept a frame.
                if (timeoutCount++ < 3) {
                    sendData(curentBytes);
                } else {
                    setLoadingViewShow(false);
                    showAlertError("发送命令超时");
                }

            }
        }
    }

    /**
     * Reads a two-byte prefix first; a value of 6399 marks an error frame, which goes to
     * decodeErrorinfo. Any other frame is dispatched on its first four bytes. Accepted results are
     * posted to timhandler as numbered messages rather than applied here.
     */
    public void analysisByte(byte[] data) {

        byte[] erorrbyte = new byte[2];
        System.arraycopy(data, 0, erorrbyte, 0, 2);
        int errortype = ByteArrayUtil.toInt(erorrbyte);
        if (errortype == 6399) {
            decodeErrorinfo(data);
        } else {
            Log.e(TAG, "onHandleReceivedData() returned: " + ByteArrayUtil.toHexString(data));

            // Each reply kind is matched by two alternative 4-byte values; frames matching neither
            // are only logged.
            byte[] bmscomdbyte = new byte[4];
            System.arraycopy(data, 0, bmscomdbyte, 0, 4);
            switch (ByteArrayUtil.toInt(bmscomdbyte)) {
                case 1698:
                case 251592866://上下电返回数据
                    // type tells whether this power reply answers the all-off command (1, giving
                    // message 1) or the all-on command (3, giving message 3). With any other type
                    // the frame is ignored.
                    if (type == 1) {
                        // isTimeout also stamps replayTime, which stops OutTimeHdler's resend even
                        // when the reply is rejected here as late.
                        if (isTimeout()) {
                            ToastUtils.makeText(this, "发送命令超时,请重试");
                            setLoadingViewShow(false);
                            return;
                        }
                        timeoutCount = 0;
                        boolean b = new BmsDataHandler().checkUPDown(data);
                        if (b) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = true;
                            timhandler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = false;
                            timhandler.sendMessage(msg);
                        }
                    } else if (type == 3) {
                        if (isTimeout()) {
                            ToastUtils.makeText(this, "发送命令超时,请重试");
                            setLoadingViewShow(false);
                            return;
                        }
                        timeoutCount = 0;
                        boolean b = new BmsDataHandler().checkUPDown(data);
                        // The all-on reply ends the power-up attempt, so the first 10 reply bytes,
                        // the plate and the log are uploaded here.
                        if (netRequestLog != null) {
                            byte[] resbytes = new byte[10];
                            System.arraycopy(data, 0, resbytes, 0, 10);
                            netRequestLog.addResoutMessage(resbytes);
                            netRequestLog.setLicense(mSelectOrder.getHphm());
                            new BaseBusiness(this).upLoadLog(netRequestLog);
                        }

                        if (b) {
                            Message msg = Message.obtain();
                            msg.what = 3;
                            msg.obj = true;
                            timhandler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 3;
                            msg.obj = false;
                            timhandler.sendMessage(msg);
                        }

                    }

                    break;
                case 1700:
                case 251592868://单串电池上电返回数据
                    boolean tempb = new BmsDataHandler().checkEngeryData(new byte[10], data);
                    // Byte 5 carries the battery number, which is index + 1. A reply for battery 3
                    // while index 1 (battery 2) is outstanding returns here before isTimeout, so
                    // replayTime is untouched and a resend can still happen.
                    if (data[5] != (curentSendIndex + 1)) {
                        Log.d(TAG, "analysisByte() returned: 序号不对报文序号" + data[5] + "当前发送序号" + curentSendIndex);
                        return;
                    }

                    if (isTimeout()) {
                        return;
                    }
                    // Advanced before message 2 is posted, so TimeHandler refers to the
                    // acknowledged battery as curentSendIndex − 1 and sends the one at
                    // curentSendIndex next.
                    curentSendIndex++;
                    Log.d(TAG, "analysisByte() returned: " + tempb);
                    timeoutCount = 0;
                    if (netRequestLog != null) {
                        byte[] resbytes = new byte[10];
                        System.arraycopy(data, 0, resbytes, 0, 10);
                        netRequestLog.addResoutMessage(resbytes);
                    }
                    if (tempb) {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = true;
                        timhandler.sendMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = false;
                        timhandler.sendMessage(msg);
                    }
                    break;
                case 1704:
                case 251592872://电池数量相关报文信息
                    if (isTimeout()) {
                        return;
                    }
                    // The parsed status is kept in bmsStatus because the decoder of the 0x23 reply
                    // uses it.
                    BmsDataHandler bmsdateHandler = new BmsDataHandler();
                    bmsStatus = bmsdateHandler.getCheckStatus(data);
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = bmsStatus;
                    timhandler.sendMessage(msg);
                    break;
                case 0X23:
                    //电池电压电流
                    if (isTimeout()) {
                        return;
                    }
                    BmsBatteryInfo bmsinfo = new BmsDataHandler().getBatteryInfo(data, bmsStatus);
                    Message infomsg = Message.obtain();
                    infomsg.what = 5;
                    infomsg.obj = bmsinfo;
                    timhandler.sendMessage(infomsg);

                    break;
            }
        }
    }

    /**
     * Applies parsed results on the main looper: 1 is the power-down result, 2 a single battery
     * result, 3 the all-on result, 4 a status report and 5 voltage and current. Messages 1 to 3
     * reset type to -1 so that later power replies are ignored until a new command sets it.
     */
    public class TimeHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://下电
                    type = -1;
                    setLoadingViewShow(false);
                    boolean down = (boolean) msg.obj;
                    if (down) {
                        ToastUtils.makeText(BmsConfigActivity.this, "下电成功");
                        flCarPlanform.resetBitmap();
                        // Unlocks clickUpBattery and clears the status and readings, which no
                        // longer describe the powered-down pack.
                        donwBatterySucess = true;
                        setBmstatus(null);
                        setBmsInfo(null);
                    } else {
                        ToastUtils.makeText(BmsConfigActivity.this, "下电失败");
                    }
                    break;
                case 2://单个电池返回数据
                    type = -1;
                    boolean isUP = (boolean) msg.obj;
                    if (isUP) {
                        //下一个电池
                        flCarPlanform.sucessEnergyState(curentSendIndex - 1);
                        sendNextEnergy();

                    } else {
                        setLoadingViewShow(false);
                        // The loading view is hidden and the sequence stops at this battery; a new
                        // tap on power-up rebuilds the list and starts again from index 0.
                        showAlertError(curentSendIndex);
                    }

                    break;

                case 3://上电

                    type = -1;
                    setLoadingViewShow(false);
                    boolean upenergy = (boolean) msg.obj;
                    if (upenergy) {
                        ToastUtils.makeText(BmsConfigActivity.this, "上电成功");

                    } else {
                        ToastUtils.makeText(BmsConfigActivity.this, "上电失败");
                    }

                    break;

                case 4:
                    BmsCheckStatus status = (BmsCheckStatus) msg.obj;
                    if (status != null) {
                        setBmstatus(status);
                        BmsDataHandler bmsDataHandler = new BmsDataHandler();
                        // Step two of the check: the status is shown, then the voltage and current
                        // request goes out; its reply arrives as message 5.
                        byte[] byte23 = bmsDataHandler.get0X23Cmd(bluetoothClient, bmsBusiness);
                        sendData(byte23);
                    } else {
                        ToastUtils.makeText(BmsConfigActivity.this, "无数据");
                    }
                    break;
                case 5:
                    BmsBatteryInfo info = (BmsBatteryInfo) msg.obj;
                    if (info != null) {
                        setBmsInfo(info);
                    }

                    break;
            }
        }
    }


    /**
     * Battery IDs for the current power-up attempt, in row order; index i is sent as battery i +
     * 1.
     */
    private List<String> engergyListData = new ArrayList<>();
    int curentSendIndex = 0;
    /**
     * -1 when idle, 1 after the all-off command and 3 after the all-on command; single battery
     * sends leave it unchanged.
     */
    int type = -1;

    /**
     * Fills engergyListData from the rows and appends each ID with a trailing comma to the log.
     * Two rows give "AAAAAAAAAAAA,BBBBBBBBBBBB,". The first row that is not exactly 12 characters
     * after trim returns false, with only the rows before it added.
     */
    private boolean initEngergyListData() {
        engergyListData.clear();

        for (EditText editText :
                mListEditText) {
            String batteryid = editText.getText().toString().trim();
            if (batteryid != null && !batteryid.equals("") && batteryid.length() == 12) {
                StringBuilder stringBuilder;
                // Rebuilds from the IDs already logged, so each row extends the string instead of
                // replacing it.
                if(netRequestLog != null && netRequestLog.getBatteryIds() != null){
                    stringBuilder = new StringBuilder(netRequestLog.getBatteryIds());
                }else{
                    stringBuilder = new StringBuilder();
                }

                if (!"".equals(batteryid)) {
                    engergyListData.add(batteryid);
                    stringBuilder.append(batteryid).append(",");
                }
                if (netRequestLog != null) {
                    netRequestLog.setBatteryIds(stringBuilder.toString());
                }

            } else {

                return false;
            }
        }
        return true;
    }

    /**
     * Joins all rows with commas and no trailing comma, or returns null as soon as any row is
     * empty or not 12 characters, so a partial set is never returned.
     */
    private String getScanBatteryIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mListEditText.size(); i++) {
            EditText editText = mListEditText.get(i);
            String batteryid = editText.getText().toString().trim();
            if (TextUtils.isEmpty(batteryid) || batteryid.length() != 12) {
                return null;
            }
            if (i == mListEditText.size() - 1) {
                stringBuilder.append(batteryid);
            } else {
                stringBuilder.append(batteryid).append(",");
            }
        }
        return stringBuilder.toString();
    }

    String bmsGroupId = null;

    /**
     * Always posts an event: the full ID list when every row is valid, otherwise an empty string.
     */
    private void checkScanBatteryIds() {
        String ids = getScanBatteryIds();
        if (!TextUtils.isEmpty(ids)) {
            new ScanBatteryIdEvent().setmData(ids).post();
        } else {
            new ScanBatteryIdEvent().setmData("").post();
        }
    }

    /**
     * When every ID has been sent, the per-battery phase ends with one all-on command, and type is
     * set to 3 so that its reply is read as the final result.
     */
    private void sendNextEnergy() {
        boolean hasnext = sendCurenteEnergy(curentSendIndex);
        if (!hasnext) {
            BmsDataHandler bmsDataHandler = new BmsDataHandler();
            byte[] updata = bmsDataHandler.getAllBatteryPowerOnCmd(bluetoothClient, selectCarType, bmsBusiness);
            type = 3;//上电命令
            sendData(updata);
            return;
        }


    }

    /**
     * Returns false for an empty list or an index past the end, which is the signal to send the
     * all-on command; otherwise it sends the ID at index as battery number index + 1.
     */
    private boolean sendCurenteEnergy(int index) {
        boolean result;
        if (index >= engergyListData.size() || engergyListData.isEmpty()) {
            result = false;

        } else {
            String engergyData = engergyListData.get(index);
            testSingin(engergyData, index + 1);
            result = true;
        }

        return result;

    }

    /**
     * Builds the single battery command for the model, the ID and its 1-based battery number, and
     * sends it through sendData so that timeouts and logging apply.
     */
    void testSingin(String engergy, int singleBattery) {
        BmsDataHandler bmshander = new BmsDataHandler();
        byte[] data = bmshander.getSingleBatteryPowerOnCmd(bluetoothClient, selectCarType, engergy, singleBattery, bmsBusiness);
        sendData(data);

    }

    /**
     * Shows the up or down flag and the battery count; null resets both fields to dashes.
     */
    void setBmstatus(BmsCheckStatus bmscheckStatus) {
        if (bmscheckStatus != null) {
            tvBmsState.setText(bmscheckStatus.getBatteryUpOrDownFlag() == BmsCheckStatus.FLAG_BATTERY_DOWN_CAR ? "下车" : "上车");
            tvBmsNumbers.setText(Integer.toString(bmscheckStatus.getBatteryCount()));
        } else {
            tvBmsState.setText("－－");
            tvBmsNumbers.setText("－－");
        }

    }

    /**
     * Shows voltage in V and current in A; null resets both to dashes, as after a power-down.
     */
    void setBmsInfo(BmsBatteryInfo bmsbatterInfo) {
        if (bmsbatterInfo != null) {
            tvBmsVoltage.setText(bmsbatterInfo.getVoltage() + "V");
            tvBmsCurrent.setText(bmsbatterInfo.getElectricity() + "A");
        } else {
            tvBmsVoltage.setText("－－");
            tvBmsCurrent.setText("－－");
        }

    }


    /**
     * Milliseconds allowed between a send and its reply. Both the resend check and isTimeout
     * compare against it.
     */
    long outTime = 2000;
    OutTimeHdler outTimeHandler;
    TimeHandler timhandler;

    /**
     * The index does not change the message; every single battery failure shows the same generic
     * text.
     */
    void showAlertError(int index) {
        String errorInfo = "bms配置错误";
        showAlertError(errorInfo);
    }

    void showAlertError(String info) {
        // Skipped when the activity lacks window focus, for example behind another dialog or while
        // in the background, so the alert is dropped rather than shown later.
        if (!this.hasWindowFocus()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(BmsConfigActivity.this);
        dialog.setMessage(info);
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            dialog1.dismiss();
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }


    /**
     * Time the last reply was examined, stamped by isTimeout; it is also set ahead once after the
     * classic connect command.
     */
    long replayTime = 0;
    long sendtime = 0;
    int timeoutCount = 0;

    /**
     * Stamps the reply time, then reports whether more than outTime passed since the last send. A
     * send at t with a reply at t + 2500 gives true; a reply at t + 1500 gives false.
     */
    boolean isTimeout() {
        replayTime = System.currentTimeMillis();
        if ((replayTime - sendtime) > outTime) {
            Log.e(TAG, "isTimeout() returned: 命令回来超时");
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // Only successful results of the scan list request are handled; an empty or missing list
        // leaves the rows and saved data unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_LIST) {
            ArrayList<String> arrayList = data.getExtras().getStringArrayList("data");
            if (arrayList == null || arrayList.size() == 0) {
                return;
            }

            SharedPreferences sharedPreferences = getSharedPreferences(SCAN_DATA_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The full count is saved even when it exceeds the number of rows, and initView then
            // restores nothing; only the rows that exist are filled now.
            if (mSelectOrder != null) {
                editor.putInt(SCAN_DATA_KEY + mSelectOrder.getId(), arrayList.size());
            }
            for (int i = 0; i < arrayList.size(); i++) {
                if (mSelectOrder != null) {
                    editor.putString(mSelectOrder.getId() + "_" + i, arrayList.get(i));
                }
                if (i < mListEditText.size()) {
                    mListEditText.get(i).setText(arrayList.get(i));
                }

            }
            // commit writes synchronously, so the saved IDs are in place before the screen can be
            // reopened.
            editor.commit();


        }


    }

    /**
     * Frame types other than the two matched here are ignored. Each match replaces the stored
     * error of its type, and clickError shows the stored errors.
     */
    private void decodeErrorinfo(byte[] data) {
        byte[] typedata = new byte[4];
        System.arraycopy(data, 0, typedata, 0, 4);
        switch (ByteArrayUtil.toInt(typedata)) {
            case 0x18FF0182:
                BmsDataHandler bmsDataHandler = new BmsDataHandler();
                bmsError = bmsDataHandler.getErrorinfo(data);
                break;
            case 0x18ff0a80:
                BmsDataHandler bmsDataHandlerEroor = new BmsDataHandler();
                bmsError18FF0A80 = bmsDataHandlerEroor.get18ff0a80Eroorinfo(data);
                break;
        }

    }

    BmsNotOneGroupViewModel bmsNotOneGroupViewModel;

    /**
     * Requests a server-side reset of the vehicle's Bluetooth settings by VIN. No request is made
     * without an order or VIN, and an encryption failure sends the request without the key
     * parameter.
     */
    private void bluetoothConnFilde() {
        if (mSelectOrder == null || mSelectOrder.getVehicleVin() == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("key", DES.encryptDES(getNetResponseLoginBody().getUserid(), "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();

        }

        params.put("vehicleVin", mSelectOrder.getVehicleVin());
        // Only a toast reports the outcome; the user must retry the connection manually either
        // way.
        ApiClient.getInstanse(getContext()).getService().resetBluetoothSetting(params).enqueue(new BaseCallback<NetResponsBody>() {
            @Override
            protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                ToastUtils.makeText("已重置车辆蓝牙，请重试！");
            }

            @Override
            protected void responseError(NetError netError) {
                ToastUtils.makeText(getContext(), "正在尝试重置车辆蓝牙，请重试");
            }
        });

    }


    /**
     * Back goes through finishActivity so that the result and scan event are delivered as they are
     * for the back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When no group was confirmed, the rows' IDs, or an empty string, are posted as an event. The
     * result always carries bmsGroupId, which is null unless a power-up attempt confirmed one
     * group.
     */
    void finishActivity() {
        if (TextUtils.isEmpty(bmsGroupId)) {
            checkScanBatteryIds();
        }
        Intent intent = new Intent();
        intent.putExtra("data", bmsGroupId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
