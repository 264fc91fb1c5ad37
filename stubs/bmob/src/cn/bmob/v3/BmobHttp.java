// Part of the Bmob stand-in (cn.bmob.v3): the HTTP calls to the ERP replacement's table store,
// made on a background thread, with the reply handed back on the main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import cn.bmob.v3.exception.BmobException;

class BmobHttp {
    static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "bmob-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });

    interface Reply {
        void done(JsonObject reply, BmobException e);
    }

    static void call(final String method, final String table, final String query, final String body, final Reply reply) {
        // If erp.host is unset, every save or query in this stub fails with a BmobException posted
        // to the main thread, whereas the Bmob SDK would reach its cloud.
        final String host = System.getProperty("erp.host");
        if (host == null || host.isEmpty()) {
            deliver(reply, null, new BmobException("no table store: system property erp.host is not set"));
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://" + host + "/bmob/classes/" + table + (query == null ? "" : "?" + query));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod(method);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String text = in == null ? "" : read(in);
                    connection.disconnect();
                    if (code >= 400) {
                        deliver(reply, null, new BmobException("HTTP " + code + " " + text));
                    } else {
                        deliver(reply, JsonParser.parseString(text).getAsJsonObject(), null);
                    }
                } catch (Exception e) {
                    deliver(reply, null, new BmobException(e.toString()));
                }
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    private static void deliver(final Reply reply, final JsonObject json, final BmobException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reply.done(json, e);
            }
        });
    }
}
