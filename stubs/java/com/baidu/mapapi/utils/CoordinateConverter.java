// Stand-in for the Baidu map SDK's CoordinateConverter: with no Baidu map behind it, the stand-in map
// uses the input coordinates as they are, so convert() returns the point unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        GPS
    }

    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
