/*
 * Tests for the login screen and the forgotten-password screen, driven through their views against
 * `server`, with the saved account checked through `config()`. `login` builds a fresh screen,
 * fills both fields and clicks; tests then wait, because the request answers asynchronously. The
 * order of the checks matters: local validation toasts appear at once, while server answers need
 * `waitFor`. The reset test reads the texted code back from `server` and checks the stored
 * password hash.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.HomeActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * Each call builds a new activity, so no text or state carries over between logins; it returns
     * right after the click, before any answer.
     */
    private static LoginActivity login(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUsername)).setText(name);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void rightLoginSavesTheAccountAndLeavesTheLoginScreen() {
        // A right login saves the typed name and password, the user and organisation ids and the
        // organisation name from the answer, and turns on auto-login.
        final LoginActivity activity = login("13800138000", "123456");
        waitFor(activity::isFinishing);
        // Leaving the login screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", config().readConfig("username", ""));
        assertEquals("123456", config().readConfig("password", ""));
        assertEquals("1001", config().readConfig("comUserId", ""));
        assertEquals("1", config().readConfig("comOrgId", ""));
        assertEquals("西湖区环保局", config().readConfig("orgName", ""));
        assertTrue(config().readConfig("isAutoLogin", false));
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        final LoginActivity activity = login("13800138000", "654321");
        // A wrong password shows the server's message, and the screen stays open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No user id is saved for a refused login.
        assertEquals("", config().readConfig("comUserId", ""));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // An empty username is refused at once with a toast; no wait is needed because no request
        // is made.
        LoginActivity activity = login("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etUsername)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedAccountLogsInByItself() {
        // A saved name, password and auto-login flag make setup() log in without any click.
        config().saveConfig("username", "13800138000");
        config().saveConfig("password", "123456");
        config().saveConfig("isAutoLogin", true);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("1001", config().readConfig("comUserId", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginScreen.findViewById(R.id.tvForget).performClick();
        Intent next = shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(ForgetPwd_Code_Activity.class.getName(), next.getComponent().getClassName());

        // The reset screen is built from the intent the login screen started.
        final ForgetPwd_Code_Activity reset = Robolectric.buildActivity(ForgetPwd_Code_Activity.class, next).setup().get();
        reset.etPhone.setText("13800138000");
        reset.btnGetCode.performClick();
        // A code on record for the phone shows that the code request reached the server.
        waitFor(() -> server.smsCode("13800138000") != null);

        // A wrong code is refused and the password stays.
        reset.etForgetCode.setText("000000".equals(server.smsCode("13800138000")) ? "111111" : "000000");
        reset.etPassword.setText("abcdef");
        reset.btnOk.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        // The sent code is accepted; the screen finishes with a success toast, and the server
        // keeps the MD5 of the new password.
        reset.etForgetCode.setText(server.smsCode("13800138000"));
        reset.btnOk.performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5.encrypt("abcdef"), server.passwordMd5("13800138000"));
    }

    @Test
    public void forgottenPasswordScreenIsLeftByTheBackArrow() {
        ForgetPwd_Code_Activity reset = Robolectric.buildActivity(ForgetPwd_Code_Activity.class).setup().get();
        // The back arrow finishes the screen with no other step.
        reset.findViewById(R.id.iv_left).performClick();
        assertTrue(reset.isFinishing());
    }
}
