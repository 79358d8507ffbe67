// Stand-in for AMap's marker Animation (com.amap.api.maps.model.animation).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public abstract class Animation {
    private Interpolator interpolator;
    private long duration = 250;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Interpolated fraction elapsed ms in, or -1 once the animation is over. */
    float fraction(long elapsed) {
        if (elapsed >= duration) return -1;
        float t = elapsed / (float) duration;
        return interpolator == null ? t : interpolator.getInterpolation(t);
    }

    /** The marker's position elapsed ms in, starting from its own position; null once over. Called by Marker. */
    public abstract LatLng positionAt(LatLng from, long elapsed);
}
