/*
 * Tests the list of the user's own published tasks in LookingJobActivity. Tasks are created by
 * posting TASK to home/taskAct through OrdersTest.api. list, rows and row return the RecyclerView,
 * the adapter's data and a row's view after waiting for its holder. The tests cover the cached
 * rows shown before the reply, paging in tens with refresh, the confirm dialog behind the on/off
 * switch, editing through RentCarActivity, and the detail screen including another user's view of
 * it.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.activity.LookDetailActivity;
import com.jalvimex.user.activity.LookingJobActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.adapter.LookJobdetailAdapter;
import com.jalvimex.user.bean.JobDetailBean;
import com.jalvimex.user.bean.UserInfor;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My published tasks: the list (pages, refresh, cache, empty view), the on/off switch, 编辑 and the detail. */
public class LookingJobTest extends AppTest {
    /**
     * An add request for two units over three days at 800 each, with a total of 800 × 3 × 2 =
     * 4800. dzwtckg 3,2,1 shows in the detail as length 3, width 2 and height 1.
     */
    static final String TASK = "{'act':'add','car_id':1,'sku_id':1,'num':2,'type':'1','type_num':'3','type_price':'800','total_price':'4800',"
            + "'dzwtckg':'3,2,1','end_address':'成都市武侯区天府大道1号','contact_name':'张三','contact_tel':'13800000000','jctime':'2026-12-20 08:00'}";

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static List<LookJobListBean> rows(Activity a) {
        return ((com.jalvimex.user.adapter.LookJobAdapter) list(a).getAdapter()).getData();
    }

    static View row(Activity a, int position) {
        // A row's holder only exists once the list has laid it out, so the test waits for it.
        until(() -> list(a).findViewHolderForAdapterPosition(position) != null);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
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
        // Only create runs at first, so the row saved to LitePal is visible before start and
        // resume trigger the request.
        ActivityController<LookingJobActivity> c = Robolectric.buildActivity(LookingJobActivity.class).create();
        Activity a = c.get();
        assertEquals("挖机", rows(a).get(0).car_name); // the cache shows before the reply
        c.start().resume().visible();
        // The empty reply clears both the rows and the cache, and the empty view then takes
        // position 0.
        until(() -> rows(a).isEmpty());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) row(a, 0)).getChildAt(0)).getText());
        assertTrue(LitePal.findAll(LookJobListBean.class).isEmpty());

        // Each of the twelve adds must return code 1 for the paging counts below to hold.
        for (int k = 0; k < 12; k++) assertEquals(1, OrdersTest.api(u, "home/taskAct", TASK).getIntValue("code"));
        pull(a.findViewById(R.id.refresh_layout));
        until(() -> rows(a).size() == 10);
        int newest = rows(a).get(0).ids;
        assertEquals(10, LitePal.findAll(LookJobListBean.class).size());
        // The id label uses two spaces after 编号.
        assertEquals("编号  " + newest, ((TextView) row(a, 0).findViewById(R.id.tv_id)).getText());
        assertEquals("【汽车吊】8吨/2台", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText());
        // The workload line combines the type with type_num 3 days and the tonnage and unit count.
        assertEquals("作业量： 台班/3天,8吨2台", ((TextView) row(a, 0).findViewById(R.id.tv_job_time)).getText());

        // Scrolling to the end loads page two with the remaining 2 rows. Ids descend, so the
        // twelfth row is newest − 11, and the cache now holds all 12.
        list(a).scrollBy(0, 100000);
        until(() -> rows(a).size() == 12);
        assertEquals(newest - 11, (int) rows(a).get(11).ids);
        assertEquals(12, LitePal.findAll(LookJobListBean.class).size());
        // An empty third page ends the load without adding rows, so the test waits for loading to
        // stop and then checks the count is still 12.
        list(a).scrollBy(0, 100000); // page 3 is empty
        until(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).isLoading());
        assertEquals(12, rows(a).size());

        // A pull resets to the first page, so both the list and the cache drop back to 10.
        pull(a.findViewById(R.id.refresh_layout));
        until(() -> rows(a).size() == 10);
        assertEquals(10, LitePal.findAll(LookJobListBean.class).size());
    }

    /**
     * Reads is_on from the server; the asserts below use "1" for listed and "2" for unlisted.
     */
    static String isOn(UserInfor u, int id) {
        return OrdersTest.api(u, "home/taskDetail", "{id:" + id + "}").getJSONObject("data").getString("is_on");
    }

    @Test
    public void switchAsksFirstCancelKeepsTheStateConfirmSendsSetTask() {
        UserInfor u = loggedIn("&is_auth=1");
        // The order's task is created first, so it is older and sits at row 1. It is already
        // taken, so its switch is hidden and editing it is refused.
        OrdersTest.order(u, "1", "2", "");
        OrdersTest.api(u, "home/taskAct", TASK);
        Activity a = Robolectric.setupActivity(LookingJobActivity.class);
        until(() -> rows(a).size() == 2);
        View taken = row(a, 1);
        assertEquals(View.GONE, taken.findViewById(R.id.sw).getVisibility());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.iv_off).getVisibility());
        assertEquals("已有人抢单，不能去编辑", OrdersTest.toast(() -> taken.findViewById(R.id.tv_bianji).performClick()));
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        int id = rows(a).get(0).ids;
        Switch sw = row(a, 0).findViewById(R.id.sw);
        assertTrue(sw.isChecked());
        // The first press only opens the confirm dialog, and the switch stays checked until the
        // dialog is confirmed. Cancelling leaves the server value at "1".
        press(sw);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("你是否确定要上架/下架该商品处理", OrdersTest.text(d.getWindow().getDecorView(), R.id.tvContent));
        assertTrue(d.isShowing() && sw.isChecked());
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertTrue(sw.isChecked());
        assertEquals("1", isOn(u, id));

        press(sw);
        Dialog d2 = ShadowDialog.getLatestDialog();
        // Confirming unlists the task: the switch turns off, the off badge shows and the server
        // value becomes "2".
        assertEquals("下架成功", OrdersTest.toast(() -> d2.findViewById(R.id.tvSure).performClick()));
        assertFalse(d2.isShowing() || sw.isChecked());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_off).getVisibility());
        assertEquals("2", isOn(u, id));
        press(sw);
        assertEquals("上架成功", OrdersTest.toast(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick()));
        assertTrue(sw.isChecked());
        assertEquals("1", isOn(u, id));
        // The task is taken on the server while the list still shows it as free. The next toggle
        // is refused on confirm, and is_on stays "1".
        dev("/dev/take?task_id=" + id); // a driver takes it while it is shown
        press(sw);
        assertEquals("已有人抢单，不能上下架", OrdersTest.toast(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick()));
        assertEquals("1", isOn(u, id));
    }

    @Test
    public void editOpensTheFormWithTheTaskAndARowOpensItsDetail() throws Exception {
        UserInfor u = loggedIn("&is_auth=1");
        OrdersTest.api(u, "home/taskAct", TASK);
        LookingJobActivity a = Robolectric.setupActivity(LookingJobActivity.class);
        // The private taskbean field is read by reflection so the wait also covers it being filled
        // before 编辑 is tapped.
        Field bean = LookingJobActivity.class.getDeclaredField("taskbean");
        bean.setAccessible(true);
        until(() -> rows(a).size() == 1 && get(bean, a) != null);
        int id = rows(a).get(0).ids;
        row(a, 0).findViewById(R.id.tv_bianji).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RentCarActivity.class.getName(), i.getComponent().getClassName());
        // statu 1 and the serialized row in detail tell the form to edit this task rather than
        // create one.
        assertEquals(1, i.getIntExtra("statu", 0));
        assertEquals("汽车吊", i.getStringExtra("name"));
        assertEquals(id, (int) ((LookJobListBean) i.getSerializableExtra("detail")).ids);
        RentCarActivity r = Robolectric.buildActivity(RentCarActivity.class, i).setup().get();
        View f = RentCarTest.tab(r, "汽车吊");
        assertEquals("成都市武侯区天府大道1号\n张三 13800000000", OrdersTest.text(f, R.id.tv_addrress));
        ((TextView) f.findViewById(R.id.et_price)).setText("900");
        assertEquals("修改成功", OrdersTest.toast(() -> f.findViewById(R.id.tv_sure).performClick()));
        assertTrue(r.isFinishing());
        // A fresh list screen shows the edited price, which confirms the change reached the
        // server.
        Activity back = Robolectric.setupActivity(LookingJobActivity.class);
        until(() -> rows(back).size() == 1 && "900".equals(rows(back).get(0).type_price));

        // Tapping a row opens the detail screen with the task id in the ids extra.
        row(a, 0).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(id, i.getIntExtra("ids", 0));
        LookDetailActivity d = Robolectric.buildActivity(LookDetailActivity.class, i).setup().get();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0);
        StringBuilder all = new StringBuilder();
        // Each detail row's title and content are joined with '|' so the whole detail can be
        // compared in one assert.
        for (JobDetailBean b : ((LookJobdetailAdapter) list.getAdapter()).getData()) all.append(b.title).append(b.content).append('|');
        // the form recomputed the total: 900 x 3 days x 2
        assertEquals("任务编号：" + id + "|发布时间：" + rows(a).get(0).createtime + "|作业地点: 成都市武侯区天府大道1号|订单名称：【汽车吊】  8吨/2台|作业量：台班/3天,8吨2台|"
                + "吊装物体：长3米/宽2米/高1米|吊装高远：高度0米/远度0米|进场时间：2026-12-20 08:00|台班价格：900元|总价格：5400元|用车要求：|用车场地：|备注：|", all.toString());
        assertEquals("【汽车吊】  8吨/2台", OrdersTest.text(d.getWindow().getDecorView(), R.id.appTitle));
        assertEquals("张三", OrdersTest.text(d.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("13800000000", OrdersTest.text(d.getWindow().getDecorView(), R.id.tv_phine));

        // A different logged-in user asks for the same id, and the detail screen toasts 任务不存在 and
        // finishes.
        LitePal.deleteAll(UserInfor.class);
        loggedIn("&is_auth=1"); // someone else's task
        LookDetailActivity none = Robolectric.buildActivity(LookDetailActivity.class, i).setup().get();
        until(none::isFinishing);
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
    }

    static Object get(Field f, Object o) {
        try {
            // Checked exceptions are wrapped so this can be used inside an until lambda.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
