/*
 * Drives the order-status screen's widgets. It fills them from car runtime data and stored values,
 * checks the four battery inputs, and turns button clicks into calls on an OrderState2_ViewControl
 * callback. The companion ViewInjector fills the widget fields, so it must run before any setter
 * or getter here. setOrderState2_viewControl must be called before clicks do anything, since every
 * click handler returns silently while the callback is null. The holder also builds finish and
 * exception request bodies from the current text of the four battery fields. Once
 * setEditTextAction runs, it is the editor-action listener for those fields as well.
 */
package com.evrolio.yifeng.views.viewHolder;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.Energyput;
import com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestExceptionOrder;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestFinishWorkBody;
import com.evrolio.yifeng.utils.DES;
import com.evrolio.yifeng.utils.NumFormatUtil;
import com.evrolio.yifeng.utils.ToastUtils;

/**
 * Implements OnEditorActionListener itself so one instance can serve all four battery fields. Only
 * setEditTextAction registers it.
 */
public class OrderState_ViewHolder implements TextView.OnEditorActionListener {

    /**
     * Used for toasts and to fetch the input method service in onEditorAction.
     */
    private Context context;
    /**
     * Widget fields are package-private so the injector in the same package can assign them. They
     * are null before inject and after reset.
     */
    @InjectView(R.id.tv_use_time)
    TextView tvUseTime;
    @InjectView(R.id.tv_car_online)
    TextView tvCarOnline;
    @InjectView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @InjectView(R.id.et_up_energy)
    EditText etUpEnergy;
    @InjectView(R.id.et_down_energy)
    EditText etDownEnergy;
    @InjectView(R.id.et_up_energyV)
    EditText etUpEnergyV;
    @InjectView(R.id.et_down_energyV)
    EditText etDownEnergyV;
    @InjectView(R.id.tv_storage)
    TextView tvStorage;
    @InjectView(R.id.tv_car_soc)
    TextView tvCarSoc;
    @InjectView(R.id.tv_refresh_carinfo)
    TextView tvRefreshCarinfo;
    @InjectView(R.id.tv_car_door)
    TextView tvCarDoor;
    @InjectView(R.id.tv_car_lock)
    TextView tvCarLock;
    @InjectView(R.id.tv_car_handbrake)
    TextView tvCarHandbrake;
    @InjectView(R.id.tv_car_dw)
    TextView tvCarDw;
    @InjectView(R.id.tv_finish_order)
    TextView tvFinishOrder;
    @InjectView(R.id.im_conn_bluetooth)
    ImageView imConnBluetooth;
    @InjectView(R.id.im_open_door)
    ImageView imOpenDoor;
    @InjectView(R.id.im_close_door)
    ImageView imCloseDoor;
    @InjectView(R.id.im_exception)
    ImageView imException;
    @InjectView(R.id.im_up_energy)
    ImageView imUpEnergy;
    @InjectView(R.id.im_down_energy)
    ImageView imDownEnergy;
    @InjectView(R.id.tv_upEnergy_right)
    TextView tvUpEnergyRight;
    @InjectView(R.id.tv_down_energy_right)
    TextView tvDownEnergyRight;

    /**
     * Only stores context; every widget field stays null until the injector runs on this holder.
     */
    public OrderState_ViewHolder(Context context) {
        this.context = context;
    }

    /**
     * Shared handler for the seven ids listed. The switch picks one callback per id, and an id
     * with no case does nothing.
     */
    @OnClick({R.id.im_conn_bluetooth, R.id.tv_finish_order, R.id.im_open_door, R.id.im_close_door, R.id.im_exception, R.id.im_up_energy, R.id.im_down_energy})
    public void onClick(View view) {
        // Without a callback every click is ignored, including the finish checks below.
        if (orderState2_viewControl == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_conn_bluetooth:
                orderState2_viewControl.startBluetooth();
                break;
            case R.id.im_open_door:
                orderState2_viewControl.openDoor();
                break;
            case R.id.im_close_door:
                orderState2_viewControl.closeDoor();
                break;
            case R.id.im_exception:
                orderState2_viewControl.exceptionOrder();
                break;
            case R.id.im_up_energy:
                orderState2_viewControl.startBMSConfigActivity();
                break;
            case R.id.im_down_energy:
                orderState2_viewControl.viewcontroler_scandonwnergy();
                break;
            // Finishing needs all four fields non-empty and the up voltage strictly above the down
            // voltage. The energy fields are only checked for emptiness and are never parsed.
            // Example: up 52.1 and down 48.3 pass, while 48.3 and 48.3 stop with a toast.
            case R.id.tv_finish_order:
                String upEnergy = etUpEnergy.getText().toString();
                String downEnergy = etDownEnergy.getText().toString();
                String upVoltage = etUpEnergyV.getText().toString();
                String downVoltage = etDownEnergyV.getText().toString();
                if (upEnergy.equals("") || downEnergy.equals("") || upVoltage.equals("") || downVoltage.equals("")) {
                    ToastUtils.makeText(context, "请输入完整的电池数据");
                    return;
                }
                //这儿判断换上电压是否大于换下电压
                try {
                    // A voltage that does not parse as a number throws NumberFormatException. It
                    // is reported with the same incomplete-data toast as an empty field.
                    if (Double.valueOf(upVoltage) <= Double.valueOf(downVoltage)) {
                        ToastUtils.makeText("换上电压不能小于换下电压");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.makeText(context, "请输入完整的电池数据");
                    return;
                }
                // The raw strings are passed, not the parsed doubles, so the callback receives the
                // text exactly as it stands in the fields.
                orderState2_viewControl.finishOrder(upEnergy, downEnergy, upVoltage, downVoltage);
                break;
        }
    }

    /**
     * Cancel, storage and refresh each have their own handler. Like onClick, they do nothing while
     * the callback is null.
     */
    @OnClick(R.id.tv_cancel_order)
    public void onCancelClick() {
        if (orderState2_viewControl != null) {
            orderState2_viewControl.onCancelOrder();
        }
    }

    @OnClick(R.id.tv_storage)
    public void onStorageClick() {
        if (orderState2_viewControl != null) {
            orderState2_viewControl.onChangeStorage();
        }
    }

    @OnClick(R.id.tv_refresh_carinfo)
    public void onRefreshCarInfo() {
        if (orderState2_viewControl != null) {
            orderState2_viewControl.refreshCarinfo();
        }
    }

    public void changeTime(String time) {
        tvUseTime.setText(time);
    }

    public void setCarOnlineState(String onlineState) {
        tvCarOnline.setText(onlineState);
    }

    public void setEtUpEnergy(String upEnergy) {
        etUpEnergy.setText(upEnergy);
    }

    public void setDownEnergy(String downEnergy) {
        etDownEnergy.setText(downEnergy);
    }

    /**
     * The number goes through NumFormatUtil.keepTwoDecimal first. The resulting text is what
     * onClick and the request builders later read back.
     */
    public void setDownEnergyV(double vol) {
        etDownEnergyV.setText(NumFormatUtil.keepTwoDecimal(vol));
    }

    //设置换电柜

    public void setEnergyPut(Energyput energyPut) {
        // A null energyPut leaves the previously shown storage name in place.
        if (energyPut != null) {
            tvStorage.setText(energyPut.getName());
        }
    }

    /**
     * Must run after inject. etDownEnergyV is registered too, but onEditorAction has no focus case
     * for it, so Next there is only reported as handled.
     */
    public void setEditTextAction() {
        etUpEnergy.setOnEditorActionListener(this);
        etUpEnergyV.setOnEditorActionListener(this);
        etDownEnergy.setOnEditorActionListener(this);
        etDownEnergyV.setOnEditorActionListener(this);
    }

    /**
     * Builds the finish-work body from the current field text. Returns null when either energy
     * field is empty, or when building throws, since the exception is only printed. Callers must
     * therefore check for null.
     */
    public NetRequestFinishWorkBody showCarRunTimeInfo(String userid, String workid, String sessionkey) {
        NetRequestFinishWorkBody netRequestFinishWorkBody = null;
        String down = etDownEnergy.getText().toString();
        String downVoltage = etDownEnergyV.getText().toString();
        String up = etUpEnergy.getText().toString();
        String upVoltage = etUpEnergyV.getText().toString();
        // Only the two energy fields gate the request. Voltage fields may be empty here, unlike in
        // onClick, and are passed as they are.
        if (!down.equals("") && !up.equals("")) {
            try {
                // userid goes into the body both as is and after DES.encryptDES. An exception from
                // that call lands in the catch below and leaves the result null.
                netRequestFinishWorkBody = new NetRequestFinishWorkBody(userid, workid, sessionkey, DES.encryptDES(userid, "w*?@as|s"), "1", down, up, "", "", upVoltage, downVoltage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netRequestFinishWorkBody;
    }

    /**
     * Reads all four fields without any check, so empty text is sent unchanged. The argument order
     * follows the NetRequestExceptionOrder constructor, with voltages and energies placed among
     * the caller's values. Any exception is printed, and null is returned.
     */
    public NetRequestExceptionOrder getErrorFinishData(String iscucess, String repositoryid, String repositorytype, String userid, String type, String remaker, String workid) {
        NetRequestExceptionOrder netRequestExceptionOrder = null;
        try {
            netRequestExceptionOrder = new NetRequestExceptionOrder(
                    etDownEnergyV.getText().toString(),
                    iscucess,
                    etDownEnergy.getText().toString(),
                    DES.encryptDES(userid, "w*?@as|s"),
                    remaker,
                    repositoryid,
                    repositorytype,
                    type,
                    etUpEnergyV.getText().toString(),
                    userid,
                    workid,
                    etUpEnergy.getText().toString()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netRequestExceptionOrder;
    }

    /**
     * Expects a non-null info object. Door, handbrake and key values go through static
     * NetCarRunTimeInfo helpers before display.
     */
    public void setCarRuntimeInfo(NetCarRunTimeInfo netCarRunTimeInfo) {
        tvCarSoc.setText(netCarRunTimeInfo.getSoc());
        tvCarDoor.setText(NetCarRunTimeInfo.getDoorStatus(netCarRunTimeInfo.getCheMen()));
        tvCarHandbrake.setText(NetCarRunTimeInfo.getHandBrakeStatus(netCarRunTimeInfo.getHandBrakeStatus()));
        tvCarLock.setText(NetCarRunTimeInfo.getCarKeyStatus(netCarRunTimeInfo.getYaoShi()));
        tvCarDw.setText(netCarRunTimeInfo.getDwName());
        // Overwrites the up-voltage field with the car's value, replacing anything the user typed
        // there.
        etUpEnergyV.setText(NumFormatUtil.keepTwoDecimal(netCarRunTimeInfo.getUpVoltage()));
    }

    /**
     * Returns true for Next and Go, so the framework skips its own handling of those actions;
     * every other action returns false. Next moves focus in the order et_up_energy,
     * et_down_energy, et_up_energyV, et_down_energyV.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handlerd = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // 响应Next键，把焦点移到下一个输入框
            switch (textView.getId()) {
                case R.id.et_up_energy:
                    etDownEnergy.requestFocus();
                    break;
                case R.id.et_down_energy:
                    etUpEnergyV.requestFocus();
                    break;
                case R.id.et_up_energyV:
                    etDownEnergyV.requestFocus();
                    break;
            }
            handlerd = true;
        } else if (actionId == EditorInfo.IME_ACTION_GO) {
            //隐藏软件盘
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the edited field's window token, so the keyboard is hidden for the window that
            // holds that field.
            manager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            handlerd = true;
        }
        return handlerd;
    }

    /**
     * Callback set by the owning screen. onClick maps im_up_energy to startBMSConfigActivity and
     * im_down_energy to viewcontroler_scandonwnergy, and maps each other clickable id to the
     * method of the same purpose.
     */
    public interface OrderState2_ViewControl {
        //打开蓝牙
        public void startBluetooth();

        //修改换电柜
        public void onChangeStorage();

        public void refreshCarinfo();

        public void openDoor();

        public void closeDoor();

        public void viewcontroler_scanupenergy();

        public void viewcontroler_scandonwnergy();

        public void exceptionOrder();

        public void finishOrder(String upEnergy, String downENergy, String upVoltage, String downVoltage);

        public void startBMSConfigActivity();

        public void onCancelOrder();
    }

    /**
     * Null until setOrderState2_viewControl is called; every click handler checks it first.
     */
    private OrderState2_ViewControl orderState2_viewControl;

    public OrderState2_ViewControl getOrderState2_viewControl() {
        return orderState2_viewControl;
    }

    public void setOrderState2_viewControl(OrderState2_ViewControl orderState2_viewControl) {
        this.orderState2_viewControl = orderState2_viewControl;
    }

    /**
     * Getters expose the injected widgets directly. They return null before inject and after
     * reset.
     */
    public EditText getEtDownEnergy() {
        return etDownEnergy;
    }

    public EditText getEtDownEnergyV() {
        return etDownEnergyV;
    }

    public EditText getEtUpEnergy() {
        return etUpEnergy;
    }

    public EditText getEtUpEnergyV() {
        return etUpEnergyV;
    }

    public ImageView getImCloseDoor() {
        return imCloseDoor;
    }

    public ImageView getImConnBluetooth() {
        return imConnBluetooth;
    }

    public ImageView getImDownEnergy() {
        return imDownEnergy;
    }

    public ImageView getImException() {
        return imException;
    }

    public ImageView getImOpenDoor() {
        return imOpenDoor;
    }

    public ImageView getImUpEnergy() {
        return imUpEnergy;
    }

    public TextView getTvCancelOrder() {
        return tvCancelOrder;
    }

    public TextView getTvCarDoor() {
        return tvCarDoor;
    }

    public TextView getTvCarDw() {
        return tvCarDw;
    }

    public TextView getTvCarHandbrake() {
        return tvCarHandbrake;
    }

    public TextView getTvCarLock() {
        return tvCarLock;
    }

    public TextView getTvCarOnline() {
        return tvCarOnline;
    }

    public TextView getTvCarSoc() {
        return tvCarSoc;
    }

    public TextView getTvFinishOrder() {
        return tvFinishOrder;
    }

    public TextView getTvRefreshCarinfo() {
        return tvRefreshCarinfo;
    }

    public TextView getTvStorage() {
        return tvStorage;
    }

    public TextView getTvUseTime() {
        return tvUseTime;
    }

    public TextView getTvDownEnergyRight() {
        return tvDownEnergyRight;
    }

    public TextView getTvUpEnergyRight() {
        return tvUpEnergyRight;
    }
}
