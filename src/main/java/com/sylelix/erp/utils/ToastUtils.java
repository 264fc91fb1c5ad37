/*
 * Shows toasts on the application context from any thread. show() creates the toast at once when
 * already on the main looper and otherwise posts it to a handler bound to the main looper, since a
 * Toast must be created on a looper thread.
 */
package com.sylelix.erp.utils;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context; callable from any thread. The debug variants show only in a
 * debuggable build.
 */
public class ToastUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void debugShortToast(String text) {
        // FLAG_DEBUGGABLE comes from the installed app's manifest, so a non-debuggable build skips
        // these toasts without notice.
        if ((UIUtils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            showShortToast(text);
        }
    }

    public static void showDebugShortToast(String text) {
        debugShortToast(text);
    }

    private static void show(final String text, final int duration) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UIUtils.getContext(), text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
