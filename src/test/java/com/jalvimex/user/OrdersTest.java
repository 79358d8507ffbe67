/*
 * Robolectric tests of the user's orders with drivers, run against a live server reached through
 * plain HTTP (api) and dev endpoints that make drivers take tasks or expire orders. order
 * publishes a task and has it taken. The screens are then driven by clicks and read back through
 * adapter data, laid-out rows and toasts. confirm works on whichever dialog was shown last, so
 * each call must follow the click that opens the confirm-code dialog. The tests cover paging with
 * an offline attempt, confirming by code from the list, the negotiation detail with its countdown
 * and driver sheet, and expiry.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvimex.user.LiteBean.MYcarVerListBean;
import com.jalvimex.user.activity.AccountDayActivity;
import com.jalvimex.user.activity.AccountMonthListActivity;
import com.jalvimex.user.activity.MyCarVerificationActivity;
import com.jalvimex.user.activity.NegotiationDetailsActivity;
import com.jalvimex.user.bean.UserInfor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders drivers took: the list by status with the confirm-code dialog, and the negotiation detail. */
public class OrdersTest extends AppTest {
    /** Publishes a task as the user (home/taskAct) and has a driver take it; the reply of /dev/take. */
    static JSONObject order(UserInfor u, String type, String typeNum, String more) {
        // The first entry of the task list read right after publishing is taken as the task just
        // published. more is appended to the dev query string as it stands, so it must begin with
        // '&'.
        api(u, "home/taskAct", "{car_id:1,num:2,sku_id:4,type:'" + type + "',type_num:'" + typeNum
                + "',jctime:'2026-12-01',contact_name:'张三',contact_tel:'13812345678',end_address:'工地'}");
        int task = api(u, "home/userTaskList", "{}").getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("id");
        return dev("/dev/take?task_id=" + task + more).getJSONObject("data");
    }

    static JSONObject api(UserInfor u, String path, String json) {
        try {
            // The base URL comes from the jalvimex.server system property. setDoOutput makes
            // HttpURLConnection send a POST carrying the JSON body and the user's token header.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jalvimex.server") + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", u.token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (Exception e) {
            // A connection failure, an HTTP error status or a parse failure is rethrown unchecked,
            // so callers and lambdas need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Runs r and returns the toast it leads to. */
    static String toast(Runnable r) {
        // Counting toasts instead of resetting them still waits for one shown after r runs, even
        // when its text matches an earlier toast.
        int n = ShadowToast.shownToastCount();
        r.run();
        until(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    static View view(Object o) {
        // Any other object must be a View, or the cast fails.
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
    }

    /** The laid-out view of row k of the list with this id in o (an activity, dialog or view). */
    static View row(Object o, int id, int k) {
        RecyclerView rv = view(o).findViewById(id);
        rv.scrollToPosition(k);
        // Scrolling only requests layout. Idling the main looper for 50 ms lets the row be laid
        // out; otherwise findViewHolderForAdapterPosition returns null and itemView throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(k).itemView;
    }

    static <T> List<T> data(Activity a, int id) {
        // Unchecked cast: the list's adapter must be a BaseQuickAdapter, and its data list is read
        // directly.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    static String text(Object o, int id) {
        return ((TextView) view(o).findViewById(id)).getText().toString();
    }

    /** Fills in the confirm-code dialog (the second result if rb2) and sends it. */
    static String confirm(String code, boolean rb2) {
        Dialog d = ShadowDialog.getLatestDialog();
        // rb2 is clicked only when asked, so false sends the dialog's default choice.
        if (rb2) d.findViewById(R.id.rb2).performClick();
        ((EditText) d.findViewById(R.id.et_code)).setText(code);
        return toast(() -> d.findViewById(R.id.tv_sure).performClick());
    }

    @Test
    public void listPagesConfirmsByCodeAndOpensTheOrderScreens() {
        UserInfor u = loggedIn("&is_auth=1");
        for (int k = 0; k < 9; k++) order(u, "3", "", "");
        JSONObject day = order(u, "1", "2", ""), month = order(u, "2", "1", "");
        MyCarVerificationActivity a = Robolectric.setupActivity(MyCarVerificationActivity.class);
        // Eleven orders exist: nine of type 3, then the day and month orders. A page holds ten, so
        // the eleventh arrives only through load-more.
        until(() -> data(a, R.id.recyclerView).size() == 10);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // offline, load-more stops at once and keeps its page
        assertEquals("暂无网络", toast(() -> rv.scrollBy(0, 100000)));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Scrolling up and then down again triggers load-more once more now that the network is
        // back.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        until(() -> data(a, R.id.recyclerView).size() == 11);
        // Rows are newest first: row 0 is the month order and row 1 the day order, whose work text
        // shows its 2-day shift.
        View r = row(a, R.id.recyclerView, 1);
        assertEquals("洽谈中", text(r, R.id.statu));
        assertEquals("作业量： 台班/2天,25吨2台", text(r, R.id.tv_work));

        r.findViewById(R.id.tvStatu).performClick();
        // An empty code is refused with the fill-in toast, and the dialog stays open for another
        // try.
        assertEquals("请填写核销码", confirm("", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("核销码错误", confirm("1", false));
        row(a, R.id.recyclerView, 2).findViewById(R.id.tvStatu).performClick();
        assertEquals("核销码错误", confirm("1", true)); // the next dialog starts from its own rb1
        // The month order heads the list, so it goes first. Once it leaves this tab the day order
        // moves to row 0, which the until waits for before clicking.
        for (JSONObject o : new JSONObject[]{month, day}) {
            until(() -> OrdersTest.<MYcarVerListBean>data(a, R.id.recyclerView).get(0).order_id == o.getIntValue("order_id"));
            row(a, R.id.recyclerView, 0).findViewById(R.id.tvStatu).performClick();
            assertEquals("核销成功，协商成功", confirm(o.getString("confirm_code"), false));
        }
        // The two confirmed orders leave 9 of the 11 in this tab.
        until(() -> data(a, R.id.recyclerView).size() == 9);

        // The second tab lists the two confirmed orders, month then day. Each opens its accounting
        // screen with the order id as a String extra.
        a.findViewById(R.id.tv_tab2).performClick();
        until(() -> data(a, R.id.recyclerView).size() == 2);
        Class<?>[] opens = {AccountMonthListActivity.class, AccountDayActivity.class};
        for (int k = 0; k < 2; k++) {
            r = row(a, R.id.recyclerView, k);
            assertEquals("已谈成", text(r, R.id.statu));
            r.findViewById(R.id.tv_status).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[k].getName(), i.getComponent().getClassName());
            assertEquals((k == 0 ? month : day).getString("order_id"), i.getStringExtra("ids"));
        }
        // r is still row 1, the day order, so tapping the row itself opens its negotiation detail
        // with an int id.
        r.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NegotiationDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(day.getIntValue("order_id"), i.getIntExtra("ids", 0));
    }

    static NegotiationDetailsActivity detail(JSONObject o, String title) {
        NegotiationDetailsActivity a = Robolectric.buildActivity(NegotiationDetailsActivity.class, new Intent()
                .putExtra("ids", o.getIntValue("order_id"))).setup().get();
        // The title set from the order's status shows that the detail has loaded.
        until(() -> text(a, R.id.appTitle).equals(title));
        return a;
    }

    @Test
    public void detailCountsDownShowsTheDriverAndConfirmsTheResult() {
        UserInfor u = loggedIn("&is_auth=1");
        String driver = newMobile();
        // hours=1 gives the order one hour to run, and mobile sets the driver's number used by the
        // masking checks.
        JSONObject o = order(u, "1", "2", "&hours=1&mobile=" + driver);
        NegotiationDetailsActivity a = detail(o, "洽谈中详情页");
        long left = ((CountdownView) a.findViewById(R.id.countdown)).getRemainTime();
        // The countdown starts near 3,600,000 ms, and up to 100 s may pass while loading.
        assertTrue(left > 3500_000 && left <= 3600_000);
        assertEquals("联系人电话：138****5678", text(a, R.id.tv_phine));
        // In an 11-digit number, digits 0–2 and 7–10 stay visible around four asterisks.
        assertEquals(driver.substring(0, 3) + "****" + driver.substring(7), text(a, R.id.tv_user_name));

        a.findViewById(R.id.tv_user_name).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet names the driver by the last four digits and dials the full number through a
        // tel: URI.
        assertEquals("司机" + driver.substring(7), text(sheet, R.id.tv_name));
        assertEquals(driver, text(sheet, R.id.tv_phone));
        sheet.findViewById(R.id.tv_boda).performClick();
        assertEquals("tel:" + driver, shadowOf(a).getNextStartedActivity().getData().toString());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(R.id.tv_sure).performClick();
        // With rb2 and the right code, the failed result is submitted. The page becomes the
        // not-agreed detail with its confirm button hidden and the failure time shown.
        assertEquals("已提交，协商未成功", confirm(o.getString("confirm_code"), true));
        until(() -> text(a, R.id.appTitle).equals("未谈成详情页"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_sure).getVisibility());
        assertTrue(text(a, R.id.tv_time_no).startsWith("未谈成时间：20"));
    }

    @Test
    public void aNewDialogSendsItsOwnChoiceAndTheDealHidesTheTimeLeft() {
        JSONObject o = order(loggedIn("&is_auth=1"), "1", "2", "");
        NegotiationDetailsActivity a = detail(o, "洽谈中详情页");
        // The first dialog is sent with rb2 and a wrong code. The second, opened anew, sends its
        // default choice with the right code, and the success shows that rb2 did not carry over.
        a.findViewById(R.id.tv_sure).performClick();
        assertEquals("核销码错误", confirm("1", true));
        a.findViewById(R.id.tv_sure).performClick();
        assertEquals("核销成功，协商成功", confirm(o.getString("confirm_code"), false));
        until(() -> text(a, R.id.appTitle).equals("已谈成详情页"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_statu0).getVisibility());
    }

    @Test
    public void anExpiredOrderRefusesTheCodeAndShowsAsOvertime() {
        UserInfor u = loggedIn("&is_auth=1");
        JSONObject o = order(u, "1", "2", "");
        MyCarVerificationActivity a = Robolectric.setupActivity(MyCarVerificationActivity.class);
        until(() -> data(a, R.id.recyclerView).size() == 1);
        // expire_in=0 expires the order on the server while the list still shows it, so the server
        // refuses the code.
        dev("/dev/order?expire_in=0&order_id=" + o.getString("order_id"));
        row(a, R.id.recyclerView, 0).findViewById(R.id.tvStatu).performClick();
        assertEquals("订单已超时", confirm(o.getString("confirm_code"), false));
        until(() -> data(a, R.id.recyclerView).isEmpty());
        // The fourth tab lists expired orders.
        a.findViewById(R.id.tv_tab4).performClick();
        until(() -> data(a, R.id.recyclerView).size() == 1);
        assertEquals("已超时", text(row(a, R.id.recyclerView, 0), R.id.statu));

        NegotiationDetailsActivity d = detail(o, "已超时详情页");
        // An expired order shows no time left, no confirm button and the expired mark.
        assertEquals(0, ((CountdownView) d.findViewById(R.id.countdown)).getRemainTime());
        assertEquals(View.GONE, d.findViewById(R.id.tv_sure).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_statu22).getVisibility());
    }
}
