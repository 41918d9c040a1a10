// Stand-in for the REST server's ICU Bluetooth and battery endpoints: v-key by plate, ICU Bluetooth reset, battery checks and groups, the power log.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table "icus": the ICU of a car {license, vin, bluetoothssid, bluetoothpwd, smpId, vkey}; api/getVkeyByLicense
 * answers its Bluetooth setting (sysconfig) and v-key, api/updateIcuBluetooth counts a reset of its Bluetooth
 * setting in "resets". Table "batteries" (shared): {batteryNo, bmsNo, batteryGroupNo}. Table "powerlogs": the
 * power-up logs as sent (userid, license, batteryIds, sendmessage, resoutmessage).
 */
public class BmsApi {
    public static final String NO_ICU = "未找到车载终端";
    public static final String NO_BATTERY = "未找到该电池";

    static void register(Backend backend) {
        backend.on("api/getVkeyByLicense", (request, state) -> {
            JsonObject icu = icu(state, "license", UserApi.string(request, "license"));
            JsonObject sysconfig = new JsonObject();
            sysconfig.addProperty("bluetoothenable", String.valueOf(icu.has("bluetoothssid")));
            sysconfig.add("bluetoothssid", icu.get("bluetoothssid"));
            sysconfig.add("bluetoothpwd", icu.get("bluetoothpwd"));
            JsonObject vkey = new JsonObject();
            vkey.add("vkey", icu.get("vkey"));
            vkey.add("smpId", icu.get("smpId"));
            JsonObject body = new JsonObject();
            body.add("sysconfig", sysconfig);
            body.add("vkey", vkey);
            return body;
        });
        backend.on("api/updateIcuBluetooth", (request, state) -> {
            JsonObject icu = icu(state, "vin", UserApi.string(request, "vehicleVin"));
            icu.addProperty("resets", icu.has("resets") ? icu.get("resets").getAsInt() + 1 : 1);
            return null;
        });
        backend.on("api/checkBatteryBms", (request, state) -> {
            battery(state, UserApi.string(request, "bmscode"));
            return null;
        });
        backend.on("api/getBatterysByBmsCode", (request, state) -> {
            String group = UserApi.string(battery(state, UserApi.string(request, "bmscode")), "batteryGroupNo");
            List<JsonObject> batterys = new ArrayList<>();
            for (JsonObject row : state.table("batteries")) {
                if (group != null && group.equals(UserApi.string(row, "batteryGroupNo"))) {
                    batterys.add(row);
                }
            }
            Map<String, Object> body = new HashMap<>();
            body.put("batteryGroupNo", group);
            body.put("batterys", batterys);
            return body;
        });
        backend.on("api/downuppowerlog", (request, state) -> {
            state.table("powerlogs").add(request);
            return null;
        });
    }

    private static JsonObject icu(State state, String field, String value) throws Backend.Fail {
        JsonObject icu = value == null ? null : state.find("icus", field, value);
        if (icu == null) {
            throw new Backend.Fail("7041", NO_ICU);
        }
        return icu;
    }

    private static JsonObject battery(State state, String bmsNo) throws Backend.Fail {
        JsonObject battery = bmsNo == null ? null : state.find("batteries", "bmsNo", bmsNo);
        if (battery == null) {
            throw new Backend.Fail("7042", NO_BATTERY);
        }
        return battery;
    }
}
