// ERP backend replacement: the small table store the Bmob stand-in (stubs/bmob) talks to.
//   POST /bmob/classes/<Table>  JSON object body -> {"objectId","createdAt"}
//   GET  /bmob/classes/<Table>?where=<JSON object of equal fields>&order=[-]field&limit=N
//        -> {"results":[rows]}
// Rows live in the store's table of the same name.
package erpserver;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class BmobTables implements HttpHandler {
    private final Store store;

    BmobTables(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String table = exchange.getRequestURI().getPath().substring("/bmob/classes/".length());
        try {
            if (table.isEmpty() || table.contains("/")) {
                ErpServer.send(exchange, 404, "text/plain", new byte[0]);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, Object> row = Store.GSON.fromJson(
                        new String(ErpServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8),
                        new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                String now = Rules.now();
                row.put("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                row.put("createdAt", now);
                row.put("updatedAt", now);
                store.table(table).add(row);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("objectId", row.get("objectId"));
                reply.put("createdAt", now);
                ErpServer.sendJson(exchange, 200, reply);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                ErpServer.sendJson(exchange, 200, Collections.singletonMap("results", query(table, exchange.getRequestURI().getRawQuery())));
            } else {
                ErpServer.send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            // Bad input gets status 400 with the exception text as plain text, whereas Bmob's REST
            // API reports errors as a JSON object with code and error.
            ErpServer.send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<Map<String, Object>> query(String table, String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        Map<String, Object> where = params.containsKey("where")
                ? Store.GSON.fromJson(params.get("where"), new TypeToken<Map<String, Object>>() { }.getType())
                : Collections.<String, Object>emptyMap();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            boolean match = true;
            // This stub matches each where field only by equal text, whereas Bmob's REST where
            // also takes operators such as $gt or $in.
            for (Map.Entry<String, Object> filter : where.entrySet()) {
                match &= Store.text(filter.getValue()).equals(Store.text(row.get(filter.getKey())));
            }
            if (match) {
                rows.add(row);
            }
        }
        String order = params.get("order");
        if (order != null && !order.isEmpty()) {
            // This stub treats the whole order value as a single field, whereas Bmob's REST order
            // can take several comma-separated fields.
            final String field = order.startsWith("-") ? order.substring(1) : order;
            if (order.startsWith("-")) {
                Collections.reverse(rows);
            }
            Comparator<Map<String, Object>> byField = Comparator.comparing(row -> Store.text(row.get(field)));
            rows.sort(order.startsWith("-") ? byField.reversed() : byField);
        }
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 100;
        return new ArrayList<>(rows.subList(0, Math.min(limit, rows.size())));
    }
}
