/*
 * Robolectric tests for the organisation dashboard, reached by replaying the intent that the
 * personal centre's organisation row starts. Tests poll the screen's text views and charts until
 * the asynchronous loads arrive. They check the counts, the hourly trend lines and the two
 * bar-chart rankings, and how the day/week and radio tabs change those rankings. They also check
 * that picking another organisation from the location popup reloads the figures and stores
 * comOrgId, and which code each tile sends to ExcessActivity. open() sets the org field that every
 * helper reads, so it must run first.
 */
package com.bradelor.terdev.hp.fragment;

import static com.bradelor.terdev.hp.OrgScreens.click;
import static com.bradelor.terdev.hp.OrgScreens.count;
import static com.bradelor.terdev.hp.OrgScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.activity.ExcessActivity;
import com.bradelor.terdev.hp.activity.MessageActivity;
import com.bradelor.terdev.hp.activity.OrgMainActivity;
import com.bradelor.terdev.hp.activity.PersonalCenterActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainFragmentITest extends AppTest {
    private OrgMainActivity org;

    /** The organisation half, opened from the personal centre's row. */
    private void open() {
        signIn();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(R.id.tvOrg).performClick();
        // The recorded intent is replayed, so the activity gets whatever extras the centre put on
        // it.
        Intent next = shadowOf(centre).getNextStartedActivity();
        org = Robolectric.buildActivity(OrgMainActivity.class, next).setup().get();
    }

    private String text(int id) {
        return ((TextView) org.findViewById(id)).getText().toString();
    }

    private float trend(int set, int hour) {
        // Y value of the entry at index hour in data set set; the tests treat set 1 as yesterday
        // and set 0 as today.
        return ((LineChart) org.findViewById(R.id.linechart)).getData().getDataSets().get(set).getEntryForIndex(hour).getY();
    }

    private String rankLabel(int chart, int index) {
        BarChart bars = org.findViewById(chart);
        // Null until the chart has data, so waits can test for that. Otherwise it gives the x-axis
        // label for the bar index, which is "" where there is no bar.
        return bars.getData() == null ? null : bars.getXAxis().getValueFormatter().getFormattedValue(index, bars.getXAxis());
    }

    @Test
    public void dashboardShowsCountsTrendAndRankingsAndTheWeekTabItsOwn() {
        open();
        // Waits for every load: the counts, the online count, the trend and the ranking.
        waitFor(() -> "2".equals(text(R.id.Excess1)) && "11".equals(text(R.id.onlineDevice))
                && ((LineChart) org.findViewById(R.id.linechart)).getData() != null && rankLabel(R.id.BarChart, 0) != null);
        assertEquals("西湖区环保局", text(R.id.location));
        assertEquals("1", text(R.id.Excess2));
        assertEquals("1", text(R.id.Excess3));
        assertEquals("1", text(R.id.offlineDevice));
        assertEquals("3", text(R.id.clearDevice));
        // Yesterday has all hours, with the extra readings over the limit at 12 and 18 o'clock;
        // today has its own hours so far.
        assertEquals(36f, trend(1, 12), 0);
        // Noon reads 36 against 24 at eleven, so the readings over the limit add 12 at that hour.
        assertEquals(24f, trend(1, 11), 0);
        assertTrue(trend(0, 0) > 0);

        assertEquals("北山路面馆", rankLabel(R.id.BarChart, 0));
        assertEquals("翠苑火锅", rankLabel(R.id.BarChart, 1));
        // Only two organisations rank for the day, so index 2 has an empty label.
        assertEquals("", rankLabel(R.id.BarChart, 2));
        assertEquals("北山街道", rankLabel(R.id.BarChartLocation, 9));
        // The week counts the days before today too.
        click(org.findViewById(R.id.dateWeed));
        waitFor(() -> "断桥小吃".equals(rankLabel(R.id.BarChart, 2)));
        // The radio choice and the day/week choice are kept separately: after radio2, going back
        // to day keeps radio2's leader and shows one bar.
        click(org.findViewById(R.id.radio2));
        waitFor(() -> "古荡湾烧烤".equals(rankLabel(R.id.BarChart, 1)));
        assertEquals("文新餐厅", rankLabel(R.id.BarChart, 0));
        click(org.findViewById(R.id.dateDay));
        waitFor(() -> "".equals(rankLabel(R.id.BarChart, 1)));
        assertEquals("文新餐厅", rankLabel(R.id.BarChart, 0));
        click(org.findViewById(R.id.radio1));
        waitFor(() -> "翠苑火锅".equals(rankLabel(R.id.BarChart, 1)));
    }

    @Test
    public void pickingAnOrganisationReloadsItsFigures() {
        open();
        waitFor(() -> {
            // Each poll opens the popup. If its list is still empty the popup is dismissed and the
            // next poll opens it again, so an empty popup is never left showing.
            click(org.findViewById(R.id.location));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (count((RecyclerView) popup.getContentView().findViewById(R.id.select)) > 0) {
                return true;
            }
            popup.dismiss();
            return false;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 is the district; picking it changes the label and stores its id 11 as comOrgId at
        // once, before the reload.
        row((RecyclerView) popup.getContentView().findViewById(R.id.select), 1).findViewById(R.id.name).performClick();
        assertEquals("北山街道", text(R.id.location));
        assertEquals("11", config().readConfig("comOrgId", ""));
        // That organisation's own figures, with 18 at noon, arrive asynchronously.
        waitFor(() -> "1".equals(text(R.id.Excess1)) && "0".equals(text(R.id.Excess2)) && "4".equals(text(R.id.onlineDevice))
                && "0".equals(text(R.id.clearDevice)) && trend(1, 12) == 18f);
        assertEquals("1", text(R.id.Excess3));
        assertEquals("0", text(R.id.offlineDevice));
    }

    @Test
    public void tilesOpenTheirListsAndTheMessages() {
        open();
        int[] tiles = {R.id.excess_item_i, R.id.excess_item_ii, R.id.excess_item_iii, R.id.deviceItemOnline,
                R.id.deviceItemUnline, R.id.deviceItemClean};
        // Codes pair with tiles by index and arrive in the "excess" extra.
        int[] codes = {10000, 10001, 10002, 10006, 10007, 10008};
        for (int i = 0; i < tiles.length; i++) {
            click(org.findViewById(tiles[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees the intent
            // its own tile started.
            Intent list = shadowOf(org).getNextStartedActivity();
            assertEquals(ExcessActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(codes[i], list.getIntExtra("excess", 0));
        }
        click(org.findViewById(R.id.message));
        assertEquals(MessageActivity.class.getName(), shadowOf(org).getNextStartedActivity().getComponent().getClassName());
    }
}
