/*
 * Tests the Mine tab and the home screen by driving real screens against the store of the base
 * class's test server. The first test seeds a profile photo and checks the name, the version and
 * the photo. It opens both agreement pages, then logs out and checks that every open screen
 * finishes and that the session, the saved login state and the push tags are cleared. The second
 * test changes a password and shows that only the new one logs in. The third seeds a crash row and
 * a newer app version before login, then checks the upload, the version dialog, the push tags and
 * the two-press exit.
 */
package com.sylelix.erp;

import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.db.CrashDAOImpl;
import com.sylelix.erp.db.CrashHolder;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.activity.ModifyPwdActivity;
import com.sylelix.erp.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab (profile, password, agreements, logout) and what the home screen does on resume
 * and on back.
 */
public class MineTabTest extends AppTestBase {
    /**
     * Base64 text of the picture that the first test stores as the admin's photo. It is decoded
     * with Base64.DEFAULT into raw bytes before it goes into the object store.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * Returns the root view of the fragment the factory keeps for position 1, the tab titled 我的.
     * The tests click views found here, so they expect the factory to return the same fragment the
     * home screen shows.
     */
    private static View mineTab() {
        return FragmentFactory.getFragment(1).getView();
    }

    /**
     * Reads the push interface's static tags field by reflection, with a null receiver, so a test
     * can see the last tag set the app applied without any push service running.
     */
    @SuppressWarnings("unchecked")
    private static Set<String> pushTags() throws ReflectiveOperationException {
        Field tags = JPushInterface.class.getDeclaredField("tags");
        tags.setAccessible(true);
        return (Set<String>) tags.get(null);
    }

    @Test
    public void mineTabShowsTheProfileOpensTheAgreementsAndLogsOut() throws Exception {
        // Seeds the photo object and points the admin's employee row at it before logging in, so
        // the Mine tab loads this picture and not its placeholder.
        server.store().objects().put("photo/admin.png", Base64.decode(PNG, Base64.DEFAULT));
        server.store().find("employees", "userName", "admin").put("photoUrl", "photo/admin.png");
        MainTabActivity home = LoginTest.loginAs("admin", "admin123");
        TabLayout tabs = home.findViewById(R.id.tab_main_tab);
        assertEquals("我的", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting the tab must also move the pager to page 1; this checks that the tab layout
        // and the pager are linked.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_main_tab)).getCurrentItem());
        View mine = mineTab();
        assertEquals("我的", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("管理员", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本V1", ((TextView) mine.findViewById(R.id.tv_app_version)).getText().toString());
        ImageView head = mine.findViewById(R.id.iv_head);
        // The logo's intrinsic width identifies the placeholder, so a different width on the head
        // image means the loaded photo has replaced it.
        int icon = home.getResources().getDrawable(R.mipmap.icon_logo).getIntrinsicWidth();
        waitFor(() -> head.getDrawable().getIntrinsicWidth() != icon); // the photo, not the placeholder

        mine.findViewById(R.id.tv_agreement1).performClick();
        // Each agreement link starts its own WebViewActivity from the home screen, and the URL it
        // loads comes from the app's assets.
        WebViewActivity first = follow(home, WebViewActivity.class);
        assertEquals("file:///android_asset/agreement1.html", shadowOf((WebView) first.findViewById(R.id.wv_agreement)).getLastLoadedUrl());
        mine.findViewById(R.id.tv_agreement2).performClick();
        WebViewActivity second = follow(home, WebViewActivity.class);
        assertEquals("file:///android_asset/agreement2.html", shadowOf((WebView) second.findViewById(R.id.wv_agreement)).getLastLoadedUrl());
        // Opening the asset throws if agreement2.html is missing from the assets, so this also
        // checks that the page the second link loads exists.
        RuntimeEnvironment.getApplication().getAssets().open("agreement2.html").close();

        // The token is read before logout because logout clears it. It is needed afterwards to
        // check that the server dropped the session.
        String token = LoginTest.token();
        mine.findViewById(R.id.btn_logout).performClick();
        // Logout goes through the server first, so the test waits until the login screen has
        // actually been started.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // The agreement screens opened earlier must finish too, which shows that logout closes
        // every screen and not only the home screen.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertNull(server.store().session(token));
        assertFalse((Boolean) SpUtils.get(home, "isLogin", false));
        assertEquals("", SpUtils.get(home, "empName", ""));
        // After logout the push tag set holds exactly one entry, logout, and none of the user's
        // earlier tags.
        assertEquals(Arrays.asList("logout"), Arrays.asList(pushTags().toArray()));
    }

    @Test
    public void modifyPasswordChecksItsFieldsAndOnlyTheNewPasswordLogsIn() throws Exception {
        // The confirmation differs from the new password by one digit, so the first save must stop
        // at the mismatch toast and leave the stored password unchanged.
        MainTabActivity home = LoginTest.loginAs("zhangsan", "123456");
        mineTab().findViewById(R.id.btn_modify_pwd).performClick();
        ModifyPwdActivity modify = follow(home, ModifyPwdActivity.class);
        type(modify, R.id.et_old_pwd, "123456");
        type(modify, R.id.et_new_pwd, "654321");
        type(modify, R.id.et_confirm_pwd, "654322");
        click(modify, R.id.btn_save_pwd);
        waitForToast("两次输入的新密码不一致");
        Thread.sleep(1100); // the save button ignores a second tap within a second
        type(modify, R.id.et_confirm_pwd, "654321");
        click(modify, R.id.btn_save_pwd);
        waitForToast("修改密码成功");
        assertTrue(modify.isFinishing());
        // The server row now holds the new password, and the form has closed itself after the
        // success toast.
        assertEquals("654321", server.store().find("employees", "userName", "zhangsan").get("password"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // loginAs above tapped the login button within the last second, so this waits past the
        // same one-second tap guard before tapping it again.
        Thread.sleep(1100);
        // Only the password field is filled. The old password must now be rejected with the error
        // toast, while the new one still logs in below.
        type(login, R.id.et_passWord, "123456");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        LoginTest.loginAs("zhangsan", "654321");
    }

    @Test
    public void homeScreenUploadsCrashesSetsPushTagsToldOfANewVersionAndExitsOnTwoBacks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CrashDAO crashes = new CrashDAOImpl(app);
        // The crash row is written to the local database with its uploaded flag false before
        // login, so the home screen finds it when it resumes and sends it.
        crashes.insert(new CrashHolder(7, "java.lang.IllegalStateException: test crash", "false"));
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("id", "2");
        // The version code 2 is newer than the V1 the app reports, so the home screen offers the
        // update. Its message joins the code and the name as V2 1.1.
        version.put("versionCode", "2");
        version.put("versionName", "1.1");
        server.store().table("appManager").add(version);

        MainTabActivity home = LoginTest.loginAs("zhangsan", "123456");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("V2 1.1"));
        assertEquals(Arrays.asList("ERP", "102"), Arrays.asList(pushTags().toArray()));
        // The local flag turning to true is only half of the check. The loop below also finds the
        // same error text among the server's ERPBean1 rows, and |= keeps the result true once any
        // row matches.
        waitFor(() -> !crashes.getByProperty("isuploaded", "true").isEmpty());
        boolean uploaded = false;
        for (Map<String, Object> row : server.store().table("ERPBean1")) {
            uploaded |= "java.lang.IllegalStateException: test crash".equals(row.get("errormsg"));
        }
        assertTrue(uploaded);

        // A back press is a down event followed by an up event. The first press only shows the
        // hint toast and leaves the activity running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        // The default is true, so this passes only if the exit actually wrote isLogin as false,
        // not merely because the key is missing.
        assertFalse((Boolean) SpUtils.get(home, "isLogin", true));
    }
}
