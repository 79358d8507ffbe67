/*
 * Offers a download of the driver app. Tapping ll_down asks the presenter for version data under
 * the flag "appVersion". MessageSuccess then reads driver_android_link from the reply and opens it
 * with an ACTION_VIEW intent, so another app handles the actual download. onPause reapplies the
 * ImmersionBar status bar styling each time the screen pauses, for example when that intent opens
 * another app.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.AppUtils;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.AppVersionBean;

/**
 * 下载司机端APP
 */
public class DownDriverActivity extends BaseActivity implements BaseMessageView {

    BasePresenter basePresenter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_down_driver);
        basePresenter=new BasePresenter();
        basePresenter.setMessageView(this,this);
        // Each tap sends a fresh version request; nothing is cached between taps.
        findViewById(R.id.ll_down).setOnClickListener(view -> {
            basePresenter.getappVersion("appVersion");
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("第三方的非官方的", "onPause: ");
        ImmersionBar.with(this).barColor(R.color.yellow)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A reply with code 0 is dropped without a message to the user.
        if (object.getInteger("code") == 0) {
            return;
        }
        switch (flag){
            case "appVersion":
                AppVersionBean bean= JSON.parseObject(object.toString(), AppVersionBean.class);
                AppUtils.getVersionName(this);
                String downUrl=bean.data.driver_android_link;
                // Uri.parse throws on a null link, and startActivity throws when no app can open
                // it; both are caught, so a missing or unopenable link only prints a stack trace.
                try {
                    Uri uri=Uri.parse(downUrl);
                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
