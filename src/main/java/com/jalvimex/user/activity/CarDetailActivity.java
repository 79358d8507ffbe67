/*
 * Shows the used-crane detail layout and sets its title text to 二手吊车详情; no data or clicks are
 * handled.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

/**
 * 二手吊车详情
 */
public class CarDetailActivity extends BaseActivity {
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_detail);

        TextView textView=findViewById(R.id.appTitle);
        textView.setText("二手吊车详情");
    }
}
