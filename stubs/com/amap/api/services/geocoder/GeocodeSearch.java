// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): no AMap web service can be reached, so
// reverse geocoding hands on to the platform Geocoder on a background thread; the listener is called on the
// main thread with code 1000, or with a null result and 1804 when the lookup fails.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            try {
                List<Address> list = new Geocoder(context).getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
                result = new RegeocodeResult(list == null || list.isEmpty() ? null : new RegeocodeAddress(list.get(0)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RegeocodeResult r = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(r, r == null ? 1804 : 1000));
        }).start();
    }
}
