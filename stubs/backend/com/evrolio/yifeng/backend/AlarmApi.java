// Stand-in for the REST server's alarm-device (alertor) endpoints: alertor state, battery alarms, monitored batteries.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table "alertors": one alarm device per plate {license, online, bmscodes[]}, bmscodes being the batteries put on it.
 * Table "batteryalarms": the alarms each device raised, keyed by license.
 */
public class AlarmApi {
    public static final String NO_ALERTOR = "该车没有报警器";
    public static final String OFFLINE = "报警器不在线";
    public static final String NO_BATTERIES = "请扫码携带电池";

    static void register(Backend backend) {
        backend.on("api/checkHasAlertor", (request, state) ->
                map("hasAlertor", alertor(state, request) != null));
        backend.on("api/alertorIsOpen", (request, state) ->
                map("online", required(state, request).get("online").getAsBoolean()));
        backend.on("api/listBatteryAlarm", (request, state) -> {
            String license = UserApi.string(request, "license");
            List<JsonObject> alarms = new ArrayList<>();
            for (JsonObject row : state.table("batteryalarms")) {
                if (row.get("license").getAsString().equals(license)) {
                    alarms.add(row);
                }
            }
            alarms.sort(Comparator.comparingLong((JsonObject row) -> row.get("alarmTime").getAsLong()).reversed());
            return map("bizBatteryAlarms", alarms);
        });
        backend.on("api/listMonitorBatterys", (request, state) -> {
            List<Map<String, String>> lists = new ArrayList<>();
            JsonObject alertor = alertor(state, request);
            for (String bms : alertor == null ? Collections.<String>emptyList() : codes(alertor)) {
                JsonObject battery = state.find("batteries", "bmsNo", bms);
                Map<String, String> info = new HashMap<>();
                info.put("batteryBmsNo", bms);
                info.put("batteryGroupNo", battery == null ? null : UserApi.string(battery, "batteryGroupNo"));
                lists.add(info);
            }
            return map("lists", lists);
        });
        backend.on("api/batterySettingByLicense", (request, state) ->
                setting(request, state, UserApi.string(request, "status")));
        backend.on("api/upBattery", (request, state) -> setting(request, state, "up"));
        backend.on("api/downBattery", (request, state) -> setting(request, state, "down"));
    }

    /** up adds the given BMS codes to the device, down removes them, alldown removes all; the device must be online. */
    private static Object setting(JsonObject request, State state, String status) throws Backend.Fail {
        JsonObject alertor = required(state, request);
        if (!alertor.get("online").getAsBoolean()) {
            throw new Backend.Fail("3202", OFFLINE);
        }
        List<String> codes = codes(alertor);
        String given = UserApi.string(request, "bmscodes");
        List<String> sent = new ArrayList<>();
        for (String code : given == null ? new String[0] : given.split(",")) {
            if (!code.trim().isEmpty()) {
                sent.add(code.trim());
            }
        }
        if ("up".equals(status)) {
            if (sent.isEmpty()) {
                throw new Backend.Fail("3203", NO_BATTERIES);
            }
            for (String code : sent) {
                if (!codes.contains(code)) {
                    codes.add(code);
                }
            }
        } else if ("down".equals(status)) {
            codes.removeAll(sent);
        } else if ("alldown".equals(status)) {
            codes.clear();
        } else {
            throw new Backend.Fail("3204", "status: " + status);
        }
        JsonArray array = new JsonArray();
        codes.forEach(array::add);
        alertor.add("bmscodes", array);
        return null;
    }

    private static JsonObject alertor(State state, JsonObject request) {
        String license = UserApi.string(request, "license");
        return license == null ? null : state.find("alertors", "license", license);
    }

    private static JsonObject required(State state, JsonObject request) throws Backend.Fail {
        JsonObject alertor = alertor(state, request);
        if (alertor == null) {
            throw new Backend.Fail("3201", NO_ALERTOR);
        }
        return alertor;
    }

    private static List<String> codes(JsonObject alertor) {
        List<String> codes = new ArrayList<>();
        if (alertor.has("bmscodes")) {
            for (JsonElement code : alertor.getAsJsonArray("bmscodes")) {
                codes.add(code.getAsString());
            }
        }
        return codes;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }
}
