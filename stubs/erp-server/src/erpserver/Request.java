// ERP backend replacement: one call to /service/<controller>/<action> with its form params.
package erpserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    /**
     * "controller/action".
     */
    public final String path;
    public final Map<String, String> params;
    /**
     * The employee row of the caller's token; null on an open endpoint called without one.
     */
    public final Map<String, Object> employee;
    public final String token;
    /**
     * "host:port" the app called, from the Host header.
     */
    public final String host;

    Request(String path, Map<String, String> params, Map<String, Object> employee, String token, String host) {
        this.path = path;
        this.params = params;
        this.employee = employee;
        this.token = token;
        this.host = host;
    }

    /**
     * The param's value, or null when it was not sent.
     */
    public String param(String name) {
        return params.get(name);
    }

    /**
     * True when the param was sent with a non-empty value.
     */
    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.isEmpty();
    }

    /**
     * A field of the caller's employee row as text ("" when absent).
     */
    public String employee(String field) {
        Object value = employee == null ? null : employee.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Parses the app's hand-built form body "k=v&k=v&": pieces split on '&', each on its first
     * '='; well-formed %XX escapes are decoded and '+' is a space. Bytes are UTF-8.
     */
    static Map<String, String> parseForm(byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        int start = 0;
        for (int i = 0; i <= body.length; i++) {
            if (i == body.length || body[i] == '&') {
                if (i > start) {
                    int eq = start;
                    while (eq < i && body[eq] != '=') {
                        eq++;
                    }
                    String key = decode(body, start, eq);
                    String value = eq < i ? decode(body, eq + 1, i) : "";
                    params.put(key, value);
                }
                start = i + 1;
            }
        }
        return params;
    }

    private static String decode(byte[] bytes, int from, int to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to; i++) {
            if (bytes[i] == '%' && hex(bytes, i + 1, to) >= 0 && hex(bytes, i + 2, to) >= 0) {
                out.write(hex(bytes, i + 1, to) * 16 + hex(bytes, i + 2, to));
                i += 2;
            } else if (bytes[i] == '+') {
                out.write(' ');
            } else {
                out.write(bytes[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte[] bytes, int i, int to) {
        if (i >= to) {
            return -1;
        }
        return Character.digit((char) bytes[i], 16);
    }
}
