/*
 * Shadows AMap so that tests can read back what the screen put on the map. Each overridden call
 * first records the marker or listener in a public field. It then calls the map's own method
 * through a @Direct reflector, so the real behaviour still happens. clear() also empties the
 * recorded marker list.
 */
package com.bradelor.terdev.hp;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' map: keeps the markers put on it and its tap listeners, which the map itself draws and
 * calls natively, and calls through to the real map for each.
 */
@Implements(AMap.class)
public class ShadowAMap {
    /**
     * The map instance that every override forwards to.
     */
    @RealObject
    AMap real;
    /**
     * Kept in the order added, so the last element is the newest marker.
     */
    public final List<Marker> markers = new ArrayList<>();
    /**
     * Each call to the setter replaces this field, so only the latest listener is kept; it stays
     * null until one is set.
     */
    public AMap.OnMarkerClickListener markerClick;
    public AMap.OnMapClickListener mapClick;

    @Implementation
    protected Marker addMarker(MarkerOptions markerOptions) {
        // A @Direct call runs AMap's own method rather than this shadow, so the override does not
        // call itself again.
        Marker marker = reflector(AMapReflector.class, real).addMarker(markerOptions);
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected void clear() {
        markers.clear();
        reflector(AMapReflector.class, real).clear();
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClick = listener;
        reflector(AMapReflector.class, real).setOnMarkerClickListener(listener);
    }

    @Implementation
    protected void setOnMapClickListener(AMap.OnMapClickListener listener) {
        mapClick = listener;
        reflector(AMapReflector.class, real).setOnMapClickListener(listener);
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        Marker addMarker(MarkerOptions markerOptions);

        @Direct
        void clear();

        @Direct
        void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);

        @Direct
        void setOnMapClickListener(AMap.OnMapClickListener listener);
    }
}
