/*
 * Tests the list screens opened with an "excess" code. Codes 10002 and 10001 give level lists of
 * organisations over the limit, and 10008 and 10007 give lists of devices in a given state. Each
 * screen groups organisations by street, starts collapsed and expands a street when its row is
 * tapped. Tapping an organisation opens ExcessDetailsActivity with its id. icon() is shared with
 * the organisation list test.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.count;
import static com.bradelor.terdev.hp.OrgScreens.row;
import static com.bradelor.terdev.hp.OrgScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExcessActivityTest extends AppTest {

    /**
     * The int extra "excess" selects which list the screen asks the server for.
     */
    static ExcessActivity open(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcessActivity.class).putExtra("excess", code);
        return Robolectric.buildActivity(ExcessActivity.class, intent).setup().get();
    }

    /** The resource a group row's open/closed icon was drawn from. */
    static int icon(View group) {
        // getCreatedFromResId gives the resource the background drawable was loaded from, so it
        // can be compared with R.mipmap ids.
        return shadowOf(group.findViewById(R.id.iv_icon).getBackground()).getCreatedFromResId();
    }

    @Test
    public void levelListsShowTheOrganisationsOverTheLimitWithTheirOutlets() {
        signIn();
        ExcessActivity level3 = open(10002);
        assertEquals("三级超标", text(level3.getWindow().getDecorView(), R.id.tv_title_name));
        RecyclerView rows = level3.findViewById(R.id.recyclerView);
        // Only one street has an organisation at level three.
        waitFor(() -> count(rows) == 1);
        assertEquals("北山街道", text(row(rows, 0), R.id.nameGroup));
        assertEquals("1家", text(row(rows, 0), R.id.numGroup));
        assertEquals(R.mipmap.hm_close, icon(row(rows, 0)));
        // The single organisation lands in row 1 below its expanded street.
        row(rows, 0).performClick();
        View child = row(rows, 1);
        assertEquals("宝石山酒家", text(child, R.id.nameChild));
        assertEquals("0次", text(child, R.id.outletNumRight));
        assertEquals("2号排污口", text(child, R.id.outletNameLeft));
        // The first outlet's count must be a positive whole number followed by the unit.
        assertTrue(text(child, R.id.outletNumLeft).matches("[1-9]\\d*次"));
        child.performClick();
        Intent details = shadowOf(level3).getNextStartedActivity();
        assertEquals(ExcessDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("id"));

        // Under the picked street nobody is at level two.
        config().saveConfig("comOrgId", "11");
        ExcessActivity level2 = open(10001);
        waitFor(() -> level2.noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deviceListsCountEachOrganisationsDevicesInThatState() {
        signIn();
        ExcessActivity clean = open(10008);
        RecyclerView rows = clean.findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 1);
        assertEquals("翠苑街道", text(row(rows, 0), R.id.nameGroup));
        assertEquals("2家", text(row(rows, 0), R.id.numGroup));
        assertEquals(R.mipmap.hm_close, icon(row(rows, 0)));
        row(rows, 0).performClick();
        // Rebinding the header row makes the icon read next reflect the expanded state.
        rows.getAdapter().notifyItemChanged(0);
        assertEquals(R.mipmap.hm_open, icon(row(rows, 0)));
        assertEquals("学院路快餐", text(row(rows, 1), R.id.nameChild));
        assertEquals("需清洗设备", text(row(rows, 1), R.id.outletNameRight));
        // Two organisations each give a device count: 2 for the first and 1 for the second.
        assertEquals("2台", text(row(rows, 1), R.id.outletNumRight));
        assertEquals("1台", text(row(rows, 2), R.id.outletNumRight));

        ExcessActivity offline = open(10007);
        RecyclerView offRows = offline.findViewById(R.id.recyclerView);
        waitFor(() -> count(offRows) == 1);
        row(offRows, 0).performClick();
        assertEquals("德加公寓食堂", text(row(offRows, 1), R.id.nameChild));
        assertEquals("离线设备", text(row(offRows, 1), R.id.outletNameRight));
        row(offRows, 1).performClick();
        Intent details = shadowOf(offline).getNextStartedActivity();
        // The offline organisation carries id 105.
        assertEquals("105", details.getStringExtra("id"));
        // The offline organisation has no readings today.
        Robolectric.buildActivity(ExcessDetailsActivity.class, details).setup();
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
