// Stand-in for the Baidu map SDK's BaiduMap: keeps the map's centre and markers and calls the
// marker-click listener when a run or test clicks a marker (clickMarker); it renders no map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private LatLng center;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        return overlay;
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    /** The markers on the map, oldest first (stand-in only). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The centre last set, or null (stand-in only). */
    public LatLng getCenter() {
        return center;
    }

    /** A tap on a marker: calls the listener, as the map does (stand-in only). */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
