// Stand-in for AMap's MarkerOptions (com.amap.api.maps.model).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0);
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Fractions of the icon's width and height that sit on the position. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
