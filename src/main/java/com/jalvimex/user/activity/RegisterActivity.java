/*
 * Registration screen that gathers a phone number, an SMS code, a password typed twice and
 * agreement to the terms, then registers the user through a LoginPresenter. onClick dispatches on
 * the tapped view's id, and every request passes a tag ("code" or "register") that MessageSuccess
 * uses to decide how to react to the reply. The two agreement links open WebActivity with content
 * from the first ConfigBean stored by LitePal. The presenter must be created in setContentView
 * before any click or reply arrives.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.Presenter.LoginPresenter;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.RegexUtils;
import com.jalvimex.user.Utils.TimerUtil;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.bean.ConfigBean;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class RegisterActivity extends BaseActivity implements BaseMessageView {


    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_repass)
    EditText etRepass;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    /**
     * A value of true means the matching password field hides its text; each tap on its eye icon
     * flips the value along with the icon and input type.
     */
    boolean yan = true;
    boolean yans = true;
    @BindView(R.id.iv_yans)
    ImageView ivYans;
    LoginPresenter loginPresenter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.setMessageView(this);
        appTitle.setText("注册");
    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.xieyi, R.id.yinsi, R.id.iv_yan, R.id.iv_yans})
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        // Read on every click but used only by xieyi and yinsi, which need a stored ConfigBean:
        // while there is none they open nothing.
        List<ConfigBean> all = LitePal.findAll(ConfigBean.class);
        if (all.isEmpty() && (view.getId() == R.id.xieyi || view.getId() == R.id.yinsi)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                // Requesting a code only rejects an empty number; the number's format is checked
                // only when registering.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号错误");
                    return;
                }
                HashMap<String, Object> requestData = new HashMap<>();
                requestData.put("mobile", phone);
                requestData.put("event", "register");
                // The "code" tag makes MessageSuccess start the resend countdown on tvCode once
                // the reply succeeds.
                loginPresenter.getCode(this, "code", requestData);
                break;


            case R.id.iv_yan:
                if (yan) {
                    yan = false;
                    ivYan.setImageResource(R.mipmap.ic_yan_y);
                    // Switching to a visible-password input type reveals the text; setSelection
                    // then puts the cursor back at the end so typing continues after the existing
                    // characters.
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPass.setSelection(etPass.getText().toString().length());

                } else {
                    yan = true;
                    ivYan.setImageResource(R.mipmap.ic_yan_n);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPass.setSelection(etPass.getText().toString().length());
                }
                break;
            case R.id.iv_yans:
                if (yans) {
                    yans = false;
                    ivYans.setImageResource(R.mipmap.ic_yan_y);
                    etRepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etRepass.setSelection(etRepass.getText().toString().length());

                } else {
                    yans = true;
                    ivYans.setImageResource(R.mipmap.ic_yan_n);
                    etRepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etRepass.setSelection(etRepass.getText().toString().length());

                }
                break;
            case R.id.tv_login:
                // Checks run in a fixed order: agreement, empty phone, phone format, code,
                // password length, matching repeat. Only the first failure shows a toast and stops
                // the request.
                if (!check.isChecked()) {
                    toast("请同意《平台用户协议》和《隐私政策》");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");

                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(phone)) {
                    toast("手机号错误");
                    return;
                }


                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码错误");

                    return;

                }
                String pass = etPass.getText().toString().trim();
                // Length is counted after trimming, and 6 to 12 characters inclusive pass: "abc12"
                // (5) fails, "abc123" (6) passes, and a 13-character password fails.
                if (pass.length() < 6 || pass.length() > 12) {
                    toast("请输入密码6~12位");
                    return;
                }
                // Both entries are trimmed before comparison, so they match even when only their
                // leading or trailing spaces differ.
                if (!TextUtils.equals(etRepass.getText().toString().trim(), pass)) {
                    toast("请输入相同密码");
                    return;
                }
                HashMap<String, Object> register = new HashMap<>();

                register.put("mobile", phone);
                register.put("type", 1);
                register.put("captcha", code);

                register.put("password", pass);

                // Sent with the "register" tag, so a successful reply shows the server message and
                // closes this screen.
                loginPresenter.getregister(this, "register", register);
                break;
            case R.id.xieyi:
                // The early return at the top of onClick ensures at least one ConfigBean exists
                // here, and only the first one is read.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "平台用户协议").putExtra("content", all.get(0).client_yhxy));
                break;
            case R.id.yinsi:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私政策").putExtra("content", all.get(0).client_ysxy));

                break;
        }
    }

    @Override
    public void MessageSuccess(String requestType, JSONObject jsonObject) {
        // A code of 0 counts as failure for either request: the server's msg is shown and nothing
        // else happens.
        if (jsonObject.getInteger("code") == 0) {
            toast(jsonObject.getString("msg"));

            return;
        }
        if (TextUtils.equals(requestType, "code")) {
            // Any other code on a "code" reply starts the resend countdown on the code button.
            new TimerUtil(tvCode).timers();

        } else {
            toast(jsonObject.getString("msg"));

            // Any tag other than "code" is treated as a completed registration: the message is
            // shown and the screen closes.
            finish();
        }
    }
}
