// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, 0);
    }
}
