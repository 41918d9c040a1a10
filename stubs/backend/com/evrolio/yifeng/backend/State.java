// Stand-in for the REST server's data: in-memory tables seeded from seed.json.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each top-level array of the seed file is a table of JSON rows; endpoints read and change the rows
 * in place. Check codes sent by api/checkcode are kept per phone (the SMS a user would receive).
 * Endpoints run one at a time (Backend locks this object while one runs).
 */
public class State {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();

    static State load(File seed) throws IOException {
        State state = new State();
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = state.table(entry.getKey());
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return state;
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field has this value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The code last sent to this phone by api/checkcode, or null. */
    public synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    synchronized void putSentCode(String phone, String code) {
        if (code == null) {
            sentCodes.remove(phone);
        } else {
            sentCodes.put(phone, code);
        }
    }
}
