/*
 * Tests the address picker opened from the rent form, with Geocoder replaced by Places, which
 * reads from a fixed table of four rows. A GPS fix is installed through the shadow
 * LocationManager. The test checks that the address follows the fix, then a map tap, then a chosen
 * search result. It also checks the phone and contact validation and that the result is handed
 * back to the form tab. open, click, text, set and the form activity a come from RentCarTest's
 * static members.
 */
package com.jalvimex.user;

import static com.jalvimex.user.RentCarTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.jalvimex.user.activity.MapActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Registers Places as Geocoder's shadow for every test in this class.
 */
@Config(shadows = MapTest.Places.class)
public class MapTest extends AppTest {
    @Test
    public void fixTapAndSearchSetTheAddressThatGoesBackToTheTab() {
        loggedIn("&is_auth=1");
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location("gps");
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        lm.setProviderEnabled("gps", true);
        // The fix sits exactly on the first row, so reverse geocoding gives 人民大道200号.
        lm.setLastKnownLocation("gps", fix);
        View f = open("汽车吊", 0, null);
        click(f, R.id.ll_addrress);
        Intent i = shadowOf(a).getNextStartedActivity();
        MapActivity m = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        View v = m.findViewById(android.R.id.content);
        until(() -> text(v, R.id.tv_addrress).equals("上海市黄浦区人民大道200号"));
        MapView map = m.findViewById(R.id.map);

        // The second row's coordinates are projected to screen pixels and an ACTION_UP is sent
        // there. The nearest row then becomes 201号.
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(31.2285, 121.4755));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        until(() -> text(v, R.id.tv_addrress).equals("上海市黄浦区人民大道201号"));

        click(v, R.id.searchButton);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        set(v, R.id.keyWord, "苏州");
        click(v, R.id.searchButton);
        // Search results appear in a popup window whose content is a RecyclerView, so the test
        // waits for it to have children.
        until(() -> shadowOf(app).getLatestPopupWindow() != null && ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()).getChildCount() > 0);
        View row = ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("苏州火车站 江苏省苏州市姑苏区北环西路", text(row, R.id.tv_name) + " " + text(row, R.id.tv_desc));
        click(row, R.id.btn_switch);
        until(() -> text(v, R.id.tv_addrress).equals("江苏省苏州市姑苏区北环西路"));

        set(v, R.id.et_phone, "1380013800");
        click(v, R.id.tv_sure);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        set(v, R.id.et_phone, "13800138000");
        click(v, R.id.tv_sure);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        set(v, R.id.et_people, "李工");
        click(v, R.id.tv_sure);
        // The picker's result is delivered to the form by hand with receiveResult, and the tab
        // then shows the address above the contact and phone.
        shadowOf(a).receiveResult(i, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("江苏省苏州市姑苏区北环西路\n李工 13800138000", text(f, R.id.tv_addrress));
    }

    /** The device's geocoder: the nearest known place, or those whose row holds the name. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Each row holds admin area, locality, sublocality, feature name, address line, latitude
         * and longitude, separated by spaces, so no field may contain a space.
         */
        static final String[] ROWS = {"上海市 上海市 黄浦区 人民广场 上海市黄浦区人民大道200号 31.2304 121.4737",
                "上海市 上海市 黄浦区 上海博物馆 上海市黄浦区人民大道201号 31.2285 121.4755",
                "上海市 上海市 浦东新区 陆家嘴 上海市浦东新区陆家嘴环路1000号 31.2397 121.4998",
                "江苏省 苏州市 姑苏区 苏州火车站 江苏省苏州市姑苏区北环西路 31.3310 120.6100"};

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // An empty name keeps every row, because every string contains the empty string.
            List<Address> l = getFromLocationName("", max);
            // Rows are sorted by straight-line distance in degrees. For the fix 31.2304, 121.4737
            // the first row has distance 0 and comes first.
            l.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng)));
            // Only the nearest row is returned, whatever max is, and ROWS being non-empty keeps
            // subList(0, 1) in range.
            return l.subList(0, 1);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> l = new ArrayList<>();
            for (String r : ROWS) {
                String[] c = r.split(" ");
                Address a = new Address(Locale.CHINA);
                a.setAdminArea(c[0]);
                a.setLocality(c[1]);
                a.setSubLocality(c[2]);
                a.setFeatureName(c[3]);
                a.setAddressLine(0, c[4]);
                a.setLatitude(Double.parseDouble(c[5]));
                a.setLongitude(Double.parseDouble(c[6]));
                // The name is matched against the whole row, so a province or district also
                // matches; "苏州" matches only the last row.
                if (r.contains(name)) l.add(a);
            }
            return l;
        }
    }
}
