/*
 * Tests the organisation details screen. open() builds the screen for an organisation id and
 * returns once the expected shop name is shown. The first test checks each outlet's text and
 * values, the two device codes handed to the history screen, and calling the shop's phone. The
 * second test checks that an id the server refuses leads to a toast and no new screen.
 */
package com.bradelor.terdev.hp.activity;

import static com.bradelor.terdev.hp.OrgScreens.click;
import static com.bradelor.terdev.hp.OrgScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.bradelor.terdev.hp.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AllOrgDetailsActivityTest extends AppTest {

    /**
     * The shop name matching is the condition used to know the details have loaded.
     */
    static AllOrgDetailsActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrgDetailsActivity.class).putExtra("id", id);
        AllOrgDetailsActivity details = Robolectric.buildActivity(AllOrgDetailsActivity.class, intent).setup().get();
        waitFor(() -> name.equals(details.shopName.getText().toString()));
        return details;
    }

    @Test
    public void detailsShowEachOutletAndHandBothCodesToTheHistory() {
        signIn();
        AllOrgDetailsActivity details = open("102", "宝石山酒家");
        assertEquals("隶属  北山街道", details.showLocationText.getText().toString());
        assertEquals("杭州市西湖区保俶路38号", details.shopLocation.getText().toString());
        assertEquals("距设备清洗还有  15天", details.clearTime.getText().toString());
        assertEquals(View.VISIBLE, details.rlPwk2.getVisibility());
        assertTrue(details.tvPwk2.getText().toString().startsWith("2号排污口 • 更新于:"));
        // value() reads the leading number, so the first outlet must read below 2 and the second
        // above 4.
        assertTrue(value(details.tvAgNum.getText().toString()) < 2);
        assertTrue(value(details.tvAgNum1.getText().toString()) > 4);

        // click() idles the looper after the tap, so that a later click is not dropped by
        // debouncing.
        click(details.hisMor);
        Intent history = shadowOf(details).getNextStartedActivity();
        assertEquals(DeviceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("102", history.getStringExtra("id"));
        assertEquals("YY1021", history.getStringExtra("equcode1"));
        assertEquals("YY1022", history.getStringExtra("equcode2"));

        // A call needs the permission; a number with other than digits is refused.
        click(details.shopPhone);
        // Without CALL_PHONE, a toast asks for the permission and no call is started.
        assertEquals("请授权拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(details.shopPhone);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057187000102", call.getDataString());
        // Organisation 106 has no second outlet row visible, and its phone number holds characters
        // other than digits.
        AllOrgDetailsActivity dashed = open("106", "古荡湾烧烤");
        assertEquals(View.INVISIBLE, dashed.rlPwk2.getVisibility());
        click(dashed.shopPhone);
        assertEquals("电话格式错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyOfAnOrganisationTheServerRefusedOpensNothing() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrgDetailsActivity.class).putExtra("id", "999");
        AllOrgDetailsActivity details = Robolectric.buildActivity(AllOrgDetailsActivity.class, intent).setup().get();
        // Relies on a loading dialog having been shown, since getLatestDialog is null until then.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(details.hisMor);
        assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
        // Nothing has loaded for id 999, so tapping history only toasts.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
