/*
 * Tests the home page inside MainActivity. Static helpers store the client config, reach the
 * banner's ViewPager and the car grid's TaskAdapter, and tap the grid's second item, and
 * OrdersTest and MessageTest reuse them. The first test seeds a cached banner and waits for the
 * server's banners, cars, types and unread badge. It then follows the banner to WebActivity, a car
 * tap by an unverified user through a dialog to PersonalDataActivity, and the badge to
 * MessageRemindActivity. After the account is verified and the activity restarts, the same car tap
 * opens RentCarActivity instead. The second test uses a bad token and checks that the bundled car
 * list still fills the grid.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.jalvimex.user.activity.MessageRemindActivity;
import com.jalvimex.user.activity.PersonalDataActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.adapter.TaskAdapter;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.DataCardDTO;
import com.jalvimex.user.bean.UserInfor;
import com.jalvimex.user.bean.bannerDto;
import com.jalvimex.user.bean.zyTypeBean;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home page (TaskFragment in MainActivity) against the backend stand-in. */
public class HomeTest extends AppTest {
    /** Stores the client config the way LoginActivity does. */
    static void config() {
        // Takes the data object of the config reply, maps it onto ConfigBean and saves it as a
        // LitePal row, so screens that read the stored config find it.
        JSON.parseObject(dev("/api/index/client_app_config").getJSONObject("data").toJSONString(), ConfigBean.class).save();
    }

    static ViewPager pager(MainActivity a) {
        // The banner view wraps its pager as its first child, and this cast depends on that.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    static TaskAdapter cars(MainActivity a) {
        return (TaskAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    static void tapCar(MainActivity a) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Position 1, the second car, is the one tapped. Its holder only exists after the grid has
        // laid out, so the test waits for it before clicking.
        until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void homeShowsTheStoredConfigAndServerDataAndOpensItsScreens() {
        config();
        // is_auth=0 marks the user as unverified, which is why the first car tap leads to the
        // personal-data dialog instead of the rent screen.
        UserInfor user = loggedIn("&is_auth=0");
        // A stored banner with bid 9 shows that the cache is replaced rather than merged: after
        // the reply, only the three server banners remain.
        bannerDto cached = new bannerDto();
        cached.bid = 9;
        cached.image = "cached.png";
        cached.save();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals("机械租赁", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请输入您要找的设备", ((TextView) a.findViewById(R.id.tv_order_search)).getText().toString());
        TextView badge = a.findViewById(R.id.msg_num);
        // Waits for all four asynchronous results at once: three banner pages, server images for
        // the cars, three stored types and a visible unread badge.
        until(() -> pager(a).getAdapter().getCount() == 3 && cars(a).getData().get(0).image.contains("/static/car1")
                && LitePal.findAll(zyTypeBean.class).size() == 3 && badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertEquals(3, LitePal.findAll(bannerDto.class).size());
        assertEquals(6, LitePal.findAll(DataCardDTO.class).size());

        until(() -> pager(a).getChildCount() > 0);
        // Clicking the first banner page starts WebActivity with that banner's title and its
        // detail text as the content extra.
        pager(a).getChildAt(0).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新用户发布租车需求免服务费", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("content").contains("活动详情"));

        tapCar(a);
        // For an unverified user the car tap opens a dialog instead of an activity. Confirming it
        // starts PersonalDataActivity with statu 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent data = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals(1, data.getIntExtra("statu", -1));

        a.findViewById(R.id.iv_new).performClick();
        Intent messages = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageRemindActivity.class.getName(), messages.getComponent().getClassName());
        MessageRemindActivity m = Robolectric.buildActivity(MessageRemindActivity.class, messages).setup().get();
        until(() -> MessageTest.rows(m).size() == 1);
        MessageTest.tap(m, 0); // read
        // The read is checked on the server side: msg_count must fall to 0 after the only message
        // is tapped.
        until(() -> OrdersTest.api(user, "index/getMsgCount", "{}").getJSONObject("data").getIntValue("msg_count") == 0);

        // Verified on the other side: user/userinfo refreshes the stored user, then a car opens the rent screen.
        dev("/dev/auth?mobile=" + user.mobile);
        // Running the activity through stop and restart reruns its resume path. The wait that
        // follows needs both the stored is_auth to become "1" and the badge to be hidden.
        c.pause().stop().restart().start().resume();
        until(() -> "1".equals(LitePal.findAll(UserInfor.class).get(0).is_auth) && badge.getVisibility() == View.GONE);
        tapCar(a);
        Intent rent = shadowOf(a).getNextStartedActivity();
        assertEquals(RentCarActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("履带吊", rent.getStringExtra("name"));
    }

    @Test
    public void withoutServerCarsTheBundledOnesShow() {
        UserInfor user = loggedIn("");
        // With the stored token replaced by "expired", the server calls fail and a login toast
        // shows. The grid still holds the bundled cars, whose images are empty strings, and six
        // DataCardDTO rows.
        user.token = "expired";
        user.save();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ShadowToast.showedToast("请先登录"));
        assertEquals("履带吊", cars(a).getData().get(1).name);
        assertEquals("", cars(a).getData().get(1).image);
        assertEquals(6, LitePal.findAll(DataCardDTO.class).size());
    }
}
