/*
 * Drives the feedback screen as a logged-in user through its checks in order: an empty submit and
 * then a submit without a photo must each raise their own toast. It then picks a photo, opens its
 * preview dialog and waits for the image to load. Deleting the photo makes submit refuse again,
 * and picking another one lets the submit succeed and close the screen. The click, pick, shown and
 * toast helpers are shared from PersonalDataTest.
 */
package com.jalvimex.user;

import static com.jalvimex.user.PersonalDataTest.click;
import static com.jalvimex.user.PersonalDataTest.pick;
import static com.jalvimex.user.PersonalDataTest.shown;
import static com.jalvimex.user.PersonalDataTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvimex.user.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackTest extends AppTest {
    @Test
    public void feedbackWithAPhotoIsSent() throws Exception {
        loggedIn("");
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.appTitle)).getText().toString());
        toast(a, R.id.tv_submit, "内容不能为空");
        ((EditText) a.findViewById(R.id.et_cont)).setText("司机迟到");
        toast(a, R.id.tv_submit, "请上传照片");

        pick(a, R.id.iv_add);
        until(() -> shown(a, R.id.rl_img));
        click(a, R.id.iv_img);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview's ImageView is reached as the first child of the first child of the dialog's
        // content frame, so this line depends on that nesting in the preview layout.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The drawable is set only after the dialog shows, so the test polls for it instead of
        // asserting at once.
        until(() -> image.getDrawable() != null);
        preview.dismiss();

        // Deleting hides the photo container, and the submit check falls back to asking for a
        // photo even though the content text is still set.
        click(a, R.id.iv_delete);
        assertTrue(!shown(a, R.id.rl_img));
        toast(a, R.id.tv_submit, "请上传照片");
        pick(a, R.id.iv_add);
        until(() -> shown(a, R.id.rl_img));
        toast(a, R.id.tv_submit, "提交成功，感谢您的反馈");
        assertTrue(a.isFinishing());
    }
}
