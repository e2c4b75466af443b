/*
 * Tests for the watch's settings screens. Most tests cache the settings first by posting
 * getAllSetting to the service and storing the reply with config().saveAllSettings. They then open
 * a screen, change a value and wait for a success toast or for the screen to finish, then reload
 * and check both config and a freshly started screen. Screens that read the cache only show a
 * saved value after loadSettings runs again. Wrong or unchanged input is checked through its
 * refusal toast, and admin rights come from the IS_MASTER config value.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The watch's settings: each saved by its screen, then read back from the service as the home caches them. */
public class WatchSettingsTest extends AppTest {
    /**
     * First watch's IMEI, sent in the request and used as the suffix of each cached key, as in
     * "radius" + IMEI.
     */
    private static final String IMEI = "862000000000001";

    /** The watch's settings fetched and cached, as HomeActivity does when a watch is chosen. */
    private static void loadSettings() throws Exception {
        Request request = new Request.Builder().url("http://api.example/service/m/terminal@getAllSetting.do")
                .post(new FormBody.Builder().add("imei", IMEI).add("user", "13800138000").build()).build();
        // try-with-resources closes the response after body().string() has read all of it.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            config().saveAllSettings(response.body().string(), IMEI);
        }
    }

    /**
     * setup() runs create, start and resume, so views are bound and first requests sent before a
     * test touches them.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Polls because each save is answered asynchronously and only then toasts.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void powerSavingModeIsShownCheckedOnceSaved() throws Exception {
        signInWithFirstWatch();
        loadSettings();
        WatchSetActivity set = start(WatchSetActivity.class);
        // The cached mode starts unchecked; a single click saves the power-saving mode.
        assertFalse(set.check.isChecked());
        set.check.performClick();
        waitForToast("设置成功");
        loadSettings();
        // After the save the reloaded mode reads "2", and a new screen shows it checked.
        assertEquals("2", config().readConfig("CURR_MODEL" + IMEI, ""));
        assertTrue(start(WatchSetActivity.class).check.isChecked());
    }

    /**
     * Opens the interval dialog, picks a radio button and confirms. It relies on this dialog being
     * the latest one shown.
     */
    private static void pickInterval(WatchSetActivity set, int radioButton) {
        set.rlGpsItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radioButton).performClick();
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void locationIntervalIsSavedAndAnUnchangedOneRefused() throws Exception {
        signInWithFirstWatch();
        loadSettings();
        WatchSetActivity set = start(WatchSetActivity.class);
        // The cached interval of one hour is shown before any change.
        assertEquals("1小时", set.tvUnit.getText().toString());
        set.rlGpsItem.performClick();
        Dialog unpicked = ShadowDialog.getLatestDialog();
        // Confirming without a new pick is refused, and the dialog stays open.
        unpicked.findViewById(R.id.ok).performClick();
        assertEquals("没有改动", ShadowToast.getTextOfLatestToast());
        assertTrue(unpicked.isShowing());
        unpicked.dismiss();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced click listener takes clicks again
        pickInterval(set, R.id.radioButton4);
        // The label changes only once the save succeeds, so the test polls for it.
        waitFor(() -> "2小时".equals(set.tvUnit.getText().toString()));
        loadSettings();
        WatchSetActivity again = start(WatchSetActivity.class);
        assertEquals("2小时", again.tvUnit.getText().toString());
        // Picking the value already cached is refused too, because the screen compares against the
        // reloaded setting.
        pickInterval(again, R.id.radioButton4);
        assertEquals("没有改动", ShadowToast.getTextOfLatestToast());

        // With IS_MASTER "0" the user is not an admin, and the screen refuses before any dialog
        // opens.
        config().saveConfig("IS_MASTER", "0");
        WatchSetActivity member = start(WatchSetActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // the debounced click listener takes clicks again
        member.rlGpsItem.performClick();
        assertEquals("管理员才能修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodPressureAlarmSwitchIsSaved() throws Exception {
        signInWithFirstWatch();
        loadSettings();
        StBloodActivity blood = start(StBloodActivity.class);
        // The cached blood-pressure alarm starts on.
        assertTrue(blood.check.isChecked());
        blood.check.performClick();
        waitForToast("修改成功");
        loadSettings();
        // Switching it off is cached as "0", and a new screen shows it unchecked.
        assertEquals("0", config().readConfig("bloodalarm" + IMEI, ""));
        assertFalse(start(StBloodActivity.class).check.isChecked());
    }

    @Test
    public void bloodPressureRangeIsSavedAndAHighBelowTheLowRefused() throws Exception {
        signInWithFirstWatch();
        loadSettings();
        StBloodRangeActivity range = start(StBloodRangeActivity.class);
        // The cached high systolic value is 140.
        assertEquals("140", range.etSdpMax.getText().toString());
        // A low systolic value of 150, above the high of 140, is refused at once.
        range.etSdpMin.setText("150");
        range.findViewById(R.id.tv_right).performClick();
        assertEquals("高值必须大于低值", ShadowToast.getTextOfLatestToast());
        range.etSdpMin.setText("100");
        range.etDdpMax.setText("85");
        range.findViewById(R.id.tv_right).performClick();
        // A valid range closes the screen once saved.
        waitFor(range::isFinishing);
        loadSettings();
        assertEquals("100", config().readConfig("sbpmin" + IMEI, ""));
        assertEquals("85", config().readConfig("dbpmax" + IMEI, ""));
        // Saving the range leaves the alarm switch at its cached "1".
        assertEquals("1", config().readConfig("bloodalarm" + IMEI, ""));
    }

    @Test
    public void bloodPressureCalibrationIsSavedAndReadBack() {
        signInWithFirstWatch();
        // No loadSettings here: this screen fetches its calibration itself, hence the wait for
        // 120.
        StBloodStandardActivity standard = start(StBloodStandardActivity.class);
        waitFor(() -> "120".equals(standard.etSdp.getText().toString()));
        standard.etDdp.setText("130");
        standard.findViewById(R.id.tv_right).performClick();
        // A diastolic of 130 above the systolic of 120 is refused.
        assertEquals("舒张压不能大于收缩压", ShadowToast.getTextOfLatestToast());
        standard.etSdp.setText("125");
        standard.etDdp.setText("85");
        standard.findViewById(R.id.tv_right).performClick();
        waitFor(standard::isFinishing);
        // A new screen fetches again and must show the saved 125 and 85.
        StBloodStandardActivity again = start(StBloodStandardActivity.class);
        waitFor(() -> "125".equals(again.etSdp.getText().toString()));
        assertEquals("85", again.etDdp.getText().toString());
    }

    @Test
    public void fenceRadiusIsSavedAndKept() throws Exception {
        signInWithFirstWatch();
        loadSettings();
        FenceActivity fence = start(FenceActivity.class);
        // The cached radius is 500 with the boundary alarm on.
        assertEquals("半径500米，越界报警已开启", fence.tvRadius.getText().toString());
        fence.findViewById(R.id.tvSetRadius).performClick();
        View popup = fence.popupWindow.getContentView();
        ((SeekBar) popup.findViewById(R.id.seekbar)).setProgress(70);
        assertEquals("800米", ((TextView) popup.findViewById(R.id.tv_radius_v)).getText().toString());
        popup.findViewById(R.id.tv_com).performClick();
        waitForToast("设置成功");
        assertEquals("800", config().readConfig("radius" + IMEI, ""));
        // The cached radius is blanked, so the next screen can only show 800 if the service kept
        // it and loadSettings fetched it back.
        config().saveConfig("radius" + IMEI, "");
        loadSettings();
        assertEquals("半径800米，越界报警已开启", start(FenceActivity.class).tvRadius.getText().toString());
    }
}
