/*
 * Opens screens with Robolectric and checks what they show: each title bar, the screens their taps
 * start, and on the download screen the view intent for the driver APK and the status-bar style
 * set on pause. open() both builds a screen and checks its title, so each test line opens and
 * checks one screen.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.activity.AddEquipmentActivity;
import com.jalvimex.user.activity.CarDetailActivity;
import com.jalvimex.user.activity.DownDriverActivity;
import com.jalvimex.user.activity.EquipmentDetailsActivity;
import com.jalvimex.user.activity.JobWantedActivity;
import com.jalvimex.user.activity.MyDeviceActivity;
import com.jalvimex.user.activity.MyReleaseRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The driver-app download and the screens that only show. */
public class ShowScreensTest extends AppTest {
    /**
     * setup() runs the whole create, start and resume sequence before R.id.appTitle is read, so a
     * title set at any of those steps is what gets compared; the activity is returned for further
     * taps.
     */
    static <T extends Activity> T open(Class<T> screen, String title) {
        T a = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.appTitle)).getText().toString());
        return a;
    }

    @Test
    public void downloadOpensTheDriverAppLinkAndPauseStylesTheStatusBar() {
        ActivityController<DownDriverActivity> c = Robolectric.buildActivity(DownDriverActivity.class).setup();
        DownDriverActivity a = c.get();
        a.findViewById(R.id.ll_down).performClick();
        // The start may come after the click returns, so this polls with peek, which leaves the
        // intent queued for getNextStartedActivity to take.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("jalvimex.server") + "/files/driver.apk", view.getDataString());
        c.pause();
        // After pause the status bar must be transparent (colour 0) and carry the light-status-bar
        // flag.
        assertEquals(0, a.getWindow().getStatusBarColor());
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void showOnlyScreensOpenWithTheirTitlesAndViews() {
        MyDeviceActivity device = open(MyDeviceActivity.class, "我的设备");
        device.findViewById(R.id.tv_add).performClick();
        // Each getNextStartedActivity call takes the oldest queued intent, so the two checks see
        // the two taps in order.
        assertEquals(AddEquipmentActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        device.findViewById(R.id.item_detail).performClick();
        assertEquals(EquipmentDetailsActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        open(CarDetailActivity.class, "二手吊车详情");
        open(JobWantedActivity.class, "发布（我要招聘");
        MyReleaseRecordActivity release = open(MyReleaseRecordActivity.class, "我的发布");
        TabLayout tabs = release.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("我要招聘", tabs.getTabAt(2).getText().toString());
        ViewGroup labels = release.findViewById(R.id.lableview);
        assertEquals(4, labels.getChildCount());
        assertEquals("10～20吨", ((TextView) labels.getChildAt(2)).getText().toString());
    }
}
