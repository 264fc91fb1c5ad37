/*
 * Checks the splash and login screens under Robolectric with the helpers of AppTestBase and
 * LoginTest.shownDialog. The splash test walks the agreement dialog through a refusal and back
 * before accepting it and expecting the login activity. The login test taps the login button with
 * empty fields and reads the toast after each tap.
 */
package com.sylelix.erp;

import android.support.v4.app.DialogFragment;

import com.sylelix.erp.view.activity.LoadingActivity;
import com.sylelix.erp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashShowsVersionAndAgreementLeadsToLogin() {
        ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class).setup();
        idle(100);
        // Turned while the agreement shows, the splash shows it again with working buttons.
        LoadingActivity loading = splash.recreate().get();
        idle(100);
        assertTrue(text(loading, R.id.tv_app_version).startsWith("版本V"));
        DialogFragment agreement = shownDialog(loading);
        assertNotNull(agreement);

        // Refusing does not end the flow: a further dialog must be shown on the splash.
        agreement.getView().findViewById(R.id.btn_no).performClick();
        idle(100);
        DialogFragment second = shownDialog(loading);
        assertNotNull(second);
        // This holds either when the prompt after refusing is a new dialog or when it is the same
        // fragment whose view no longer has tv_agreement1.
        assertTrue(second != agreement || second.getView().findViewById(R.id.tv_agreement1) == null);
        // Confirming that prompt brings back the agreement, recognised by its tv_agreement1 view.
        second.getView().findViewById(R.id.btn_ok).performClick();
        idle(100);
        DialogFragment again = shownDialog(loading);
        assertNotNull(again.getView().findViewById(R.id.tv_agreement1));

        again.getView().findViewById(R.id.btn_ok).performClick();
        idle(2000);
        follow(loading, LoginActivity.class);

        // Left before its wait ends, the splash opens nothing.
        ActivityController<LoadingActivity> left = Robolectric.buildActivity(LoadingActivity.class).setup();
        left.pause().stop().destroy();
        idle(2000);
        // Robolectric's getNextStartedActivity removes the intent it returns, and null here means
        // no start was recorded after the splash was destroyed.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void loginChecksItsFields() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are empty here, and the user-name message is the one shown, so that check
        // comes first.
        type(login, R.id.et_userName, "");
        click(login, R.id.btn_login);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // A non-empty user name passes the first check, so the next tap reaches the password
        // check.
        type(login, R.id.et_userName, "zhangsan");
        type(login, R.id.et_passWord, "");
        Thread.sleep(1100); // the login button ignores a second tap within a second
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
