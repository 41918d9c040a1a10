package com.evrolio.yifeng.baidumap;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evrolio.yifeng.R;

import java.io.Serializable;

/**
 * Map helpers: a location client in Baidu coordinates, centring the map, and markers that carry
 * their data under "MARKER_INFO".
 */
public class BaiduMapHandler {
    public static final String MARKER_INFO = "MARKER_INFO";

    /**
     * Only stored here: activities build this at field initialisation, before they have a base
     * context.
     */
    private final Context context;

    public BaiduMapHandler(Context context) {
        this.context = context;
    }

    /**
     * A new client reporting Baidu (bd09ll) coordinates; the caller registers its listener and
     * starts it.
     */
    public LocationClient getLoactionClient() {
        // The application context keeps the client from holding an activity.
        LocationClient locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        return locationClient;
    }

    public void setMapCenter(BaiduMap baiduMap, LatLng latLng) {
        // Moves only the centre; the zoom level stays.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    public OverlayOptions createCarMarker(String carNo, double lat, double lng) {
        // The plate becomes the marker's title; car markers carry no extra info bundle.
        return new MarkerOptions().position(new LatLng(lat, lng)).title(carNo)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_orderlist_car));
    }

    /**
     * A place without coordinates gets no marker.
     */
    public void addMarkder(BaiduMap baiduMap, String lat, String lng, MarkerInfo markerInfo) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        Bundle bundle = new Bundle();
        // A tapped marker gives this data back through extraInfo under MARKER_INFO.
        bundle.putSerializable(MARKER_INFO, markerInfo.data);
        // lat and lng must parse as decimal numbers; only empty ones are caught above.
        baiduMap.addOverlay(new MarkerOptions().position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_address)).extraInfo(bundle));
    }

    public enum MarkerType {
        station
    }

    public static class MarkerInfo {
        final MarkerType type;
        final Serializable data;

        public MarkerInfo(MarkerType type, Serializable data) {
            this.type = type;
            this.data = data;
        }
    }
}
