/*
 * Checks the user's side of work records for a settled order. reported() builds such an order with
 * reported days, and the day, month list and month screens then open with its id. days() and
 * month() join each row's status digit into one string, such as 1111. Confirming turns a 1 into 2,
 * and disputing turns it into 3.
 */
package com.jalvimex.user;

import static com.jalvimex.user.OrdersTest.data;
import static com.jalvimex.user.OrdersTest.row;
import static com.jalvimex.user.OrdersTest.text;
import static com.jalvimex.user.OrdersTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.jalvimex.user.activity.AccountDayActivity;
import com.jalvimex.user.activity.AccountMonthActivity;
import com.jalvimex.user.activity.AccountMonthListActivity;
import com.jalvimex.user.bean.DateheLiistBean;
import com.jalvimex.user.bean.HesuanListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Work records of a settled order: the days of a day order, the months and days of a month order. */
public class WorkRecordsTest extends AppTest {
    /** A settled order of the given type whose driver reported its first n days; its id. */
    static String reported(String type, String typeNum, int n) {
        // The order from MessageTest.worked already counts as the first reported day, so the loop
        // reports n - 1 more; 4 gives four reported days.
        String id = "" + MessageTest.worked(loggedIn("&is_auth=1"), type, typeNum);
        for (int k = 1; k < n; k++) dev("/dev/report?order_id=" + id);
        return id;
    }

    static boolean allTicked(Activity a) {
        // Compares the resource the select-all icon was set from; the checked mipmap means
        // select-all is ticked.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_all)).getDrawable()).getCreatedFromResId() == R.mipmap.account_yes_check;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static View slot(Activity a, int day) {
        // Row day of the outer list, then the first row of its nested list, which is that day's
        // slot.
        return row(row(a, R.id.recyclerview, day), R.id.recyclerview, 0);
    }

    static String days(Activity a) {
        String s = "";
        for (DateheLiistBean.DataDTO.ListDTO d : OrdersTest.<DateheLiistBean.DataDTO.ListDTO>data(a, R.id.recyclerview)) s += d.children.get(0).status;
        return s;
    }

    @Test
    public void daySlotsAreTickedOneByOneOrAllThenAgreedOrDisputed() {
        // A day order of 3.5 gives 4 days, and the last shows as a morning of 0.5 day.
        String id = reported("1", "3.5", 4);
        AccountDayActivity a = Robolectric.buildActivity(AccountDayActivity.class, new Intent().putExtra("ids", id)).setup().get();
        until(() -> days(a).equals("1111"));
        assertEquals("工程时间:上午-0.5天", text(slot(a, 3), R.id.tv_time_after));
        slot(a, 0).findViewById(R.id.iv_time_after).performClick();
        assertEquals("确认成功", toast(() -> click(a, R.id.tv_aud)));
        until(() -> days(a).equals("2111"));
        // Select-all stays unticked until the last of slots 1 to 3 is ticked.
        for (int k = 1; k < 4; k++) {
            assertFalse(allTicked(a));
            slot(a, k).findViewById(R.id.iv_time_after).performClick();
        }
        assertTrue(allTicked(a));
        // This tap clears every tick, so the dispute stops on the no-selection toast; the second
        // tap ticks all again.
        click(a, R.id.tv_all);
        assertEquals("请选择记录", toast(() -> click(a, R.id.tv_real)));
        click(a, R.id.tv_all);
        assertTrue(allTicked(a));
        assertEquals("已提出争议", toast(() -> click(a, R.id.tv_real)));
        until(() -> days(a).equals("2333"));
        int[] colors = {R.color.textred, R.color.yellow};
        // The agreed slot 0 shows red and the disputed slot 1 shows yellow.
        for (int k = 0; k < 2; k++) assertEquals(a.getColor(colors[k]), ((ColorDrawable) slot(a, k).getBackground()).getColor());
    }

    static String month(Activity a) {
        String s = "";
        for (HesuanListBean.DataDTO.ListDTO d : OrdersTest.<HesuanListBean.DataDTO.ListDTO>data(a, R.id.recyclerview)) s += d.status;
        return s;
    }

    @Test
    public void monthsOpenTheirDaysToAgreeOrDispute() {
        // A two-month order with 3 reported days lists 2 month rows; the first covers 31 days with
        // 0 finished.
        String id = reported("2", "2", 3);
        AccountMonthListActivity l = Robolectric.buildActivity(AccountMonthListActivity.class, new Intent().putExtra("ids", id)).setup().get();
        until(() -> data(l, R.id.recyclerview).size() == 2);
        View r = row(l, R.id.recyclerview, 0);
        assertEquals("12月 已完成：0/31 2026-12-01至2026-12-31", text(r, R.id.tv_time) + " " + text(r, R.id.tv_statu) + " " + text(r, R.id.tv_times));
        r.performClick();
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals("2026-12-01", i.getStringExtra("month"));

        AccountMonthActivity a = Robolectric.buildActivity(AccountMonthActivity.class, i).setup().get();
        // 31 digits, one for each day of the first month: the 3 reported days, then 28 unreported
        // ones.
        until(() -> month(a).equals("1110000000000000000000000000000"));
        row(a, R.id.recyclerview, 0).findViewById(R.id.iv_time_after).performClick();
        assertFalse(allTicked(a));
        assertEquals("确认成功", toast(() -> click(a, R.id.tv_aud)));
        // Select-all then picks the two still-reported days and disputes them, so 2110 becomes
        // 2330.
        until(() -> month(a).startsWith("2110"));
        click(a, R.id.tv_all);
        assertTrue(allTicked(a));
        assertEquals("已提出争议", toast(() -> click(a, R.id.tv_real)));
        until(() -> month(a).startsWith("2330"));
    }
}
