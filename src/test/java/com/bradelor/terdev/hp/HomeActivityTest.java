/*
 * Robolectric tests of the home screen with the AMap shadow installed. Each test calls signIn,
 * builds HomeActivity through home() and uses waitFor on a view or toast condition before
 * asserting. It then drives clicks and checks three things: what the screen shows, what it stored
 * through config(), and which activity it started next. Address, coordinates and battery level are
 * checked against position(), which asks the server for a terminal's current info, rather than
 * against fixed values. The main looper is idled wherever a broadcast, click or delayed step is
 * posted rather than run at once.
 */
package com.bradelor.terdev.hp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bradelor.terdev.hp.activity.HealthChartsTest;
import com.bradelor.terdev.hp.activity.HealthMainActivity;
import com.bradelor.terdev.hp.activity.LoginActivity;
import com.bradelor.terdev.hp.activity.StartPhotoActivity;
import com.bradelor.terdev.hp.activity.WatchSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The shadowed map records every marker added and the marker tap listener, so the tests can read
 * them back.
 */
@Config(shadows = ShadowAMap.class)
public class HomeActivityTest extends AppTest {
    /**
     * Broadcasts are sent through this application, and its system services are the ones the tests
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeActivity home() {
        // setup() takes the activity through its whole start-up before any test reads its views.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static JSONObject position(String imei) throws Exception {
        // Only the "data" object of the answer is kept; getJSONObject throws if it is absent,
        // which fails the calling test.
        return HealthChartsTest.ask("data@getTerminalCurInfo.do", "imei", imei).getJSONObject("data");
    }

    private static AlertDialog latestDialog() {
        // Null until some dialog has been shown; the cast expects the latest dialog to be a
        // support-library AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The view in the window showing the text, or null. */
    private static View shown(View view, String text) {
        // Matches the whole text exactly, not a part of it, and returns the first match in
        // depth-first child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check ends the loop at once for a plain view, which has no children to
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheWatchesAndTheAlarmBadge() {
        signIn();
        final HomeActivity home = home();
        // The second watch's name is the condition waited on; the first name and the hidden third
        // slot are then asserted.
        waitFor(() -> "李奶奶".equals(home.tvWatch2.getText().toString()));
        assertEquals("张爷爷", home.tvWatch1.getText().toString());
        assertEquals(View.INVISIBLE, home.tvWatch3.getVisibility());
        assertEquals(View.GONE, home.tvNobind.getVisibility());
        // The loaded list is also kept in the application-wide IMEI-to-name map.
        assertEquals("李奶奶", BradeLorApplication.hmImeiUser.get("862000000000002"));

        assertEquals(View.GONE, home.alarmIcon.getVisibility());
        // The unread flag is saved before the broadcast so that the receiver finds it already set.
        config().saveConfig("IS_ALARM_UNREAD", true);
        app.sendBroadcast(new Intent("alarm.receive_msg"));
        // Robolectric queues the broadcast, so idling the main looper is what delivers it before
        // the badge is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.alarmIcon.getVisibility());
    }

    @Test
    public void choosingAWatchShowsWhereItIsAndCachesItsSettings() throws Exception {
        signIn();
        final HomeActivity home = home();
        waitFor(() -> home.rlLocationInfo.getVisibility() == View.VISIBLE);
        home.tvWatch2.performClick();
        // The server's own answer for the second watch supplies the expected address, location
        // type and coordinates.
        final JSONObject at = position("862000000000002");
        waitFor(() -> ("地址:" + at.optString("address")).equals(home.locationAddress.getText().toString()));
        assertEquals("电话:13900000002", home.tvPhone.getText().toString());
        assertEquals("IMEI:862000000000002", home.tvImei.getText().toString());
        assertEquals(at.getString("loctype") + "定位", home.locationType.getText().toString());
        assertEquals("862000000000002", config().readConfig("CURRENT_IMEI", ""));
        assertEquals("2002", config().readConfig("CURRENT_USER_ID", ""));
        // Settings are cached under the setting name followed by the IMEI, e.g. "pulsemax" plus
        // the second watch's IMEI.
        waitFor(() -> "90".equals(config().readConfig("dbpmax862000000000002", "")));
        assertEquals("100", config().readConfig("pulsemax862000000000002", ""));
        assertEquals("1", config().readConfig("CURR_MODEL862000000000002", ""));

        // A tap on the watch's marker leaves it to the map to show the info window, which leads to the watch's place.
        ShadowAMap map = Shadow.extract(home.mMapView.getMap());
        // The newest marker, the last one added, is taken as the chosen watch's.
        Marker watch = map.markers.get(map.markers.size() - 1);
        // The listener returns false, leaving the info window to the map, so the test asks
        // getInfoWindow for that view itself.
        assertFalse(map.markerClick.onMarkerClick(watch));
        home.getInfoWindow(watch).findViewById(R.id.tv_navigation).performClick();
        Intent place = shadowOf(home).getNextStartedActivity();
        assertEquals(StartPhotoActivity.class.getName(), place.getComponent().getClassName());
        // Coordinates travel as double extras; the 1e-9 tolerance compares them against the
        // server's values.
        assertEquals(at.getDouble("lat"), place.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(at.getDouble("lon"), place.getDoubleExtra("lon", 0), 1e-9);
        // Replaying the same intent into StartPhotoActivity checks that the address reaches the
        // next screen.
        StartPhotoActivity photo = Robolectric.buildActivity(StartPhotoActivity.class, place).setup().get();
        assertEquals("地址:" + at.getString("address"), ((TextView) photo.findViewById(R.id.tvPlaceAddress)).getText().toString());
    }

    @Test
    public void locateNowShowsTheWatchsNewPositionUnlessItSavesPower() {
        signIn();
        final HomeActivity home = home();
        waitFor(() -> home.rlLocationInfo.getVisibility() == View.VISIBLE);
        home.tvRefresh.performClick();
        waitFor(() -> "正在获取定位中...".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the looper clock by 20 seconds lets delayed steps posted by the refresh run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The watch answered from home, the centre of its safe area.
        assertEquals("地址:浙江省杭州市西湖区西溪路", home.locationAddress.getText().toString());
        assertEquals("GPS定位", home.locationType.getText().toString());

        // With model "2" saved for the first watch, a refresh shows a prompt instead of locating.
        config().saveConfig("CURR_MODEL862000000000001", "2");
        home.tvRefresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = home.getWindow().getDecorView();
        // The prompt is found by its text in the window's view tree.
        assertNotNull(shown(decor, "该功能需关闭省电模式"));
        // shown() returns null when nothing matches; the assertNotNull above makes that case fail
        // with a clear message first.
        shown(decor, "去关闭").performClick();
        assertEquals(WatchSetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStartsAndAsksForThePhoneStateWhileItIsNotGranted() {
        // A first start on Android 6 or later: the device id may not be read yet.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        signIn();
        final HomeActivity home = home();
        // Several permissions may be requested together; the check only needs READ_PHONE_STATE
        // among them.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The watches load even while the permission is still missing.
        waitFor(() -> "张爷爷".equals(home.tvWatch1.getText().toString()));
    }

    @Test
    public void oldBindingMovesToTheAccountWhenTheUserAgrees() {
        // The old app version signed in under the phone's device id and left it in the preferences.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The device id equals OLD_USERNAME saved below, and that pairing is what leads to the
        // migration dialog.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866000000000009");
        signIn().saveConfig("OLD_USERNAME", "866000000000009");
        final HomeActivity home = home();
        waitFor(() -> latestDialog() != null);
        // Accepting the dialog migrates the binding; the migrated third watch then appears and a
        // success toast follows.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "赵奶奶".equals(home.tvWatch3.getText().toString()));
        assertEquals("迁移成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensTheHealthCentreAndLogsOut() throws Exception {
        signIn();
        final HomeActivity home = home();
        waitFor(() -> home.rlLocationInfo.getVisibility() == View.VISIBLE);
        home.avatar.performClick();
        ShadowActivity.IntentForResult health = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(HealthMainActivity.class.getName(), health.intent.getComponent().getClassName());
        // Request code 100 marks the health screen's result; the intent also carries the first
        // watch's battery level from the server.
        assertEquals(100, health.requestCode);
        assertEquals(position("862000000000001").getInt("power"), health.intent.getIntExtra("currPower", -1));

        // Idling releases the click debouncing, which would otherwise drop the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.personCenter.performClick();
        ShadowActivity.IntentForResult centre = shadowOf(home).getNextStartedActivityForResult();
        // Result code 111 from the personal centre finishes the home screen, clears auto-login and
        // starts the login screen.
        shadowOf(home).receiveResult(centre.intent, 111, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertFalse(config().readConfig("isAutoLogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
