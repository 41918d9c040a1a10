// Stand-in for the REST server's fee and settlement endpoints: order cost, fee confirmation, pay QR code, collection.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.util.Locale;

import static com.evrolio.yifeng.backend.UserApi.string;

/**
 * The cost of a finished work order (workorders row of the user, gdzt "3") in NetOrderCost form: the electricity
 * put in, (hdhdl - hdqdl) x the capacity of its vehicle type's "tariffs" row {typeName, capacity, kwhFee}, at
 * kwhFee; the service fee of its "vehicletypes" row; the rescue and other fees the user confirmed. Confirming
 * (surecost) keeps the fees on the row (servicefee, rescuefee, otherfee) and their sum as surefee; collecting
 * (getmoney) sets ispay "1", paytype and, on account, the "companies" row's companycode. The cost of a paid order
 * has payStatus "1"; confirming, a QR code or collecting for it answers 7031.
 */
public class PayApi {
    public static final String PAID = "工单已支付";
    public static final String BAD_FEE = "费用有误";
    public static final String NO_COMPANY = "请选择挂账公司";

    static void register(Backend backend) {
        backend.on("api/getworkordercost", (request, state) -> withCost(state, finished(state, request)));
        backend.on("api/surecost", (request, state) -> {
            JsonObject order = unpaid(state, request);
            String[] fees = {"servicefee", "rescuefee", "otherfee"};
            double[] amounts = new double[fees.length];
            for (int i = 0; i < fees.length; i++) {
                try {
                    amounts[i] = fee(request, fees[i]);
                } catch (NumberFormatException e) {
                    throw new Backend.Fail("7035", BAD_FEE);
                }
            }
            for (int i = 0; i < fees.length; i++) {
                order.addProperty(fees[i], amounts[i]);
            }
            JsonObject cost = cost(state, order);
            order.addProperty("surefee", String.format(Locale.ROOT, "%.2f", cost.get("electricFee").getAsDouble()
                    + fee(order, "servicefee") + fee(order, "rescuefee") + fee(order, "otherfee")));
            return withCost(state, order);
        });
        backend.on("api/getqrcode", (request, state) -> {
            JsonObject order = unpaid(state, request);
            String type = string(request, "type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Backend.Fail("7037", "支付方式有误");
            }
            JsonObject body = new JsonObject();
            body.addProperty("qrcode", ("1".equals(type) ? "wxpay://" : "alipay://") + "pay?order="
                    + string(order, "id") + "&fee=" + string(order, "surefee"));
            return body;
        });
        backend.on("api/getmoney", (request, state) -> {
            JsonObject order = unpaid(state, request);
            String type = string(request, "type");
            if (!String.valueOf(type).matches("[1234]")) {
                throw new Backend.Fail("7037", "支付方式有误");
            }
            String company = string(request, "companycode");
            if ("4".equals(type) && (company == null || state.find("companies", "companycode", company) == null)) {
                throw new Backend.Fail("7036", NO_COMPANY);
            }
            order.addProperty("ispay", "1");
            order.addProperty("paytype", type);
            order.addProperty("companycode", "4".equals(type) ? company : null);
            return null;
        });
    }

    /** The request's order (workorderid), finished by the request's user. */
    private static JsonObject finished(State state, JsonObject request) throws Backend.Fail {
        JsonObject order = state.find("workorders", "id", string(request, "workorderid"));
        if (order == null || !String.valueOf(string(request, "userid")).equals(string(order, "rlr"))
                || !"3".equals(string(order, "gdzt"))) {
            throw new Backend.Fail("7032", StationOrderApi.NO_ORDER);
        }
        return order;
    }

    private static JsonObject unpaid(State state, JsonObject request) throws Backend.Fail {
        JsonObject order = finished(state, request);
        if ("1".equals(string(order, "ispay"))) {
            throw new Backend.Fail("7031", PAID);
        }
        return order;
    }

    private static JsonObject withCost(State state, JsonObject order) {
        JsonObject body = new JsonObject();
        body.add("ordercost", cost(state, order));
        return body;
    }

    private static JsonObject cost(State state, JsonObject order) {
        JsonObject type = state.find("vehicletypes", "typeName", string(order, "vehicletypename"));
        JsonObject tariff = state.find("tariffs", "typeName", string(order, "vehicletypename"));
        double supply = tariff == null || !order.has("hdhdl") || !order.has("hdqdl") ? 0
                : round((fee(order, "hdhdl") - fee(order, "hdqdl")) * fee(tariff, "capacity"));
        double kwhFee = tariff == null ? 0 : fee(tariff, "kwhFee");
        JsonObject cost = new JsonObject();
        cost.addProperty("id", "C" + string(order, "id"));
        cost.addProperty("workOrderId", string(order, "id"));
        cost.addProperty("license", string(order, "hphm"));
        cost.addProperty("payStatus", "1".equals(string(order, "ispay")) ? "1" : "0");
        cost.addProperty("payType", string(order, "paytype"));
        cost.addProperty("upVoltage", string(order, "upvoltage"));
        cost.addProperty("downVoltage", string(order, "downvoltage"));
        cost.addProperty("supplyElectric", supply);
        cost.addProperty("kwhFee", kwhFee);
        cost.addProperty("electricFee", round(supply * kwhFee));
        cost.addProperty("serviceFee", order.has("servicefee") ? fee(order, "servicefee")
                : type == null ? 0 : fee(type, "fee"));
        cost.addProperty("rescueFee", fee(order, "rescuefee"));
        cost.addProperty("otherFee", fee(order, "otherfee"));
        cost.addProperty("sureFee", fee(order, "surefee"));
        cost.addProperty("isTaxiOrder", order.has("taxiOrderType"));
        cost.addProperty("taxiOrderType", order.has("taxiOrderType") ? order.get("taxiOrderType").getAsInt() : 0);
        return cost;
    }

    /** The row's amount; absent or empty is 0, anything else must be a number of 0 or more. */
    private static double fee(JsonObject row, String field) {
        String value = string(row, field);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        double amount = Double.parseDouble(value);
        if (!(amount >= 0)) {
            throw new NumberFormatException(value);
        }
        return amount;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
