/*
 * Shows the equipment detail layout titled 设备详情 and labels the right-hand title text 修改 in
 * homecolor; no click handler is attached to it.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

/**
 * 设备详情
 */
public class EquipmentDetailsActivity extends BaseActivity {
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipment_details);
        TextView textView=findViewById(R.id.appTitle);
        TextView tvRight=findViewById(R.id.appRight);
        textView.setText("设备详情");
        tvRight.setText("修改");
        tvRight.setTextColor(getResources().getColor(R.color.homecolor));
    }
}
