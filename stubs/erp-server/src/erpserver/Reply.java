// ERP backend replacement: the JSON envelope the app reads (code, RESULT, msg, MESSAGE) plus the
// payload keys a handler adds, and any response headers.
package erpserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Reply extends LinkedHashMap<String, Object> {
    final transient Map<String, String> headers = new LinkedHashMap<>();

    /**
     * code 200 with RESULT "SUCCESS".
     */
    public static Reply ok(String message) {
        Reply reply = new Reply();
        reply.put("code", 200);
        reply.put("RESULT", "SUCCESS");
        reply.put("msg", message);
        reply.put("MESSAGE", message);
        return reply;
    }

    public static Reply ok() {
        return ok("操作成功");
    }

    public static Reply data(Object data) {
        return ok().with("data", data);
    }

    /**
     * A write's reply: data is the number of rows affected (the app treats >= 1 as done).
     */
    public static Reply rows(int affected) {
        return data(affected);
    }

    /**
     * A refusal: another code, RESULT "FAILURE" and the message the app shows.
     */
    public static Reply refuse(int code, String message) {
        Reply reply = new Reply();
        reply.put("code", code);
        reply.put("RESULT", "FAILURE");
        reply.put("msg", message);
        reply.put("MESSAGE", message);
        return reply;
    }

    public Reply with(String key, Object value) {
        put(key, value);
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
