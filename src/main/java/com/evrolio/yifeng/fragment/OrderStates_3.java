/*
 * Fragment for an order's pay step: it shows one line with the plate and the total fee, plus a
 * button to the settlement screen. initArg reads the order and its cost from the arguments.
 * onCreateView builds a vertical layout in code. initView writes into tvSummary, so it must run
 * after onCreateView has created that view.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.utils.NumFormatUtil;

/**
 * Pay step of an order (state 3): shows the plate and the fee, and goes on to the settlement
 * screen.
 */
public class OrderStates_3 extends BaseFragment {
    NetOrder netOrder;
    NetOrderCost orderCost;
    TextView tvSummary;

    @Override
    public void initArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The order uses OrderStates_1's key and the cost uses the plain "ordercost" key. A
            // missing entry leaves that field null.
            netOrder = (NetOrder) bundle.getSerializable(OrderStates_1.ORDER_ENTITY);
            orderCost = (NetOrderCost) bundle.getSerializable("ordercost");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        tvSummary = new TextView(getContext());
        layout.addView(tvSummary);
        Button btnSettle = new Button(getContext());
        btnSettle.setText("去结算");
        btnSettle.setOnClickListener(v -> {
            // Passes the same order and cost on, then finishes the host activity, so this step is
            // not left behind the settlement screen.
            new ActivityIntent().startSettlementActivity(getContext(), netOrder, orderCost);
            fragmentIntent.finishActivity();
        });
        layout.addView(btnSettle);
        return layout;
    }

    @Override
    public void initView() {
        fragmentIntent.setTitle("费用结算");
        // If either value is missing the text stays empty instead of failing. With both present it
        // shows the plate, two spaces, the fee from keepTwoDecimal and 元.
        if (netOrder != null && orderCost != null) {
            tvSummary.setText(netOrder.getHphm() + "  费用：" + NumFormatUtil.keepTwoDecimal(orderCost.getTotalFee()) + "元");
        }
    }
}
