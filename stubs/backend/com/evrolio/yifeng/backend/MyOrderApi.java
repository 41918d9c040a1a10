// Stand-in for the REST server's order-execution endpoints: create, start, car data and lock, give up, finish.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.evrolio.yifeng.backend.UserApi.string;

/**
 * Work orders (table workorders) move 2 (claimed, rlr = userid) -> 4 (working) -> 3 (finished, ispay "0" until
 * paid); giving up puts an order back to 1. Customers' cars (table cars) carry their ICU's live data ("live",
 * in NetCarRunTimeInfo form), which api/esvehiclecontrol changes. Tables provinces, vehicletypes (typeName,
 * standard voltage, swap fee) and batteries (batteryNo, bmsNo, batteryGroupNo) are read only.
 */
public class MyOrderApi {
    public static final String BAD_PLATE = "请输入正确的车牌号";
    public static final String NOT_YOURS = "不是您的工单";
    public static final String WRONG_STATE = "工单状态已改变";
    public static final String OFFLINE = "车辆不在线";
    public static final String NO_GROUP = "未换电池组";

    static void register(Backend backend) {
        backend.on("api/provincelist", (request, state) -> list(state, "provinces"));
        backend.on("api/vehicletypelist", (request, state) -> list(state, "vehicletypes"));
        backend.on("api/getvehicleinfobylicense", (request, state) -> {
            JsonObject car = state.find("cars", "license", string(request, "license"));
            if (car == null) {
                throw new Backend.Fail("7011", "未找到车辆");
            }
            JsonObject vehicle = new JsonObject();
            vehicle.add("vehicleid", car.get("vehicleid"));
            vehicle.add("typeName", car.get("typeName"));
            JsonObject body = new JsonObject();
            body.add("vehicle", vehicle);
            body.add("driverList", car.get("drivers"));
            return body;
        });
        backend.on("api/createworkorderbylicense", (request, state) -> {
            String license = string(request, "license");
            if (!isPlate(state, license)) {
                throw new Backend.Fail("7012", BAD_PLATE);
            }
            if (state.find("vehicletypes", "typeName", string(request, "vehicletypename")) == null) {
                throw new Backend.Fail("7013", "请选择车型");
            }
            String userid = string(request, "userid");
            JsonObject user = state.find("users", "userid", userid);
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId(state));
            order.addProperty("gdzt", "2");
            order.addProperty("gdlx", "1");
            order.addProperty("hphm", license);
            order.addProperty("vehicletypename", string(request, "vehicletypename"));
            order.addProperty("vehicleTypeCode", string(request, "vehicletypecode"));
            order.addProperty("vehicleid", string(request, "vehicleid"));
            order.addProperty("driverId", string(request, "driverId"));
            order.addProperty("rlr", userid);
            order.addProperty("rlrxm", user == null ? null : string(user, "username"));
            order.addProperty("cjsj", now());
            JsonObject car = state.find("cars", "license", license);
            if (car != null) {
                JsonObject live = car.getAsJsonObject("live");
                order.add("vehicleVin", car.get("vin"));
                order.add("caraddress", live.get("dwName"));
                order.addProperty("online", live.get("deviceStatus").getAsBoolean() ? 1 : 0);
                order.addProperty("hdqdl", Float.parseFloat(string(live, "soc")) / 100);
            }
            state.table("workorders").add(order);
            return null;
        });
        backend.on("api/execuworkorder", (request, state) -> {
            JsonObject order = mine(state, request, "2");
            order.addProperty("gdzt", "4");
            order.addProperty("zxkssj", now());
            JsonObject car = car(state, order);
            if (car != null) {
                // the battery taken off is the one the car runs on now
                order.addProperty("downvoltage", Double.parseDouble(string(car.getAsJsonObject("live"), "upVoltage")));
            }
            return withOrder(order);
        });
        backend.on("api/giveupworkorder", (request, state) -> {
            JsonObject order = mine(state, request, "2", "4");
            order.addProperty("gdzt", "1");
            order.remove("rlr");
            order.remove("rlrxm");
            order.remove("zxkssj");
            return null;
        });
        backend.on("api/getVehicleInfoByWorkOrder", (request, state) -> {
            JsonObject order = state.find("workorders", "id", string(request, "workOrderId"));
            JsonObject car = order == null ? null : car(state, order);
            if (car == null) {
                throw new Backend.Fail("7021", "未找到车辆实时数据");
            }
            JsonObject body = new JsonObject();
            body.add("data", car.get("live"));
            return body;
        });
        backend.on("api/esvehiclecontrol", (request, state) -> {
            JsonObject car = car(state, mine(state, request, "4"));
            JsonObject live = car == null ? null : car.getAsJsonObject("live");
            if (live == null || !live.get("deviceStatus").getAsBoolean()) {
                throw new Backend.Fail("7022", OFFLINE);
            }
            int type = request.get("controltype").getAsInt();
            if (type != 0x11 && type != 0x10) {
                throw new Backend.Fail("7023", "未知指令");
            }
            live.addProperty("yaoShi", type == 0x11 ? "0" : "1");
            return null;
        });
        backend.on("api/submitworkorder", (request, state) -> {
            JsonObject order = mine(state, request, "4");
            finish(state, order, request, "1");
            return withOrder(order);
        });
        backend.on("api/exceptionorder", (request, state) -> {
            JsonObject order = mine(state, request, "4");
            String type = string(request, "type");
            if (type == null || !type.matches("[12346]")) {
                throw new Backend.Fail("7024", "异常原因有误");
            }
            boolean swapped = "1".equals(string(request, "issuccess"));
            if (swapped) {
                finish(state, order, request, "1");
            } else {
                order.addProperty("gdzt", "3");
                order.addProperty("zxjg", "0");
                order.addProperty("zxjssj", now());
                order.addProperty("ispay", "1");
                order.addProperty("surefee", "0");
            }
            order.addProperty("exceptiontype", type);
            order.addProperty("zxjgsm", string(request, "remark"));
            return withOrder(order);
        });
        backend.on("api/getVoltageByVehicleModel", (request, state) -> {
            JsonObject type = state.find("vehicletypes", "typeName", string(request, "vehicleModel"));
            if (type == null) {
                throw new Backend.Fail("7025", "未知车型");
            }
            JsonObject body = new JsonObject();
            body.add("data", type.get("voltage"));
            return body;
        });
        backend.on("api/querybatteryinfobybms", (request, state) -> {
            JsonArray list = new JsonArray();
            String group = null;
            boolean isGroup = true;
            for (String code : String.valueOf(string(request, "bmscodes")).split(",")) {
                JsonObject battery = state.find("batteries", "bmsNo", code.trim());
                if (battery == null) {
                    throw new Backend.Fail("7026", "电池" + code + "不存在");
                }
                list.add(battery);
                String no = string(battery, "batteryGroupNo");
                isGroup &= group == null || group.equals(no);
                group = no;
            }
            JsonObject body = new JsonObject();
            body.add("list", list);
            body.addProperty("isGroup", isGroup);
            return body;
        });
    }

    /** Records a finish with the new battery group (xdc) and the fee of the vehicle type, unpaid. */
    private static void finish(State state, JsonObject order, JsonObject request, String result) throws Backend.Fail {
        String group = string(request, "xdc");
        if (group == null || group.isEmpty()) {
            throw new Backend.Fail("7027", NO_GROUP);
        }
        JsonObject type = state.find("vehicletypes", "typeName", string(order, "vehicletypename"));
        JsonObject car = car(state, order);
        order.addProperty("gdzt", "3");
        order.addProperty("zxjg", result);
        order.addProperty("zxjssj", now());
        order.addProperty("xdc", group);
        order.addProperty("upvoltage", string(request, "upvoltage"));
        order.addProperty("ispay", "0");
        order.addProperty("surefee", type == null ? "0" : string(type, "fee"));
        if (car != null) {
            order.addProperty("hdhdl", Float.parseFloat(string(car.getAsJsonObject("live"), "soc")) / 100);
        }
    }

    /** The request's order (workorderid), claimed by the request's userid and in one of the states. */
    private static JsonObject mine(State state, JsonObject request, String... states) throws Backend.Fail {
        JsonObject order = state.find("workorders", "id", string(request, "workorderid"));
        if (order == null || !String.valueOf(string(request, "userid")).equals(string(order, "rlr"))) {
            throw new Backend.Fail("7030", NOT_YOURS);
        }
        for (String s : states) {
            if (s.equals(string(order, "gdzt"))) {
                return order;
            }
        }
        throw new Backend.Fail("7031", WRONG_STATE);
    }

    private static JsonObject car(State state, JsonObject order) {
        return state.find("cars", "license", string(order, "hphm"));
    }

    /** A province of the provinces table followed by six letters or digits. */
    private static boolean isPlate(State state, String license) {
        for (JsonObject province : state.table("provinces")) {
            String name = string(province, "name");
            if (license != null && license.startsWith(name)
                    && license.substring(name.length()).matches("[A-Z0-9]{6}")) {
                return true;
            }
        }
        return false;
    }

    private static String nextId(State state) {
        int n = state.table("workorders").size() + 1;
        while (state.find("workorders", "id", "GD" + n) != null) {
            n++;
        }
        return "GD" + n;
    }

    private static JsonObject list(State state, String table) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : state.table(table)) {
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("list", rows);
        return body;
    }

    private static JsonObject withOrder(JsonObject order) {
        JsonObject body = new JsonObject();
        body.add("order", order);
        return body;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
