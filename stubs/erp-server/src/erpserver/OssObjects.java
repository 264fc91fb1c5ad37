// ERP backend replacement: stands in for the OSS bucket the app uploads pictures to. Any PUT keeps
// its bytes and answers 200 with an ETag, as PutObject does; GET serves them back so picture URLs
// built by the app load. The bucket comes from the Host header's first label when the host is
// "<bucket>.localhost" or "<bucket>.<IPv4>"; otherwise it is the first path segment. Objects are
// kept by "bucket/key". (For an IP endpoint, and under Robolectric for any resolvable host, the
// OSS SDK 2.9.5 sends PUT //<key> with the Host header taken from ClientConfiguration's
// ipWithHeader, e.g. "<bucket>.127.0.0.1:<port>"; left unset, that header is null and the SDK
// fails before sending.)
package erpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class OssObjects implements HttpHandler {
    private final Store store;

    OssObjects(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = objectName(exchange);
        if ("PUT".equals(exchange.getRequestMethod()) && !name.isEmpty()) {
            byte[] bytes = ErpServer.readAll(exchange.getRequestBody());
            store.objects().put(name, bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ErpServer.send(exchange, 200, "text/plain", new byte[0]);
        } else if ("GET".equals(exchange.getRequestMethod()) && store.objects().containsKey(name)) {
            String type = URLConnection.guessContentTypeFromName(name);
            ErpServer.send(exchange, 200, type == null ? "application/octet-stream" : type, store.objects().get(name));
        } else {
            ErpServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static String objectName(HttpExchange exchange) {
        // An IP endpoint makes the SDK send "//<key>", which the URI parser reads as an authority.
        URI uri = exchange.getRequestURI();
        String raw = uri.getScheme() == null ? uri.getRawSchemeSpecificPart().replaceFirst("\\?.*$", "") : uri.getRawPath();
        String path;
        try {
            path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceFirst("^/+", "");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null) {
            host = host.replaceFirst(":\\d+$", "");
            int dot = host.indexOf('.');
            if (dot > 0) {
                String rest = host.substring(dot + 1);
                if ("localhost".equals(rest) || rest.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                    return host.substring(0, dot) + "/" + path;
                }
            }
        }
        return path;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
