// Stand-in for AMap's TranslateAnimation (com.amap.api.maps.model.animation): moves the marker toward target
// by the interpolated fraction; when it is over, the marker is drawn at its own position again.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    public LatLng positionAt(LatLng from, long elapsed) {
        float f = fraction(elapsed);
        return f < 0 ? null : new LatLng(from.latitude + (target.latitude - from.latitude) * f, from.longitude + (target.longitude - from.longitude) * f);
    }
}
