// Stand-in for the REST server's partner, achievement, feedback and stock-record endpoints.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evrolio.yifeng.backend.UserApi.string;

/**
 * Tables: "staff" {partnerid, name, phone, stationname} (everyone who may be added as a partner; WorkApi's
 * "partners" holds each user's partners), "feedbacks" {userid, questiontype, questiondesc, url, createtime},
 * "stockrecords" {userid + the NetStorage fields}. The achievement counts the user's finished work orders
 * (workorders gdzt "3", rlr, zxjssj; with a copilotId: done together) and shifts (usecarrecords outTime)
 * between begintime and endtime. Times are "yyyy-MM-dd HH:mm[:ss]".
 */
public class PartnerStockApi {
    public static final String NO_STAFF = "不存在该员工";
    public static final String NO_REASON = "请输入原因";
    public static final String NO_PICTURE = "图片未上传";
    public static final String NO_REPOSITORY = "请选择车辆或仓库";
    public static final String BAD_GROUP = "电池组编码不存在：";
    static final int RECORD_PAGE = 10;

    static void register(Backend backend) {
        backend.on("api/getpartnerbyphone", (request, state) -> {
            JsonObject staff = state.find("staff", "phone", string(request, "phone"));
            if (staff == null || !staff.get("name").getAsString().equals(string(request, "partnername"))) {
                return null;
            }
            JsonObject partner = staff.deepCopy();
            JsonObject mine = partner(state, string(request, "userid"), staff.get("partnerid").getAsString());
            partner.addProperty("isdefault", mine == null ? 0 : mine.get("isdefault").getAsInt());
            return map("partner", partner);
        });
        backend.on("api/managerpartner", PartnerStockApi::managePartner);
        backend.on("api/achievement", (request, state) -> {
            String userid = string(request, "userid");
            String from = time(string(request, "begintime"));
            String to = time(string(request, "endtime"));
            int personal = 0;
            int together = 0;
            int out = 0;
            for (JsonObject order : state.table("workorders")) {
                if ("3".equals(string(order, "gdzt")) && userid != null && userid.equals(string(order, "rlr"))
                        && within(string(order, "zxjssj"), from, to)) {
                    String copilot = string(order, "copilotId");
                    if (copilot == null || copilot.isEmpty()) {
                        personal++;
                    } else {
                        together++;
                    }
                }
            }
            for (JsonObject record : state.table("usecarrecords")) {
                if (userid != null && userid.equals(string(record, "userid")) && within(string(record, "outTime"), from, to)) {
                    out++;
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("personalFinishedCount", String.valueOf(personal));
            result.put("togetherFinishCount", String.valueOf(together));
            result.put("outCarCount", String.valueOf(out));
            return map("result", result);
        });
        backend.on("api/questionfeedback", (request, state) -> {
            String reason = string(request, "questiondesc");
            if (reason == null || reason.trim().isEmpty()) {
                throw new Backend.Fail("3301", NO_REASON);
            }
            String url = string(request, "url");
            if (url != null) {
                for (String picture : url.split(",")) {
                    if (state.find("pictures", "url", picture) == null) {
                        throw new Backend.Fail("3302", NO_PICTURE);
                    }
                }
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"userid", "questiontype", "questiondesc", "url"}) {
                row.addProperty(field, string(request, field));
            }
            row.addProperty("createtime", now("yyyy-MM-dd HH:mm:ss"));
            state.table("feedbacks").add(row);
            return null;
        });
        backend.on("api/listrecord", (request, state) -> {
            String recordno = string(request, "recordno");
            String date = string(request, "date");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : state.table("stockrecords")) {
                if (String.valueOf(string(request, "userid")).equals(string(record, "userid"))
                        && (empty(recordno) || record.get("recordNo").getAsString().contains(recordno))
                        && (empty(date) || record.get("intTime").getAsString().startsWith(date))) {
                    found.add(record);
                }
            }
            found.sort((a, b) -> b.get("intTime").getAsString().compareTo(a.get("intTime").getAsString()));
            String page = string(request, "page");
            int from = Math.min((Math.max(empty(page) ? 1 : Integer.parseInt(page), 1) - 1) * RECORD_PAGE, found.size());
            return map("list", new ArrayList<>(found.subList(from, Math.min(from + RECORD_PAGE, found.size()))));
        });
        backend.on("api/createrecord", PartnerStockApi::createRecord);
    }

    /** isdelete 1 removes the partner; otherwise adds the staff member or updates it; isdefault 1 makes it the only default. */
    private static Object managePartner(JsonObject request, State state) throws Backend.Fail {
        String userid = string(request, "userid");
        JsonObject staff = state.find("staff", "partnerid", string(request, "partnerid"));
        if (staff == null) {
            throw new Backend.Fail("3201", NO_STAFF);
        }
        String partnerid = staff.get("partnerid").getAsString();
        JsonObject mine = partner(state, userid, partnerid);
        if ("1".equals(string(request, "isdelete"))) {
            if (mine == null) {
                throw new Backend.Fail("3201", NO_STAFF);
            }
            state.table("partners").remove(mine);
            return null;
        }
        if (mine == null) {
            mine = staff.deepCopy();
            mine.addProperty("userid", userid);
            state.table("partners").add(mine);
        }
        int isdefault = "1".equals(string(request, "isdefault")) ? 1 : 0;
        if (isdefault == 1) {
            for (JsonObject row : state.table("partners")) {
                if (row.get("userid").getAsString().equals(userid)) {
                    row.addProperty("isdefault", 0);
                }
            }
        }
        mine.addProperty("isdefault", isdefault);
        return null;
    }

    /** A stock-in record of known battery groups (table batteries) into a storage (type 1) or a car (type 2). */
    private static Object createRecord(JsonObject request, State state) throws Backend.Fail {
        String id = string(request, "repositoryid");
        JsonObject place = null;
        String name = null;
        if ("1".equals(string(request, "repositorytype"))) {
            place = state.find("repositories", "id", id);
            name = place == null ? null : place.get("name").getAsString();
        } else if ("2".equals(string(request, "repositorytype"))) {
            place = state.find("vehicles", "id", id);
            name = place == null ? null : place.get("license").getAsString();
        }
        if (id == null || place == null) {
            throw new Backend.Fail("3501", NO_REPOSITORY);
        }
        String[] groups = String.valueOf(string(request, "groupno")).split(",", -1);
        for (String group : groups) {
            if (state.find("batteries", "batteryGroupNo", group) == null) {
                throw new Backend.Fail("3502", BAD_GROUP + group);
            }
        }
        JsonObject user = state.find("users", "userid", string(request, "userid"));
        List<JsonObject> records = state.table("stockrecords");
        String prefix = "WL" + now("yyyyMMdd");
        int n = 1;
        while (state.find("stockrecords", "recordNo", String.format(Locale.ROOT, "%s%02d", prefix, n)) != null) {
            n++;
        }
        JsonObject record = new JsonObject();
        record.addProperty("userid", string(request, "userid"));
        record.addProperty("recordNo", String.format(Locale.ROOT, "%s%02d", prefix, n));
        record.addProperty("intTime", now("yyyy-MM-dd HH:mm:ss"));
        record.addProperty("inRepositoryId", id);
        record.addProperty("inType", string(request, "businesstype"));
        record.addProperty("inName", name);
        record.addProperty("batteryGroupCount", String.valueOf(groups.length));
        record.addProperty("outType", string(request, "businesstype"));
        record.addProperty("outName", user == null ? null : string(user, "username"));
        record.addProperty("groupNos", String.join("|", groups));
        record.addProperty("operator", user == null ? null : string(user, "username"));
        records.add(record);
        return null;
    }

    private static JsonObject partner(State state, String userid, String partnerid) {
        for (JsonObject row : state.table("partners")) {
            if (row.get("userid").getAsString().equals(userid) && row.get("partnerid").getAsString().equals(partnerid)) {
                return row;
            }
        }
        return null;
    }

    /** A time with seconds ("yyyy-MM-dd HH:mm" gets ":00"), or null. */
    private static String time(String value) {
        return value == null || value.length() != 16 ? value : value + ":00";
    }

    /** An absent bound leaves that side open. */
    private static boolean within(String value, String from, String to) {
        String t = time(value);
        return t != null && (from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }
}
