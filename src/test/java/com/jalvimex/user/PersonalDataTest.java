/*
 * Robolectric tests of the personal data screen in its two modes, chosen by the statu extra: 0
 * edits nickname and avatar, and 1 submits a person or company verification. Images are chosen
 * through pick, which answers the GET_CONTENT request with a temporary file holding PNG. Each
 * toast check resets the shadow toasts first and waits for the expected text. Results are checked
 * on the server through the dev user endpoint and in the user stored by LitePal.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.activity.PersonalDataActivity;
import com.jalvimex.user.bean.UserInfor;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalDataTest extends AppTest {
    /**
     * These bytes are written into every picked file. The avatar test expects to get them back
     * unchanged from the uploaded avatar's URL.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==");

    /** Clicks a view that opens the picker and hands back a real small image file, as the system picker would. */
    static void pick(Activity a, int id) throws Exception {
        click(a, id);
        // The picker is started for a result, so the request comes from the for-result queue and
        // is answered with RESULT_OK and a file Uri.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), PNG);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A click, then the main looper runs (ButterKnife's click debounce is lifted by a posted task). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(Activity a, int id, String text) {
        // Resetting first stops a toast with the same text from an earlier step from satisfying
        // the wait.
        ShadowToast.reset();
        click(a, id);
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean shown(Activity a, int id) {
        // INVISIBLE and GONE both count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        UserInfor u = loggedIn("");
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("statu", 0)).setup().get();
        assertEquals("个人资料", ((TextView) a.findViewById(R.id.appTitle)).getText().toString());
        assertTrue(shown(a, R.id.ll_data) && !shown(a, R.id.ll_ren));
        EditText nickname = a.findViewById(R.id.tv_nickname);
        assertEquals(u.nickname, nickname.getText().toString());
        // A single space is refused just like an empty nickname.
        nickname.setText(" ");
        toast(a, R.id.tv_sure, "请输入昵称");

        ImageView avatar = a.findViewById(R.id.iv_avar);
        // The current avatar must load before its drawable is kept, so the change after picking
        // can be detected.
        until(() -> avatar.getDrawable() != null);
        Drawable old = avatar.getDrawable();
        pick(a, R.id.iv_avar);
        until(() -> avatar.getDrawable() != null && avatar.getDrawable() != old);
        nickname.setText("新昵称");
        toast(a, R.id.tv_sure, "修改成功");
        assertTrue(a.isFinishing());

        JSONObject info = dev("/dev/user?mobile=" + u.mobile).getJSONObject("data").getJSONObject("userinfo");
        assertEquals("新昵称", info.getString("nickname"));
        // The server stores the avatar as a path under /uploads/, and avatar_url serves exactly
        // the picked bytes.
        assertTrue(info.getString("avatar").startsWith("/uploads/"));
        try (InputStream in = new URL(info.getString("avatar_url")).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    @Test
    public void companyVerificationIsCheckedSubmittedAndApproved() throws Exception {
        UserInfor u = loggedIn("");
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("statu", 1)).setup().get();
        assertEquals("我的资料", ((TextView) a.findViewById(R.id.appTitle)).getText().toString());
        // Mode 1 shows the verification form, with the legal-person phone and licence rows hidden
        // until rb2 is chosen.
        assertTrue(!shown(a, R.id.ll_data) && shown(a, R.id.tv_statu1) && !shown(a, R.id.llphone) && !shown(a, R.id.ll_yingye));
        toast(a, R.id.tv_sure, "请输入真实姓名");
        ((EditText) a.findViewById(R.id.et_truename)).setText("张三");
        toast(a, R.id.tv_sure, "请输入身份证号");
        ((EditText) a.findViewById(R.id.id_card)).setText("11010519491231002X");
        // rb2 relabels the name field for a legal person and adds the phone and licence checks,
        // which are the next messages in order.
        click(a, R.id.rb2);
        assertEquals("法人姓名", ((TextView) a.findViewById(R.id.tvname)).getText().toString());
        assertTrue(shown(a, R.id.llphone) && shown(a, R.id.ll_yingye));
        toast(a, R.id.tv_sure, "请输入法人手机号");
        ((EditText) a.findViewById(R.id.fr_mobile)).setText("13800000000");
        toast(a, R.id.tv_sure, "请上传营业执照");

        pick(a, R.id.iv_add);
        until(() -> shown(a, R.id.rl_img));
        assertTrue(!shown(a, R.id.ll_img));
        // Deleting the picked licence brings back the add row and makes the licence required
        // again.
        click(a, R.id.iv_delete);
        assertTrue(shown(a, R.id.ll_img) && !shown(a, R.id.rl_img));
        toast(a, R.id.tv_sure, "请上传营业执照");
        pick(a, R.id.iv_add);
        until(() -> shown(a, R.id.rl_img));
        ImageView licence = a.findViewById(R.id.iv_img);
        until(() -> licence.getDrawable() != null);

        EditText card = a.findViewById(R.id.id_card);
        // The ID format is checked only once every field is present, so a short number reaches
        // this message last, and the unverified status stays.
        card.setText("123");
        toast(a, R.id.tv_sure, "请填写正确的身份证号");
        assertTrue(shown(a, R.id.tv_statu1));
        card.setText("11010519491231002X");
        // After submitting, the stored user has is_auth and auth_type both "2" and a licence path
        // under /uploads/. A second submit is refused as under review.
        toast(a, R.id.tv_sure, "提交成功，请等待审核");
        until(() -> shown(a, R.id.tv_statu3));
        assertTrue(!shown(a, R.id.tv_statu1) && shown(a, R.id.rl_img));
        UserInfor stored = LitePal.findAll(UserInfor.class).get(0);
        assertEquals("2", stored.is_auth);
        assertEquals("2", stored.auth_type);
        assertTrue(stored.license_img.startsWith("/uploads/"));
        toast(a, R.id.tv_sure, "认证审核中，请耐心等待");

        // The dev endpoint approves the verification. After that a submit is refused, and the
        // server reports is_auth "1".
        dev("/dev/auth?mobile=" + u.mobile);
        toast(a, R.id.tv_sure, "已认证，无需重复提交");
        assertEquals("1", dev("/dev/user?mobile=" + u.mobile).getJSONObject("data").getJSONObject("userinfo").getString("is_auth"));
    }
}
