// Part of the stand-in for the app's backend: in-memory tables of JSON rows, seeded from data/<table>.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Store(String dir) {
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed data in " + new File(dir).getAbsolutePath());
        }
        for (File f : files) {
            // seeded pictures are named at the server's own address, which serves them (UploadApi)
            try (Reader r = new StringReader(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .replace("http://img.shop.example/", UploadApi.host() + "/img/"))) {
                List<JsonObject> rows = table(f.getName().replace(".json", ""));
                for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The rows of a table (created empty when absent). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row whose key has this value (compared as text), or null. */
    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** First row whose two keys have these values, or null. */
    public JsonObject find(String table, String key, String value, String key2, String value2) {
        for (JsonObject row : where(table, key, value)) {
            if (value2.equals(str(row, key2))) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row, giving it the next numeric "id" of the table when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                max = Math.max(max, r.has("id") ? r.get("id").getAsLong() : 0);
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** A primitive value as text, "" when absent or not a primitive. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A new object with these keys copied from the row. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, row.get(k));
        }
        return o;
    }

    /** A time in seconds as the app's zone (Asia/Shanghai) writes it. */
    public static String time(long seconds, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }

    /** One page of rows as BasePage reads it: {list, hasNextPage}; page is 1-based. */
    public static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("hasNextPage", rows.size() > from + size);
        return o;
    }
}
