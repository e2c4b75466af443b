/*
 * Searching organisations by name: text that is only whitespace is refused with a toast. A text
 * search lists the matching names in the server's order, and a row opens AllOrgDetailsActivity
 * with its id. A search that matches nothing empties the list and shows the no-data view.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.count;
import static com.bradelor.terdev.hp.OrgScreens.row;
import static com.bradelor.terdev.hp.OrgScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchOrgActivityTest extends AppTest {

    @Test
    public void searchFindsTheOrganisationsNamedWithTheTextAndRefusesNoText() {
        signIn();
        SearchOrgActivity search = Robolectric.buildActivity(SearchOrgActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Two spaces count as no text, so the search is refused before any request.
        search.etSearch.setText("  ");
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());

        search.etSearch.setText("路");
        search.findViewById(R.id.btnSearch).performClick();
        // Three organisations have the text in their names; the list fills asynchronously.
        waitFor(() -> count(results) == 3);
        assertEquals("北山路面馆", text(row(results, 0), R.id.tvName));
        assertEquals("学院路快餐", text(row(results, 1), R.id.tvName));
        assertEquals("文二路茶餐厅", text(row(results, 2), R.id.tvName));
        // The second row opens the details screen with that organisation's id, "108".
        row(results, 1).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(AllOrgDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("108", details.getStringExtra("id"));

        search.etSearch.setText("烤鸭");
        search.findViewById(R.id.btnSearch).performClick();
        // No match empties the list and shows the no-data view; both must hold together.
        waitFor(() -> count(results) == 0 && search.noData.getVisibility() == View.VISIBLE);
    }
}
