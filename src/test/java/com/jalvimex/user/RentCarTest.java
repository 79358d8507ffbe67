package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.jalvimex.user.RetrofitHttps.GetDataFromServer;
import com.jalvimex.user.Utils.JSONUtils;
import com.jalvimex.user.activity.MapActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.UserInfor;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = MapTest.Places.class)
public class RentCarTest extends AppTest {
    UserInfor user;

    @Test
    public void publishesFromTab1() throws Exception {
        user = loggedIn("&is_auth=1");
        RentCarActivity a = open("汽车吊", 0, null);
        View f = fill(a, "汽车吊", 2, "300");
        click(label(f, R.id.lablejiebi, 1));
        click(f.findViewById(R.id.tv_sure));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        System.out.println(tasks());
    }

    RentCarActivity open(String name, int statu, Object detail) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RentCarActivity.class)
                .putExtra("bean", JSON.parseObject(JSONUtils.getOriginalFundData("carddata.json"), CarListBean.class))
                .putExtra("statu", statu).putExtra("name", name);
        if (detail != null) i.putExtra("detail", (java.io.Serializable) detail);
        RentCarActivity a = Robolectric.buildActivity(RentCarActivity.class, i).setup().get();
        until(() -> RentCarActivity.configBean != null && tab(a, name) != null && ((ViewGroup) tab(a, name).findViewById(R.id.lableguige)).getChildCount() > 0);
        return a;
    }

    static View tab(RentCarActivity a, String name) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals("RentCarTab" + ("汽车吊履带吊随车吊折臂吊叉车挖机".indexOf(name) / 3 + 1) + "Fragment")) return f.getView();
        return null;
    }

    /** Spec, one unit, days (half-day steps on a day shift), price, entry time and a picked address. */
    View fill(RentCarActivity a, String name, int steps, String price) {
        View f = tab(a, name);
        click(label(f, R.id.lableguige, 0));
        click(f.findViewById(R.id.iv_num_add));
        for (int k = 0; k < steps; k++) click(f.findViewById(R.id.iv_day_add));
        ((TextView) f.findViewById(R.id.et_price)).setText(price);
        click(f.findViewById(R.id.tv_time));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2030, 0, 15);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(9, 30);
        click(t.getButton(DialogInterface.BUTTON_POSITIVE));
        click(f.findViewById(R.id.ll_addrress));
        pick(a, 31.2304, 121.4737);
        return f;
    }

    /** MapActivity from the intent the tab started: a tap, a contact, confirm; its result goes back to the tab. */
    static void pick(Activity a, double lat, double lng) {
        Intent i = shadowOf(a).getNextStartedActivity();
        MapActivity m = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        m.onMapClick(new LatLng(lat, lng));
        TextView address = m.findViewById(R.id.tv_addrress);
        until(() -> address.getText().length() > 0);
        ((TextView) m.findViewById(R.id.et_people)).setText("王工");
        ((TextView) m.findViewById(R.id.et_phone)).setText("13800138000");
        click(m.findViewById(R.id.tv_sure));
        shadowOf(a).receiveResult(i, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    static View label(View f, int id, int k) {
        return ((ViewGroup) f.findViewById(id)).getChildAt(k);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    JSONObject tasks() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        return GetDataFromServer.getInstance(RuntimeEnvironment.getApplication()).getService().getuserTaskList(user.token, map).execute().body();
    }
}
