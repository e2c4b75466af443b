/*
 * Tests the device history screen. It has one tab per outlet, each listing hourly rows for the
 * picked day. The screen opens on today; pickDay then sets another day through the date picker and
 * returns the text the screen is expected to show. Tapping an hour opens its readings in
 * HisDetailsActivity.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.click;
import static com.bradelor.terdev.hp.OrgScreens.count;
import static com.bradelor.terdev.hp.OrgScreens.row;
import static com.bradelor.terdev.hp.OrgScreens.text;
import static com.bradelor.terdev.hp.OrgScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class DeviceHistoryActivityTest extends AppTest {

    static RecyclerView outlet(DeviceHistoryActivity history, int tab) {
        // The fragment index is taken as the tab index; getView is null until the fragment has
        // created its view.
        return history.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    static String pickDay(DeviceHistoryActivity history, int daysAgo) {
        // Calendar.add crosses month and year boundaries, so one day before the 1st lands on the
        // previous month's last day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        click(history.tvTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The date is formatted with the same formatter the screen's text is compared against.
        return Constant.dateFormatter2.format(day.getTime());
    }

    @Test
    public void eachOutletShowsItsOwnHoursOfThePickedDayAndAnHourItsReadings() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceHistoryActivity.class)
                .putExtra("id", "102").putExtra("equcode1", "YY1021").putExtra("equcode2", "YY1022");
        DeviceHistoryActivity history = Robolectric.buildActivity(DeviceHistoryActivity.class, intent).setup().get();
        RecyclerView first = outlet(history, 0);
        RecyclerView second = outlet(history, 1);
        waitFor(() -> count(first) > 0 && count(second) > 0);
        // Before any pick, both the header and the first row show today's date.
        assertEquals(Constant.getTodayDateTime(), history.tvTime.getText().toString());
        assertEquals(Constant.getTodayDateTime(), text(row(first, 0), R.id.date));
        assertTrue(value(text(row(first, 0), R.id.ag)) < 2);
        assertTrue(value(text(row(second, 0), R.id.ag)) > 4);

        String yesterday = pickDay(history, 1);
        assertEquals(yesterday, history.tvTime.getText().toString());
        // A past day lists all 24 hours per outlet; the first row is the latest hour, 23:00.
        waitFor(() -> count(first) == 24 && count(second) == 24 && yesterday.equals(text(row(second, 0), R.id.date)));
        assertEquals("23:00~23:59", text(row(second, 0), R.id.time));
        assertEquals("6次", text(row(second, 0), R.id.nums));
        assertEquals("0次", text(row(first, 0), R.id.nums));

        // Tapping that hour passes the outlet code, an excess count and the day joined with the
        // hour, such as yesterday's date plus " 23".
        row(second, 0).performClick();
        Intent hour = shadowOf(history).getNextStartedActivity();
        assertEquals("YY1022", hour.getStringExtra("equCode"));
        assertEquals("2", hour.getStringExtra("excessNum"));
        assertEquals(yesterday + " 23", hour.getStringExtra("equTime"));
        HisDetailsActivity details = Robolectric.buildActivity(HisDetailsActivity.class, hour).setup().get();
        RecyclerView readings = details.findViewById(R.id.recyclerView);
        // The hour holds 7 readings; the one at 23:50 sits at row 5.
        waitFor(() -> count(readings) == 7);
        assertEquals("2号排污口 23:50:00", text(row(readings, 5), R.id.paiWuNum));
        assertTrue(value(text(row(readings, 5), R.id.agNum)) > 4);
        assertEquals("净化器状态：关", text(row(readings, 5), R.id.JingHuaQiStatus));

        // A day before the records holds no hours.
        pickDay(history, 10);
        waitFor(() -> count(first) == 0 && count(second) == 0);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
