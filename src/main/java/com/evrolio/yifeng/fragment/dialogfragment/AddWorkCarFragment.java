/*
 * Dialog that looks up a work car by licence plate and saves it as the default car. onCreateView
 * injects the views, then initData reads the last plate prefix from SharedPreferences and requests
 * the prefix list, whose answer fills the spinner and reselects the saved prefix. Typing exactly
 * six characters queries the vehicle by prefix plus text; a match enables the button, and a click
 * saves that car. A successful ADD then dismisses the dialog and posts LoadMyCar. The fields
 * address and curentWorkCar carry state between these callbacks.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.BaseBusiness;
import com.evrolio.yifeng.business.my.car.ManagerWorkCarControler;
import com.evrolio.yifeng.business.my.car.MyCarManager;
import com.evrolio.yifeng.controller.GetWorkCarByLicenseControler;
import com.evrolio.yifeng.controller.LicenseAddressControler;
import com.evrolio.yifeng.entity.business.Provincelist;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.eventbus.LoadMyCar;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class AddWorkCarFragment extends DialogFragment implements GetWorkCarByLicenseControler,ManagerWorkCarControler,LicenseAddressControler
{
    /**
     * Name of the preferences file; the prefix is stored in it under the key "address".
     */
    public static final String CAR_LICENSE_ADDRESS ="CAR_LICENSE_ADDRESS";
    MyCarManager myCarManager;
    ArrayAdapter<String> mAdapter;
    List<String> mListCarLicenseBelong;
    @InjectView(R.id.sp_car_belong)
    Spinner spCarBelong;
    @InjectView(R.id.et_car_license)
    EditText etCarLicense;
    @InjectView(R.id.tv_energy_station)
    TextView tvEnergyStation;
    @InjectView(R.id.btn_back_car)
    Button btnBackCar;
    /**
     * Set only by applyCarInfo with a non-null car, which also enables the button whose click
     * reads this field.
     */
    private WorkCar curentWorkCar;
    private final String TAG = "AddWorkCarFragment";

    /**
     * Plate prefix put in front of the typed text. It is loaded from preferences and replaced
     * whenever the spinner selection changes.
     */
    String address;
    BaseBusiness mBaseBusiness;

    public static AddWorkCarFragment newInstance() {
        return new AddWorkCarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCarManager =new MyCarManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called in onCreateView, before the dialog's content is set, because window features can
        // only be requested before then.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View rootView = inflater.inflate(R.layout.dialog_add_work_car, container);
        // The listener removes itself on the first layout pass, so the dialog is sized only once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from Jelly Bean on; older releases have only
                // the deprecated method name.
                if(VersionUtil.hasJellyBean())
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                DisplayMetrics metrics=new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // The width is fixed at 304dp converted to pixels and the height wraps the
                // content, whatever the screen size. The transparent window background lets the
                // layout's own background show.
                int default_width = DisplayUtil.dip2px(getContext(), 304);
                int width = default_width;
                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // Injection must come before initData and initView, because initView uses the injected
        // views.
        ButterKnife.inject(this,rootView);
        initData();
        initView();
        return rootView;
    }

    private void initData()
    {

        // Returns an empty string when no prefix has been saved yet.
        address = loadaAddress();
        mListCarLicenseBelong = new ArrayList<>();
        mBaseBusiness = new BaseBusiness(getContext());
        // The prefix list comes back through contolerLicenseAddress, which fills
        // mListCarLicenseBelong.
        mBaseBusiness.getLicenseAddress(this);
    }




    private void initView()
    {
        etCarLicense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A saved prefix P with typed text ABC123 queries "PABC123", and the result
                // arrives in controlerWorkCarByLicense. Any other length disables the button.
                if(s.length() == 6)
                {
                    myCarManager.queryVehicle(address + s.toString(), AddWorkCarFragment.this);
                }
                else
                {
                    btnBackCar.setEnabled(false);;
                }
            }
        });

        mAdapter = new ArrayAdapter<>(getContext(),R.layout.layout_spinner,mListCarLicenseBelong);
        mAdapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        spCarBelong.setAdapter(mAdapter);
        spCarBelong.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including one made by autoSelectAddress, overwrites the prefix
                // and saves it at once.
                address = mListCarLicenseBelong.get(position);
                saveAdress(address);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear search for the saved prefix. If the prefix is empty or matches no entry, the spinner
     * keeps its current selection.
     */
    private void autoSelectAddress()
    {
        for (int i = 0; i < mListCarLicenseBelong.size(); i++) {
            if(address != null && !"".equals(address))
            {
                if(address.equals(mListCarLicenseBelong.get(i)))
                {
                    spCarBelong.setSelection(i);
                    break;
                }
            }
        }
    }

    void saveAdress(String address)
    {
        // commit writes to disk synchronously before returning.
        getActivity().getSharedPreferences(CAR_LICENSE_ADDRESS, Context.MODE_PRIVATE)
                .edit()
                .putString("address",address)
                .commit();
    }
     String loadaAddress()
     {
        return getActivity().getSharedPreferences(CAR_LICENSE_ADDRESS, Context.MODE_PRIVATE).getString("address","");
     }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



    @OnClick(R.id.btn_back_car)
    public void onClick() {
        // Marks the looked-up car as the default before saving; the save result is reported to
        // controlerManager.
        curentWorkCar.setIsdefault(1);
        myCarManager.saveCar(curentWorkCar,this);
    }

    /**
     * 应用获取的车辆信息
     */
    void applyCarInfo(WorkCar workCar)
    {
        // Null means no vehicle matched the plate. Only a toast is shown, and the text view and
        // button are left as they were.
        if(workCar == null)
        {
            ToastUtils.makeText("无此车辆");
        }
        else
        {
            tvEnergyStation.setText(workCar.getStationname());
            btnBackCar.setEnabled(true);
            curentWorkCar = workCar;
        }
    }

    @Override
    public void controlerWorkCarByLicense(com.evrolio.yifeng.entity.business.WorkCar workCar) {
        applyCarInfo(workCar);
    }

    @Override
    public void controlerManager(MANAGER_TYPE manager_type, NetError netError) {
        // Among successes only ADD is handled; any error shows its message and leaves the dialog
        // open.
        if(netError == null)
        {
            switch (manager_type)
            {

                case ADD:
                    dismiss();
                    ToastUtils.makeText("添加成功");
                    LoadMyCar loadMyCar = new LoadMyCar();
                    loadMyCar.post();
                    break;
                default:
            }
        }
        else
        {
            ToastUtils.makeText(netError.getErrorInfo());
        }
    }

    @Override
    public void contolerLicenseAddress(List<Provincelist> list, NetError netError) {
        if(netError != null)
        {
            ToastUtils.makeText(netError.getErrorInfo());
        }
        else
        {
            if(list != null && list.size() > 0)
            {
                // The list is refilled in place because mAdapter holds this same list object. For
                // n provinces the list ends with n+1 entries, the last being the fixed "托".
                mListCarLicenseBelong.clear();
                for (Provincelist provincelist : list) {
                    mListCarLicenseBelong.add(provincelist.getName());
                }
                mListCarLicenseBelong.add("托");
                mAdapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged so that the matched index already exists in the
                // spinner.
                autoSelectAddress();
            }
            else
            {
                // A null or empty answer leaves the spinner's previous entries untouched.
                Log.e(TAG,"contolerLicenseAddress() return Provincelist is null or 0");
            }

        }
    }
}
