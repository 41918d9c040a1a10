/*
 * Shows the cost breakdown of the selected charging order, lets the operator edit the service,
 * rescue and other fees, and submits them. onCreate reads the order from the intent and asks
 * OrderBusniess for its cost; control_getOrderCarst fills the views when the result comes back.
 * Each edit in the three fee boxes goes through a MoneyTextWatcher to changeTotalFee, which
 * recomputes the shown total and stores the parsed fees in fields. The confirm button sends those
 * stored fees, and onConfirmFee opens the settlement screen on success. A GetMoneyEvent closes the
 * screen.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.ConfirmFeeControl;
import com.evrolio.yifeng.controller.OrderCastContorl;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.eventbus.GetMoneyEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.ConvertUtil;
import com.evrolio.yifeng.utils.MoneyTextWatcher;
import com.evrolio.yifeng.utils.NumFormatUtil;
import com.evrolio.yifeng.utils.ToastUtils;

public class ChargeFeeActivity extends Base_Activity implements OrderCastContorl, ConfirmFeeControl {
    /**
     * Intent extra key under which the caller puts the NetOrder as a Serializable.
     */
    public static final String SELECT_ORDER = "select_order";
    @InjectView(R.id.iv_back)
    ImageView           ivBack;
    @InjectView(R.id.tv_car_license)
    TextView            tvCarLicense;
    @InjectView(R.id.tv_total_fee)
    TextView            tvTotalFee;
    @InjectView(R.id.tv_charge_electricity)
    TextView            tvChargeElectricity;
    @InjectView(R.id.tv_electric_price)
    TextView            tvElectricPrice;
    @InjectView(R.id.tv_electric_fee)
    TextView            tvElectricFee;
    @InjectView(R.id.et_service_fee)
    EditText            etServiceFee;
    @InjectView(R.id.et_rescue_fee)
    EditText            etRescueFee;
    @InjectView(R.id.et_other_fee)
    EditText            etOtherFee;
    @InjectView(R.id.btn_confirm_fee)
    Button              btnConfirmFee;
    @InjectView(R.id.tv_subsist)
    TextView            tvSubsist;
    /**
     * Latest cost, set by the cost query and replaced by the confirm reply. It is null until the
     * query answers, which changeTotalFee checks.
     */
    NetOrderCost        mOrderCoast;
    OrderBusniess       orderBusiness;
    private NetOrder    mSelectOrder;
    /**
     * Hold the fees as changeTotalFee last parsed them, and 0 before it first runs; confirmFee
     * sends these values.
     */
    double              serviceFee = 0;
    double              rescueFee  = 0;
    double              otherFee   = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_charge_fee);
        // Must follow setContentview so the views exist, and must come before initView, which
        // attaches watchers to the injected fields.
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        mSelectOrder = (NetOrder) getIntent().getSerializableExtra(SELECT_ORDER);
        orderBusiness = new OrderBusniess(this);
        // This activity is passed as the OrderCastContorl, so the result arrives in
        // control_getOrderCarst.
        orderBusiness.getOrderCast(mSelectOrder, this);
    }

    private void initView() {
        initEditText(etServiceFee);
        initEditText(etRescueFee);
        initEditText(etOtherFee);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm_fee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm_fee:
                confirmFee();
                break;
            default:
                break;
        }
    }

    @Override
    public void control_getOrderCarst(NetOrder mOrder, NetResponseLoginBody userbody, NetOrderCost cast, NetError error) {
        if (cast != null) {
            mOrderCoast = cast;
            tvCarLicense.setText(cast.getLicense());
            // The subsidy line appears only for taxi orders of type 1. changeTotalFee applies the
            // same test when it subtracts the subsidy from the total.
            if (mOrderCoast.isTaxiOrder() && mOrderCoast.getTaxiOrderType() == 1) {
                tvSubsist.setVisibility(View.VISIBLE);
                String subsist = getString(R.string.paid_subsist_style, NumFormatUtil.keepTwoDecimal(ConvertUtil.convertToDouble(mOrderCoast.getSubsist(), 0.0)));
                tvSubsist.setText(subsist);
            } else {
                tvSubsist.setVisibility(View.GONE);
            }
            setTotalFee(NumFormatUtil.keepTwoDecimal(cast.getSureFee()));
            String sueelectric = getString(R.string.charge_electricity) + "\n" + NumFormatUtil.keepTwoDecimal(cast.getSupplyElectric()) + getString(R.string.electric_unit);
            tvChargeElectricity.setText(sueelectric);
            String eleprice = getString(R.string.electric_price_today) + "\n" + getString(R.string.money_symbol_style, NumFormatUtil.keepTwoDecimal(cast.getKwhFee())) + getString(R.string.electric_unit);
            tvElectricPrice.setText(eleprice);
            // changeTotalFee reads the electric fee back from this text after dropping its first
            // character, so this format must put exactly one character before the number.
            tvElectricFee.setText(getString(R.string.money_symbol_style, NumFormatUtil.keepTwoDecimal(cast.getElectricFee())));
            // setText on these boxes fires the watchers added in initView.
            etServiceFee.setText(NumFormatUtil.keepTwoDecimal(cast.getServiceFee()));
            etRescueFee.setText(NumFormatUtil.keepTwoDecimal(cast.getRescueFee()));
            etOtherFee.setText(NumFormatUtil.keepTwoDecimal(cast.getOtherFee()));
        } else {
            ToastUtils.makeText(this, error.getErrorInfo());
        }
    }

    /**
     * The watcher has three hooks. setContent writes a replacement string back,
     * setEditTextSelection moves the cursor to the end, and normalHandle recomputes the total.
     */
    private void initEditText(final EditText editText) {
        editText.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void setContent(String str) {
                editText.setText(str);
            }

            @Override
            public void setEditTextSelection() {
                String contentStr = editText.getText().toString();
                editText.setSelection(contentStr.length());
            }

            @Override
            public void normalHandle() {
                changeTotalFee();
            }
        });
    }

    /**
     * total = electric + service + rescue + other − subsidy. For example, electric text "X30.00"
     * gives 30.00; service 5, rescue 0, other 2.5 and a type-1 taxi subsidy of 10 give 27.5, which
     * is then shown through setTotalFee.
     */
    private void changeTotalFee() {
        String electricFeeStr = tvElectricFee.getText().toString();
        double elecricFee = Double.valueOf(electricFeeStr.substring(1, electricFeeStr.length()));
        // An empty or non-numeric box makes Double.valueOf throw, and that fee then counts as 0.
        try {
            serviceFee = Double.valueOf(etServiceFee.getText().toString());
        } catch (Exception e) {
            serviceFee = 0;
            e.printStackTrace();
        }
        try {
            rescueFee = Double.valueOf(etRescueFee.getText().toString());
        } catch (Exception e) {
            rescueFee = 0;
            e.printStackTrace();
        }
        try {
            otherFee = Double.valueOf(etOtherFee.getText().toString());
        } catch (Exception e) {
            otherFee = 0;
            e.printStackTrace();
        }
        // 出租车计算补贴
        double subsist = 0.0;
        // mOrderCoast can still be null if a watcher fires before the cost query has answered.
        if (mOrderCoast != null && mOrderCoast.isTaxiOrder() && mOrderCoast.getTaxiOrderType() == 1) {
            subsist = mOrderCoast.getSubsist();
        }
        setTotalFee(NumFormatUtil.keepTwoDecimal((serviceFee + elecricFee + rescueFee + otherFee - subsist)));
    }

    private void confirmFee() {
        setLoadingViewShow(true);
        // Sends the stored fields, not the current box text, as Java double strings, so 5 goes out
        // as "5.0". The loading view stays up until onConfirmFee hides it.
        orderBusiness.confirmFee(mSelectOrder.getId(), String.valueOf(serviceFee), String.valueOf(rescueFee), String.valueOf(otherFee), 0, this);
    }

    @Override
    public void onConfirmFee(int requestCode, NetOrderCost netOrderCoat, NetError error) {
        setLoadingViewShow(false);
        if (error == null) {
            mOrderCoast = netOrderCoat;
            new ActivityIntent().startSettlementActivity(this, mSelectOrder, mOrderCoast);
        } else {
            showError(error.getErrorInfo());
        }
    }

    /**
     * Named by the event-bus main-thread convention; closes the fee screen when a GetMoneyEvent is
     * delivered.
     */
    public void onEventMainThread(GetMoneyEvent money) {
        finish();
    }

    /**
     * Index 0, which is assumed to be a one-character symbol, is drawn at 18dp, and the rest at
     * 24dp (true means dip units). With the symbol plus "27.50", the symbol is at 18dp and "27.50"
     * at 24dp.
     */
    private void setTotalFee(String fee) {
        String symbol = getString(R.string.monty_symbol);
        SpannableString spanString = new SpannableString(symbol + fee);
        spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(24, true), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalFee.setText(spanString);
    }
}
