/*
 * Runs the password reset screen: the user enters a phone number, an SMS code and a new password
 * twice. Tapping tv_code asks the presenter for a code with the event "resetpwd". Tapping tv_login
 * validates every field in turn and sends the reset request. Replies arrive in MessageSuccess,
 * which either shows an error, starts the countdown on tvCode, or shows the result and closes the
 * screen. The flags yan and yans track whether each of the two password fields shows its text.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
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

import java.util.HashMap;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity implements BaseMessageView {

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
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.iv_yans)
    ImageView ivYans;
    /**
     * yan and yans are true while etPass and etRepass hide their text; each tap on iv_yan or
     * iv_yans flips its flag and swaps the icon.
     */
    boolean yan=true,yans=true;
    LoginPresenter loginPresenter;
    /**
     * Views are bound before the title is set, since appTitle stays null until ButterKnife.bind
     * fills it; this activity is registered as the presenter's message view.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_forget_pass);
        ButterKnife.bind(this);
        appTitle.setText("忘记密码");
        loginPresenter = new LoginPresenter();
        loginPresenter.setMessageView(this);
    }

    @OnClick({R.id.iv_yan, R.id.iv_yans,R.id.tv_code,R.id.tv_login})
    public void onClick(View v) {
        // The phone is read on every click, including the eye toggles that ignore it.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_yan:
                if (yan) {
                    yan = false;
                    ivYan.setImageResource(R.mipmap.ic_yan_y);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back after the last character once the input type has
                    // changed.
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
            case R.id.tv_code:
                // Only emptiness is checked before asking for a code; the regex check runs only on
                // submit.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号错误");
                    return;
                }
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("mobile", phone);
                maps.put("event", "resetpwd");
                loginPresenter.getCode(this, "code", maps);
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                    return;
                }
                /*正则判断手机号是否正确*/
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
                // Length is counted after trim: "12345" (5) and any 13-character entry are
                // rejected, while "123456" passes.
                if (pass.length() < 6 || pass.length() > 12) {
                    toast("请输入密码6~12位");
                    return;
                }
                String repass = etRepass.getText().toString().trim();
                // Both values are trimmed, so "abc123" and "abc123 " count as the same password.
                if (!TextUtils.equals(repass, pass)) {
                    toast("请输入相同密码");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                // captcha and newpassword carry the code and password that passed the checks
                // above.
                map.put("type", 1);
                map.put("captcha", code);
                map.put("newpassword", pass);
                loginPresenter.getresetpwd(this, "resetpwd", map);
                break;
        }
    }

    /**
     * 访问成功
     */
    @Override
    public void MessageSuccess(String type, JSONObject messageBean) {
        // A code of 0 in the reply is shown as a message and ends handling, whichever request it
        // answers.
        if (messageBean.getInteger("code")==0){
            toast(messageBean.getString("msg"));
            return;
        }
        // Any other code with type "code" starts the countdown on tvCode; every remaining reply is
        // treated as the reset result, which shows its message and closes the screen.
        if (TextUtils.equals(type,"code")){
            TimerUtil timerUtil = new TimerUtil(tvCode);
            timerUtil.timers();
        }else{
            toast(messageBean.getString("msg"));
            finish();
        }
    }
}
