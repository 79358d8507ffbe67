/*
 * Drives the personal centre of MainActivity under Robolectric against the test backend. centre()
 * stores a new logged-in user and waits for the centre to show them, and each test then clicks
 * entries and checks the screen, dialog, toast, clipboard or stored data each produces. Started
 * activities are taken one at a time from the shadow's queue, so each check reads the intent from
 * the click just before it. The update test changes a server config value and restores it in a
 * finally block, since the backend is shared across the JVM.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvimex.user.activity.ChangePasswordActivity;
import com.jalvimex.user.activity.FeedbackActivity;
import com.jalvimex.user.activity.LoginActivity;
import com.jalvimex.user.activity.LookingJobActivity;
import com.jalvimex.user.activity.MyCarVerificationActivity;
import com.jalvimex.user.activity.MyWalletActivity;
import com.jalvimex.user.activity.PersonalDataActivity;
import com.jalvimex.user.activity.SettingActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.UserInfor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Personal centre (CenterFragment in MainActivity), version update and settings. */
public class CenterTest extends AppTest {
    /**
     * Calls HomeTest.config(), logs in a new user with the extra query appended to the backend
     * request, opens MainActivity and returns it once the centre shows that user.
     */
    static MainActivity centre(String query) {
        HomeTest.config();
        UserInfor user = loggedIn(query);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nickname = a.findViewById(R.id.tv_nickname);
        // The nickname arrives after the activity is set up, so the test waits for the main looper
        // to deliver it instead of reading it straight away.
        until(() -> nickname.getText().toString().equals("昵称:：" + user.nickname));
        assertEquals(user.mobile, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        return a;
    }

    /** The verification mark beside 个人资料: the view in that row that shows this text. */
    static TextView mark(MainActivity a, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views under my_data whose text
        // contains the given string. get(0) then fails the test with an index error when no such
        // view exists.
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.my_data).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls read consecutive
     * starts, and a click that started nothing makes getComponent() throw on null.
     */
    static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void centreShowsTheUserAndOpensEachEntry() {
        // The query is_auth=1 makes the new user verified, which the mark colour below checks
        // against the unverified colour in the logout test.
        MainActivity a = centre("&is_auth=1");
        assertEquals(0xFFFF8F00, mark(a, "已认证").getCurrentTextColor());

        // ids and screens are parallel arrays: index i pairs a clicked view with the activity it
        // must start, and both iv_avar and my_data lead to PersonalDataActivity.
        int[] ids = {R.id.iv_avar, R.id.my_data, R.id.my_device, R.id.my_feed, R.id.st_pass, R.id.my_hexiaos, R.id.my_wallet};
        Class<?>[] screens = {PersonalDataActivity.class, PersonalDataActivity.class, LookingJobActivity.class, FeedbackActivity.class,
                ChangePasswordActivity.class, MyCarVerificationActivity.class, MyWalletActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
        // Each page entry must start WebActivity with a matching title extra and content that
        // begins with an h3 heading holding the same title.
        int[] pages = {R.id.staboutus, R.id.my_shouze, R.id.yinsi, R.id.xieyi};
        String[] titles = {"关于我们", "用户守则", "隐私政策", "用户协议"};
        for (int i = 0; i < pages.length; i++) {
            a.findViewById(pages[i]).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("content").startsWith("<h3>" + titles[i]));
        }

        // The service entry opens a sheet; copying puts the shown number on the clipboard, shows a
        // toast and dismisses the sheet.
        a.findViewById(R.id.my_service).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("4008009000", ((TextView) sheet.findViewById(R.id.tv_phone)).getText().toString());
        sheet.findViewById(R.id.tv_fuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4008009000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        a.findViewById(R.id.iv_set).performClick();
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), set.getComponent().getClassName());
        // The started intent is fed into a new SettingActivity to check that the screen it opens
        // shows its title.
        assertEquals("设置", ((TextView) Robolectric.buildActivity(SettingActivity.class, set).setup().get().findViewById(R.id.appTitle)).getText().toString());

        LitePal.deleteAll(ConfigBean.class); // with no config stored, the entries that show it open nothing
        for (int id : new int[]{R.id.staboutus, R.id.my_shouze, R.id.yinsi, R.id.xieyi, R.id.my_service}) a.findViewById(id).performClick();
        // Nothing was started, and the latest dialog is still the earlier sheet, so no new sheet
        // appeared either.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutAndAccountDeletionClearTheUserAndReturnToLogin() {
        MainActivity a = centre("");
        assertEquals(0xFFFF6F6F, mark(a, "未认证").getCurrentTextColor());
        // Logout asks through a Dialog, and tvSure confirms. The user rows are checked at once
        // because logout clears them without waiting for a reply.
        a.findViewById(R.id.tv_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertEquals(0, LitePal.findAll(UserInfor.class).size());
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());

        MainActivity b = centre("");
        b.findViewById(R.id.tv_zhuxiao).performClick();
        // Account deletion asks through an AlertDialog, and its positive button sends a request,
        // so the test waits for the stored user to disappear.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注销后账号将不存在", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> LitePal.findAll(UserInfor.class).isEmpty());
        assertEquals("注销成功等待后端审核", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(b));
        assertTrue(b.isFinishing());
    }

    @Test
    public void versionUpdateDownloadsANewerVersionOnly() throws Exception {
        MainActivity a = centre("");
        // With the server still at the app's own version, the first check only shows the
        // up-to-date toast.
        a.findViewById(R.id.st_updata).performClick();
        until(() -> "已是最新版本，不需要更新".equals(ShadowToast.getTextOfLatestToast()));
        // Raising client_app_version on the server makes the next check offer an update; finally
        // puts it back so later tests see the original value.
        dev("/dev/config?key=client_app_version&value=1.1");
        try {
            a.findViewById(R.id.st_updata).performClick();
            // The reply arrives on another thread, so the test waits until an AlertDialog both
            // exists and is showing.
            until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("修复已知问题，提升稳定性", shadowOf(ask).getMessage().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The download reports on the HHHHHHHHHHHHHHH log tag; a "path:" line marks
            // completion, and by then a progress:100 line must also be present.
            until(() -> ShadowLog.getLogsForTag("HHHHHHHHHHHHHHH").stream().anyMatch(l -> l.msg.startsWith("path:")));
            assertTrue(ShadowLog.getLogsForTag("HHHHHHHHHHHHHHH").stream().anyMatch(l -> l.msg.equals("progress:100")));
            // substring(5) drops the five characters of "path:", leaving the saved file's
            // location, whose bytes must equal what the backend served.
            String path = ShadowLog.getLogsForTag("HHHHHHHHHHHHHHH").stream().filter(l -> l.msg.startsWith("path:")).findFirst().get().msg.substring(5);
            assertEquals("PK stand-in app apk", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
        } finally {
            dev("/dev/config?key=client_app_version&value=1.0");
        }
    }
}
