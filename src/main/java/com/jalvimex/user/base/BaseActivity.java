package com.jalvimex.user.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvimex.user.MyAppliction;
import com.jalvimex.user.RetrofitHttps.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers every open activity for finishAll, prepares the shared helpers, then hands
 * savedInstanceState to the subclass's setContentView(Bundle).
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final List<Activity> activities = new ArrayList<>();

    public SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The empty-list view handed to the screen's adapter.
     */
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        sharedPreferencesHelper = new SharedPreferencesHelper();
        TextView empty = new TextView(this);
        empty.setText("暂无数据");
        empty.setGravity(Gravity.CENTER);
        emptyView = empty;
        setContentView(savedInstanceState);
    }

    public abstract void setContentView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    /**
     * Finishes every open activity, the caller included.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static void toast(String msg) {
        Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void loge(Object msg) {
        Log.e("BaseActivity", "" + msg);
    }

    /**
     * Masks the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Other
     * values come back unchanged.
     */
    public String changPhoneNumber(String phone) {
        return phone == null || phone.length() != 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
