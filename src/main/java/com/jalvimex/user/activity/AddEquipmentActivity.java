/*
 * Shows the add-equipment layout and sets its title text to 添加设备; nothing else is wired on this
 * screen.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

/**
 * 添加设备
 */
public class AddEquipmentActivity extends BaseActivity {

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_equipment);
        TextView textView=findViewById(R.id.appTitle);
        textView.setText("添加设备");
    }
}
