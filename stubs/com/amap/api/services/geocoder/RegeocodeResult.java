// Stand-in for AMap's RegeocodeResult (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    /** Null when no address is known for the point. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
