package com.evrolio.yifeng.service;

/**
 * A position as latitude/longitude text in a given coordinate system.
 */
public class LatLngData {
    public enum LatLngType {
        /** Baidu's BD-09 */
        BAIDU,
        /** GCJ-02, used by AMap */
        GCJ02
    }

    private final String lat;
    private final String lng;
    private final LatLngType type;

    public LatLngData(String lat, String lng, LatLngType type) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public LatLngType getType() {
        return type;
    }

    /**
     * The same place in GCJ-02 (the BD-09 offset removed).
     */
    public LatLngData toGcj02() {
        // Already GCJ-02, so it is returned as is, without parsing lat or lng.
        if (type == LatLngType.GCJ02) {
            return this;
        }
        // Removes the BD-09 offset and undoes its small rotation and scaling in polar form. lat
        // and lng must be decimal text, or parseDouble throws.
        double x = Double.parseDouble(lng) - 0.0065;
        double y = Double.parseDouble(lat) - 0.006;
        double piX = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * piX);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * piX);
        return new LatLngData(String.valueOf(z * Math.sin(theta)), String.valueOf(z * Math.cos(theta)), LatLngType.GCJ02);
    }
}
