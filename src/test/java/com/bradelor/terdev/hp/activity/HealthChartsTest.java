/*
 * Robolectric tests for the heart, sleep, sport, health-summary, blood and track screens, each
 * checking what a screen draws against what the same endpoint answers when queried directly
 * through `ask`. Each test signs in, builds the activity, and uses `waitFor` until the
 * asynchronous load has landed. It then compares chart entry counts and values read with `entries`
 * and `y`. Dates are chosen in the date dialog with `pick`, and `day` formats the same offset, so
 * the screen's query and the test's query cover the same day. The ShadowAMap config makes the
 * track map record its markers so they can be counted.
 */
package com.bradelor.terdev.hp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.ShadowAMap;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ShadowAMap shadow replaces the map object, so the track test can read the markers
 * TrackActivity adds from `map.markers`.
 */
@Config(shadows = ShadowAMap.class)
public class HealthChartsTest extends AppTest {

    /** The stand-in's answer to a call, as the app gets it. */
    public static JSONObject ask(String call, String... params) throws Exception {
        // Params are read as name/value pairs, so four arguments give two form fields; an odd
        // count throws ArrayIndexOutOfBoundsException at params[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The request is a POST form to the same call path the app uses, so the answer is the one
        // the screen under test receives.
        Request request = new Request.Builder().url("http://api.example/" + call).post(form.build()).build();
        // Try-with-resources closes the response after its body is read; callers take "data" out
        // of the parsed object as either an object or an array, depending on the call.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The day `ago` days before today in the pattern. */
    public static String day(int ago, String pattern) {
        // Calendar.add with a negative day count rolls back across month and year ends; an `ago`
        // of 0 is today.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -ago);
        // The pattern differs by endpoint: "yyyyMMdd" for the data@ calls and "yyyy-MM-dd" for the
        // blood calls and for the dates the screens show.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    /**
     * A chart with no data counts as 0 rather than throwing, so `waitFor(() -> entries(chart) ==
     * n)` can poll before the load finishes; only the first data set is counted.
     */
    static int entries(BarLineChartBase<?> chart) {
        ChartData<?> data = chart.getData();
        return data == null ? 0 : data.getDataSets().get(0).getEntryCount();
    }

    /**
     * Reads the first data set and throws when the chart has no data, so call it only after a wait
     * has seen entries.
     */
    static float y(BarLineChartBase<?> chart, int index) {
        return chart.getData().getDataSets().get(0).getEntryForIndex(index).getY();
    }

    /** Picks the day `ago` days before today in the date dialog just opened. */
    static void pick(int ago) {
        // The cast assumes the click just before this call opened a DatePickerDialog; any other
        // latest dialog throws ClassCastException.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -ago);
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the month is
        // passed without adjusting.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the screen's date-set listener, which starts the load for the
        // new day.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The IMEI the other tests find on the first watch after signInWithFirstWatch; it keys every
     * watch query here.
     */
    static final String IMEI = "862000000000001";

    @Test
    public void heartAlarmIsSavedAndDrawnAsTheChartsLimits() throws Exception {
        signInWithFirstWatch();
        StHeartActivity setting = Robolectric.buildActivity(StHeartActivity.class).setup().get();
        // The setting screen opens with the stored maximum of 100 already filled in.
        EditText max = setting.findViewById(R.id.etPulseMax);
        EditText min = setting.findViewById(R.id.etPulseMin);
        assertEquals("100", max.getText().toString());
        // An empty maximum is refused with a toast before anything is saved.
        max.setText("");
        setting.findViewById(R.id.tv_right).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // A maximum of 110 under a minimum of 120 is refused, because the high value must exceed
        // the low one.
        max.setText("110");
        min.setText("120");
        setting.findViewById(R.id.tv_right).performClick();
        assertEquals("高值必须大于低值", ShadowToast.getTextOfLatestToast());
        min.setText("50");
        setting.findViewById(R.id.tv_right).performClick();
        // The screen finishes only after the save succeeds, so the read-back of pulsemax that
        // follows sees 110.
        waitFor(setting::isFinishing);
        assertEquals("110", ask("terminal@getAllSetting.do", "imei", IMEI).getJSONObject("data").getString("pulsemax"));

        HeartActivity heart = Robolectric.buildActivity(HeartActivity.class).setup().get();
        BarLineChartBase<?> chart = heart.findViewById(R.id.heart_date_heartview);
        // The list is the axis's own list, read before the load; the size check below sees lines
        // the screen adds to it later.
        List<LimitLine> limits = chart.getAxisLeft().getLimitLines();
        // Today's reading count from the endpoint, which may be zero early in the day.
        int today = ask("data@getPulseData.do", "imei", IMEI, "starttime", day(0, "yyyyMMdd"), "endtime", day(0, "yyyyMMdd")).getJSONArray("data").length();
        TextView current = heart.findViewById(R.id.tv_heart_cur_result);
        waitFor(() -> current.length() > 0); // today's last reading, or "-" when there is none yet
        assertEquals(today, entries(chart));
        // Limit lines come only with data: no readings gives 0 lines, otherwise 2, the maximum and
        // the minimum.
        assertEquals(today == 0 ? 0 : 2, limits.size());

        heart.findViewById(R.id.btnDate).performClick();
        pick(2);
        JSONArray picked = ask("data@getPulseData.do", "imei", IMEI, "starttime", day(2, "yyyyMMdd"), "endtime", day(2, "yyyyMMdd")).getJSONArray("data");
        // The switch is done once the chart holds exactly as many entries as the picked day's
        // readings.
        waitFor(() -> entries(chart) == picked.length());
        // Entries keep the readings' order, so entry 5's y is reading 5's pulse.
        assertEquals(picked.getJSONObject(5).getInt("pulse"), y(chart, 5), 0);
        // The current-result text is the pulse of reading 23, the one the screen shows as current
        // for this day.
        assertEquals(String.valueOf(picked.getJSONObject(23).getInt("pulse")), ((TextView) heart.findViewById(R.id.tv_heart_cur_result)).getText());
        // The regex rewrites the first twelve digits as date and time and keeps what follows, so
        // "YYYYMMDDhhmmss" becomes "YYYY-MM-DD hh:mm:ss".
        assertEquals(picked.getJSONObject(23).getString("receivetime").replaceAll("(\\d{4})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)", "$1-$2-$3 $4:$5:"),
                ((TextView) heart.findViewById(R.id.tv_heart_meatime)).getText());
        // The saved limits come back in order: index 0 is the maximum of 110 and index 1 the
        // minimum of 50.
        assertEquals(110, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0);
        assertEquals(50, chart.getAxisLeft().getLimitLines().get(1).getLimit(), 0);
    }

    @Test
    public void heartChartOfADayWithOneReadingLabelsTheRangeAroundIt() throws Exception {
        signInWithFirstWatch();
        // Reflection reaches the server's in-memory records: watches keyed by IMEI, their days
        // keyed by "yyyyMMdd", and each day's pulse list; the field names must match the server's.
        Map<String, ?> watches = ReflectionHelpers.getField(server, "watches");
        Map<String, ?> days = ReflectionHelpers.getField(watches.get(IMEI), "days");
        List<Map<String, ?>> pulses = ReflectionHelpers.getField(days.get(day(0, "yyyyMMdd")), "pulses");
        // Clearing subList(1, size) leaves only the first reading; this must happen before the
        // activity is built, because its load starts in setup().
        pulses.subList(1, pulses.size()).clear();
        HeartActivity heart = Robolectric.buildActivity(HeartActivity.class).setup().get();
        BarLineChartBase<?> chart = heart.findViewById(R.id.heart_date_heartview);
        waitFor(() -> entries(chart) == 1);
        // The chart widens a lone entry's x range to -1..1 and labels that range.
        XAxis axis = chart.getXAxis();
        String time = pulses.get(0).get("receivetime").toString();
        // Characters 8–10 and 10–12 of receivetime are the hour and minute, so "yyyyMMddHHmm…"
        // gives the label "HH:mm" at x = 0.
        assertEquals(time.substring(8, 10) + ":" + time.substring(10, 12), axis.getValueFormatter().getFormattedValue(0, axis));
        // The padding points at -1 and 1 get empty labels, so only the real reading is named.
        assertEquals("", axis.getValueFormatter().getFormattedValue(-1, axis));
        assertEquals("", axis.getValueFormatter().getFormattedValue(1, axis));
    }

    @Test
    public void sleepChartHoldsTheWeekAndAPickedDay() throws Exception {
        signInWithFirstWatch();
        SleepActivity sleep = Robolectric.buildActivity(SleepActivity.class).setup().get();
        BarLineChartBase<?> chart = sleep.findViewById(R.id.BarChart);
        // Days 6 back through today make a seven-day window, matching the seven entries waited for
        // below.
        JSONArray week = ask("data@getSleepData.do", "imei", IMEI, "startTime", day(6, "yyyyMMdd"), "endTime", day(0, "yyyyMMdd")).getJSONArray("data");
        waitFor(() -> entries(chart) == 7);
        String[] hm = week.getJSONObject(3).getString("sleepTime").split(":");
        // A sleepTime of "H:MM" is drawn in hours; for example "7:30" gives 7 + 30 / 60 = 7.5, and
        // the tolerance absorbs float error.
        assertEquals(Integer.parseInt(hm[0]) + Integer.parseInt(hm[1]) / 60f, y(chart, 3), 0.001);
        // The headline shows the last day's (index 6, today's) sleepTime text unchanged.
        assertEquals(week.getJSONObject(6).getString("sleepTime"), ((TextView) sleep.findViewById(R.id.sleepNum)).getText());

        sleep.findViewById(R.id.btnDate).performClick();
        pick(4);
        // A picked day shows that day alone, as one entry, with its date in dashed form in tvTime.
        waitFor(() -> entries(chart) == 1);
        assertEquals(day(4, "yyyy-MM-dd"), ((TextView) sleep.findViewById(R.id.tvTime)).getText());

        // The back arrow leads from the picked day to the days before it.
        sleep.findViewById(R.id.ib_heart_dleft).performClick();
        // The back arrow keeps the picked day as the button label.
        assertEquals(day(4, "yyyy-MM-dd"), ((TextView) sleep.findViewById(R.id.btnDate)).getText());
        // The chart now covers the seven days ending at the picked day (10 back through 4); days
        // without data give fewer entries than seven.
        int before = ask("data@getSleepData.do", "imei", IMEI, "startTime", day(10, "yyyyMMdd"), "endTime", day(4, "yyyyMMdd")).getJSONArray("data").length();
        waitFor(() -> entries(chart) == before);
    }

    @Test
    public void sportShowsTheDaysFiguresAndTheWeeksSteps() throws Exception {
        signInWithFirstWatch();
        // These extra keys, spelled as the screen reads them, carry the day's figures; the screen
        // shows them unchanged.
        Bundle extras = new Bundle();
        extras.putString("disTance", "3.5");
        extras.putString("calorie", "210");
        extras.putString("allSportTime", "01:05");
        SportActivity sport = Robolectric.buildActivity(SportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SportActivity.class).putExtras(extras)).setup().get();
        assertEquals("3.5", sport.tvDis.getText());
        assertEquals("01:05", sport.tvTimes.getText());
        assertEquals("210", sport.tvCal.getText());
        // The seven days ending today; entry 2 is the step total of the third day.
        JSONArray week = ask("data@getStepData.do", "imei", IMEI, "startTime", day(6, "yyyyMMdd"), "endTime", day(0, "yyyyMMdd")).getJSONArray("data");
        waitFor(() -> entries(sport.barChart) == 7);
        assertEquals(week.getJSONObject(2).getInt("totalsteps"), y(sport.barChart, 2), 0);
        assertEquals(week.getJSONObject(6).getString("totalsteps"), sport.stepNum.getText());
        // The forward arrow is hidden while the shown week ends today.
        assertEquals(View.GONE, sport.ibHeartDright.getVisibility());

        // The week before holds no readings; the forward arrow leads back to this week.
        sport.ibHeartDleft.performClick();
        // The step number falls to "0" for a week with no readings; that text marks the end of the
        // load.
        waitFor(() -> "0".equals(sport.stepNum.getText().toString()));
        // Null data means the chart was cleared, not filled with an empty set.
        assertNull(sport.barChart.getData());
        // The label moves to 7 days back, the day before the earlier week's first day.
        assertEquals(day(7, "yyyy-MM-dd"), sport.btnDate.getText());
        sport.ibHeartDright.performClick();
        waitFor(() -> entries(sport.barChart) == 7);
        // Going forward returns to the week ending today, so the forward arrow hides again.
        assertEquals(View.GONE, sport.ibHeartDright.getVisibility());
    }

    @Test
    public void healthSummaryShowsTheDaysNumbersAndHandsThemOn() throws Exception {
        signInWithFirstWatch();
        HealthMainActivity health = Robolectric.buildActivity(HealthMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthMainActivity.class).putExtra("currPower", 45)).setup().get();
        // The day's summary holds the "health" totals, the latest pulse and its time, and the
        // current blood pressure.
        JSONObject data = ask("data@getHealthData.do", "imei", IMEI, "date", day(0, "yyyyMMdd")).getJSONObject("data");
        JSONObject sum = data.getJSONObject("health");
        String pulse = data.getString("pulse");
        // The pulse text filling in marks the end of the summary load.
        waitFor(() -> pulse.equals(health.tvHeartNum.getText().toString()));
        assertEquals(sum.getString("totalStep"), health.tvStepNum.getText());
        JSONObject blood = data.getJSONObject("curBlood");
        assertEquals(blood.getString("sbp") + "/" + blood.getString("dbp"), health.tvBloodNum.getText());
        // Deep plus light sleep in minutes is shown as HH:MM; for example 150 + 330 = 480 gives
        // "08:00".
        int sleep = sum.getInt("deepSleepTime") + sum.getInt("lightSleepTime");
        assertEquals(String.format("%02d:%02d", sleep / 60, sleep % 60), health.tvSleepNum.getText());
        // Sitting time in minutes is formatted the same way; 95 gives "01:35".
        assertEquals(String.format("%02d:%02d", sum.getInt("sittingTime") / 60, sum.getInt("sittingTime") % 60), health.tvSitTimes.getText());
        assertEquals("张爷爷", health.name.getText());
        assertEquals(View.VISIBLE, health.electricity.getVisibility());

        health.rlHearh.performClick();
        // The heart screen is started with the summary's pulse time as the "time" extra.
        Intent heart = shadowOf(health).getNextStartedActivity();
        assertEquals(data.getString("pulseTime"), heart.getStringExtra("time"));
        // Idling the looper before the next click keeps the click listener from dropping it.
        shadowOf(Looper.getMainLooper()).idle();
        health.rlStep.performClick();
        Intent sport = shadowOf(health).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), sport.getComponent().getClassName());
        // Distance in metres is divided by 1000.0, so 3500 is passed as "3.5" and 3000 as "3.0".
        assertEquals(sum.getInt("distance") / 1000.0 + "", sport.getStringExtra("disTance"));
        assertEquals(sum.getString("calorie"), sport.getStringExtra("calorie"));
        // The sport time the summary shows is passed on unchanged.
        assertEquals(health.tvSportTimes.getText(), sport.getStringExtra("allSportTime"));
    }

    @Test
    public void bloodChartHoldsThePickedDayAndItsArrowStopsAtToday() throws Exception {
        signInWithFirstWatch();
        BloodActivity blood = Robolectric.buildActivity(BloodActivity.class).setup().get();
        BarLineChartBase<?> chart = blood.lineChart;
        // Blood data is keyed by "companyUserId" rather than IMEI and takes dashed dates.
        int today = ask("blood@getByDay.do", "companyUserId", "2001", "startTime", day(0, "yyyy-MM-dd"), "endTime", day(0, "yyyy-MM-dd")).getJSONArray("data").length();
        // Today's last reading, or the chart emptied with its no-data text when there is none yet.
        waitFor(() -> blood.tvBloodNum.length() > 0 || "没有数据".equals(ReflectionHelpers.getField(chart, "noDataText")));
        // When nothing came today, the chart has no data and entries() gives 0, matching an empty
        // day.
        assertEquals(today, entries(chart));

        blood.btnDate.performClick();
        pick(3);
        JSONArray picked = ask("blood@getByDay.do", "companyUserId", "2001", "startTime", day(3, "yyyy-MM-dd"), "endTime", day(3, "yyyy-MM-dd")).getJSONArray("data");
        waitFor(() -> entries(chart) == picked.length());
        JSONObject last = picked.getJSONObject(picked.length() - 1);
        assertEquals(last.getInt("sbp") + "/" + last.getInt("dbp"), blood.tvBloodNum.getText());
        assertEquals(last.getString("recvtime"), blood.tvTime.getText());
        // The second data set holds the diastolic values, so set 1, entry 1 is reading 1's dbp;
        // the picked day needs at least two readings.
        assertEquals(picked.getJSONObject(1).getInt("dbp"), chart.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 0);

        // Starting from the picked day 3 back, each forward click moves one day: to 2, 1, then
        // today, with the arrow visible before each click.
        for (int ago = 2; ago >= 0; ago--) {
            assertEquals(View.VISIBLE, blood.ibHeartDright.getVisibility());
            // Idling between clicks keeps the click listener from dropping the next one.
            shadowOf(Looper.getMainLooper()).idle();
            blood.ibHeartDright.performClick();
            assertEquals(day(ago, "yyyy-MM-dd"), blood.btnDate.getText());
        }
        // On today the forward arrow is hidden, so there is no step past today.
        assertEquals(View.GONE, blood.ibHeartDright.getVisibility());
    }

    @Test
    public void trackListsTheDaysPointsAndEachMarkerNamesItsPlace() throws Exception {
        signInWithFirstWatch();
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class).setup().get();
        // The shadow behind the activity's map records the markers the screen adds.
        ShadowAMap map = Shadow.extract(track.mMapView.getMap());
        ListView list = track.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Today's adapter is kept so that the wait below can tell the new day's adapter from it.
        ListAdapter today = list.getAdapter();
        track.findViewById(R.id.ibLeft).performClick();
        JSONArray points = ask("data@getHbLocData.do", "imei", IMEI, "time", day(1, "yyyyMMdd")).getJSONArray("data");
        // Both conditions are needed: a new adapter, and one holding as many rows as yesterday's
        // points.
        waitFor(() -> list.getAdapter() != today && list.getAdapter().getCount() == points.length());
        // With a null convertView, the adapter inflates fresh rows for the first and last
        // positions.
        View first = list.getAdapter().getView(0, null, list);
        View last = list.getAdapter().getView(points.length() - 1, null, list);
        // The first row carries the start label and the last row the end label.
        assertEquals("起点", ((TextView) first.findViewById(R.id.tvIsDian)).getText());
        assertEquals("终点", ((TextView) last.findViewById(R.id.tvIsDian)).getText());
        assertEquals(points.getJSONObject(0).getString("address"), ((TextView) first.findViewById(R.id.tvAddres)).getText());

        // One marker is added per point, in the points' order, so marker i matches point i.
        assertEquals(points.length(), map.markers.size());
        for (int i = 0; i < points.length(); i++) {
            // The inner adapter is created on this activity, and each marker's window shows its
            // point's address after the label prefix.
            View window = track.new MyInfoWindowAdapter().getInfoWindow(map.markers.get(i));
            assertEquals("地址: " + points.getJSONObject(i).getString("address"), ((TextView) window.findViewById(R.id.textcache)).getText());
        }
        // More than two points, so the first and last rows checked above are different points with
        // a middle between them.
        assertTrue(points.length() > 2);
    }
}
