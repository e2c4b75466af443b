/*
 * Tests the organisation list grouped by street. The list starts collapsed with three street rows.
 * Tapping a street inserts its organisations right below it, and tapping it again removes them.
 * Tapping an organisation opens its details with its id.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.count;
import static com.bradelor.terdev.hp.OrgScreens.row;
import static com.bradelor.terdev.hp.OrgScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AllOrgListActivityTest extends AppTest {

    @Test
    public void organisationsAreGroupedByStreetThatExpandAndCollapse() {
        signIn();
        AllOrgListActivity list = Robolectric.buildActivity(AllOrgListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Three rows at first: one per street, all collapsed.
        waitFor(() -> count(rows) == 3);
        assertEquals("北山街道", text(row(rows, 0), R.id.nameGroup));
        assertEquals("3家", text(row(rows, 0), R.id.numGroup));
        assertEquals("文新街道", text(row(rows, 1), R.id.nameGroup));
        assertEquals(R.mipmap.hm_close, ExcessActivityTest.icon(row(rows, 0)));

        // The first street has 3 organisations, so expanding it gives 3 + 3 = 6 rows and moves the
        // second street from row 1 to row 4.
        row(rows, 0).performClick();
        assertEquals(6, count(rows));
        assertEquals("宝石山酒家", text(row(rows, 2), R.id.tvName));
        assertEquals("杭州市西湖区保俶路38号", text(row(rows, 2), R.id.tvAddres));
        assertEquals("文新街道", text(row(rows, 4), R.id.nameGroup));
        row(rows, 2).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AllOrgDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second organisation of the first street carries id 102.
        assertEquals("102", details.getStringExtra("id"));

        // Collapsed again, the second street is back in the second row; expanded, its own rows follow it.
        row(rows, 0).performClick();
        assertEquals(3, count(rows));
        // The second street's organisations fill rows 2 to 4, which puts the third street at row 5
        // and shows that street has three organisations.
        row(rows, 1).performClick();
        assertEquals("文新餐厅", text(row(rows, 2), R.id.tvName));
        assertEquals("翠苑街道", text(row(rows, 5), R.id.nameGroup));
    }
}
