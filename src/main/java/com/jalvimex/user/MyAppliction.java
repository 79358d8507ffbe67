/*
 * Keeps the application context in a static field for helpers that have no Context of their own,
 * such as JSONUtils. It also starts the local database, update, and push libraries when the
 * process starts.
 */
package com.jalvimex.user;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.jalvimex.user.RetrofitHttps.SharedPreferencesHelper;

import org.litepal.LitePal;

public class MyAppliction extends Application {
    /**
     * Assigned in onCreate; getContext returns null if it is called before that.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Sets up the libraries and keeps the push registration id as "pushid", which LoginActivity
     * sends after login.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        AppUpdateUtils.init(this, new UpdateConfig());
        JPushInterface.init(this);
        new SharedPreferencesHelper().put("pushid", JPushInterface.getRegistrationID(this));
    }
}
