package com.jalvimex.user;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = MapTest.Places.class)
public class MapTest extends AppTest {

    /** The device's geocoder: a few known places; reverse geocoding gives the nearest, a name search those that contain it. */
    @Implements(Geocoder.class)
    public static class Places {
        static final List<Address> ALL = new ArrayList<>();

        static {
            add("上海市", "上海市", "黄浦区", "人民广场", "上海市黄浦区人民大道200号", 31.2304, 121.4737);
            add("上海市", "上海市", "浦东新区", "陆家嘴工地", "上海市浦东新区陆家嘴环路1000号", 31.2397, 121.4998);
            add("江苏省", "苏州市", "姑苏区", "苏州火车站", "江苏省苏州市姑苏区北环西路", 31.3310, 120.6100);
        }

        static void add(String province, String city, String district, String name, String line, double lat, double lng) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea(province);
            a.setLocality(city);
            a.setSubLocality(district);
            a.setFeatureName(name);
            a.setAddressLine(0, line);
            a.setLatitude(lat);
            a.setLongitude(lng);
            ALL.add(a);
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address best = null;
            float[] d = new float[1];
            float min = Float.MAX_VALUE;
            for (Address a : ALL) {
                Location.distanceBetween(lat, lng, a.getLatitude(), a.getLongitude(), d);
                if (d[0] < min) {
                    min = d[0];
                    best = a;
                }
            }
            List<Address> l = new ArrayList<>();
            l.add(best);
            return l;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> l = new ArrayList<>();
            for (Address a : ALL) if (a.getFeatureName().contains(name) || a.getAddressLine(0).contains(name)) l.add(a);
            return l;
        }
    }
}
