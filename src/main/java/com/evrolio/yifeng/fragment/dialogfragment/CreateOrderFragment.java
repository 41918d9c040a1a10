/*
 * A dialog that creates an order from a license plate. initData asks BaseBusiness for license
 * regions and vehicle types, whose answers refill the lists behind the spinners through
 * contolerLicenseAddress and controlerVehicleType. Typing six characters queries vehicle info for
 * region plus plate; controlerCarinfo stores the vehicle id, preselects its type and shows a
 * driver spinner when drivers come back. The button sends all of this to
 * OrderBusniess.createOrder, and controlerCreateOrder reports the result, calling the
 * CreateListener and closing on success.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.BaseBusiness;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.CarInfoControler;
import com.evrolio.yifeng.controller.LicenseAddressControler;
import com.evrolio.yifeng.controller.OrderCreatContorler;
import com.evrolio.yifeng.controller.VehicleTypeControler;
import com.evrolio.yifeng.entity.business.CarInfo;
import com.evrolio.yifeng.entity.business.DriverInfo;
import com.evrolio.yifeng.entity.business.Provincelist;
import com.evrolio.yifeng.entity.business.VehicleType;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderFragment extends DialogFragment implements LicenseAddressControler, VehicleTypeControler, CarInfoControler , OrderCreatContorler {

    public static CreateOrderFragment newInstance() {
        return new CreateOrderFragment();
    }

    @InjectView(R.id.sp_car_belong)
    Spinner spCarBelong;
    @InjectView(R.id.et_car_license)
    EditText etCarLicense;
    @InjectView(R.id.et_car_type)
    Spinner etCarType;
    @InjectView(R.id.btn_create_order)
    Button btnCreateOrder;
    @InjectView(R.id.str_cartype)
    TextView strCartype;
    @InjectView(R.id.diver_line)
    TextView diverLine;
    @InjectView(R.id.diver_info)
    Spinner diverInfo;
    @InjectView(R.id.driver_list)
    LinearLayout driverList;

    ArrayAdapter<String> mAdapter;
    List<String> mListCarLicenseBelong;
    BaseBusiness baseBusiness;
    List<VehicleType> mVehicleType = new ArrayList<>();
    List<DriverInfo> mDriverInfos = new ArrayList<>();
    ArrayAdapter<VehicleType> vehicleTypeArrayAdapter;
    ArrayAdapter<DriverInfo> dirverinfoAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        final View rootView = inflater.inflate(R.layout.dialog_create_order, container);
        // Runs once after the first layout, sizing the window to 304 dp wide with wrapped height
        // and a transparent background.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (VersionUtil.hasJellyBean()) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Dialog dialog = getDialog();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.getWindow().setLayout(DisplayUtil.dip2px(getContext(), 304), ActionBar.LayoutParams.WRAP_CONTENT);

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // initData must precede initView because it creates mListCarLicenseBelong, which initView
        // hands to mAdapter.
        ButterKnife.inject(this, rootView);
        initData();
        initView();

        return rootView;
    }

    private void initData() {
        mListCarLicenseBelong = new ArrayList<>();
        baseBusiness = new BaseBusiness(getActivity());
        baseBusiness.getLicenseAddress(this);
        baseBusiness.getVehicleType(this);
    }

    private void initView() {
        // The adapters hold these list objects, so the callbacks update them by clearing and
        // refilling the same lists and calling notifyDataSetChanged.
        mAdapter = new ArrayAdapter<String>(getContext(), R.layout.layout_spinner, mListCarLicenseBelong);
        mAdapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        spCarBelong.setAdapter(mAdapter);

        vehicleTypeArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_spinner, mVehicleType);
        vehicleTypeArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        // The driver adapter is not attached here; controlerCarinfo sets it on diverInfo only when
        // drivers are returned.
        dirverinfoAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_spinner, mDriverInfos);
        dirverinfoAdapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        etCarType.setAdapter(vehicleTypeArrayAdapter);

        // The button is enabled once vehicle types load; the type spinner is enabled only when a
        // plate lookup finds no car.
        etCarType.setEnabled(false);
        btnCreateOrder.setEnabled(false);
        etCarLicense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only at exactly six characters, with the selected region name
                // in front of the upper-cased text, e.g. typing ab12cd queries region + AB12CD.
                if (s.toString().length() == 6) {
                    baseBusiness.getVehicleInfo(spCarBelong.getSelectedItem() + s.toString().toUpperCase(), CreateOrderFragment.this);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_create_order)
    public void onClick() {
        // Trimmed and upper-cased; blank input only shows a toast.
        String carLisence = etCarLicense.getText().toString().trim().toUpperCase();
        if ("".equals(carLisence)) {
            ToastUtils.makeText("请输入车牌号！");
        } else {
            // Holds the id from the last plate lookup, or "" when none was found or none has run.
            String vehicleId = this.vehicleId;
            // driverId is "" when no drivers are loaded, otherwise the id of the driver at the
            // spinner's selected position.
            String driverId = (mDriverInfos.isEmpty() || mDriverInfos.get(diverInfo.getSelectedItemPosition()) == null) ? "" : mDriverInfos.get(diverInfo.getSelectedItemPosition()).getDriverId();

            // The selected type name fills two parameters, and the plate sent is the region name
            // followed by the entered plate.
            new OrderBusniess(getActivity()).createOrder(vehicleId, mVehicleType.get(etCarType.getSelectedItemPosition()).getTypeName(), mVehicleType.get(etCarType.getSelectedItemPosition()).getTypeName(), spCarBelong.getSelectedItem() + carLisence, driverId, this);
        }
    }

    /**
     * 接口回调获取车牌归属地
     *
     * @param provincelists
     * @param netError
     */
    @Override
    public void contolerLicenseAddress(List<Provincelist> provincelists, NetError netError) {
        // A null list means failure, and the error text from netError is shown instead.
        if (provincelists != null) {
            mListCarLicenseBelong.clear();
            for (Provincelist provincelist : provincelists) {
                mListCarLicenseBelong.add(provincelist.getName());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.makeText(netError.getErrorInfo());
        }
    }

    /**
     * 接口回调获取车辆类型
     *
     * @param vehicleTypes
     * @param netError
     */
    @Override
    public void controlerVehicleType(List<VehicleType> vehicleTypes, NetError netError) {
        if (vehicleTypes != null) {
            mVehicleType.clear();
            mVehicleType.addAll(vehicleTypes);
            vehicleTypeArrayAdapter.notifyDataSetChanged();

            // Reselects the type of a car that was looked up before the types arrived.
            if (mCarinfo != null && etCarType != null) {
                int i = 0;
                for (VehicleType vehicleType1 : mVehicleType) {
                    if (vehicleType1.getTypeName().equals(mCarinfo.getTypeName())) {
                        etCarType.setSelection(i);
                        break;
                    }
                    i++;
                }
            }

            // The button may be null if the view was destroyed before this answer came.
            if (btnCreateOrder != null) {
                btnCreateOrder.setEnabled(true);
            }
        } else {
            ToastUtils.makeText(netError.getErrorInfo());
            if (btnCreateOrder != null) {
                btnCreateOrder.setEnabled(false);
            }
        }
    }

    /**
     * Result of the last plate lookup, read by onClick and by controlerVehicleType.
     */
    String vehicleId = "";
    CarInfo mCarinfo = null;

    @Override
    public void controlerCarinfo(CarInfo carInfo, List<DriverInfo> driverInfos) {
        // Returns early when the view has been destroyed.
        if (etCarType == null) {
            return;
        }
        etCarType.setVisibility(View.VISIBLE);
        strCartype.setVisibility(View.VISIBLE);
        // No car found: the id is cleared and the user may pick the type.
        if (carInfo == null) {
            vehicleId = "";
            mCarinfo = null;
            etCarType.setEnabled(true);
        } else {
            vehicleId = carInfo.getVehicleid();
            mCarinfo = carInfo;
            // If the types have not loaded yet, this finds no match and controlerVehicleType makes
            // the selection later.
            if (mVehicleType != null) {
                int i = 0;
                for (VehicleType vehicleType1 : mVehicleType) {
                    if (vehicleType1.getTypeName().equals(carInfo.getTypeName())) {
                        etCarType.setSelection(i);
                        break;
                    }
                    i++;
                }
            }
        }
        // With drivers present, the list is shown and the adapter attached before the data is
        // refilled.
        if (driverInfos != null && !driverInfos.isEmpty()) {
            driverList.setVisibility(View.VISIBLE);
            diverInfo.setAdapter(dirverinfoAdapter);
            mDriverInfos.clear();
            mDriverInfos.addAll(driverInfos);
            dirverinfoAdapter.notifyDataSetChanged();
        } else {
            // Clearing the drivers makes onClick send an empty driver id.
            mDriverInfos.clear();
            dirverinfoAdapter.notifyDataSetChanged();
            driverList.setVisibility(View.GONE);
        }
    }

    @Override
    public void controlerCreateOrder(NetError error) {
        // The listener is used without a null check, so setCreateListener must be called before an
        // order can succeed.
        if (error == null){
            ToastUtils.makeText("创建成功");
            createListener.onCreateSuccess();
            dismiss();
        }else{
            ToastUtils.makeText(error.getErrorInfo());
        }
    }

    private CreateListener createListener;
    public void setCreateListener(CreateListener createListener){
        this.createListener = createListener;
    }

    /**
     * Lets the host react to a successful create; called just before the dialog closes.
     */
    public interface CreateListener {
        void onCreateSuccess();
    }
}
