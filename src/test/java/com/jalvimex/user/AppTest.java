package com.jalvimex.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.bean.UserInfor;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM and the app is pointed at it
 * before any of its classes read the address; helpers wait for replies and play the other side.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        System.setProperty("jalvimex.server", backend.Server.start());
    }

    private static int users;

    /** A mobile number no other test uses. */
    public static String newMobile() {
        return String.format("137%08d", (System.nanoTime() / 1000 + ++users) % 100000000);
    }

    /** GET on one of the backend's own routes (/dev/...), as the driver's or operator's side. */
    public static JSONObject dev(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jalvimex.server") + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new customer account, stored as the logged-in user the way LoginActivity stores it, once
     * the screens already open have had their replies.
     */
    public static UserInfor loggedIn(String query) {
        settle();
        JSONObject reply = dev("/dev/user?mobile=" + newMobile() + query);
        UserInfor user = JSON.parseObject(reply.getJSONObject("data").getJSONObject("userinfo").toJSONString(), UserInfor.class);
        user.save();
        return user;
    }

    /**
     * Lets the requests still on their way (OkHttp names its thread after the URL while a call runs)
     * reach their screens, and runs what the test left posted, such as ButterKnife's re-enabling of
     * clicks: otherwise a late reply, or a static flag, would act in the next test.
     */
    @After
    public void finish() {
        settle();
    }

    public static void settle() {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"));
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger dragged down the list from its top: SwipeRefreshLayout's pull to refresh. It calls its listener when
     * the spinner's animation ends, which takes drawn frames that Robolectric doesn't draw, so the end is played here.
     */
    static void pull(View v) throws Exception {
        ((RecyclerView) v.findViewById(R.id.recyclerView)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 600; y += 20) v.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, 600, 0));
        assertTrue(((SwipeRefreshLayout) v).isRefreshing());
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
    }

    /** Runs the main looper until the condition holds, as replies arrive on other threads. */
    public static void until(BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            assertTrue("timed out", tries < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
