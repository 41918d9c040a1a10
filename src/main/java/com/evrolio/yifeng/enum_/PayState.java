/*
 * Payment-state codes: NOPAY is 0 and PAYED is 1.
 */
package com.evrolio.yifeng.enum_;

public class PayState {
    /**
     * 订单支付状态
     */
    public final static int NOPAY=0;
    public final static int PAYED=1;
}
