/*
 * Tests the excess details screen. It has one tab per outlet, and each tab charts the outlet's day
 * on a LineChart. day() reads a tab's first data set and returns null until that chart has data,
 * so it can serve as a waitFor condition. The first test checks the header, the tabs, the chart
 * values and the codes handed to history. The second test feeds both tabs a day with a missing
 * hour.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.DeviceDayDatasBean;
import com.bradelor.terdev.hp.fragment.DayExcessFragmentLeft;
import com.bradelor.terdev.hp.fragment.DayExcessFragmentRight;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ExcessDetailsActivityTest extends AppTest {

    /** The tab's day chart's data, or null while the tab or its data is not there yet. */
    static IDataSet day(ExcessDetailsActivity details, int tab) {
        List<Fragment> tabs = details.getSupportFragmentManager().getFragments();
        // Each step is null-checked so polling can start before the tab's fragment or view exists.
        View view = tabs.size() <= tab ? null : tabs.get(tab).getView();
        LineChart chart = view == null ? null : view.findViewById(R.id.linechart);
        // Only the first data set is read, which is the one each day chart is checked through.
        return chart == null || chart.getData() == null ? null : chart.getData().getDataSets().get(0);
    }

    @Test
    public void eachOutletsTabChartsItsDayAndTheHistoryGetsBothCodes() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcessDetailsActivity.class).putExtra("id", "104");
        ExcessDetailsActivity details = Robolectric.buildActivity(ExcessDetailsActivity.class, intent).setup().get();
        // Both tabs must have chart data before any assertion.
        waitFor(() -> day(details, 0) != null && day(details, 1) != null);
        assertEquals("文新餐厅", details.shopName.getText().toString());
        assertEquals("隶属  文新街道", details.showLocationText.getText().toString());
        assertEquals("距设备清洗还有  10天", details.clearTime.getText().toString());
        assertEquals(2, details.tablayout.getTabCount());
        assertEquals("2号排污口", details.tablayout.getTabAt(1).getText().toString());
        IDataSet first = day(details, 0);
        // The first outlet's last hour reads above 3, and the second outlet's first hour reads
        // below 2.
        assertTrue(first.getEntryForIndex(first.getEntryCount() - 1).getY() > 3);
        assertTrue(day(details, 1).getEntryForIndex(0).getY() < 2);

        click(details.hisMor);
        Intent history = shadowOf(details).getNextStartedActivity();
        assertEquals(DeviceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("104", history.getStringExtra("id"));
        assertEquals("YY1041", history.getStringExtra("equcode1"));
        assertEquals("YY1042", history.getStringExtra("equcode2"));
    }

    @Test
    public void anHourWithoutAValueLeavesTheLaterHoursOnTheChart() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcessDetailsActivity.class).putExtra("id", "104");
        ExcessDetailsActivity details = Robolectric.buildActivity(ExcessDetailsActivity.class, intent).setup().get();
        waitFor(() -> day(details, 0) != null && day(details, 1) != null);
        // Three hours in descending order, the middle one without an "ag" value.
        List<DeviceDayDatasBean.EqulistBean.ListBean> hours = GsonUtil.parseJsonWithGson("{\"equlist\":[{\"list\":["
                + "{\"hourdata\":\"02\",\"ag\":\"2.5\"},{\"hourdata\":\"01\"},{\"hourdata\":\"00\",\"ag\":\"1.5\"}]}]}",
                DeviceDayDatasBean.class).getEqulist().get(0).getList();
        // setData is called on both tab fragments directly, replacing the data loaded from the
        // server.
        List<Fragment> tabs = details.getSupportFragmentManager().getFragments();
        ((DayExcessFragmentLeft) tabs.get(0)).setData(hours);
        ((DayExcessFragmentRight) tabs.get(1)).setData(hours);
        // Hour 01 has no value and is dropped, leaving 2 entries: index 0 holds 1.5 from hour 00
        // and index 1 holds 2.5 from hour 02. The axis label for x = 1 is "02时", so labels follow
        // the kept entries rather than the hour numbers.
        for (int tab = 0; tab < 2; tab++) {
            IDataSet chart = day(details, tab);
            assertEquals(2, chart.getEntryCount());
            // A delta of 0 requires the parsed 2.5 to come through exactly.
            assertEquals(2.5f, chart.getEntryForIndex(1).getY(), 0);
            LineChart line = tabs.get(tab).getView().findViewById(R.id.linechart);
            assertEquals("02时", line.getXAxis().getValueFormatter().getFormattedValue(1, line.getXAxis()));
        }
    }
}
