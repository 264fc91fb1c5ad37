package com.sylelix.erp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.erp.http.Api;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.view.activity.LoadingActivity;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.activity.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login from the app's start, its refusals, the expired session and the server address dialog.
 */
public class LoginTest extends AppTestBase {

    static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CONFIG", Context.MODE_PRIVATE).getString("token", "");
    }

    static MainTabActivity loginAs(String user, String password) {
        return login(user, password, MainTabActivity.class);
    }

    private static void pressLogin(LoginActivity login, String user, String password) throws InterruptedException {
        freshProcess(); // a later tap, past the login button's guard against a second tap
        type(login, R.id.et_userName, user);
        type(login, R.id.et_passWord, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void loginFromTheStartOpensHomeAndAStoredLoginGoesStraightThere() throws InterruptedException {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idle(100);
        shownDialog(loading).getView().findViewById(R.id.btn_ok).performClick();
        idle(2000);
        LoginActivity login = follow(loading, LoginActivity.class);
        pressLogin(login, "admin", "admin123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainTabActivity home = follow(login, MainTabActivity.class);
        assertTrue(login.isFinishing());

        assertEquals("你好, 管理员", text(home, R.id.tv_empName));
        List<String> tiles = new ArrayList<>();
        for (int line : new int[]{R.id.ll_line1, R.id.ll_line2, R.id.ll_line3}) {
            ViewGroup row = home.findViewById(line);
            for (int i = 0; i < row.getChildCount(); i++) {
                tiles.add(((TextView) row.getChildAt(i).findViewById(R.id.tv_msg)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("预约用餐", "巡检管理", "服务", "市场管理", "售后", "审批"), tiles);
        assertEquals("101", SpUtils.get(home, "empIdentityId", ""));
        assertEquals("http://127.0.0.1:" + server.port() + "/", SpUtils.get(home, "DOMAIN_URL", ""));
        assertEquals("admin", server.store().session(token()).get("userName"));

        LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idle(1000);
        follow(later, MainTabActivity.class);
    }

    @Test
    public void loginRefusesAWrongPasswordAnotherDeviceAndAGpsUserWithoutLocation() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        pressLogin(login, "zhangsan", "wrong");
        waitForToast("用户名或密码错误");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("this-device-0002");
        pressLogin(login, "lisi", "123456");
        waitForToast("非绑定设备,不能登录");

        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        pressLogin(login, "wangwu", "123456");
        waitForToast("手机未开启GPS功能,请开启后再试");
        shadowOf(location).setLocationEnabled(true);
        pressLogin(login, "wangwu", "123456");
        waitForToast("应用没有被授予定位权限,请到设置页面手动开启定位权限");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse((Boolean) SpUtils.get(login, "isLogin", false));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pressLogin(login, "wangwu", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainTabActivity.class);
    }

    @Test
    public void aCallWithAnUnknownTokenReturnsToLogin() throws InterruptedException {
        MainTabActivity home = loginAs("zhangsan", "123456");
        home.findViewById(R.id.btn_modify_pwd).performClick();
        ModifyPwdActivity modify = follow(home, ModifyPwdActivity.class);
        server.store().closeSession(token());
        type(modify, R.id.et_old_pwd, "123456");
        type(modify, R.id.et_new_pwd, "654321");
        type(modify, R.id.et_confirm_pwd, "654321");
        click(modify, R.id.btn_save_pwd);
        waitForToast("登录过期，请重新登录");
        follow(modify, LoginActivity.class);
        assertTrue(modify.isFinishing());
        assertTrue(home.isFinishing());
        assertFalse((Boolean) SpUtils.get(home, "isLogin", false));
        assertEquals("123456", server.store().find("employees", "userName", "zhangsan").get("password"));
    }

    @Test
    public void threeTapsOnTheLogoSetTheServerAddressForTheNextCall() throws InterruptedException {
        String old = Api.IP;
        try {
            // Nothing listens there: the server is bound to 127.0.0.1 only.
            Api.IP = "127.0.0.192:" + server.port();
            Api.refresh();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            pressLogin(login, "zhangsan", "123456");
            waitForToast("服务器开小差了,请稍后重试!");

            for (int i = 0; i < 3; i++) {
                login.findViewById(R.id.iv_logo).performClick();
            }
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView ip = dialog.findViewById(R.id.et_ip);
            assertEquals("127.0.0.192:" + server.port(), ip.getText().toString());
            ip.setText("127.0.0.1:" + server.port());
            dialog.findViewById(R.id.btn_ok).performClick();
            assertFalse(dialog.isShowing());

            pressLogin(login, "zhangsan", "123456");
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            follow(login, MainTabActivity.class);
            assertEquals("zhangsan", server.store().session(token()).get("userName"));
        } finally {
            Api.IP = old;
            Api.refresh();
        }
    }
}
