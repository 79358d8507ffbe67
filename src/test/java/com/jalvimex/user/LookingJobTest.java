package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.activity.LookDetailActivity;
import com.jalvimex.user.activity.LookingJobActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.bean.UserInfor;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My published tasks: the list (pages, refresh, cache, empty view), the on/off switch, 编辑 and the detail. */
public class LookingJobTest extends AppTest {
    static final String TASK = "{'act':'add','car_id':1,'sku_id':1,'num':2,'type':'1','type_num':'3','type_price':'800',"
            + "'dzwtckg':'3,2,1','end_address':'成都市武侯区天府大道1号','contact_name':'张三','contact_tel':'13800000000','jctime':'2026-12-20 08:00'}";

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static List<LookJobListBean> rows(Activity a) {
        return ((com.jalvimex.user.adapter.LookJobAdapter) list(a).getAdapter()).getData();
    }

    static View row(Activity a, int position) {
        until(() -> list(a).findViewHolderForAdapterPosition(position) != null);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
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

    /** A tap on the switch: pressed while its click runs. */
    static void press(View sw) {
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
    }

    @Test
    public void listsPageByPageWithRefreshCacheAndEmptyView() throws Exception {
        UserInfor u = loggedIn("&is_auth=1");
        LookJobListBean stale = new LookJobListBean();
        stale.car_name = "挖机";
        stale.save();
        ActivityController<LookingJobActivity> c = Robolectric.buildActivity(LookingJobActivity.class).create();
        Activity a = c.get();
        assertEquals("挖机", rows(a).get(0).car_name); // the cache shows before the reply
        c.start().resume().visible();
        until(() -> rows(a).isEmpty());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) row(a, 0)).getChildAt(0)).getText());
        assertTrue(LitePal.findAll(LookJobListBean.class).isEmpty());

        for (int k = 0; k < 12; k++) assertEquals(1, OrdersTest.api(u, "home/taskAct", TASK).getIntValue("code"));
        pull(a.findViewById(R.id.refresh_layout));
        until(() -> rows(a).size() == 10);
        int newest = rows(a).get(0).ids;
        assertEquals(10, LitePal.findAll(LookJobListBean.class).size());
        assertEquals("编号  " + newest, ((TextView) row(a, 0).findViewById(R.id.tv_id)).getText());
        assertEquals("【汽车吊】8吨/2台", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText());
        assertEquals("作业量： 台班/3天,8吨2台", ((TextView) row(a, 0).findViewById(R.id.tv_job_time)).getText());

        list(a).scrollBy(0, 100000);
        until(() -> rows(a).size() == 12);
        assertEquals(newest - 11, (int) rows(a).get(11).ids);
        assertEquals(12, LitePal.findAll(LookJobListBean.class).size());
        list(a).scrollBy(0, 100000); // page 3 is empty
        until(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).isLoading());
        assertEquals(12, rows(a).size());

        pull(a.findViewById(R.id.refresh_layout));
        until(() -> rows(a).size() == 10);
        assertEquals(10, LitePal.findAll(LookJobListBean.class).size());
    }
}
