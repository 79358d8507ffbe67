/*
 * Runs the sign-in screen in two modes chosen by tabs: phone plus password, or phone plus an SMS
 * code. On creation it calls finishAll and opens MainActivity when a UserInfor row is stored,
 * requests the config when no ConfigBean row exists, and shows a privacy dialog until the yinsi
 * preference is true. The boolean type set by the tabs decides which fields are checked and which
 * presenter call sends the login. Replies come to MessageSuccess, which starts the code countdown,
 * replaces the stored ConfigBean, or saves the returned user and opens MainActivity. The stored
 * ConfigBean supplies the text behind the policy links.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.MainActivity;
import com.jalvimex.user.Presenter.LoginPresenter;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.Utils.RegexUtils;
import com.jalvimex.user.Utils.TimerUtil;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.UserInfor;
import com.jalvimex.user.bean.userBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements BaseMessageView {
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_pass)
    EditText etPass;

    /**
     * Looked up with findViewById after binding; tvCode is also shown or hidden by the tab
     * listener.
     */
    EditText etCode,etPhone;
    /**
     * true while etPass hides its text; iv_yan flips it.
     */
    boolean yan = true;
    TextView tvCode;
    LoginPresenter loginPresenter;

    /**
     * The agreement box has to be ticked before any login request is sent.
     */
    CheckBox check;

    /**
     * Order matters: ButterKnife.bind must follow the layout, and the click handlers registered
     * below read fields that are assigned only after dataView.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        List<UserInfor> all = LitePal.findAll(UserInfor.class);
        loginPresenter = new LoginPresenter();
        loginPresenter.setMessageView(this);
        // An empty ConfigBean table triggers a config request here; onStart asks again anyway.
        if (LitePal.findAll(ConfigBean.class).size() == 0) {
            loginPresenter.getconfig(this, "config");
        }
        // Any stored UserInfor row counts as already logged in: MainActivity is started and
        // finishAll is called.
        if (all.size() > 0) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finishAll();
        }
        this.setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
        findViewById(R.id.tv_regis).setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
        });
        dataView();
        check = findViewById(R.id.check);
        tvCode = findViewById(R.id.tv_code);
        etCode = findViewById(R.id.et_code);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // The config is requested again if it is still missing, but the login goes ahead
            // either way.
            if (LitePal.findAll(ConfigBean.class).size() == 0) {
                loginPresenter.getconfig(this, "config");
            }
            if (!check.isChecked()){
                toast("请同意《平台用户协议》和《隐私政策》");
                return;
            }
            String phone = etPhone.getText().toString().trim();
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
            // In code mode only the code must be non-empty; the password is read but ignored.
            if (type) {
                if (TextUtils.isEmpty(code)) {
                    toast("验证码错误");
                    return;
                }
            }
            String pass = etPass.getText().toString().trim();
            // In password mode the code is ignored and the trimmed password must be 6 to 12
            // characters, so "abc12" is rejected and "abc123" passes.
            if (!type){
                if (pass.length()<6||pass.length()>12){
                    toast("请输入密码6~12位");
                    return;
                }
            }
            // Both modes send mobile and type 1 and pass the tag "login", which MessageSuccess
            // handles in its final branch.
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("type", 1);
            if (type) {
                map.put("captcha", code);
                loginPresenter.getLogin(this, "login", map);
            } else{
                map.put("password", pass);
                loginPresenter.getloginpass(this, "login", map);
            }

        });
        // Asking for a code checks only that the phone is non-empty and uses the event
        // "mobilelogin"; the countdown starts only from a successful reply.
        tvCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("手机号错误");
                return;
            }
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("mobile", phone);
            maps.put("event", "mobilelogin");
            loginPresenter.getCode(this, "code", maps);
        });
    }

    /**
     * Builds the privacy dialog on every creation but shows it only while the yinsi preference is
     * false. Accepting stores yinsi as true so later launches skip the dialog; cancelling
     * dismisses it and finishes this activity.
     */
    protected void initData() {
        Log.e("的方法对付", "initData: ");
        int width = getWindowManager().getDefaultDisplay().getWidth();
        View inflate = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        MyDialog myDialog = new MyDialog(LoginActivity.this, inflate, false, false);
        LinearLayout mainlayout = inflate.findViewById(R.id.mainlayout);
        ViewGroup.LayoutParams params = mainlayout.getLayoutParams();
        // The dialog's root layout is widened to the display width.
        params.width = width;
        mainlayout.setLayoutParams(params);
        TextView textView = inflate.findViewById(R.id.tv_context);
        setTitle(textView);
        inflate.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            myDialog.dismiss();
            sharedPreferencesHelper.put("yinsi", true);
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            myDialog.dismiss();
            finish();
        });
        // get returns an Object that is cast to boolean; the false default means a first launch
        // shows the dialog.
        boolean privacyAccepted = (boolean) sharedPreferencesHelper.get("yinsi", false);
        Log.e("的方法对付", "initData: "+privacyAccepted);
        if (!privacyAccepted) {
            myDialog.show();
        }
    }
    /**
     * 设置标题
     */
    public void setTitle(TextView tv){
        String text = tv.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        MyClickText clickText1=new MyClickText(0);
        MyClickText clickText2=new MyClickText(1);
        // Each span ends at its start plus its title's length, 6 characters.
        spannableString.setSpan(clickText1, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》")+6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置Clickablespanstring
        spannableString.setSpan(clickText2, text.indexOf("《服务协议》"), text.indexOf("《服务协议》")+6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // A transparent highlight hides the tap colour, and LinkMovementMethod is what lets taps
        // on the spans reach their onClick.
        tv.setHighlightColor(getResources().getColor(R.color.transparent));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * type selects the document: 0 opens client_ysxy and any other value opens client_yhxy, both
     * read from the first stored ConfigBean. The links are drawn blue without an underline.
     */
    private class MyClickText extends ClickableSpan{
        private int type = 0;
        public MyClickText(int type) {
            this.type = type;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Reads the row saved by the "config" reply; while there is none, asks for it again.
            List<ConfigBean> all = LitePal.findAll(ConfigBean.class);
            if (all.isEmpty()) {
                loginPresenter.getconfig(LoginActivity.this, "config");
                return;
            }
            if(type == 0){
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","隐私政策").putExtra("content",all.get(0).client_ysxy));
            }else{
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","平台用户协议").putExtra("content",all.get(0).client_yhxy));
            }
        }
    }

    /**
     * Requests the config each time the screen starts, so MessageSuccess replaces the stored row
     * with a fresh one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loginPresenter.getconfig(this, "config");
    }

    /**
     * Adds tab 0 for password login and tab 1 for code login. The listener is registered after the
     * tabs are added, so the first tab's automatic selection does not call it and type keeps its
     * default false.
     */
    private void dataView() {
        List<String> strings = new ArrayList<>();
        strings.add("账号登录");
        strings.add("验证码登录");
        for (int i = 0; i < strings.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            // 设置标题
            tabLayout.getTabAt(i).setText(strings.get(i));
        }
        // 添加事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 sets type to false and shows the password row; tab 1 sets it to true and
                // shows the code row and tvCode.
                switch (tab.getPosition()) {
                    case 0:
                        type = false;
                        tvCode.setVisibility(View.GONE);
                        llCode.setVisibility(View.GONE);
                        llPass.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        type = true;
                        tvCode.setVisibility(View.VISIBLE);
                        llCode.setVisibility(View.VISIBLE);
                        llPass.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * false for password login and true for code login; only the tab listener changes it.
     */
    boolean type = false;

    /**
     * Handles the two policy links and the eye icon; the links take their content from the first
     * stored ConfigBean row.
     */
    @OnClick({R.id.xieyi,R.id.yinsi,R.id.iv_yan})
    public void onViewClicked(View view) {
        // This lookup runs before the switch, even for the visibility toggle. The links ask for
        // the config again while none is stored.
        List<ConfigBean> all = LitePal.findAll(ConfigBean.class);
        if (all.isEmpty() && view.getId() != R.id.iv_yan) {
            loginPresenter.getconfig(this, "config");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_yan:
                if (yan) {
                    yan = false;
                    ivYan.setImageResource(R.mipmap.ic_yan_y);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPass.setSelection(etPass.getText().toString().length());
                } else {
                    yan = true;
                    ivYan.setImageResource(R.mipmap.ic_yan_n);
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPass.setSelection(etPass.getText().toString().length());
                }
                break;
            case R.id.yinsi:
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","隐私政策").putExtra("content",all.get(0).client_ysxy));
                break;
            case R.id.xieyi:
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","平台用户协议").putExtra("content",all.get(0).client_yhxy));
                break;
        }
    }


    /**
     * 访问成功
     */
    @Override
    public void MessageSuccess(String type, JSONObject messageBean) {
        // A code of 0 marks a failed request of any type: its msg is shown and nothing else
        // happens.
        if (messageBean.getInteger("code") == 0) {
            toast(messageBean.getString("msg"));
            return;
        }
        if (TextUtils.equals(type, "code")) {
            TimerUtil timerUtil = new TimerUtil(tvCode);
            timerUtil.timers();
        } else if (TextUtils.equals(type, "config")) {
            // Deleting first leaves exactly one ConfigBean row, which the links read as
            // all.get(0).
            LitePal.deleteAll(ConfigBean.class);
            ConfigBean configBean = JSON.parseObject(messageBean.getJSONObject("data").toString(), ConfigBean.class);
            configBean.save();
        } else {
            toast(messageBean.getString("msg"));
            loge(messageBean.getInteger("code"));
            // Only code 1 counts as a successful login; any other non-zero code just shows the
            // message.
            if (messageBean.getInteger("code") == 1) {
                userBean userBean = JSON.parseObject(messageBean.toString(), userBean.class);
                // A stored push id is sent with the token from this reply; an empty one skips that
                // call.
                String pushid = (String) sharedPreferencesHelper.get("pushid", "");
                if (!TextUtils.isEmpty(pushid)){
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("push_regid", pushid);
                    loginPresenter.getsaveRegID(this,userBean.data.userinfo.token,maps);
                }
                userBean.data.userinfo.save();
                boolean isSave = userBean.data.userinfo.save();
                // MainActivity opens only when saving the user info reports success, and the
                // stored row then lets the check at creation skip login next time.
                if (isSave) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finishAll();
                }
            }
        }
    }

}
