/*
 * Robolectric tests of publishing and editing a rental task on RentCarActivity, which has one
 * fragment tab per machine type. open starts the activity with the car list from carddata.json,
 * waits for the specs and stores the activity in the static a, where pick reads the map intent.
 * The helpers fill a tab through clicks, the date and time pickers and MapActivity. sure clicks
 * the submit button and returns its toast, and assertTask compares the user's newest task on the
 * server field by field. Totals are traced step by step in amountsAreDaysTimesUnitsTimesPrice, and
 * validation messages in checking order in checksStopBadInputWithTheirMessage.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.RetrofitHttps.GetDataFromServer;
import com.jalvimex.user.Utils.JSONUtils;
import com.jalvimex.user.activity.MapActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.bean.CarListBean;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test here runs with the MapTest.Places shadow installed.
 */
@Config(shadows = MapTest.Places.class)
public class RentCarTest extends AppTest {
    /**
     * The activity opened last by open. It is static so static helpers such as pick can reach it,
     * and each open replaces it.
     */
    static RentCarActivity a;
    String token;

    @Before
    public void logIn() {
        // The token is used for the direct Retrofit calls in handIn and task.
        token = loggedIn("&is_auth=1").token;
    }

    @Test
    public void publishesFromTab1() throws Exception {
        View f = open("汽车吊", 0, null);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Six tabs, the first showing this car, and visibility 0 (View.VISIBLE) for a new task.
        assertEquals("6 汽车吊 0", tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + " " + tabs.getVisibility());
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        // Two day steps of 0.5 make one day: 1 unit × 1 day × 300 gives total_price 300 and
        // type_num 1.
        fill(f, 2, "300");
        // Label 1 sets the pitch. etlength then fills the first of the three dzwtckg values, and
        // the other two stay 0.
        click(label(f, R.id.lablejiebi, 1));
        set(f, R.id.etlength, "6");
        assertEquals("发布成功", sure(f));
        assertTrue(a.isFinishing());
        assertTask("car_name=汽车吊 sku_specs=8吨 pitch=主臂40米 type=1 type_num=1 total_price=300 jctime=2030-01-15 09:30 dzwtckg=6,0,0 "
                + "end_district=黄浦区 end_address=上海市黄浦区人民大道200号 contact_tel=13800138000");
    }

    @Test
    public void publishesFromTab2() throws Exception {
        View f = open("履带吊", 0, null);
        click(f, R.id.rb2);
        // With rb2 a step is a month: 1 unit × 2 months × 90000 gives 180000.
        fill(f, 2, "90000");
        click(label(f, R.id.lablejiebi, 2));
        click(f, R.id.cb_you);
        click(f, R.id.cb_live);
        // Pay row 1 and its typed rate 5 are sent as pay_type and pay_rate.
        pay(f, 1, "5");
        set(f, R.id.et_in_price, "2000");
        assertEquals("发布成功", sure(f));
        assertTask("car_name=履带吊 pitch=带超起 type=2 type_num=2 total_price=180000 fybh=包油,包住 pay_type=每月支付 pay_rate=5 jc_price=2000");
    }

    @Test
    public void publishesFromTab3FromStartToEnd() throws Exception {
        // Transport is priced per trip, so no day steps are needed and total_price equals the
        // price, 800.
        View f = fill(open("随车吊", 0, null), 0, "800");
        click(f, R.id.ll_end_addrress);
        pick(31.2397, 121.4998);
        String km = text(f, R.id.tv_distance);
        // The distance is shown with four decimals and km, and is sent as mileage without the
        // unit.
        assertTrue(km, km.matches("2\\.\\d{4}km"));
        assertEquals("发布成功", sure(f));
        assertTask("car_name=随车吊 sku_specs=3.2吨 type=3 total_price=800 mileage=" + km.replace("km", "")
                + " start_address=上海市黄浦区人民大道200号 end_address=上海市浦东新区陆家嘴环路1000号");
    }

    @Test
    public void publishesFromTab4() throws Exception {
        // Three day steps give 1.5 days: 1 × 1.5 × 400 = 600, sent with type_num 1.5.
        View f = fill(open("折臂吊", 0, null), 3, "400");
        click(label(f, R.id.lablejiebi, 1));
        assertEquals("发布成功", sure(f));
        assertTask("car_name=折臂吊 sku_specs=2吨 pitch=折臂12米 type=1 type_num=1.5 total_price=600");
    }

    @Test
    public void publishesFromTab5() throws Exception {
        View f = open("叉车", 0, null);
        click(f, R.id.rb2);
        // One month step at 6000 gives 6000. Pay row 0 is chosen without a rate, so pay_rate is
        // sent as 0.
        pay(fill(f, 1, "6000"), 0, null);
        assertEquals("发布成功", sure(f));
        assertTask("car_name=叉车 sku_specs=3吨 type=2 type_num=1 total_price=6000 pay_type=进场一次性支付 pay_rate=0");
    }

    @Test
    public void aRateTypedIntoARecycledPayRowStaysWithItsOwnRow() throws Exception {
        View f = open("叉车", 0, null);
        click(f, R.id.rb2);
        click(fill(f, 1, "6000"), R.id.tv_price); // 每月支付 with a rate, then 进场一次性支付 after all
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() == 2);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        // Binding the holder to position 0 and then to 1 reproduces a recycled row.
        rv.getAdapter().bindViewHolder(row, 0); // recycled: the row showed 进场一次性支付 before
        rv.getAdapter().bindViewHolder(row, 1);
        click(row.itemView);
        set(row.itemView, R.id.et_content, "5");
        // Row 0 is chosen after 5 was typed into row 1. The task must carry pay_rate 0, so the
        // typed rate stays with row 1.
        click(rv.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("发布成功", sure(f));
        assertTask("pay_type=进场一次性支付 pay_rate=0");
    }

    @Test
    public void publishesFromTab6() throws Exception {
        View f = open("挖机", 0, null);
        click(label(f, R.id.recyclerViewcar, 1));
        // Choosing car type 1 reloads the spec labels, so the wait lasts until the first spec
        // shows that type's value.
        until(() -> text(label(f, R.id.lableguige, 0), 0).equals("13吨"));
        click(label(f, R.id.recyclerViewcb, 1));
        // Four day steps give 2 days: 1 × 2 × 1500 = 3000.
        assertEquals("发布成功", sure(fill(f, 4, "1500")));
        assertTask("car_name=挖机 car_type_name=中挖 sku_specs=13吨 zy_type=破碎 type=1 type_num=2 total_price=3000");
    }

    @Test
    public void editsAHandedInTaskUntilItIsTaken() throws Exception {
        // handIn posts the task with act=add and reads it back the way the task list would hand it
        // in.
        LookJobListBean detail = handIn("car_id=1 sku_id=2 num=2 type=1 type_num=1.5 type_price=200 total_price=600 pitch=主臂30米 dzwtckg=1,2,3 "
                + "end_address=上海市黄浦区人民大道200号");
        View f = open("汽车吊", 1, detail);
        until(() -> label(f, R.id.lablejiebi, 0) != null);
        // Editing preselects the stored spec and pitch labels and hides the tabs (visibility 8,
        // View.GONE).
        assertTrue(label(f, R.id.lableguige, 1).isSelected() && label(f, R.id.lablejiebi, 0).isSelected());
        assertEquals("8 2 1.5 600 3 上海市黄浦区人民大道200号\n王工 13800138000", a.findViewById(R.id.tabLayout).getVisibility() + " " + text(f, R.id.tv_num)
                + " " + text(f, R.id.tv_numday) + " " + text(f, R.id.ettotalprice) + " " + text(f, R.id.ethigh) + " " + text(f, R.id.tv_addrress));
        set(f, R.id.et_price, "300");
        // Price 300 with 2 units and 1.5 days gives total_price 900.
        assertEquals("修改成功", sure(f));
        assertTrue(a.isFinishing());
        assertTask("id=" + detail.id + " type_price=300 total_price=900 sku_specs=12吨 pitch=主臂30米");
        // The transport edit keeps the start and end addresses as they were handed in.
        View g = open("随车吊", 1, handIn("car_id=3 num=1 type=3 type_price=800 total_price=800 start_address=甲 end_address=乙"));
        assertEquals("甲 乙", text(g, R.id.tv_addrress).split("\n")[0] + " " + text(g, R.id.tv_end_addrress).split("\n")[0]);
        assertEquals("修改成功", sure(g));
        assertTask("start_address=甲 end_address=乙");
        // Once a driver takes the task, an edit is refused and the activity stays open.
        dev("/dev/take?task_id=" + detail.id);
        assertEquals("已有人抢单，不能去编辑", sure(open("汽车吊", 1, detail)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void amountsAreDaysTimesUnitsTimesPrice() {
        View f = open("汽车吊", 0, null);
        // Two unit steps and one day step give 2 units and 0.5 day, billed as 1: 2 × 1 × 300 =
        // 600.
        for (int id : new int[]{R.id.iv_num_add, R.id.iv_num_add, R.id.iv_day_add}) click(f, id);
        set(f, R.id.et_price, "300");
        String s = total(f); // half a day is billed as a whole one
        // Two more steps give 1.5 days: 2 × 1.5 × 300 = 900.0.
        for (int k = 0; k < 2; k++) click(f, R.id.iv_day_add);
        s += total(f);
        click(f, R.id.rb2); // months: back to 0, a step is a month
        s += total(f);
        // Delete at 0 stays at 0, then one step gives 1 month: 2 × 1 × 300 = 600.
        for (int id : new int[]{R.id.iv_day_delete, R.id.iv_day_add}) click(f, id);
        s += total(f);
        set(f, R.id.tv_num, ""); // a count being retyped counts as 0
        s += total(f);
        set(f, R.id.tv_num, "3");
        // 3 units × 1 × 300 = 900.
        s += total(f);
        set(f, R.id.et_price, "."); // as does a lone "." or "-" of a number being typed
        s += total(f);
        set(f, R.id.tv_numday, "-");
        s += total(f);
        View g = open("随车吊", 0, null); // transport: one trip, whatever the days
        click(g, R.id.iv_num_add);
        set(g, R.id.et_price, "100");
        // Three steps show 1.5 days, yet the total stays at the price, 100.
        for (int k = 0; k < 3; k++) click(g, R.id.iv_day_add);
        s += total(g);
        // rbtype2 brings the days back into the total: 2 units × 1.5 × 100 = 300.0.
        click(g, R.id.rbtype2);
        click(g, R.id.iv_num_add);
        assertEquals(" 0.5=600 1.5=900.0 0=0 1=600 1=0 1=900 1=0 -=0 1.5=100 1.5=300.0", s + total(g));
    }

    @Test
    public void checksStopBadInputWithTheirMessage() {
        View f = open("汽车吊", 0, null);
        // Each sure appends its toast. The messages come in checking order: location, unit count,
        // period, day range, zero total, month range, pay type, then the transport end point.
        String s = sure(f);
        click(f, R.id.ll_addrress);
        pick(31.2304, 121.4737);
        s += sure(f);
        click(f, R.id.iv_num_add);
        s += sure(f);
        set(f, R.id.tv_numday, "31.5");
        // 31.5 days lies outside the 0–31 day range.
        s += sure(f);
        set(f, R.id.tv_numday, "2");
        // 2 days with no price give a total of 0, which is refused.
        s += sure(f);
        click(f, R.id.rb2);
        set(f, R.id.tv_numday, "73");
        set(f, R.id.et_price, "100");
        // 73 months lies outside the 0–72 month range.
        s += sure(f);
        click(f, R.id.tv_price);
        // The pay dialog's own confirm refuses having no row chosen.
        s += sure(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        View g = open("随车吊", 0, null);
        click(g, R.id.ll_addrress);
        pick(31.2304, 121.4737);
        s += sure(g);
        for (String name : new String[]{"折臂吊", "叉车", "挖机"}) { // a month count typed with its sign: refused before any request
            View h = open(name, 0, null);
            click(h, R.id.ll_addrress);
            pick(31.2304, 121.4737);
            click(h, R.id.iv_num_add);
            click(h, R.id.rb2);
            set(h, R.id.tv_numday, "-2");
            set(h, R.id.et_price, "100");
            ShadowToast.reset();
            h.findViewById(R.id.tv_sure).performClick(); // a reply could only show once the looper runs
            s += ShadowToast.getTextOfLatestToast();
        }
        assertEquals("请选择作业位置请选择作业台数请选择工期请选择台班工期0～31天总价格不能为0请选择月班工期0～72月请选择支付方式请选择结束位置"
                + "请选择工期请选择工期请选择工期", s);
    }

    /** The tab of that car in a new RentCarActivity (a), once its specs and the pay types have come. */
    static View open(String name, int statu, LookJobListBean detail) {
        // statu 0 publishes a task and 1 edits the task given in detail. The car list comes from
        // the carddata.json asset.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RentCarActivity.class).putExtra("statu", statu).putExtra("name", name)
                .putExtra("bean", JSON.parseObject(JSONUtils.getOriginalFundData("carddata.json"), CarListBean.class)).putExtra("detail", detail);
        a = Robolectric.buildActivity(RentCarActivity.class, i).setup().get();
        // The first spec label of the tab appearing shows that its specs have been bound.
        until(() -> RentCarActivity.configBean != null && tab(a, name) != null && label(tab(a, name), R.id.lableguige, 0) != null);
        return tab(a, name);
    }

    static View tab(RentCarActivity a, String name) {
        // Tab k is found by the fragment's simple class name, RentCarTab{k}Fragment. An unknown
        // name gives k = 0, which matches no fragment, so the result is null.
        int k = Arrays.asList("汽车吊", "履带吊", "随车吊", "折臂吊", "叉车", "挖机").indexOf(name) + 1;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals("RentCarTab" + k + "Fragment")) return f.getView();
        return null;
    }

    /** First spec, one unit, day steps, price, entry time 2030-01-15 09:30 through the pickers, address 人民广场. */
    static View fill(View f, int steps, String price) {
        click(label(f, R.id.lableguige, 0));
        click(f, R.id.iv_num_add);
        for (int k = 0; k < steps; k++) click(f, R.id.iv_day_add);
        set(f, R.id.et_price, price);
        click(f, R.id.tv_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January.
        d.updateDate(2030, 0, 15);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time picker is taken as the latest dialog once the date is confirmed, so it must
        // open from the date picker's positive button.
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(9, 30);
        click(t.getButton(DialogInterface.BUTTON_POSITIVE));
        click(f, R.id.ll_addrress);
        pick(31.2304, 121.4737);
        return f;
    }

    /** MapActivity from the intent the tab started: a point, a contact, confirm; its result goes back to the tab. */
    static void pick(double lat, double lng) {
        // The intent the tab started is consumed here. It is used both to build MapActivity and to
        // match the result handed back.
        Intent i = shadowOf(a).getNextStartedActivity();
        MapActivity m = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        View v = m.findViewById(android.R.id.content);
        // The map click is simulated directly, and the address text appearing shows that the point
        // was resolved.
        m.onMapClick(new LatLng(lat, lng));
        until(() -> text(v, R.id.tv_addrress).length() > 0);
        set(v, R.id.et_people, "王工");
        set(v, R.id.et_phone, "13800138000");
        click(v, R.id.tv_sure);
        // receiveResult gives MapActivity's result code and intent to a as the return from that
        // request.
        shadowOf(a).receiveResult(i, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    static String total(View f) {
        // The day field and the total as " days=total", concatenated by the amounts test.
        return " " + text(f, R.id.tv_numday) + "=" + text(f, R.id.ettotalprice);
    }

    /** The pay dialog: a row, the rate typed into it (if any), 确定. */
    static void pay(View f, int k, String rate) {
        click(f, R.id.tv_price);
        View d = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The pay rows load asynchronously, so row k is awaited before it is clicked.
        until(() -> label(d, R.id.recyclerView, k) != null);
        click(label(d, R.id.recyclerView, k));
        if (rate != null) set(label(d, R.id.recyclerView, k), R.id.et_content, rate);
        click(d, R.id.tv_sure);
    }

    static View label(View f, int id, int k) {
        // Returns null when the group has fewer than k+1 children, which lets until poll for
        // labels that are still loading.
        return ((ViewGroup) f.findViewById(id)).getChildAt(k);
    }

    static String text(View f, int id) {
        // id 0 means f itself is the TextView.
        return ((TextView) (id == 0 ? f : f.findViewById(id))).getText().toString();
    }

    static void set(View f, int id, String s) {
        ((TextView) f.findViewById(id)).setText(s);
    }

    static void click(View f, int id) {
        click(f.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        // Idling runs the work the click posted, including ButterKnife's debounce reset, so the
        // next click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 确定/发布: the message it shows, at once or once the reply is in. */
    static String sure(View f) {
        // Resetting first means the wait takes only a toast from this click, whether a check shows
        // it at once or the server reply shows it later.
        ShadowToast.reset();
        click(f, R.id.tv_sure);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static com.jalvimex.user.RetrofitHttps.GetDataFromServerInterface api() {
        // The app's own Retrofit service, so handIn and task reach the server with the user's
        // token the way the app does.
        return GetDataFromServer.getInstance(RuntimeEnvironment.getApplication()).getService();
    }

    /** A task the user published (act=add with these fields), as the task list hands it in for editing. */
    LookJobListBean handIn(String fields) throws Exception {
        HashMap<String, Object> m = new HashMap<>();
        // Pairs are split on spaces and on '=', so a value must hold neither. act=add and the
        // contact fields are appended to every task.
        for (String kv : (fields + " act=add contact_name=王工 contact_tel=13800138000").split(" ")) m.put(kv.split("=")[0], kv.split("=")[1]);
        api().gettaskAct(token, m).execute();
        LookJobListBean detail = JSON.parseObject(task().toJSONString(), LookJobListBean.class);
        // ids gets the same value as id.
        detail.ids = detail.id;
        return detail;
    }

    JSONObject task() throws Exception {
        // Index 0 of the user's task list is taken as the newest task.
        return api().getuserTaskList(token, new HashMap<>()).execute().body().getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    /** The user's newest task has these "key=value" fields (a value may hold a space before a digit). */
    void assertTask(String fields) throws Exception {
        JSONObject t = task();
        // The split falls before each " key=", so a value may keep a space, as a time after a date
        // does. A trailing ".0" is removed from the server value, so 900.0 compares equal to 900.
        for (String kv : fields.split(" (?=\\w+=)")) assertEquals(kv, kv.split("=")[0] + "=" + t.getString(kv.split("=")[0]).replaceAll("\\.0$", ""));
    }
}
