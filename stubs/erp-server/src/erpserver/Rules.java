// ERP backend replacement: the table rules the endpoint families share, in one place.
package erpserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Rules {

    private Rules() {
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * add/save: stores the request's params as a new row with id, createDate, the creator
     * (creator and creatorId = the caller's empIdentityId, creatorName, createDeptName) and status
     * (the sent one, else defaultStatus when not null). Returns the row.
     */
    public static Map<String, Object> insert(Request req, Store store, String table, String defaultStatus) {
        Map<String, Object> row = new LinkedHashMap<>(req.params);
        row.put("id", store.nextId());
        row.put("createDate", now());
        if (req.employee != null) {
            row.put("creator", req.employee("empIdentityId"));
            row.put("creatorId", req.employee("empIdentityId"));
            row.put("creatorName", req.employee("empName"));
            row.put("createDeptName", req.employee("deptName"));
        }
        if (!req.has("status") && defaultStatus != null) {
            row.put("status", defaultStatus);
        }
        store.table(table).add(row);
        return row;
    }

    /**
     * update: merges the request's params into the row with the sent id. Returns rows affected.
     */
    public static int update(Request req, Store store, String table) {
        Map<String, Object> row = store.find(table, "id", req.param("id"));
        if (row == null) {
            return 0;
        }
        for (Map.Entry<String, String> entry : req.params.entrySet()) {
            if (!"id".equals(entry.getKey())) {
                row.put(entry.getKey(), entry.getValue());
            }
        }
        row.put("updateDate", now());
        return 1;
    }

    /**
     * delete: removes the rows named by "id" or by "ids" (comma-separated). Returns rows affected.
     */
    public static int delete(Request req, Store store, String table) {
        Set<String> ids = ids(req);
        int before = store.table(table).size();
        store.table(table).removeIf(row -> ids.contains(Store.text(row.get("id"))));
        return before - store.table(table).size();
    }

    /**
     * get: the row with the sent id, or null.
     */
    public static Map<String, Object> get(Request req, Store store, String table) {
        return store.find(table, "id", req.param("id"));
    }

    /**
     * Approval actions (solved, refuse, revoke, ...): sets status on the rows named by "id" or
     * "ids", and copies the named params (e.g. a remark) when they were sent non-empty. Returns
     * rows affected.
     */
    public static int setStatus(Request req, Store store, String table, String status, String... copied) {
        Set<String> ids = ids(req);
        int affected = 0;
        for (Map<String, Object> row : store.table(table)) {
            if (ids.contains(Store.text(row.get("id")))) {
                row.put("status", status);
                for (String param : copied) {
                    if (req.has(param)) {
                        row.put(param, req.param(param));
                    }
                }
                row.put("updateDate", now());
                affected++;
            }
        }
        return affected;
    }

    /**
     * The rows a list call selects, in order, without paging: every param that names a field of
     * some row filters on it (empty values ignored; multi params accept any of their
     * comma-separated values; like params match by containment), then the query's date ranges and
     * fixed filters. Ordered by sidx/sord when sent, else newest first (or as stored).
     */
    public static List<Map<String, Object>> filter(Request req, Store store, String table, Query q) {
        List<Map<String, Object>> all = store.table(table);
        Set<String> known = new HashSet<>();
        for (Map<String, Object> row : all) {
            known.addAll(row.keySet());
        }
        Map<String, String> filters = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : req.params.entrySet()) {
            String field = q.fields.getOrDefault(entry.getKey(), entry.getKey());
            if (!q.ignored.contains(entry.getKey()) && !entry.getValue().isEmpty() && known.contains(field)) {
                filters.put(entry.getKey(), entry.getValue());
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (matches(row, filters, req, q)) {
                result.add(row);
            }
        }
        final String sidx = req.param("sidx");
        if (sidx != null && !sidx.isEmpty()) {
            result.sort(Comparator.comparing(row -> Store.text(row.get(sidx))));
            if ("desc".equalsIgnoreCase(req.param("sord"))) {
                Collections.reverse(result);
            }
        } else if (!q.oldestFirst) {
            Collections.reverse(result);
        }
        return result;
    }

    /**
     * list: the filtered rows paged by "page" (from 1) and "rows" (all when absent), answering
     * rows, records (row count), total (page count) and page.
     */
    public static Reply list(Request req, Store store, String table, Query q) {
        List<Map<String, Object>> rows = filter(req, store, table, q);
        int records = rows.size();
        int size = number(req.param("rows"), records);
        int page = Math.max(1, number(req.param("page"), 1));
        int total = size <= 0 ? 0 : (records + size - 1) / size;
        int from = Math.min(records, (page - 1) * Math.max(size, 0));
        int to = Math.min(records, from + Math.max(size, 0));
        return Reply.ok()
                .with("rows", new ArrayList<>(rows.subList(from, to)))
                .with("records", records)
                .with("total", total)
                .with("page", page);
    }

    /**
     * A copy of the row with only the named fields; "to=from" takes a field under another name.
     */
    public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String field : fields) {
            int eq = field.indexOf('=');
            String to = eq < 0 ? field : field.substring(0, eq);
            String from = eq < 0 ? field : field.substring(eq + 1);
            if (row.get(from) != null) {
                copy.put(to, row.get(from));
            }
        }
        return copy;
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> filters, Request req, Query q) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            String param = filter.getKey();
            String value = Store.text(row.get(q.fields.getOrDefault(param, param)));
            if (q.multi.contains(param)) {
                if (!split(filter.getValue()).contains(value)) {
                    return false;
                }
            } else if (q.like.contains(param)) {
                if (!value.contains(filter.getValue())) {
                    return false;
                }
            } else if (!value.equals(filter.getValue())) {
                return false;
            }
        }
        for (String[] range : q.ranges) {
            String date = Store.text(row.get(range[2]));
            String from = req.param(range[0]);
            String to = req.param(range[1]);
            if (from != null && !from.isEmpty() && prefix(date, from).compareTo(from) < 0) {
                return false;
            }
            if (to != null && !to.isEmpty() && prefix(date, to).compareTo(to) > 0) {
                return false;
            }
        }
        for (Map.Entry<String, String> where : q.where.entrySet()) {
            if (!Store.text(row.get(where.getKey())).equals(where.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Set<String> ids(Request req) {
        Set<String> ids = split(req.param("ids"));
        if (req.has("id")) {
            ids.add(req.param("id"));
        }
        return ids;
    }

    private static Set<String> split(String value) {
        Set<String> parts = new HashSet<>();
        if (value != null) {
            for (String part : Arrays.asList(value.split(","))) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    private static String prefix(String date, String bound) {
        return date.length() > bound.length() ? date.substring(0, bound.length()) : date;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
