/*
 * A signed-in user sees four notices and three announcements; a notice row opens
 * DeviceHistoryActivity for its organisation. The test waits until both RecyclerViews hold their
 * rows, reads row text through the OrgScreens helpers, and then builds the history screen from the
 * started intent. The history screen loads the organisation's outlets itself and shows them as
 * tabs.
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
import com.bradelor.terdev.hp.config.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class MessageActivityTest extends AppTest {

    @Test
    public void noticesAndAnnouncementsShowAndANoticeOpensItsOrganisationsHistory() {
        signIn();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView notices = messages.findViewById(R.id.rvNotice);
        RecyclerView announcements = messages.findViewById(R.id.rvAnno);
        // Both lists load asynchronously; the wait ends only when both counts are reached.
        waitFor(() -> count(notices) == 4 && count(announcements) == 3);
        assertEquals("宝石山酒家", text(row(notices, 1), R.id.tvName));
        // The exceedance count must be 1 or more, written without a leading zero.
        assertTrue(text(row(notices, 1), R.id.tvNum).matches("已经超标[1-9]\\d*次了"));
        // Only the prefix with today's date and time is fixed; the rest of the text may vary.
        assertTrue(text(row(notices, 1), R.id.tvTime).startsWith("截至 " + Constant.getTodayDateTime()));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("关于开展餐饮油烟专项检查的通知", text(row(announcements, 0), R.id.tvTitle));
        // The first announcement is dated yesterday, in the dateFormatter2 pattern.
        assertEquals(Constant.dateFormatter2.format(yesterday.getTime()), text(row(announcements, 0), R.id.tvTime));

        row(notices, 1).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(DeviceHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The notice passes its organisation id and the exact type string "nofice" as extras.
        assertEquals("102", next.getStringExtra("id"));
        assertEquals("nofice", next.getStringExtra("type"));
        // The history finds the organisation's two outlets itself.
        DeviceHistoryActivity history = Robolectric.buildActivity(DeviceHistoryActivity.class, next).setup().get();
        // Two tabs, one per outlet; tab 1 is named for the second outlet.
        waitFor(() -> history.tablayout.getTabCount() == 2);
        assertEquals(View.VISIBLE, history.tablayout.getVisibility());
        assertEquals("2号排污口", history.tablayout.getTabAt(1).getText().toString());
    }
}
