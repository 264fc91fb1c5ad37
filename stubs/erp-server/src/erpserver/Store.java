// ERP backend replacement: the in-memory data. Tables are lists of rows (String -> value maps),
// seeded from a JSON file whose top-level keys are table names and values arrays of rows; the app's
// own calls add the rest. Also holds the login sessions and the uploaded OSS objects. The HTTP
// server handles one request at a time, so rows are plain maps.
package erpserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    /**
     * The live rows of a table, created empty on first use.
     */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /**
     * A new row id, above every numeric id seeded.
     */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * The first row of a table whose field equals value (compared as text), or null.
     */
    public Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(text(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /**
     * The employee row signed in with this token, or null.
     */
    public Map<String, Object> session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void openSession(String token, Map<String, Object> employee) {
        sessions.put(token, employee);
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /**
     * Uploaded OSS objects by "bucket/key".
     */
    public Map<String, byte[]> objects() {
        return objects;
    }

    /**
     * Drops everything and loads the seed file again.
     */
    public synchronized void load(Path seed) throws IOException {
        tables.clear();
        sessions.clear();
        objects.clear();
        long maxId = 0;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> data = GSON.fromJson(reader,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> entry : data.entrySet()) {
                List<Map<String, Object>> rows = table(entry.getKey());
                for (Map<String, Object> row : entry.getValue()) {
                    rows.add(new LinkedHashMap<>(row));
                    String id = text(row.get("id"));
                    if (id.matches("\\d{1,18}")) {
                        maxId = Math.max(maxId, Long.parseLong(id));
                    }
                }
            }
        }
        ids.set(maxId);
    }

    /**
     * A value as the app would send it: "" for null, integral numbers without ".0".
     */
    public static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
