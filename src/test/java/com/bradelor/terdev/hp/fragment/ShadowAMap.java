package com.bradelor.terdev.hp.fragment;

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

/** Keeps the markers put on the map and its tap listeners, which the map itself draws and calls natively. */
@Implements(AMap.class)
public class ShadowAMap {
    @RealObject
    AMap real;
    final List<Marker> markers = new ArrayList<>();
    final List<MarkerOptions> options = new ArrayList<>();
    AMap.OnMarkerClickListener markerClick;
    AMap.OnMapClickListener mapClick;

    @Implementation
    protected Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = reflector(AMapReflector.class, real).addMarker(markerOptions);
        markers.add(marker);
        options.add(markerOptions);
        return marker;
    }

    @Implementation
    protected void clear() {
        markers.clear();
        options.clear();
        reflector(AMapReflector.class, real).clear();
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClick = listener;
    }

    @Implementation
    protected void setOnMapClickListener(AMap.OnMapClickListener listener) {
        mapClick = listener;
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        Marker addMarker(MarkerOptions markerOptions);

        @Direct
        void clear();
    }
}
