/*
 * Dialog for adding a staff member. The user types a Chinese name, which enables the phone field.
 * A lookup through PartnerBusiness.getPartnerByPhone runs when the phone reaches 11 characters, or
 * when the name becomes valid while a phone is already entered. The result shows either the
 * partner's station or a message in tvNotice. Confirming sends the found partner's id to
 * partnerManager and, on success, tells the AddPartnerListener.
 */
package com.evrolio.yifeng.views;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.PartnerBusiness;
import com.evrolio.yifeng.controller.GetPartnerControl;
import com.evrolio.yifeng.controller.ManagerPartnerControl;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.RegexUtils;

public class AddPartnerDialog extends DialogFragment {
    /**
     * All views are filled by the generated injector in onCreateView and set back to null in
     * onDestroyView.
     */
    @InjectView(R.id.et_name)
    EditText etName; //名称
    @InjectView(R.id.et_phone)
    EditText etPhone;//电话
    @InjectView(R.id.tv__energy_station)
    TextView tvEnergyStation;//能源站
    @InjectView(R.id.et_energy_station)
    EditText etEnergyStation;
    @InjectView(R.id.tv_notice)
    TextView tvNotice;//提示
    @InjectView(R.id.btn_sure)
    Button btnSure;//确定
    /**
     * Overwritten by every lookup response, including an error response. While it is null, confirm
     * does nothing.
     */
    private Partner mPartner = null;
    /**
     * Must be set before a confirm can succeed, because the success callback calls it without a
     * null check.
     */
    private AddPartnerListener listener;
    private PartnerBusiness business;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_bluetooth_dialog);
        View view = inflater.inflate(R.layout.dialog_add_partner,container);
        // Must come before the listeners are attached, because the fields stay null until
        // injection.
        ButterKnife.inject(this,view);
        etName.addTextChangedListener(new NameEditChangedListener());
        etPhone.addTextChangedListener(new PhoneEditChangeListener());
        // Created here, so lookups and confirm only work after the view exists.
        business = new PartnerBusiness(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // Adds the partner with both flags at 0.
        managerPartner(0,0);
    }

    public void setAddPartnerListener(AddPartnerListener listener) {
        this.listener = listener;
    }

    private void getPartner(){
        String name = etName.getText().toString();
        String mobile = etPhone.getText().toString();
        // Sends the typed name together with the phone; both are read at call time.
        business.getPartnerByPhone(name
                , mobile, new GetPartnerControl() {
            @Override
            public void onGetPartner(Partner partner, NetError error) {
                // Stored before the error check, so a failed lookup can replace an earlier
                // successful one.
                mPartner = partner;
             // On error, the station fields are hidden and the server's message is shown instead.
             if (error != null){
                 tvEnergyStation.setVisibility(View.GONE);
                 etEnergyStation.setVisibility(View.GONE);
                 tvNotice.setVisibility(View.VISIBLE);
                 tvNotice.setText(error.getErrorInfo());
             }else {
                 if (partner != null){
                     // This is the only place the confirm button is enabled; nothing in this class
                     // disables it again.
                     btnSure.setEnabled(true);
                     tvNotice.setVisibility(View.GONE);
                     tvEnergyStation.setVisibility(View.VISIBLE);
                     etEnergyStation.setVisibility(View.VISIBLE);
                     etEnergyStation.setText(partner.getStationname());
                 }else{
                     tvNotice.setVisibility(View.VISIBLE);
                     // Reached when the lookup succeeds without an error but finds no partner.
                     tvNotice.setText("不存在该员工，请与管理员联系");
                 }
             }
            }
        });
    }

    /**
     * 员工管理
     * @param isDefault
     * @param isDelete
     */
    private void managerPartner(int isDefault,int isDelete){
        if (mPartner != null){
            business.partnerManager(mPartner.getPartnerid(), isDefault, isDelete, new ManagerPartnerControl() {
                @Override
                public void onManagerPartner(NetError error) {
                    if (error == null){
                        // Called without a null check, so setAddPartnerListener must have been
                        // called.
                        listener.onAddSuccess();
                    }else {
                        // On failure, the dialog stays open and shows the returned error text.
                        tvNotice.setVisibility(View.VISIBLE);
                        tvNotice.setText(error.getErrorInfo());
                    }
                }
            });
        }
    }


    /**
     * 校验姓名输入，姓名合法时启用电话输入并查询员工
     */
    class NameEditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The name needs at least two characters that RegexUtils.isChinese accepts; a
            // one-character name fails.
            if (s.length()>1&&RegexUtils.isChinese(s.toString())){
                etPhone.setEnabled(true);
                tvNotice.setVisibility(View.GONE);
                //名字合法
                if (!"".equals(etPhone.getText().toString())){
                    //手机号不为空
                    getPartner();
                }
            }else {
                // An invalid name disables the phone field but keeps its text and any earlier
                // lookup result.
                etPhone.setEnabled(false);
                tvNotice.setVisibility(View.VISIBLE);
                tvNotice.setText("请输入正确的姓名");
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Starts a lookup when the phone length reaches exactly 11.
     */
    class PhoneEditChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is the only check here; the field can be edited only while the name is
            // valid. Shortening to 10 characters does not clear a previous result.
            if (s.length() == 11){
                getPartner();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The host implements this to react after partnerManager reports success.
     */
    public interface AddPartnerListener{
        void onAddSuccess();
    }
}
