package com.jalvimex.user.Utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jalvimex.user.base.BaseActivity;

/**
 * One location fix per start: a successful fix goes to the listener, a failure is shown as a toast.
 */
public class LocationUtils {

    public interface onLocationListener {
        void getData(AMapLocation location);
    }

    public static void start(Context context, onLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                listener.getData(location);
            } else {
                BaseActivity.toast(location.getErrorInfo());
            }
        });
        client.startLocation();
    }
}
