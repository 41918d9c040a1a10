package com.evrolio.yifeng.enum_;

/**
 * Ways to settle an order. type is sent to api/getmoney; WeChat and Alipay use the same codes as
 * the QR code request.
 */
public enum EnumPayMethod {
    /**
     * Declaration order does not follow the type codes. Use getType(), not ordinal(), for the
     * value sent.
     */
    ON_ACCOUNT("4", "挂账"),
    CASH("3", "现金"),
    WECHAT("1", "微信"),
    ALIPAY("2", "支付宝");

    private final String type;
    private final String name;

    EnumPayMethod(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
