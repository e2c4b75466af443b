/*
 * Robolectric tests for the watch list and alarm list screens. Each test signs in through the base
 * class, builds an activity and polls with waitFor until the asynchronous load fills its
 * RecyclerView. One test checks that choosing a watch row writes a tab index into the static
 * BradeLorApplication.qhyhIndex and finishes the screen with a result code. The others check that
 * a pushed message flags alarms unread in config until the list opens, that paging back by day
 * shows one day's rows newest first, and how the adapter draws an alarm that carries no details.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.Health_EAdapter;
import com.bradelor.terdev.hp.bean.AlertMessage;
import com.bradelor.terdev.hp.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/** Switching the watch, and the alarms: listed by day, and pushed to the phone. */
public class WatchListsTest extends AppTest {

    /**
     * Reads a view's text from the holder bound at an adapter position.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers only
     * ask for rows already on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAnotherWatchReturnsItsTab() {
        signInWithFirstWatch();
        // Reset first so that the later check for 2 can only pass because of the click, not
        // because of a value a previous test left in the static field.
        BradeLorApplication.qhyhIndex = 0;
        WatchListActivity watches = Robolectric.buildActivity(WatchListActivity.class).setup().get();
        waitFor(() -> watches.recyclerView.getChildCount() == 2);
        assertEquals("李奶奶", text(watches.recyclerView, 1, R.id.ivName));
        watches.recyclerView.getChildAt(1).performClick();
        // Clicking row 1 stores tab index 2, so the stored index is not the row's adapter
        // position.
        assertEquals(2, BradeLorApplication.qhyhIndex);
        // The caller gets the choice through result code 101 and the static index, and the
        // activity finishes itself.
        assertEquals(101, shadowOf(watches).getResultCode());
        assertTrue(watches.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for every row of the day
    public void pushedAlarmIsUnreadUntilTheDaysAlarmsAreListed() {
        signInWithFirstWatch();
        // Each IMEI is mapped to a name so the list can label rows per watch; both names must
        // appear in the sorted set at the end.
        BradeLorApplication.hmImeiUser.put("862000000000001", "张爷爷");
        BradeLorApplication.hmImeiUser.put("862000000000002", "李奶奶");
        // An empty message-received broadcast; the test expects the receiver to set
        // IS_ALARM_UNREAD in config and to send an alarm.receive_msg broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED"));
        waitFor(() -> config().readConfig("IS_ALARM_UNREAD", false));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "alarm.receive_msg".equals(intent.getAction())));

        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        // The flag is already cleared when setup() returns, so no wait is needed here.
        assertFalse(config().readConfig("IS_ALARM_UNREAD", true));
        // Today may have no alarms, so the first load ends either with rows or with the toast.
        // Waiting for it keeps today's answer from landing after yesterday's.
        waitFor(() -> alarms.list_view.getChildCount() > 0 || "没有报警记录".equals(ShadowToast.getTextOfLatestToast()));
        alarms.ib_left.performClick(); // yesterday, a whole day of both watches' readings
        // 86400000 ms is one day; the formatted date must match the prefix that tv_time shows.
        String yesterday = Constant.dateFormatter2.format(new Date(System.currentTimeMillis() - 86400000L));
        waitFor(() -> alarms.list_view.getChildCount() > 1 && text(alarms.list_view, 0, R.id.tv_time).startsWith(yesterday));
        int rows = alarms.list_view.getAdapter().getItemCount();
        // Every adapter row must be laid out as a child, which the h2000dp screen height allows;
        // otherwise text() would hit an unbound row.
        assertEquals(rows, alarms.list_view.getChildCount());
        Set<String> names = new TreeSet<>();
        for (int row = 0; row < rows; row++) {
            String name = text(alarms.list_view, row, R.id.tv_eName);
            names.add(name);
            assertTrue(text(alarms.list_view, row, R.id.tv_Content).startsWith(name + "发生"));
            assertTrue(text(alarms.list_view, row, R.id.tv_time).startsWith(yesterday));
            if (row > 0) {
                // Times compare as strings, which works because the date-first format sorts
                // lexically; no row is later than the row above it, so the list runs newest first.
                assertTrue(text(alarms.list_view, row - 1, R.id.tv_time).compareTo(text(alarms.list_view, row, R.id.tv_time)) >= 0);
            }
        }
        // The TreeSet sorts the names and collapses duplicates, so this string does not depend on
        // row order or on how many rows each watch has.
        assertEquals("[张爷爷, 李奶奶]", names.toString());
    }

    @Test
    public void twoDaysAskedForQuicklyShowOnlyTheLastDaysAlarms() throws Exception {
        signInWithFirstWatch();
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        waitFor(() -> alarms.list_view.getChildCount() > 0 || "没有报警记录".equals(ShadowToast.getTextOfLatestToast()));
        // The day-before-yesterday count comes straight from the service and becomes the row count
        // the list must end with.
        int rows = HealthChartsTest.ask("data@getAlarmData.do", "user", "13800138000",
                "alarmdate", HealthChartsTest.day(2, "yyyyMMdd")).getJSONArray("data").length();
        alarms.ib_left.performClick();
        // Two quick clicks send one request for yesterday and one for the day before. The wait
        // passes only if the list ends with the later day's count and date, so a late answer for
        // yesterday must not overwrite it.
        alarms.ib_left.performClick(); // the day before yesterday, asked for before yesterday answers
        String dayBefore = HealthChartsTest.day(2, "yyyy-MM-dd");
        waitFor(() -> alarms.list_view.getAdapter().getItemCount() == rows && alarms.list_view.getChildCount() > 0
                && text(alarms.list_view, 0, R.id.tv_time).startsWith(dayBefore));
    }

    @Test
    public void anAlarmOfAnotherKindKeepsNoDetailsOfTheRowBefore() {
        signInWithFirstWatch();
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        alarms.ib_left.performClick();
        String yesterday = HealthChartsTest.day(1, "yyyy-MM-dd");
        waitFor(() -> alarms.list_view.getChildCount() > 0 && text(alarms.list_view, 0, R.id.tv_time).startsWith(yesterday));
        // As the list takes an alarm of a kind it names no details for: its watch and time only.
        AlertMessage other = new AlertMessage();
        other.setImei("862000000000001");
        // receivetime is yyyyMMdd followed by HHmmss, here noon of yesterday.
        other.setReceivetime(HealthChartsTest.day(1, "yyyyMMdd") + "120000");
        ((Health_EAdapter) alarms.list_view.getAdapter()).setData(Collections.singletonList(other));
        waitFor(() -> alarms.list_view.getChildCount() == 1);
        // The content view is blank instead of keeping the text the recycled holder showed for the
        // previous row.
        assertEquals("", text(alarms.list_view, 0, R.id.tv_Content));
    }
}
