// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the device's location from the platform
// LocationManager (the newest last known location of the enabled providers, then their updates), delivered
// to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Locations keep the platform's coordinates, where the AMap SDK gives GCJ-02 coordinates
     * inside mainland China.
     */
    private final LocationListener updates = location -> deliver(new AMapLocation(location));
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            List<String> providers = manager.getProviders(true);
            Location last = null;
            for (String provider : providers) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
            AMapLocation result = last != null ? new AMapLocation(last) : providers.isEmpty() ? new AMapLocation(13, "没有可用的定位服务") : null;
            if (result != null) main.post(() -> deliver(result));
        } catch (SecurityException e) {
            main.post(() -> deliver(new AMapLocation(12, "缺少定位权限")));
        }
    }

    /**
     * Private here, while the AMap SDK's stopLocation is public; in this stub updates stop only
     * after a delivery with setOnceLocation(true).
     */
    private void stopLocation() {
        manager.removeUpdates(updates);
    }

    private void deliver(AMapLocation location) {
        if (option.onceLocation) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }
}
