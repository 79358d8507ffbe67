/*
 * Resets the password of the locally stored user with an SMS code. Setup reads the mobile number
 * from the first UserInfor row saved with LitePal and shows it through changPhoneNumber. onClick
 * either requests a code (flag "code"), toggles the visibility of one of the two password fields,
 * or validates the form and submits the reset (flag "resetpwd"). Both replies return through
 * MessageSuccess. A code reply starts TimerUtil on the code button, and a reset reply shows the
 * message and closes the screen.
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
import com.jalvimex.user.Utils.TimerUtil;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.bean.UserInfor;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements BaseMessageView {
    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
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
    String mobile;

    LoginPresenter loginPresenter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        appTitle.setText("修改密码");
        loginPresenter = new LoginPresenter();
        loginPresenter.setMessageView(this);
        // get(0) throws IndexOutOfBoundsException when no UserInfor row has been saved, so this
        // screen needs a stored user.
        UserInfor infor = LitePal.findAll(UserInfor.class).get(0);
        mobile = infor.mobile;
        tvPhone.setText(changPhoneNumber(infor.mobile));
    }


    @OnClick({R.id.tv_code, R.id.iv_yan, R.id.iv_yans, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //获取验证码
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                // Tags the code request with the reset purpose; the same mobile is sent again with
                // the reset itself.
                map.put("event", "resetpwd");
                loginPresenter.getCode(this, "code", map);
                break;
            case R.id.iv_yan:
                // yan true means the field is masked, so this tap reveals it as visible text and
                // flips the flag.
                if (yan) {
                    yan = false;
                    ivYan.setImageResource(R.mipmap.ic_yan_y);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes.
                    etPass.setSelection(etPass.getText().toString().length());
                } else {
                    yan = true;
                    ivYan.setImageResource(R.mipmap.ic_yan_n);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPass.setSelection(etPass.getText().toString().length());

                }
                break;
            case R.id.iv_yans:
                // Same toggle for the confirmation field, tracked by its own flag yans.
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
                //确认修改密码
                String sCode = etCode.getText().toString().trim();
                // Only emptiness is checked here; whether the code is correct is left to the
                // server.
                if (TextUtils.isEmpty(sCode)) {
                    toast("验证码错误");
                    return;
                }
                String sPass = etPass.getText().toString().trim();
                // Length is measured after trimming, so 6 to 12 inclusive passes: "abc12" (5) is
                // rejected and a 12-character entry is accepted.
                if (sPass.length() < 6 || sPass.length() > 12) {
                    toast("请输入密码6~12位");
                    return;
                }
                String sRePass = etRepass.getText().toString().trim();
                // TextUtils.equals compares content, so an empty confirmation fails against any
                // accepted password.
                if (!TextUtils.equals(sRePass, sPass)) {
                    toast("请输入相同密码");
                    return;
                }
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("mobile", mobile);
                maps.put("type", 1);
                maps.put("captcha", sCode);
                maps.put("newpassword", sPass);
                loginPresenter.getresetpwd(this, "resetpwd", maps);
                break;
        }
    }

    /**
     * Both fields start in the masked state, so the first tap on either eye icon reveals it.
     */
    boolean yan = true, yans = true;

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A code of 0 is treated as failure: the server message is shown and nothing else happens.
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        // Any flag other than "code" is treated as the reset reply.
        if (TextUtils.equals(flag, "code")) {
            new TimerUtil(tvCode).timers();
        } else {
            toast(object.getString("msg"));
            finish();
        }
    }
}
