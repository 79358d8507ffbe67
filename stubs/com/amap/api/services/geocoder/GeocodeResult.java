// Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): forward geocoding is never asked for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
