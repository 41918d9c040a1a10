// Stand-in for the REST server's station and work-order endpoints: stations, order lists, claiming, rush orders, stock.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Table "stations": NetResponseStationList rows {id, stationname, address, latitude, longtitude, directionname,
 * type}; the answer adds num, the station's waiting (gdzt "1") orders.
 * Table "workorders": NetOrder rows {id, stationid, stationname, stationaddr, gdlx, gdzt, hphm, vehicletypename,
 * vehicleTypeCode, vehicleVin, hdqdl, cjsj, latitude, longtitude, online, isbms, alarmInfo, ...} plus the server's
 * own fields rlr (claimer's userid), ispay ("0"/"1"), repositoryid (a "repositories" row's id), connectName and
 * connectPhone. gdzt: 1 created, 2 claimed, 4 working, 3 finished.
 * Table "energystock": the battery groups on a user's energy vehicle {userid, batteryGroupNo, groupsize 8|12|15}.
 * Claiming needs an open shift (a "usecarrecords" row of the user with returned false), else 7034.
 */
public class StationOrderApi {
    public static final String NOT_IN_WORK_TIME = "不在工作时间内";
    public static final String NO_ORDER = "工单不存在";
    public static final String CLAIMED = "工单已被认领";
    static final String CREATED = "1";

    static void register(Backend backend) {
        backend.on("api/liststationorder", (request, state) -> {
            // stations of one direction come together, in the order the directions first appear
            Map<String, List<JsonObject>> byDirection = new LinkedHashMap<>();
            for (JsonObject station : state.table("stations")) {
                String direction = String.valueOf(UserApi.string(station, "directionname"));
                byDirection.computeIfAbsent(direction, d -> new ArrayList<>()).add(station);
            }
            List<JsonObject> list = new ArrayList<>();
            for (List<JsonObject> stations : byDirection.values()) {
                for (JsonObject station : stations) {
                    JsonObject row = station.deepCopy();
                    row.addProperty("num", count(state, "stationid", UserApi.string(station, "id")));
                    list.add(row);
                }
            }
            return map("list", list);
        });
        backend.on("api/stationordernum", (request, state) -> {
            // the repository with the most waiting orders
            Map<String, Object> body = new HashMap<>();
            int most = 0;
            for (JsonObject repository : state.table("repositories")) {
                int num = count(state, "repositoryid", UserApi.string(repository, "id"));
                if (num > most) {
                    most = num;
                    body.put("stationid", UserApi.string(repository, "id"));
                    body.put("stationname", UserApi.string(repository, "name"));
                }
            }
            return body;
        });
        backend.on("api/getEnergyBatteryNum", (request, state) -> {
            int[] groups = new int[16];
            for (JsonObject group : state.table("energystock")) {
                if (same(group, "userid", UserApi.string(request, "userid"))) {
                    groups[group.get("groupsize").getAsInt()]++;
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("group_8_num", groups[8]);
            data.put("group_12_num", groups[12]);
            data.put("group_15_num", groups[15]);
            return map("data", data);
        });
        backend.on("api/listorderbystation", StationOrderApi::listOrders);
        backend.on("api/claimworkorder", StationOrderApi::claim);
        backend.on("api/rushWorkOrderDetail", (request, state) -> {
            // the pushed rush orders that can still be claimed
            List<String> ids = Arrays.asList(String.valueOf(UserApi.string(request, "workOrderIds")).split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : state.table("workorders")) {
                if (ids.contains(UserApi.string(order, "id")) && same(order, "gdzt", CREATED)) {
                    list.add(order);
                }
            }
            return map("workOrderList", list);
        });
    }

    /**
     * gdzt "1": the waiting orders of everyone; any other gdzt, or none, lists the user's own (rlr) orders,
     * gdzt "4" (my orders tab) being those claimed or working. Further filters: stationid, repositoryid,
     * keywords (in the station name or the plate), ispay. Pages (from 1) of pagesize rows; count = all matching.
     */
    private static Object listOrders(JsonObject request, State state) {
        String gdzt = UserApi.string(request, "gdzt");
        List<String> states = gdzt == null ? null : "4".equals(gdzt) ? Arrays.asList("2", "4") : Arrays.asList(gdzt);
        String keywords = UserApi.string(request, "keywords");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : state.table("workorders")) {
            if ((states == null || states.contains(UserApi.string(order, "gdzt")))
                    && (CREATED.equals(gdzt) || same(order, "rlr", UserApi.string(request, "userid")))
                    && matches(order, request, "stationid") && matches(order, request, "repositoryid")
                    && matches(order, request, "ispay")
                    && (empty(keywords) || String.valueOf(UserApi.string(order, "stationname")).contains(keywords)
                    || String.valueOf(UserApi.string(order, "hphm")).toUpperCase(Locale.ROOT)
                    .contains(keywords.toUpperCase(Locale.ROOT)))) {
                found.add(order);
            }
        }
        int size = number(request, "pagesize", 20);
        int from = Math.min((Math.max(number(request, "page", 1), 1) - 1) * size, found.size());
        Map<String, Object> body = map("list", new ArrayList<>(found.subList(from, Math.min(from + size, found.size()))));
        body.put("count", found.size());
        return body;
    }

    private static Object claim(JsonObject request, State state) throws Backend.Fail {
        String userid = UserApi.string(request, "userid");
        boolean atWork = false;
        for (JsonObject record : state.table("usecarrecords")) {
            atWork |= same(record, "userid", userid)
                    && !(record.has("returned") && record.get("returned").getAsBoolean());
        }
        if (!atWork) {
            throw new Backend.Fail("7034", NOT_IN_WORK_TIME);
        }
        JsonObject order = state.find("workorders", "id", UserApi.string(request, "workorderid"));
        if (order == null) {
            throw new Backend.Fail("7032", NO_ORDER);
        }
        if (!same(order, "gdzt", CREATED)) {
            throw new Backend.Fail("7033", CLAIMED);
        }
        JsonObject user = state.find("users", "userid", userid);
        order.addProperty("gdzt", "2");
        order.addProperty("rlr", userid);
        order.addProperty("rlrxm", user == null ? null : UserApi.string(user, "username"));
        order.addProperty("rlsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return map("order", order);
    }

    /** Waiting orders whose field has this value. */
    private static int count(State state, String field, String value) {
        int num = 0;
        for (JsonObject order : state.table("workorders")) {
            if (value != null && same(order, field, value) && same(order, "gdzt", CREATED)) {
                num++;
            }
        }
        return num;
    }

    /** An empty or absent request field matches every row. */
    private static boolean matches(JsonObject row, JsonObject request, String field) {
        String wanted = UserApi.string(request, field);
        return empty(wanted) || same(row, field, wanted);
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(UserApi.string(row, field));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int number(JsonObject request, String field, int otherwise) {
        String value = UserApi.string(request, field);
        return empty(value) ? otherwise : Integer.parseInt(value);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }
}
