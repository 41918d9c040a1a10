/*
 * Lets the user choose how an order is settled: on account to a company, cash, WeChat or Alipay.
 * The order and its cost arrive as intent extras. The company list comes from a JSON cache in
 * shared preferences or, when none is stored, from the network, and the company coded "1001"
 * becomes the default. Choosing WeChat or Alipay fetches a QR code and shows it in a dialog. The
 * collect button submits the chosen method, and on success posts GetMoneyEvent and closes the
 * screen. mOldSelectMethod is the selected index in mListPayMethod and is shared by the click
 * handlers, the company event and both network callbacks; index 0 is always the on-account entry.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.PayMethodAdapter;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.business.OtherBusiness;
import com.evrolio.yifeng.constant.NetConstant;
import com.evrolio.yifeng.controller.GetCompanyListControl;
import com.evrolio.yifeng.controller.GetOrderMoneyControl;
import com.evrolio.yifeng.controller.GetQRCodeControl;
import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.entity.business.PayMethod;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseqrcode;
import com.evrolio.yifeng.enum_.EnumPayMethod;
import com.evrolio.yifeng.eventbus.GetMoneyEvent;
import com.evrolio.yifeng.eventbus.UpdateCompanyOnAccountEvent;
import com.evrolio.yifeng.fragment.dialogfragment.PayQRCodeFragment;
import com.evrolio.yifeng.fragment.dialogfragment.SelectCompanyFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算
 */
public class SettlementActivity extends Base_Activity implements PayMethodAdapter.BuyingOnCredit, GetCompanyListControl, GetQRCodeControl, GetOrderMoneyControl {

    /**
     * Intent extra keys; initData casts their values to NetOrder and NetOrderCost, so callers must
     * put those types under these keys.
     */
    public static final String SELECT_ORDER = "select_order";
    public static final String SELECT_ORDER_COST = "select_order_cost";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.lv_pay_method)
    ScrollListView lvPayMethod;
    @InjectView(R.id.btn_get_money)
    Button btnGetMoney;
    PayMethodAdapter mAdapter;
    List<PayMethod> mListPayMethod;
    /**
     * Index of the selected entry in mListPayMethod; it starts at 0, the on-account entry.
     */
    private int mOldSelectMethod = 0;

    /**
     * Companies that can be billed on account; SelectCompanyFragment receives this list for
     * picking.
     */
    ArrayList<Company> mListCompany;

    /**
     * Company billed when paying on account; null until a "1001" company is found or the user
     * picks one.
     */
    Company mSelectCompany;

    OrderBusniess orderBusiness;
    OtherBusiness otherBusiness;

    private NetOrder selectOrder;
    private NetOrderCost selectOrderCost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.inject(this);
        // initData must run first, because initView builds the adapter from mListPayMethod and
        // selectOrderCost.
        initData();
        initView();
    }

    private void initData() {
        selectOrder = (NetOrder) getIntent().getSerializableExtra(SELECT_ORDER);
        selectOrderCost = (NetOrderCost) getIntent().getSerializableExtra(SELECT_ORDER_COST);
        orderBusiness = new OrderBusniess(this);
        // Loaded before the method list is built, so a cached default company can already be shown
        // on the on-account entry.
        getCompanyData();
        mListPayMethod = new ArrayList<>();
        if (mSelectCompany != null) {
            // The on-account entry must stay first, since other code reaches it by index 0; with a
            // known company it starts selected and shows that company's name.
            mListPayMethod.add(new PayMethod(R.drawable.guazhang_icon,EnumPayMethod.ON_ACCOUNT,true,mSelectCompany.getCompanyname()));
        } else {
            mListPayMethod.add(new PayMethod(R.drawable.guazhang_icon,EnumPayMethod.ON_ACCOUNT));
        }
        mListPayMethod.add(new PayMethod(R.drawable.cash_icon,EnumPayMethod.CASH));
        mListPayMethod.add(new PayMethod(R.drawable.weixin_cion,EnumPayMethod.WECHAT));
        mListPayMethod.add(new PayMethod(R.drawable.alipay_icon,EnumPayMethod.ALIPAY));
    }

    private void initView() {
        mAdapter = new PayMethodAdapter(this,mListPayMethod,selectOrderCost,R.layout.item_pay_method_list,this);
        lvPayMethod.setAdapter(mAdapter);
        lvPayMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //出租车订单不允许挂账,点击挂账时只提示
                if(selectOrderCost.isTaxiOrder()&&position == 0 ){
                    ToastUtils.makeText("该订单不允许挂账");
                }else {
                    // The old entry is cleared before the new one is set, so at most one entry
                    // shows as selected after the refresh.
                    mListPayMethod.get(mOldSelectMethod).setSelected(false);
                    mListPayMethod.get(position).setSelected(true);
                    mOldSelectMethod = position;
                    mAdapter.notifyDataSetChanged();
                    EnumPayMethod payMethod = mListPayMethod.get(mOldSelectMethod).getPayMethod();
                    // WeChat sends login type "1" and Alipay "2" to the QR request; cash and
                    // on-account only change the selection and are submitted later by the button.
                    switch (payMethod){
                        case WECHAT:getQRCode("1");break;
                        case ALIPAY:getQRCode("2");break;
                        default:break;
                    }
                }
            }
        });
    }

    /**
     * Gson yields null for a missing cache entry, so a null or empty list triggers a network fetch
     * whose result arrives in onGetCompanyList; otherwise the cached list is used directly.
     */
    private void getCompanyData(){
        otherBusiness = new OtherBusiness(this);
        String saveCompanyData = SpUtils.getdata(this,"company_list");
        mListCompany = new Gson().fromJson(saveCompanyData,new TypeToken<ArrayList<Company>>(){}.getType());
        if(mListCompany==null||mListCompany.size()==0){
            otherBusiness.getCompanyList(this);
        }else {
            // Every company coded "1001" is marked selected; if several match, the last one
            // becomes mSelectCompany.
            for(Company item:mListCompany){
                //编码为1001的公司默认选中
                if("1001".equals(item.getCompanycode())){
                    item.setSelected(true);
                    mSelectCompany = item;
                }
            }
        }
    }

    /**
     * Called by the adapter for the on-account entry; the company the user picks comes back
     * through UpdateCompanyOnAccountEvent in onEventMainThread.
     */
    @Override
    public void selectCompanyAccount(String companyName) {
        //弹出对话框,选择公司挂账
        SelectCompanyFragment fragment = SelectCompanyFragment.newInstance(mListCompany);
        fragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void onGetCompanyList(List<Company> companyArrayList, NetError err) {
        if (companyArrayList != null) {
            // Caching the list under "company_list" lets the next getCompanyData skip the network
            // fetch.
            SpUtils.savedata(this,"company_list",new Gson().toJson(companyArrayList));
            if (mListCompany == null) {
                mListCompany = new ArrayList<>();
            }
            // addAll appends to any list already held instead of replacing it.
            mListCompany.addAll(companyArrayList);
            for(Company item:mListCompany){
                //编码为1001的公司默认选中
                if("1001".equals(item.getCompanycode())){
                    item.setSelected(true);
                    mSelectCompany = item;
                    //设置默认的公司,显示公司的名称
                    mListPayMethod.get(0).setSelected(true);
                    mListPayMethod.get(0).setCompanyName(mSelectCompany.getCompanyname());
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // On failure err supplies the message shown to the user.
            ToastUtils.makeText(this, err.getErrorInfo());
        }
    }



    //选择其他公司挂账
    public void onEventMainThread(UpdateCompanyOnAccountEvent event) {
        Log.e("ChargeFeeActivity", "更新挂账公司" + event.getmData().getCompanyname());
        mSelectCompany = event.getmData();
        mListPayMethod.get(mOldSelectMethod).setSelected(false);
        mListPayMethod.get(0).setSelected(true);
        mListPayMethod.get(0).setCompanyName(mSelectCompany.getCompanyname());
        mOldSelectMethod = 0;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取二维码
     */
    private void getQRCode(String logintype) {

        // A zero or negative fee, for example getSureFee() of 0, shows total_fee_is_0 and sends no
        // request.
        if (selectOrderCost.getSureFee() <= 0) {
            ToastUtils.makeText(this,R.string.total_fee_is_0);
        } else {
            // The loading view stays up until onGetQRCode hides it.
            setLoadingViewShow(true);
            orderBusiness.getQRCode(selectOrder.getId(),logintype,this);
        }

    }


    @Override
    public void onGetQRCode(NetResponseqrcode netResponseqrcode, NetError err) {
        // Hidden before branching, so it clears on both success and error.
        setLoadingViewShow(false);
        if (netResponseqrcode != null) {

            //根据支付方式,判断显示"支付宝支付"还是"微信支付"二维码
            String title = getResources().getString(R.string.scan_code_to_pay);
            // The title follows the selection at the time the response arrives; other methods keep
            // the generic scan_code_to_pay text.
            EnumPayMethod payMethod = mListPayMethod.get(mOldSelectMethod).getPayMethod();
            if(EnumPayMethod.WECHAT.equals(payMethod)){
                title = "请使用微信扫码支付";
            }else if(EnumPayMethod.ALIPAY.equals(payMethod)){
                title = "请使用支付宝扫码支付";
            }
            PayQRCodeFragment fragment = PayQRCodeFragment.newInstance(netResponseqrcode,title);
            fragment.show(getSupportFragmentManager(),"");
        } else {
            showError(err.getErrorInfo());
            // If the order is already paid, the error is shown and the app navigates to the main
            // screen.
            if (NetConstant.WORK_ORDER_PAYED.equals(err.getErrorCode())) {
                ActivityIntent activityIntent = new ActivityIntent();
                activityIntent.startActionMainActivityV1(this);
            }
        }
    }

    /**
     * 获取费用
     */
    private void getOrderMoney() {
        // Submission uses whichever entry mOldSelectMethod points at.
        PayMethod payMethod = mListPayMethod.get(mOldSelectMethod);
        // Repeats the taxi rule, since entry 0 may already be selected without a tap, for example
        // through the default company.
        if (EnumPayMethod.ON_ACCOUNT.equals(payMethod.getPayMethod()) && selectOrderCost.isTaxiOrder()) {
            ToastUtils.makeText("该订单不允许挂账");
        }else{
            setLoadingViewShow(true);
            //非挂账支付时,公司无效
            Company company = (EnumPayMethod.ON_ACCOUNT.equals(payMethod.getPayMethod()))?mSelectCompany:null;
            orderBusiness.getOrderMoney(selectOrder, payMethod.getPayMethod(), company, this);
        }
    }

    @Override
    public void onGetOrderMoney(NetError err) {
        setLoadingViewShow(false);
        if (err != null) {
            showError(err.getErrorInfo());
        } else {

            // Other screens are told to refresh before this one closes; on error the screen stays
            // open.
            new GetMoneyEvent().refresh().post();
            finish();
        }
    }





    /**
     * Handles both the back icon and the collect button, wired by the view injector.
     */
    @OnClick({R.id.iv_back, R.id.btn_get_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_money:
                getOrderMoney();
                break;
        }
    }


}
