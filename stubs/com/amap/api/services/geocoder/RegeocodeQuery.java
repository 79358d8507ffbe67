// Stand-in for AMap's RegeocodeQuery (com.amap.api.services.geocoder): the point to look up (the platform
// Geocoder takes no radius or coordinate type).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
