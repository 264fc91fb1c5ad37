// ERP backend replacement: how a list call's params filter, order and page a table (see Rules).
package erpserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Query {
    final Set<String> ignored = new HashSet<>(Arrays.asList("page", "rows", "sidx", "sord"));
    final Set<String> multi = new HashSet<>(Arrays.asList("status"));
    final Set<String> like = new HashSet<>();
    final Map<String, String> fields = new HashMap<>();
    final List<String[]> ranges = new ArrayList<>();
    final Map<String, String> where = new LinkedHashMap<>();
    boolean oldestFirst;

    /**
     * Params that filter nothing.
     */
    public Query ignore(String... params) {
        ignored.addAll(Arrays.asList(params));
        return this;
    }

    /**
     * Params whose value may list several accepted values, comma-separated ("status" already does).
     */
    public Query multi(String... params) {
        multi.addAll(Arrays.asList(params));
        return this;
    }

    /**
     * Params that match rows whose field contains the value.
     */
    public Query like(String... params) {
        like.addAll(Arrays.asList(params));
        return this;
    }

    /**
     * A param that filters a field of another name.
     */
    public Query field(String param, String field) {
        fields.put(param, field);
        return this;
    }

    /**
     * Keeps rows whose date field lies between the two params' values, both ends included and
     * compared on the params' own length ("2024-05" takes the whole month); an empty end is open.
     */
    public Query range(String fromParam, String toParam, String field) {
        ranges.add(new String[]{fromParam, toParam, field});
        ignored.add(fromParam);
        ignored.add(toParam);
        return this;
    }

    /**
     * A filter the handler adds itself, e.g. the caller's own id.
     */
    public Query where(String field, Object value) {
        where.put(field, Store.text(value));
        return this;
    }

    /**
     * Rows in the order they were stored; by default the newest come first.
     */
    public Query oldestFirst() {
        oldestFirst = true;
        return this;
    }
}
