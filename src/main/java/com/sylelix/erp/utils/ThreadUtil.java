package com.sylelix.erp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool or posts it to the main thread.
 */
public class ThreadUtil {
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnSubThread(Runnable task) {
        executor.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        handler.post(task);
    }
}
