/*
 * Shows the settings layout and sets its title; it adds nothing to BaseActivity beyond that.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.appTitle)).setText("设置");
    }
}
