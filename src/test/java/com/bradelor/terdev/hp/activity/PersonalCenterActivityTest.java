/*
 * Personal-centre tests: changing the password, feedback, the about screen and logging out. `open`
 * builds a new centre, clicks one row and peeks at the screen it starts, and leaves the `centre`
 * field set for later checks. `changePassword` fills a fresh change screen and clicks save. A
 * successful change finishes that screen with result 101, and feeding 101 back to the centre makes
 * it finish with 111, the same code as the logout button.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PersonalCenterActivityTest extends AppTest {

    /**
     * Set by each `open` call, so it always holds the most recently opened centre.
     */
    private PersonalCenterActivity centre;

    /** Opens the personal centre and clicks a row; returns the screen it starts. */
    private Intent open(int row) {
        centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(row).performClick();
        // Peeking leaves the started intent queued, so getNextStartedActivityForResult can still
        // take it later.
        return shadowOf(centre).peekNextStartedActivity();
    }

    /**
     * A new change screen is built for each call; it returns right after the click, so the
     * server's answer needs a wait.
     */
    private ChangePasswordActivity changePassword(String old, String new1, String new2) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.passwordOld.setText(old);
        activity.passwordNew1.setText(new1);
        activity.passwordNew2.setText(new2);
        activity.btnLoginLogin.performClick();
        return activity;
    }

    @Test
    public void changedPasswordIsKeptByTheServiceAndLogsOut() {
        signIn();
        Intent next = open(R.id.tvChangePassword);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", ((TextView) centre.findViewById(R.id.tvUserName)).getText().toString());

        ChangePasswordActivity change = changePassword("123456", "abcdef", "abcdef");
        waitFor(change::isFinishing);
        // A successful change finishes with 101, saves the new password locally and turns
        // auto-login off.
        assertEquals(101, shadowOf(change).getResultCode());
        assertEquals("abcdef", config().readConfig("password", ""));
        assertFalse(config().readConfig("isAutoLogin", true));

        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        // Handing result 101 back to the centre makes it finish with 111, the same code logging
        // out gives.
        shadowOf(centre).receiveResult(started.intent, 101, null);
        assertTrue(centre.isFinishing());
        assertEquals(111, shadowOf(centre).getResultCode());
        // The server keeps the MD5 of the new password.
        assertEquals(MD5.encrypt("abcdef"), server.passwordMd5("13800138000"));
    }

    @Test
    public void badPasswordsAreRefused() {
        signIn();
        // Local checks refuse, in turn, an empty field, two different new passwords and a new
        // password under six characters; each toast appears at once.
        changePassword("123456", "", "abcdef");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "abcdef", "abcdeg");
        assertEquals("请输入相同的新密码", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "abcde", "abcde");
        assertEquals("请设置至少6位数密码", ShadowToast.getTextOfLatestToast());
        // A wrong old password is refused only by the server, so the toast is waited for, and the
        // saved password stays "123456".
        ChangePasswordActivity change = changePassword("654321", "abcdef", "abcdef");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("123456", config().readConfig("password", ""));
    }

    @Test
    public void feedbackIsSentWithTheUserAndWatch() {
        // Signing in with the first watch selected makes the feedback carry that watch's IMEI.
        signInWithFirstWatch();
        Intent next = open(R.id.tvFeedback);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // An empty feedback text is refused with a toast.
        feedback.btnOk.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a second click before the looper runs
        feedback.edContext.setText("定位不准");
        feedback.edPhone.setText("13900000009");
        feedback.btnOk.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server records the first feedback with the user, the watch IMEI and the text.
        Map<String, Object> sent = server.feedbacks().get(0);
        assertEquals("13800138000", sent.get("user"));
        assertEquals("862000000000001", sent.get("imei"));
        assertEquals("定位不准", sent.get("content"));
    }

    @Test
    public void aboutShowsTheVersionName() {
        // The about screen needs no sign-in and shows the version name "1.0".
        Intent next = open(R.id.tvAbout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("1.0", about.tvInco.getText().toString());
    }

    @Test
    public void logOutReturns111() {
        signIn();
        // The logout row finishes the centre at once with 111.
        open(R.id.btnLogout);
        assertTrue(centre.isFinishing());
        assertEquals(111, shadowOf(centre).getResultCode());
    }
}
