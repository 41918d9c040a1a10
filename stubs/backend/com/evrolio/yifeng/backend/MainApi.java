// Stand-in for the REST server's main-screen endpoints: sign-in state, warehouse and vehicle sync, companies, app update, news.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "repositories" and "vehicles" (rows in the app's NetWarehose / NetCars fields, plus "added" and
 * "version": the table version at which a row was added and last changed, and "deleted" for a removed row),
 * "companies" {companycode, companyname}, "appversion" {appType, versionNo, isForce, releaseNotes,
 * releaseContents[], url (relative to the stand-in's url)}, "news" {newsId, newsType, title, content,
 * createtime (epoch ms), userid (absent: for everyone)}. The sign-in state reads WorkApi's "usecarrecords".
 */
public class MainApi {
    public static final String UP_TO_DATE = "已是最新版本";

    static void register(Backend backend) {
        backend.on("api/usecarrecordnow", (request, state) -> {
            Map<String, Object> info = new HashMap<>();
            info.put("id", "-1");
            for (JsonObject record : state.table("usecarrecords")) {
                if (record.get("userid").getAsString().equals(UserApi.string(request, "userid"))
                        && !record.get("returned").getAsBoolean()) {
                    info.put("id", record.get("id").getAsString());
                    info.put("license", UserApi.string(record, "license"));
                    info.put("vehicleId", UserApi.string(record, "vehicleId"));
                }
            }
            return map("usecarinfo", info);
        });
        backend.on("api/syncrepository", (request, state) -> sync(state, "repositories", request));
        backend.on("api/syncvehicle", (request, state) -> sync(state, "vehicles", request));
        backend.on("api/companylist", (request, state) -> map("list", state.table("companies")));
        backend.on("api/updateVersion", (request, state) -> {
            JsonObject newest = null;
            for (JsonObject version : state.table("appversion")) {
                if (version.get("appType").getAsInt() == number(request, "appType")
                        && (newest == null || version.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt())) {
                    newest = version;
                }
            }
            if (newest == null || newest.get("versionNo").getAsInt() <= number(request, "versionNo")) {
                throw new Backend.Fail("3034", UP_TO_DATE);
            }
            JsonObject answer = newest.deepCopy();
            answer.addProperty("url", backend.url() + newest.get("url").getAsString());
            return answer;
        });
        backend.on("api/newsList", (request, state) -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject row : state.table("news")) {
                if (row.get("createtime").getAsLong() > number(request, "lastupdatetime")
                        && (!row.has("userid") || row.get("userid").getAsString().equals(UserApi.string(request, "userid")))) {
                    news.add(row);
                }
            }
            return map("list", news);
        });
    }

    /**
     * The changes since the client's versioncode (none or empty: everything): rows added later go in
     * "add", older rows changed later in "mod", older rows removed later in "del"; "versioncode" is the
     * table's version now.
     */
    private static Map<String, Object> sync(State state, String table, JsonObject request) {
        String code = UserApi.string(request, "versioncode");
        long since = code == null || code.isEmpty() ? 0 : Long.parseLong(code);
        List<JsonObject> add = new ArrayList<>();
        List<JsonObject> mod = new ArrayList<>();
        List<Integer> del = new ArrayList<>();
        long now = 0;
        for (JsonObject row : state.table(table)) {
            long added = row.has("added") ? row.get("added").getAsLong() : 1;
            long version = row.has("version") ? row.get("version").getAsLong() : added;
            now = Math.max(now, version);
            boolean deleted = row.has("deleted") && row.get("deleted").getAsBoolean();
            if (deleted) {
                if (added <= since && version > since) {
                    del.add(row.get("id").getAsInt());
                }
            } else if (added > since) {
                add.add(row);
            } else if (version > since) {
                mod.add(row);
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("versioncode", String.valueOf(Math.max(now, since)));
        body.put("add", add);
        body.put("mod", mod);
        body.put("del", del);
        return body;
    }

    private static long number(JsonObject request, String field) {
        String value = UserApi.string(request, field);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }
}
