/*
 * Shows the device screen with two entry points: tv_add opens AddEquipmentActivity and item_detail
 * opens EquipmentDetailsActivity.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

public class MyDeviceActivity extends BaseActivity {

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_device);
        ((TextView) findViewById(R.id.appTitle)).setText("我的设备");

        findViewById(R.id.tv_add).setOnClickListener(v -> {
            startActivity(new Intent(MyDeviceActivity.this, AddEquipmentActivity.class));

        });

        // No extra is attached, so the detail screen receives nothing that identifies the tapped
        // item.
        findViewById(R.id.item_detail).setOnClickListener(v -> {
            startActivity(new Intent(MyDeviceActivity.this, EquipmentDetailsActivity.class));
        });


    }
}
