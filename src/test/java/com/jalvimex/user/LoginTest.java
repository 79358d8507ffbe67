/*
 * Tests login, registration, password reset and password change by driving the real activities,
 * checking toasts, stored UserInfor rows and the next started activity. The private helpers share
 * one pattern. set writes text into a view, and toastAfter clears the recorded toasts, clicks and
 * waits for a new toast. code taps the send button, checks the countdown and reads the issued code
 * from the dev endpoint, while login builds a fresh LoginActivity for each attempt. assertMain
 * expects MainActivity to be started and the screen to be finishing, and web opens the started
 * WebActivity and compares its title and loaded HTML with the stored config texts.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.RetrofitHttps.SharedPreferencesHelper;
import com.jalvimex.user.activity.ChangePasswordActivity;
import com.jalvimex.user.activity.ForgetPassActivity;
import com.jalvimex.user.activity.LoginActivity;
import com.jalvimex.user.activity.RegisterActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.UserInfor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset and change the password, through the real screens. */
public class LoginTest extends AppTest {
    @Test
    public void privacyDialogShowsUntilAcceptedAndItsLinksOpenTheConfigTexts() {
        // The expected texts are fetched straight from the config endpoint, so the comparisons
        // below do not depend on what the app has stored.
        JSONObject c = dev("/api/index/client_app_config").getJSONObject("data");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Cancelling the privacy dialog finishes the login screen, so a second LoginActivity is
        // built to test acceptance.
        d.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The links need a stored ConfigBean, and the config is fetched asynchronously after the
        // screen starts, so the test waits for a row.
        until(() -> LitePal.findAll(ConfigBean.class).size() > 0);
        TextView t = d.findViewById(R.id.tv_context);
        // links[0] is expected to open the privacy policy and links[1] the user agreement,
        // following the order of the spans in the dialog text.
        ClickableSpan[] links = ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class);
        links[0].onClick(t);
        web(a, "隐私政策", c.getString("client_ysxy"));
        links[1].onClick(t);
        web(a, "平台用户协议", c.getString("client_yhxy"));
        a.findViewById(R.id.yinsi).performClick();
        web(a, "隐私政策", c.getString("client_ysxy"));
        a.findViewById(R.id.xieyi).performClick();
        web(a, "平台用户协议", c.getString("client_yhxy"));
        // With no stored config, neither the span nor the agreement link starts an activity, which
        // shows as a null next-started intent. The test then waits until a config row is stored
        // again before accepting.
        LitePal.deleteAll(ConfigBean.class);
        links[0].onClick(t);
        a.findViewById(R.id.xieyi).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        until(() -> LitePal.findAll(ConfigBean.class).size() > 0);
        d.findViewById(R.id.tv_submit).performClick();
        assertFalse(d.isShowing());

        // After acceptance, a new LoginActivity shows no dialog, so the latest dialog is still the
        // accepted one.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordLoginStoresTheUserAndTheNextStartGoesToMain() {
        String m = newMobile();
        // The dev endpoint creates an account with a known password. A wrong password must leave
        // the local user table empty.
        dev("/dev/user?mobile=" + m + "&password=secret1");
        login(m, "secret2");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(UserInfor.class).isEmpty());
        LoginActivity a = login(m, "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(m, LitePal.findAll(UserInfor.class).get(0).mobile);
        assertMain(a);
        // Once a user is stored, a fresh LoginActivity goes straight to MainActivity without any
        // input.
        assertMain(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    @Test
    public void codeLoginSendsTheCodeCountsDownAndLogsIn() {
        String m = newMobile();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        set(a, R.id.et_phone, m);
        String code = code(a, m, "mobilelogin");
        set(a, R.id.et_code, code + "1");
        assertEquals("验证码不正确", toastAfter(a.findViewById(R.id.tv_login)));
        set(a, R.id.et_code, code);
        assertEquals("登录成功", toastAfter(a.findViewById(R.id.tv_login)));
        assertEquals(m, LitePal.findAll(UserInfor.class).get(0).mobile);
        assertMain(a);
    }

    @Test
    public void registerThenLogInAndATakenMobileIsRefused() {
        String m = newMobile();
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(r, R.id.et_phone, m);
        set(r, R.id.et_code, code(r, m, "register"));
        set(r, R.id.et_pass, "abc1234");
        set(r, R.id.et_repass, "abc1235");
        ((CheckBox) r.findViewById(R.id.check)).setChecked(true);
        // Mismatched passwords are refused on the client before anything is sent.
        assertEquals("请输入相同密码", toastAfter(r.findViewById(R.id.tv_login)));
        settle();
        set(r, R.id.et_repass, "abc1234");
        assertEquals("注册成功", toastAfter(r.findViewById(R.id.tv_login)));
        assertTrue(r.isFinishing());
        // The new account can log in with the password it registered with.
        assertMain(login(m, "abc1234"));

        r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(r, R.id.et_phone, m);
        // Asking for a code for a registered mobile is refused on the send button itself.
        assertEquals("该手机号已注册", toastAfter(r.findViewById(R.id.tv_code)));
    }

    @Test
    public void forgetAndChangePasswordReplaceTheOldOne() {
        String m = newMobile();
        dev("/dev/user?mobile=" + m + "&password=old111");
        Activity f = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        set(f, R.id.et_phone, m);
        // The reset flow replaces the password, so the old one fails and the new one reaches
        // MainActivity.
        newPassword(f, m, "new222");
        login(m, "old111");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertMain(login(m, "new222"));

        // The change screen relies on the user stored by the successful login just above.
        Activity c = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The mobile is masked as its first three digits, four stars and the digits from index 7
        // on; for example, 13812345678 becomes 138****5678.
        assertEquals(m.substring(0, 3) + "****" + m.substring(7), ((TextView) c.findViewById(R.id.tv_phone)).getText().toString());
        newPassword(c, m, "new333");
        login(m, "new222");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login(m, "new333");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSendsTheStoredPushIdWithTheNewToken() throws Exception {
        String m = newMobile();
        // No password is passed here, so the login with 123456 relies on the account the dev
        // endpoint creates accepting it.
        dev("/dev/user?mobile=" + m);
        login(m, "123456");
        // The push id is read from shared preferences with an empty default, and it must be
        // present before the check.
        String pushid = (String) new SharedPreferencesHelper().get("pushid", "");
        String token = LitePal.findAll(UserInfor.class).get(0).token;
        assertFalse(pushid.isEmpty());
        // The server stores push_regid asynchronously after login, so the test polls userinfo with
        // the new token until the value matches.
        until(() -> pushid.equals(userinfo(token).getString("push_regid")));
    }

    @Test
    public void loginChecksStopWithTheirMessages() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View login = a.findViewById(R.id.tv_login);
        // The checks run in a fixed order, and each message only appears once the earlier checks
        // pass: agreement, empty mobile, mobile format, then password length.
        assertEquals("请同意《平台用户协议》和《隐私政策》", toastAfter(login));
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        assertEquals("手机号不能为空", toastAfter(login));
        set(a, R.id.et_phone, "12345678901");
        assertEquals("手机号错误", toastAfter(login));
        set(a, R.id.et_phone, newMobile());
        set(a, R.id.et_pass, " 12345 ");
        assertEquals("请输入密码6~12位", toastAfter(login));
        set(a, R.id.et_pass, "1234567890123");
        assertEquals("请输入密码6~12位", toastAfter(login));
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // On the code tab with no code entered, the refusal is 验证码错误.
        assertEquals("验证码错误", toastAfter(login));
        set(a, R.id.et_phone, "");
        // An empty mobile on the send button gives the format message rather than the empty-mobile
        // one.
        assertEquals("手机号错误", toastAfter(a.findViewById(R.id.tv_code)));
        assertTrue(LitePal.findAll(UserInfor.class).isEmpty());

        // Tapping the eye icon switches the password field to plain text. The input class is read
        // through a new input connection, because that is where the field reports its input type.
        a.findViewById(R.id.iv_yan).performClick();
        EditorInfo keyboard = new EditorInfo();
        a.findViewById(R.id.et_pass).onCreateInputConnection(keyboard);
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);

        String m = newMobile();
        dev("/dev/user?mobile=" + m + "&password=secret1");
        // With no active network, the login request fails with the network toast and no user is
        // stored.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(0).select();
        set(a, R.id.et_phone, m);
        set(a, R.id.et_pass, "secret1");
        login.performClick();
        until(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LitePal.findAll(UserInfor.class).isEmpty());
    }

    /** Fills the code (event resetpwd) and the new password twice, submits, and checks the screen closes. */
    private static void newPassword(Activity a, String m, String pass) {
        set(a, R.id.et_code, code(a, m, "resetpwd"));
        set(a, R.id.et_pass, pass);
        set(a, R.id.et_repass, pass);
        // Both the reset screen and the change screen share this success message and finish after
        // it.
        assertEquals("密码修改成功", toastAfter(a.findViewById(R.id.tv_login)));
        assertTrue(a.isFinishing());
    }

    /** Taps 获取验证码, waits for the countdown, and returns the code the backend issued. */
    private static String code(Activity a, String m, String event) {
        TextView button = a.findViewById(R.id.tv_code);
        button.performClick();
        // The button is disabled while the countdown runs, and its label then ends with the
        // seconds suffix.
        until(() -> !button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s后重新获取"));
        // The dev endpoint returns the code issued for this mobile and event in data.code.
        return dev("/dev/sms?mobile=" + m + "&event=" + event).getJSONObject("data").getString("code");
    }

    /** Password login on a new LoginActivity; returns once its reply has been toasted. */
    private static LoginActivity login(String m, String pass) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        set(a, R.id.et_phone, m);
        set(a, R.id.et_pass, pass);
        // The result is not checked here, so callers read the toast or the started activity
        // themselves.
        toastAfter(a.findViewById(R.id.tv_login));
        return a;
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String toastAfter(View v) {
        // Clearing first means the wait only ends on a toast raised by this click; an earlier
        // toast would otherwise satisfy it at once.
        ShadowToast.reset();
        v.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertMain(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity that was started.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void web(Activity a, String title, String content) {
        Intent i = shadowOf(a).getNextStartedActivity();
        WebActivity w = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals(title, ((TextView) w.findViewById(R.id.appTitle)).getText().toString());
        // The config text is expected as data loaded with loadDataWithBaseURL, not as a URL.
        assertEquals(content, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    private static JSONObject userinfo(String token) {
        try {
            // Calls the server directly, using the base taken from the jalvimex.server system
            // property and the token in a header.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jalvimex.server") + "/api/user/userinfo").openConnection();
            c.setRequestProperty("token", token);
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so this can be called inside an until lambda.
            throw new RuntimeException(e);
        }
    }
}
