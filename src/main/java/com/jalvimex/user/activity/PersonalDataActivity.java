/*
 * Lets the stored user edit their data in one of two modes chosen by the "statu" extra: mode 0
 * sends a nickname and avatar, and mode 1 sends real-name verification as a person or a company.
 * On create it reads the first locally stored UserInfor and fills every view through dataView. A
 * picked image goes from PictureSelector to onActivityResult and is uploaded by the presenter; the
 * server path that comes back is kept in avatar or license for the next submit. Every reply
 * arrives in MessageSuccess keyed by its type string. A successful verification triggers a
 * user-info fetch that is written to the local store and redisplayed.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.GlideEngine;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.UserInfor;
import com.jalvimex.user.bean.uploadBean;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * statu 0: nickname and avatar (user/profile); statu 1: verification (user/user_auth).
 */
public class PersonalDataActivity extends BaseActivity implements BaseMessageView {
    @BindView(R.id.iv_avar)
    ImageView ivAvar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_nickname)
    EditText nickname;
    @BindView(R.id.et_truename)
    EditText ettruename;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.fr_mobile)
    EditText frmobile;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvcard)
    TextView tvcard;
    @BindView(R.id.ll_img)
    LinearLayout llimg;
    @BindView(R.id.ll_yingye)
    LinearLayout llYingye;
    @BindView(R.id.llphone)
    LinearLayout llphone;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_statu1)
    TextView tvStatu1;
    @BindView(R.id.tv_statu2)
    TextView tvStatu2;
    @BindView(R.id.tv_statu3)
    TextView tvStatu3;
    @BindView(R.id.tv_statu4)
    TextView tvStatu4;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_ren)
    LinearLayout llRen;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    BasePresenter basePresenter;
    /**
     * The first locally stored user; its id picks the row that the "info" reply overwrites.
     */
    UserInfor user;
    /**
     * Only 0 takes the profile path on submit; every other value goes down the verification path.
     */
    int statu;
    /**
     * Server paths from common/upload, sent back as avatar and license_img.
     */
    String avatar;
    /**
     * An empty string means no licence image: dataView and iv_delete set it that way, and a
     * company submission then stops at the licence check.
     */
    String license;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        // With no extra the screen opens in mode 0.
        statu = getIntent().getIntExtra("statu", 0);
        ((TextView) findViewById(R.id.appTitle)).setText(statu == 0 ? "个人资料" : "我的资料");
        llData.setVisibility(statu == 0 ? View.VISIBLE : View.GONE);
        llRen.setVisibility(statu == 1 ? View.VISIBLE : View.GONE);
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);
        // Only rb2's changes are watched, because typeView reads rb2 alone.
        rb2.setOnCheckedChangeListener((buttonView, isChecked) -> typeView());
        // get(0) throws on an empty table, so a user row must already be saved locally before this
        // screen opens.
        user = LitePal.findAll(UserInfor.class).get(0);
        dataView(user);
    }

    /**
     * Runs at start and again after the info reply, so it resets every view from u, including the
     * avatar and licence paths that a later submit sends back.
     */
    private void dataView(UserInfor u) {
        AppUtils.GlidCro(this, ivAvar, u.avatar_url);
        avatar = u.avatar;
        nickname.setText(u.nickname);
        ettruename.setText(u.truename);
        idCard.setText(u.id_card);
        frmobile.setText(u.fr_mobile);
        (TextUtils.equals(u.auth_type, "2") ? rb2 : rb1).setChecked(true);
        license = u.license_img;
        AppUtils.GlidCro(this, ivImg, u.license_img_url);
        // The preview and the add placeholder are never shown together; which one appears depends
        // on whether a licence path exists.
        rlImg.setVisibility(TextUtils.isEmpty(license) ? View.GONE : View.VISIBLE);
        llimg.setVisibility(TextUtils.isEmpty(license) ? View.VISIBLE : View.GONE);
        // is_auth "0".."3" shows tv_statu1..4
        TextView[] statuViews = {tvStatu1, tvStatu2, tvStatu3, tvStatu4};
        for (int i = 0; i < statuViews.length; i++) {
            // For example, is_auth "2" shows only tvStatu3; a null or out-of-range value hides all
            // four.
            statuViews[i].setVisibility(TextUtils.equals(u.is_auth, i + "") ? View.VISIBLE : View.GONE);
        }
        // Called directly because checking rb1 while rb2 is already unchecked may fire no listener
        // on rb2.
        typeView();
    }

    /**
     * rb1 个人, rb2 企业: a company gives its legal person's phone and the business licence.
     */
    private void typeView() {
        tvname.setText(rb2.isChecked() ? "法人姓名" : "真实姓名");
        tvcard.setText(rb2.isChecked() ? "法人身份证号" : "身份证号");
        llphone.setVisibility(rb2.isChecked() ? View.VISIBLE : View.GONE);
        llYingye.setVisibility(rb2.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * The three image views open the same single-image picker. Only iv_avar gets request code 101,
     * so iv_img and iv_add both lead to a licence upload.
     */
    @OnClick({R.id.iv_avar, R.id.iv_img, R.id.tv_sure, R.id.iv_add, R.id.iv_delete})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_avar:
            case R.id.iv_img:
            case R.id.iv_add:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .forResult(view.getId() == R.id.iv_avar ? 101 : 102);
                break;
            case R.id.iv_delete:
                // Only the local path and views change; nothing is sent until submit.
                license = "";
                rlImg.setVisibility(View.GONE);
                llimg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                HashMap<String, Object> map = new HashMap<>();
                // Profile mode checks only the nickname; avatar is sent as dataView or the last
                // upload left it, which may be null.
                if (statu == 0) {
                    if (TextUtils.isEmpty(nickname.getText().toString().trim())) {
                        toast("请输入昵称");
                        return;
                    }
                    map.put("nickname", nickname.getText().toString().trim());
                    map.put("avatar", avatar);
                    basePresenter.getprofile("profile", map);
                    return;
                }
                String name = ettruename.getText().toString().trim();
                String card = idCard.getText().toString().trim();
                String phone = frmobile.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    // The prompt reuses the label set by typeView, so for a company it asks for
                    // the legal person's name.
                    toast("请输入" + tvname.getText());
                    return;
                }
                if (TextUtils.isEmpty(card)) {
                    toast("请输入" + tvcard.getText());
                    return;
                }
                if (rb2.isChecked() && TextUtils.isEmpty(phone)) {
                    toast("请输入法人手机号");
                    return;
                }
                if (rb2.isChecked() && TextUtils.isEmpty(license)) {
                    toast("请上传营业执照");
                    return;
                }
                // A personal submission also sends fr_mobile and license_img with whatever the
                // fields hold.
                map.put("auth_type", rb2.isChecked() ? "2" : "1");
                map.put("truename", name);
                map.put("id_card", card);
                map.put("fr_mobile", phone);
                map.put("license_img", license);
                basePresenter.getuserAuth("userAuth", map);
                break;
        }
    }

    /**
     * 101 is the avatar, 102 the business licence.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without uploading.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                // Request code 101 uploads under "avatar" and every other code under "license", so
                // the reply lands in the matching MessageSuccess branch.
                basePresenter.getupload(requestCode == 101 ? "avatar" : "license", AppUtils.getPhotoUri(this, localMedia));
            }
        }
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A code of 0 only toasts msg; no type branch runs.
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        switch (flag) {
            case "avatar":
                uploadBean avatarBean = JSON.parseObject(object.toString(), uploadBean.class);
                // data.url is the path kept for submit; fullurl is used only to show the image.
                avatar = avatarBean.data.url;
                AppUtils.GlidCro(this, ivAvar, avatarBean.data.fullurl);
                break;
            case "license":
                uploadBean licenseBean = JSON.parseObject(object.toString(), uploadBean.class);
                license = licenseBean.data.url;
                AppUtils.GlidCro(this, ivImg, licenseBean.data.fullurl);
                rlImg.setVisibility(View.VISIBLE);
                llimg.setVisibility(View.GONE);
                break;
            case "profile":
                toast(object.getString("msg"));
                finish();
                break;
            case "userAuth":
                toast(object.getString("msg"));
                // Re-reads the user so that the new is_auth status shows. The screen stays open,
                // unlike after a profile save, which finishes it.
                basePresenter.getuserinfo("info");
                break;
            case "info":
                UserInfor bean = JSON.parseObject(object.getJSONObject("data").toString(), UserInfor.class);
                // Overwrites the stored row with the same id, so later reads of the first user see
                // the new data.
                bean.update(user.id);
                dataView(bean);
                break;
        }
    }
}
