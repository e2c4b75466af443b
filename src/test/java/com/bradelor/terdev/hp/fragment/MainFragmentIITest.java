/*
 * Robolectric tests for the organisation map fragment. ShadowAMap records the markers and the
 * marker and map click listeners that the fragment registers. Tests sign in, build OrgMainActivity
 * and wait for the asynchronous load to add one marker per organisation. Each marker carries its
 * OrgListBean.DataBean as its object, which lets a test find a marker by organisation name. A
 * marker click fills and shows the description strip, whose buttons open details or place a call;
 * a map click hides it. Detaching and re-attaching the fragment must remove the old markers and
 * give the fragment a new MapView.
 */
package com.bradelor.terdev.hp.fragment;

import static com.bradelor.terdev.hp.OrgScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bradelor.terdev.hp.AppTest;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.ShadowAMap;
import com.bradelor.terdev.hp.activity.AllOrgDetailsActivity;
import com.bradelor.terdev.hp.activity.AllOrgListActivity;
import com.bradelor.terdev.hp.activity.OrgMainActivity;
import com.bradelor.terdev.hp.activity.SearchOrgActivity;
import com.bradelor.terdev.hp.bean.OrgListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ShadowAMap stands in for the map so that markers and registered listeners can be read back.
 */
@Config(shadows = ShadowAMap.class)
public class MainFragmentIITest extends AppTest {

    @Test
    public void mapMarksEachOrganisationByItsStateAndItsStripOpensDetailsOrCalls() {
        signIn();
        OrgMainActivity org = Robolectric.buildActivity(OrgMainActivity.class).setup().get();
        MainFragmentII map = null;
        // Finds the fragment by type rather than by its place in the list.
        for (Object fragment : org.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragmentII) map = (MainFragmentII) fragment;
        }
        ShadowAMap shadowMap = Shadow.extract(((MapView) org.findViewById(R.id.map)).getMap());
        // The nine organisations in the test data give nine markers.
        waitFor(() -> shadowMap.markers.size() == 9);
        Map<String, Marker> markers = new HashMap<>();
        for (Marker marker : shadowMap.markers) {
            markers.put(((OrgListBean.DataBean) marker.getObject()).getOrgName(), marker);
            // Every position lies in the 30 to 31.2 latitude band, which fails if latitude and
            // longitude were swapped.
            assertTrue(marker.getPosition().latitude > 30 && marker.getPosition().latitude < 31.2);
        }
        // The icon follows each organisation's state, with one mipmap each for over limit, normal
        // and offline; only the first icon is compared.
        assertEquals(BitmapDescriptorFactory.fromResource(R.mipmap.chaobiao_map), markers.get("宝石山酒家").getIcons().get(0));
        assertEquals(BitmapDescriptorFactory.fromResource(R.mipmap.zhengchang_map), markers.get("断桥小吃").getIcons().get(0));
        assertEquals(BitmapDescriptorFactory.fromResource(R.mipmap.lixian_map), markers.get("德加公寓食堂").getIcons().get(0));

        assertEquals(View.GONE, map.rlDes.getVisibility());
        // Calls the registered listener directly, as a tap on the marker would.
        shadowMap.markerClick.onMarkerClick(markers.get("宝石山酒家"));
        assertEquals(View.VISIBLE, map.rlDes.getVisibility());
        assertEquals("宝石山酒家", map.tvName.getText().toString());
        assertEquals("杭州市西湖区保俶路38号", map.tvContent1.getText().toString());
        click(map.btnDes);
        Intent details = shadowOf(org).getNextStartedActivity();
        assertEquals(AllOrgDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries this organisation's id as the string "102".
        assertEquals("102", details.getStringExtra("id"));
        click(map.btnPhone);
        // Without CALL_PHONE the button only toasts; once the permission is granted it starts a
        // tel: intent with the organisation's number.
        assertEquals("请授权拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(map.btnPhone);
        assertEquals("tel:057187000102", shadowOf(org).getNextStartedActivity().getDataString());
        // A map click, even with a null position, hides the strip.
        shadowMap.mapClick.onMapClick(null);
        assertEquals(View.GONE, map.rlDes.getVisibility());

        click(map.ivSearch);
        assertEquals(SearchOrgActivity.class.getName(), shadowOf(org).getNextStartedActivity().getComponent().getClassName());
        click(map.ivMore);
        assertEquals(AllOrgListActivity.class.getName(), shadowOf(org).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void markersStandAtTheirOrganisationsAndOneWithoutANumericLatitudeIsLeftOut() {
        signIn();
        // The service keeps the latitude in orgLng.
        server.orgLng("101", "");
        OrgMainActivity org = Robolectric.buildActivity(OrgMainActivity.class).setup().get();
        ShadowAMap shadowMap = Shadow.extract(((MapView) org.findViewById(R.id.map)).getMap());
        // With org 101's orgLng blanked, only 8 of the 9 organisations get a marker.
        waitFor(() -> shadowMap.markers.size() == 8);
        for (Marker marker : shadowMap.markers) {
            OrgListBean.DataBean data = (OrgListBean.DataBean) marker.getObject();
            // LatLng takes latitude first, so orgLng is parsed as the latitude and orgLat as the
            // longitude.
            assertEquals(new LatLng(Double.parseDouble(data.getOrgLng()), Double.parseDouble(data.getOrgLat())), marker.getPosition());
        }
    }

    @Test
    public void aViewMadeAgainGetsItsOwnMapAndTheOldOneIsDestroyed() {
        signIn();
        OrgMainActivity org = Robolectric.buildActivity(OrgMainActivity.class).setup().get();
        // The map fragment is the second one in the manager's list.
        MainFragmentII map = (MainFragmentII) org.getSupportFragmentManager().getFragments().get(1);
        MapView oldView = map.mMapView;
        Marker oldMarker = waitForMarkers(oldView).get(0);

        // commitNow detaches the fragment at once, so its view is destroyed and its markers
        // removed before the assert.
        org.getSupportFragmentManager().beginTransaction().detach(map).commitNow();
        assertTrue(oldMarker.isRemoved());
        org.getSupportFragmentManager().beginTransaction().attach(map).commitNow();
        // Attaching again builds a new view with its own MapView, so a new shadow must be
        // extracted.
        assertNotSame(oldView, map.mMapView);
        ShadowAMap shadowMap = Shadow.extract(map.mMapView.getMap());
        // Clicking the new map's first marker fills the strip, which shows the listeners were
        // registered on the new map.
        shadowMap.markerClick.onMarkerClick(waitForMarkers(map.mMapView).get(0));
        assertEquals("北山路面馆", map.tvName.getText().toString());
    }

    /**
     * Waits for nine markers on the given view's map and returns the shadow's marker list.
     */
    private static List<Marker> waitForMarkers(MapView view) {
        ShadowAMap shadowMap = Shadow.extract(view.getMap());
        waitFor(() -> shadowMap.markers.size() == 9);
        return shadowMap.markers;
    }
}
