package com.jalvimex.user;

import static com.jalvimex.user.RentCarTest.click;
import static com.jalvimex.user.RentCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.jalvimex.user.activity.MapActivity;
import com.jalvimex.user.activity.RentCarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = MapTest.Places.class)
public class MapTest extends AppTest {
    @Test
    public void fixTapAndSearchSetTheAddressThatGoesBackToTheTab() {
        loggedIn("&is_auth=1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        RentCarActivity a = RentCarTest.open("汽车吊", 0, null);
        View f = RentCarTest.tab(a, "汽车吊");
        click(f.findViewById(R.id.ll_addrress));
        Intent i = shadowOf(a).getNextStartedActivity();
        MapActivity m = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        View v = m.findViewById(android.R.id.content);
        until(() -> text(v, R.id.tv_addrress).equals("上海市黄浦区人民大道200号"));
        MapView map = m.findViewById(R.id.map);
        assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2), map.getMap().getProjection().toScreenLocation(new LatLng(31.2304, 121.4737)));

        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(31.2285, 121.4755));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        until(() -> text(v, R.id.tv_addrress).equals("上海市黄浦区人民大道201号"));

        click(m.findViewById(R.id.searchButton));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) m.findViewById(R.id.keyWord)).setText("苏州");
        click(m.findViewById(R.id.searchButton));
        until(() -> shadowOf(app).getLatestPopupWindow() != null && ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()).getChildCount() > 0);
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        View row = ((RecyclerView) w.getContentView()).getChildAt(0);
        assertEquals("苏州火车站 江苏省苏州市姑苏区北环西路", text(row, R.id.tv_name) + " " + text(row, R.id.tv_desc));
        click(row.findViewById(R.id.btn_switch));
        until(() -> text(v, R.id.tv_addrress).equals("江苏省苏州市姑苏区北环西路"));

        ((TextView) m.findViewById(R.id.et_phone)).setText("1380013800");
        click(m.findViewById(R.id.tv_sure));
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) m.findViewById(R.id.et_phone)).setText("13800138000");
        click(m.findViewById(R.id.tv_sure));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) m.findViewById(R.id.et_people)).setText("李工");
        click(m.findViewById(R.id.tv_sure));
        shadowOf(a).receiveResult(i, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("江苏省苏州市姑苏区北环西路\n李工 13800138000", text(f, R.id.tv_addrress));
    }


    /** The device's geocoder: a few known places; reverse geocoding gives the nearest, a name search those that contain it. */
    @Implements(Geocoder.class)
    public static class Places {
        static final List<Address> ALL = new ArrayList<>();

        static {
            add("上海市", "上海市", "黄浦区", "人民广场", "上海市黄浦区人民大道200号", 31.2304, 121.4737);
            add("上海市", "上海市", "浦东新区", "陆家嘴工地", "上海市浦东新区陆家嘴环路1000号", 31.2397, 121.4998);
            add("上海市", "上海市", "黄浦区", "上海博物馆", "上海市黄浦区人民大道201号", 31.2285, 121.4755);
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
