/*
 * A picker for one of four payment ways, each with a tap target and a check-mark image. A tap sets
 * payWay. Only when the value actually changes and a PayWayChange listener is set are the check
 * marks redrawn and the listener told. payWay starts as gz, and getPayWay reads the current value
 * at any time.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrolio.yifeng.R;

import java.util.ArrayList;
import java.util.List;

public class PayWayAllView extends LinearLayout implements View.OnClickListener {
    public enum PayWay {
        gz,//公账
        xj,//现金
        zfb,//支付宝
        wx//微信
    }

    public PayWay payWay = PayWay.gz;
    /**
     * Filled in the order gz, xj, zfb, wx; drawviewOnpayWayChange relies on this order when it
     * picks an image by index.
     */
    public List<ImageView> selectImge = new ArrayList<>();

    public PayWayAllView(Context context) {
        super(context);
    }

    public PayWayAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.payway_all, this, true);

        initView();

    }

    public void initView() {
        findViewById(R.id.pay_way_gz).setOnClickListener(this);
        findViewById(R.id.pay_way_xj).setOnClickListener(this);
        findViewById(R.id.pay_way_wx).setOnClickListener(this);
        findViewById(R.id.pay_way_zfb).setOnClickListener(this);
        selectImge.add((ImageView) findViewById(R.id.selectImage_gz));
        selectImge.add((ImageView) findViewById(R.id.selectImage_xj));
        selectImge.add((ImageView) findViewById(R.id.selectImage_zfb));
        selectImge.add((ImageView) findViewById(R.id.selectImage_wx));

    }

    @Override
    public void onClick(View v) {
        // The old value is kept to detect a real change; tapping the option already chosen does
        // nothing further.
        PayWay oldpay = payWay;
        switch (v.getId()) {
            case R.id.pay_way_gz:
                payWay = PayWay.gz;
                break;
            case R.id.pay_way_wx:
                payWay = PayWay.wx;
                break;
            case R.id.pay_way_xj:
                payWay = PayWay.xj;
                break;
            case R.id.pay_way_zfb:
                payWay = PayWay.zfb;
                break;
        }
        // Without a listener, payWay still changes but the marks are not redrawn. E.g. from gz,
        // tapping wx clears all four images, marks index 3 and calls onPaywayChage(wx).
        if (oldpay != payWay && payWayChange != null) {
            drawviewOnpayWayChange();
            payWayChange.onPaywayChage(payWay);
        }
    }

    public void drawviewOnpayWayChange() {
        for (ImageView view : selectImge) {
            // Every mark is cleared first so that only the chosen way shows one.
            view.setImageBitmap(null);
        }
        switch (payWay) {
            case gz:
                selectImge.get(0).setImageResource(R.drawable.ic_orderdetaile_payway_select);
                break;
            case xj:
                selectImge.get(1).setImageResource(R.drawable.ic_orderdetaile_payway_select);
                break;
            case zfb:
                selectImge.get(2).setImageResource(R.drawable.ic_orderdetaile_payway_select);
                break;
            case wx:
                selectImge.get(3).setImageResource(R.drawable.ic_orderdetaile_payway_select);
                break;

        }
    }

    PayWayChange payWayChange;

    public PayWayChange getPayWayChange() {
        return payWayChange;
    }

    public void setPayWayChange(PayWayChange payWayChange) {
        this.payWayChange = payWayChange;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public interface PayWayChange {
        public void onPaywayChage(PayWay payWay);
    }


}
