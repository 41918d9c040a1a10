// Stand-in for the REST server's work-shift and vehicle endpoints: partners, directions, my vehicles, start/end work, picture upload.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tables: "partners" {userid, partnerid, name, phone, stationname, isdefault}, "directions" {id, name},
 * "myvehicles" {userid, vehicleid, isdefault} (vehicleid = id of a "vehicles" row: license, stationname),
 * "usecarrecords" (one row a shift; the user's open shift has returned false), "dischargealarms"
 * {useCarRecordId, batteryGroupNo} (groups that alarmed during a shift), "pictures" {url, filename, size}.
 */
public class WorkApi {
    public static final String NO_VEHICLE = "无此车辆";
    public static final String AT_WORK = "已出车，请先收车";
    public static final String VEHICLE_OUT = "该车辆已出车";
    public static final String NO_DIRECTION = "请选择出车方向";
    public static final String NO_MILEAGE = "请输入出车里程";
    public static final String NO_RECORD = "没有出车记录";
    public static final String LOW_MILEAGE = "收车里程不能小于出车里程";
    public static final String NOT_JPEG = "请上传jpg图片";

    static void register(Backend backend) {
        backend.on("api/partnerlist", (request, state) -> {
            List<JsonObject> mine = rows(state, "partners", "userid", UserApi.string(request, "userid"));
            Map<String, Object> body = page(mine, integer(request, "page", 0), integer(request, "pagesize", 10));
            body.put("count", mine.size());
            return body;
        });
        backend.on("api/getdirections", (request, state) -> map("list", state.table("directions")));
        backend.on("api/myvehiclelist", (request, state) -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            for (JsonObject mine : rows(state, "myvehicles", "userid", UserApi.string(request, "userid"))) {
                JsonObject vehicle = state.find("vehicles", "id", mine.get("vehicleid").getAsString());
                if (vehicle != null) {
                    cars.add(workCar(vehicle, mine.get("isdefault").getAsInt()));
                }
            }
            // pages are counted from 1; the app also asks for page "0" as the first
            return page(cars, Math.max(integer(request, "page", 1), 1) - 1, integer(request, "pagesize", 20));
        });
        backend.on("api/getvehiclebylicense", (request, state) -> {
            JsonObject vehicle = state.find("vehicles", "license", UserApi.string(request, "license"));
            if (vehicle == null) {
                throw new Backend.Fail("3101", NO_VEHICLE);
            }
            return map("vehicle", workCar(vehicle, 0));
        });
        backend.on("api/managermyvehicle", WorkApi::manageVehicle);
        backend.on("api/usecar", WorkApi::useCar);
        backend.on("api/dischargeAlarm", (request, state) -> {
            List<String> groups = new ArrayList<>();
            for (JsonObject alarm : rows(state, "dischargealarms", "useCarRecordId", UserApi.string(request, "useCarRecordId"))) {
                groups.add(alarm.get("batteryGroupNo").getAsString());
            }
            return String.join(",", groups);
        });
        backend.on("api/returncar", (request, state) -> {
            JsonObject record = state.find("usecarrecords", "id", UserApi.string(request, "vehicleId"));
            if (record == null || !open(record)
                    || !record.get("userid").getAsString().equals(UserApi.string(request, "userid"))) {
                throw new Backend.Fail("3104", NO_RECORD);
            }
            double inMileage;
            try {
                inMileage = Double.parseDouble(UserApi.string(request, "inMileage"));
            } catch (NullPointerException | NumberFormatException e) {
                throw new Backend.Fail("3105", LOW_MILEAGE);
            }
            if (inMileage < record.get("outMileage").getAsDouble()) {
                throw new Backend.Fail("3105", LOW_MILEAGE);
            }
            record.addProperty("inMileage", UserApi.string(request, "inMileage"));
            record.addProperty("returned", true);
            return null;
        });
        backend.on("api/uploadpic", (request, state) -> {
            String picture = UserApi.string(request, "picture");
            // a JPEG starts with FF D8 (the body's bytes are kept one char a byte)
            if (picture == null || picture.length() < 2 || picture.charAt(0) != 0xFF || picture.charAt(1) != 0xD8) {
                throw new Backend.Fail("3106", NOT_JPEG);
            }
            List<JsonObject> pictures = state.table("pictures");
            JsonObject row = new JsonObject();
            row.addProperty("url", "pictures/" + (pictures.size() + 1) + ".jpg");
            row.addProperty("filename", UserApi.string(request, "picture.filename"));
            row.addProperty("size", picture.length());
            pictures.add(row);
            return map("picurl", map("returnUrl", row.get("url").getAsString()));
        });
    }

    /** isdelete 1 removes the user's vehicle; otherwise adds it or updates it; isdefault 1 makes it the only default. */
    private static Object manageVehicle(JsonObject request, State state) throws Backend.Fail {
        String userid = UserApi.string(request, "userid");
        String vehicleid = UserApi.string(request, "vehicleid");
        if (vehicleid == null || state.find("vehicles", "id", vehicleid) == null) {
            throw new Backend.Fail("3101", NO_VEHICLE);
        }
        JsonObject mine = null;
        for (Iterator<JsonObject> it = rows(state, "myvehicles", "userid", userid).iterator(); it.hasNext() && mine == null; ) {
            JsonObject row = it.next();
            mine = row.get("vehicleid").getAsString().equals(vehicleid) ? row : null;
        }
        if (integer(request, "isdelete", 0) == 1) {
            if (mine == null) {
                throw new Backend.Fail("3101", NO_VEHICLE);
            }
            state.table("myvehicles").remove(mine);
            return null;
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userid", userid);
            mine.addProperty("vehicleid", vehicleid);
            state.table("myvehicles").add(mine);
        }
        int isdefault = integer(request, "isdefault", 0);
        if (isdefault == 1) {
            for (JsonObject row : rows(state, "myvehicles", "userid", userid)) {
                row.addProperty("isdefault", 0);
            }
        }
        mine.addProperty("isdefault", isdefault);
        return null;
    }

    /** Opens a shift for the user on a known vehicle that is not out, with a direction and a mileage. */
    private static Object useCar(JsonObject request, State state) throws Backend.Fail {
        String userid = UserApi.string(request, "userid");
        JsonObject vehicle = state.find("vehicles", "license", UserApi.string(request, "license"));
        if (vehicle == null) {
            throw new Backend.Fail("3101", NO_VEHICLE);
        }
        for (JsonObject record : state.table("usecarrecords")) {
            if (open(record)) {
                if (record.get("userid").getAsString().equals(userid)) {
                    throw new Backend.Fail("3102", AT_WORK);
                }
                if (record.get("license").getAsString().equals(vehicle.get("license").getAsString())) {
                    throw new Backend.Fail("3103", VEHICLE_OUT);
                }
            }
        }
        String direction = UserApi.string(request, "directionId");
        if (direction == null || state.find("directions", "id", direction) == null) {
            throw new Backend.Fail("3107", NO_DIRECTION);
        }
        try {
            Double.parseDouble(UserApi.string(request, "outMileage"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Backend.Fail("3108", NO_MILEAGE);
        }
        List<JsonObject> records = state.table("usecarrecords");
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.addProperty("vehicleId", vehicle.get("id").getAsString());
        for (String field : new String[]{"userid", "license", "driver", "copilot", "copilotId", "directionId",
                "outMileage", "url", "bmsCodes"}) {
            record.addProperty(field, UserApi.string(request, field));
        }
        record.addProperty("returned", false);
        records.add(record);
        Map<String, Object> info = new HashMap<>();
        for (String field : new String[]{"id", "license", "vehicleId"}) {
            info.put(field, record.get(field).getAsString());
        }
        return map("usecarinfo", info);
    }

    private static boolean open(JsonObject record) {
        return !record.has("returned") || !record.get("returned").getAsBoolean();
    }

    private static Map<String, Object> workCar(JsonObject vehicle, int isdefault) {
        Map<String, Object> car = new HashMap<>();
        car.put("vehicleid", vehicle.get("id").getAsString());
        car.put("license", vehicle.get("license").getAsString());
        car.put("stationname", UserApi.string(vehicle, "stationname"));
        car.put("isdefault", isdefault);
        return car;
    }

    private static List<JsonObject> rows(State state, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.table(table)) {
            if (value != null && value.equals(UserApi.string(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows of page {@code index} (from 0) of {@code size} rows, as {"list": [...]}. */
    private static Map<String, Object> page(List<?> rows, int index, int size) {
        int from = Math.min(index * size, rows.size());
        return map("list", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
    }

    private static int integer(JsonObject request, String field, int otherwise) {
        String value = UserApi.string(request, field);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }
}
