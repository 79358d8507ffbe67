/*
 * Sets up the release-record screen with fixed content: three tabs whose texts come from a list,
 * and a label view with four fixed labels. No listeners are set, so nothing here reacts when a tab
 * or label is selected.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.R;
import com.jalvimex.user.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseRecordActivity extends BaseActivity {

    TabLayout tabLayout;
    LabelsView lableview;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_release_record);
        ((TextView) findViewById(R.id.appTitle)).setText("我的发布");
        tabLayout=findViewById(R.id.tabLayout);
        List<String> list=new ArrayList<>();
        list.add("二手车");
        list.add("我要求职");
        list.add("我要招聘");
        // Each new tab is added first and then fetched by index i to set its text, so the list
        // order gives the tab order.
        for (int i=0;i<list.size();i++){
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(list.get(i));
        }

        lableview=findViewById(R.id.lableview);
        List<String> label= new ArrayList<>();
        label.add("履带吊");
        label.add("司机");
        label.add("10～20吨");
        label.add("B证");
        lableview.setLabels(label);
    }
}
