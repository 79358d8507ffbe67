/*
 * Shows the activity_job_wanted layout and puts a fixed title into its appTitle view, found with
 * findViewById; nothing else is wired up.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

public class JobWantedActivity extends BaseActivity {
    @Override
    public void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_job_wanted);
        TextView appTitle  = findViewById(R.id.appTitle);
        appTitle.setText("发布（我要招聘");
    }
}
