// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a drawable resource or a default marker hue.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;
    final float hue;

    BitmapDescriptor(int resId, float hue) {
        this.resId = resId;
        this.hue = hue;
    }
}
