// Stand-in for the Baidu map SDK's MarkerOptions: builds a Marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in map draws nothing, so the title is not kept. */
    public MarkerOptions title(String title) {
        return this;
    }

    /** The stand-in map draws nothing, so the icon is not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay create() {
        return new Marker(position, extraInfo);
    }
}
