/*
 * Binds payment-method rows: icon, method name, an optional company name whose clicks go to
 * BuyingOnCredit, grey text for the first row of a taxi order, a QR icon with a method-specific
 * margin for Alipay and WeChat, and a checkbox mirroring each item's selected flag. Visibility and
 * colours are set in both branches of each check, so recycled rows do not keep another method's
 * look. Selection is only displayed here, never changed.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.PayMethod;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.enum_.EnumPayMethod;
import com.evrolio.yifeng.utils.DisplayUtil;

import java.util.List;

/**
 * 功　　能：支付信息列表
 */
public class PayMethodAdapter extends CommonAdapter<PayMethod> {

    /**
     * Gets the company name when a visible company label is tapped; must be non-null whenever an
     * item has a company name.
     */
    private BuyingOnCredit mBuyingOnCredit;
    /**
     * Only isTaxiOrder is read, to decide whether row 0 is greyed out.
     */
    private NetOrderCost netOrderCost;

    public PayMethodAdapter(Context context, List<PayMethod> list, NetOrderCost netOrderCost, int layoutId, BuyingOnCredit buyingOnCredit) {
        super(context, list, layoutId);
        this.mBuyingOnCredit = buyingOnCredit;
        this.netOrderCost = netOrderCost;
    }

    @Override
    protected void convert(ViewHolder vh, final PayMethod item, int position) {
        vh.setImage(R.id.iv_pay_method, item.getIcon());
        TextView tvMethodName = (TextView) vh.getView(R.id.tv_method_name);
        tvMethodName.setText(item.getPayMethod().getName());
        final TextView tvCompanyName = (TextView) vh.getView(R.id.tv_company_name);
        // Null or empty names hide the label; the other branch sets VISIBLE explicitly because a
        // recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getCompanyName())) {
            tvCompanyName.setVisibility(View.GONE);
        } else {
            tvCompanyName.setVisibility(View.VISIBLE);
            tvCompanyName.setText(item.getCompanyName());

            tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBuyingOnCredit.selectCompanyAccount(item.getCompanyName());
                }
            });
        }
        // In a taxi order the row at position 0 uses textcolor_999, and every other row uses
        // textcolor_333.
        if (netOrderCost.isTaxiOrder() && position == 0) {
            tvMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_999));
            tvCompanyName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_999));
        } else {
            tvMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_333));
            tvCompanyName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_333));
        }
        ImageView ivQrCode = (ImageView) vh.getView(R.id.iv_qr_code);
        if (EnumPayMethod.ALIPAY.equals(item.getPayMethod())) {
            ivQrCode.setVisibility(View.VISIBLE);
            // The cast requires the QR image's parent to supply margin layout params; the margin
            // is given in dp and converted to pixels, 8 for Alipay here and 24 for WeChat below.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivQrCode.getLayoutParams();
            params.leftMargin =  DisplayUtil.dip2px(mContext, 8f);
            ivQrCode.setLayoutParams(params);
        } else if (EnumPayMethod.WECHAT.equals(item.getPayMethod())){
            ivQrCode.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivQrCode.getLayoutParams();
            params.leftMargin =  DisplayUtil.dip2px(mContext, 24f);
            ivQrCode.setLayoutParams(params);
        } else {
            ivQrCode.setVisibility(View.GONE);
        }
        CheckBox cbSelected = (CheckBox) vh.getView(R.id.cb_select_pay_method);
        cbSelected.setChecked(item.isSelected());

    }

    public interface BuyingOnCredit {

        void selectCompanyAccount(String companyName);
    }
}
