package com.sylelix.erp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylelix.erp.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import erpserver.ErpServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the in-process ERP replacement, which the app reaches
 * through the erp.host and oss.endpoint settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ErpServer server;

    static {
        try {
            server = ErpServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("erp.host", "127.0.0.1:" + server.port());
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void freshServer() throws Exception {
        server.reloadSeed();
        freshProcess();
    }

    /**
     * Lets the replies to calls a test left in flight (and the calls they chain) arrive within
     * that test: in the next one their session is gone, and the app would leave for login.
     */
    @After
    public void settleCalls() throws InterruptedException {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Forgets what the app keeps for the whole process (the tab fragments, recent taps), as a
     * freshly started app would: under Robolectric earlier screens are never destroyed.
     */
    protected static void freshProcess() {
        try {
            for (String[] cache : new String[][]{{"com.sylelix.erp.factory.FragmentFactory", "mBaseFragments"},
                    {"com.sylelix.erp.utils.XClickUtil", "lastClickTimes"}}) {
                java.lang.reflect.Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, including delayed posts due within the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting replies from the server arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog fragment the activity shows last, or null. */
    protected static android.support.v4.app.DialogFragment shownDialog(android.support.v4.app.FragmentActivity activity) {
        android.support.v4.app.DialogFragment shown = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                shown = (android.support.v4.app.DialogFragment) f;
            }
        }
        return shown;
    }

    /** The rows a list holds, not the empty view that a BaseQuickAdapter shows in their place. */
    protected static int rows(android.support.v7.widget.RecyclerView list) {
        android.support.v7.widget.RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in through LoginActivity and returns the home screen it opens. */
    protected static <T extends Activity> T login(String user, String password, Class<T> home) {
        freshProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_userName, user);
        type(login, R.id.et_passWord, password);
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, home);
    }
}
