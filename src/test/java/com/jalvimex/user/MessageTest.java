/*
 * Robolectric tests of the message screen, run against a live server that the dev helpers seed
 * with notices and orders. Row counts and fields are read from the RecyclerView's adapter data,
 * and what is shown is read from laid-out row views. tap clicks a row and consumes the screen it
 * starts, so each later tap sees its own intent. One test follows paging, refresh and read marks
 * back to the home badge; the other checks which screen each message type opens and that tapped
 * messages stop counting as unread.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.activity.AccountDayActivity;
import com.jalvimex.user.activity.AccountMonthListActivity;
import com.jalvimex.user.activity.MessageRemindActivity;
import com.jalvimex.user.activity.NegotiationDetailsActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.bean.MsgListDTO;
import com.jalvimex.user.bean.UserInfor;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Messages: the list with its unread marks, what each type opens, and the home badge. */
public class MessageTest extends AppTest {
    /** A driver takes a new task of this type, the user confirms the deal and the driver reports a day; the order id. */
    static int worked(UserInfor u, String type, String typeNum) {
        // The driver takes the task first, so the order and its confirm code exist before the user
        // confirms with coop_status '2'. The dev report then adds the day's work on that order.
        JSONObject o = OrdersTest.order(u, type, typeNum, "");
        OrdersTest.api(u, "home/confirmCode", "{id:" + o.getString("order_id") + ",confirm_code:'" + o.getString("confirm_code") + "',coop_status:'2'}");
        dev("/dev/report?order_id=" + o.getString("order_id"));
        return o.getIntValue("order_id");
    }

    static List<MsgListDTO> rows(Activity a) {
        return OrdersTest.data(a, R.id.recyclerView);
    }

    static View row(Activity a, int k) {
        return OrdersTest.row(a.getWindow().getDecorView(), R.id.recyclerView, k);
    }

    /** Taps row k and returns the screen it opens. */
    static Intent tap(Activity a, int k) {
        row(a, k).performClick();
        // peekNextStartedActivity only looks. getNextStartedActivity then removes the intent, so
        // the next tap waits for a fresh one and does not get this one again.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void listsPageByPageOpensNoticesAndTheBadgeDrops() throws Exception {
        loggedIn("&is_auth=1");
        // Fifteen notices plus one unread message the server already holds make the 16 awaited on
        // the badge. A page holds 15, so the 16th row comes only from load-more.
        for (int k = 1; k <= 15; k++) dev("/dev/notice?title=n" + k);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.msg_num);
        until(() -> badge.getText().toString().equals("16"));
        home.get().findViewById(R.id.iv_new).performClick();
        ActivityController<MessageRemindActivity> c = Robolectric.buildActivity(MessageRemindActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        // Home is stopped as it would be when the message screen covers it, so its later restart
        // loads the badge count again.
        home.pause().stop();
        Activity a = c.get();
        until(() -> rows(a).size() == 15);
        assertEquals("系统公告\nn15", texts(row(a, 0)));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.unres).getVisibility());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling far past the end triggers load-more for the second page.
        list.scrollBy(0, 100000);
        until(() -> rows(a).size() == 16);

        Intent web = tap(a, 15);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("公告详情", web.getStringExtra("title"));
        assertEquals("<p>发布租车需求后，司机抢单会通过消息通知您。</p>", web.getStringExtra("content"));
        c.pause().stop().restart().start().resume(); // back from the notice: the list starts again from page 1
        until(() -> rows(a).size() == 15);
        // row scrolls the list back to position 0, so the next scrollBy starts from the top and
        // again reaches the end.
        row(a, 0);
        list.scrollBy(0, 100000);
        until(() -> rows(a).size() == 16);
        assertEquals(View.GONE, row(a, 15).findViewById(R.id.unres).getVisibility());

        dev("/dev/notice?title=" + URLEncoder.encode("停电通知", "UTF-8") + "&content=" + URLEncoder.encode("<p>明日停电</p>", "UTF-8"));
        // Pull-to-refresh reloads page 1, now headed by the new notice, so the list is back to 15
        // rows.
        pull(a.findViewById(R.id.refresh_layout));
        until(() -> rows(a).size() == 15 && rows(a).get(0).content.equals("停电通知"));
        assertEquals("<p>明日停电</p>", tap(a, 0).getStringExtra("content"));
        c.pause().stop().restart().start().resume();
        until(() -> rows(a).get(0).is_look.equals("1"));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.unres).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.unres).getVisibility());
        c.pause().stop().destroy();
        home.restart().start().resume();
        // Worked count: 16 unread plus the new notice is 17, and the two notices opened bring it
        // to 15.
        until(() -> badge.getText().toString().equals("15"));
    }

    @Test
    public void eachTypeOpensItsScreenAndIsMarkedRead() {
        UserInfor u = loggedIn("&is_auth=1");
        // With both orders the list holds five rows, newest first, with the month order's messages
        // above the day order's.
        int day = worked(u, "1", "2"), month = worked(u, "2", "1");
        Activity a = Robolectric.setupActivity(MessageRemindActivity.class);
        until(() -> rows(a).size() == 5);
        assertEquals("计工核算提醒", texts(row(a, 0)).split("\n")[0]);
        assertEquals("抢单成功", texts(row(a, 1)).split("\n")[0]);
        // AccountMonthListActivity and AccountDayActivity receive the order id as a String extra;
        // NegotiationDetailsActivity receives it as an int.
        Intent i = tap(a, 0);
        assertEquals(AccountMonthListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("" + month, i.getStringExtra("ids"));
        i = tap(a, 1);
        assertEquals(NegotiationDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(month, i.getIntExtra("ids", 0));
        i = tap(a, 2);
        assertEquals(AccountDayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("" + day, i.getStringExtra("ids"));
        assertEquals(WebActivity.class.getName(), tap(a, 4).getComponent().getClassName());
        // Four of the five rows were tapped, so only row 3 stays unread and counted.
        until(() -> OrdersTest.api(u, "index/getMsgCount", "{}").getJSONObject("data").getIntValue("msg_count") == 1);
    }

    static String texts(View v) {
        // Joins the texts of the visible TextViews in the subtree, depth first and one per line,
        // trimmed at both ends.
        StringBuilder s = new StringBuilder();
        collect(v, s);
        return s.toString().trim();
    }

    static void collect(View v, StringBuilder s) {
        // A view that is not VISIBLE drops its whole subtree. TextView subclasses such as Button
        // or EditText also add their text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), s);
    }
}
