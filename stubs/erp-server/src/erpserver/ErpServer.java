// Stand-in for the app's ERP backend (the server behind http/Api.java): a small working replacement
// on the JDK's HTTP server, loopback only. It serves POST /service/<controller>/<action> for the
// endpoint families in this package, the Bmob stand-in's table store under /bmob/classes/ and OSS
// PutObject uploads on any other path. Run: ErpServer <port> [seed.json].
package erpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ErpServer {
    public static final String DEFAULT_SEED = "stubs/erp-server/seed.json";

    private final Store store = new Store();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Path seed;
    private HttpServer http;

    private ErpServer(Path seed) {
        this.seed = seed;
    }

    /**
     * Starts on the given loopback port (0 = any free port) with the seed from the system property
     * erp.seed, else DEFAULT_SEED (relative to the working directory).
     */
    public static ErpServer start(int port) throws IOException {
        return start(port, System.getProperty("erp.seed", DEFAULT_SEED));
    }

    public static ErpServer start(int port, String seedPath) throws IOException {
        return start(InetAddress.getLoopbackAddress(), port, seedPath);
    }

    /**
     * Starts on another loopback address, e.g. 127.0.0.192 (the app opens some screens only for a
     * server address containing "192").
     */
    public static ErpServer start(InetAddress loopback, int port, String seedPath) throws IOException {
        if (!loopback.isLoopbackAddress()) {
            throw new IllegalArgumentException("loopback only: " + loopback);
        }
        ErpServer server = new ErpServer(Paths.get(seedPath));
        server.store.load(server.seed);
        server.registerFamilies();
        server.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.http.createContext("/service/", server::service);
        server.http.createContext("/bmob/classes/", new BmobTables(server.store));
        server.http.createContext("/", new OssObjects(server.store));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ErpServer server = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("ERP replacement on http://127.0.0.1:" + server.port() + "/ (erp.host=127.0.0.1:"
                + server.port() + ", oss.endpoint=http://127.0.0.1:" + server.port() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /**
     * Drops all data (tables, sessions, uploads) and loads the seed file again.
     */
    public void reloadSeed() throws IOException {
        store.load(seed);
    }

    /**
     * Serves "controller/action"; the caller must hold a known token.
     */
    public void handle(String controllerAction, Handler handler) {
        if (handlers.putIfAbsent(controllerAction, handler) != null) {
            throw new IllegalStateException("two handlers for " + controllerAction);
        }
    }

    /**
     * Serves "controller/action" without a token (login).
     */
    public void handleOpen(String controllerAction, Handler handler) {
        handle(controllerAction, handler);
        open.add(controllerAction);
    }

    private void service(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/service/".length());
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> employee = store.session(token);
            Request req = new Request(path, Request.parseForm(readAll(exchange.getRequestBody())), employee, token,
                    exchange.getRequestHeaders().getFirst("Host"));
            Reply reply = employee == null && !open.contains(path)
                    ? Reply.refuse(401, "登录过期，请重新登录")
                    : handler.handle(req, store);
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            sendJson(exchange, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Registers every Family class found next to this one (directory or jar).
     */
    private void registerFamilies() {
        try {
            URL self = ErpServer.class.getResource("ErpServer.class");
            List<String> names = new ArrayList<>();
            if ("jar".equals(self.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) self.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.matches("erpserver/[^/]+\\.class")) {
                            names.add(name.substring("erpserver/".length()));
                        }
                    }
                }
            } else {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(self.toURI()).getParent(), "*.class")) {
                    for (Path file : files) {
                        names.add(file.getFileName().toString());
                    }
                }
            }
            Collections.sort(names);
            for (String name : names) {
                if (name.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName("erpserver." + name.substring(0, name.length() - ".class".length()));
                if (Family.class.isAssignableFrom(type) && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
                    ((Family) type.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot register the endpoint families", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
