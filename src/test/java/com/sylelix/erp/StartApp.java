/*
 * Drives the app from its splash screen to the first screen it settles on, then records that
 * screen, using helpers it inherits from AppTestBase (idle, follow, type, click, waitFor) and
 * LoginTest.shownDialog. Steps are separated by idle calls before follow() looks for the activity
 * started next, with 2000 after accepting the agreement. The variable screen starts as the login
 * activity and moves on only when a login starts MainTabActivity. When the run ends, start()
 * gathers the shown texts with the recursive texts() and draws the decor view into a bitmap of the
 * same size.
 */
package com.sylelix.erp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.erp.view.activity.LoadingActivity;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the ERP replacement on loopback (AppTestBase), then the launcher activity
 * under Robolectric. It accepts the agreement, logs in when start.user and start.password are set,
 * and writes the screen it reached with its visible texts to target/start-screen.txt and a
 * screenshot to target/start-screen.png (drawn with Robolectric's native graphics when
 * robolectric.graphicsMode=NATIVE). Its name matches no test pattern, so only -Dtest=StartApp runs it.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idle(100);
        // Accepting the agreement dialog on the splash is what lets it go on to the login screen,
        // so this tap comes before any login step.
        LoginTest.shownDialog(loading).getView().findViewById(R.id.btn_ok).performClick();
        idle(2000);
        LoginActivity login = follow(loading, LoginActivity.class);
        Activity screen = login;
        // An unset or empty start.user skips the login, so the report and screenshot show the
        // login screen itself.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            type(login, R.id.et_userName, user);
            type(login, R.id.et_passWord, System.getProperty("start.password", ""));
            click(login, R.id.btn_login);
            // Waits until the login either starts another activity or shows a toast. Only the
            // first case moves screen on to MainTabActivity; otherwise screen stays at the login
            // activity and the toast text appears under "Last toast" in the report.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
            if (shadowOf(login).peekNextStartedActivity() != null) {
                screen = follow(login, MainTabActivity.class);
            }
        }
        idle(1000);

        StringBuilder texts = new StringBuilder();
        texts(screen.getWindow().getDecorView(), texts);
        try (PrintWriter out = new PrintWriter(new File("target/start-screen.txt"), StandardCharsets.UTF_8.name())) {
            out.println("Screen: " + screen.getClass().getSimpleName());
            out.println("Texts: " + texts);
            out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            out.println("Screenshot: target/start-screen.png");
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, and createBitmap rejects a
        // width or height of 0.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Appends the text of each shown TextView that is not empty and has some on-screen area, depth
     * first in child order, with " | " between entries; labels "User" then "Login" give "User |
     * Login". A view that is not shown returns at once, so its whole subtree is skipped, because
     * isShown() is false for every descendant too.
     */
    private static void texts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
