// Stand-in for AMap's AMapLocationClientOption (com.amap.api.location).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    /** True stops the client after the first location. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
