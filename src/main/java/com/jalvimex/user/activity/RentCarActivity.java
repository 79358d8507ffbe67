/*
 * Vehicle-rental screen with one tab per vehicle category from the CarListBean passed in the
 * intent, each page being a fragment picked from a map by category name. With statu 0 every
 * category gets a visible tab; otherwise only the category equal to the "name" extra is added and
 * the tab strip is hidden. Setup also asks for missing permissions and requests the pay
 * configuration, whose reply MessageSuccess parses into the static configBean.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.R;
import com.jalvimex.user.adapter.RenCarAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.RentCarPresenter;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.DataCardDTO;
import com.jalvimex.user.bean.payConfigBean;
import com.jalvimex.user.fragment.RentCarTab1Fragment;
import com.jalvimex.user.fragment.RentCarTab2Fragment;
import com.jalvimex.user.fragment.RentCarTab3Fragment;
import com.jalvimex.user.fragment.RentCarTab4Fragment;
import com.jalvimex.user.fragment.RentCarTab5Fragment;
import com.jalvimex.user.fragment.RentCarTab6Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class RentCarActivity extends BaseActivity implements BaseMessageView {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mtitles = new ArrayList<>();
    /**
     * Keys are category names; map.get returns null for a name outside these six keys, and that
     * null is added to mFragments as it stands.
     */
    Map<String, Fragment> map = new ArrayMap<>();


    RentCarPresenter basePresenter;
    CarListBean taskbean;
    /**
     * Static, so it is shared by all instances and replaced by each successful payConfig reply; it
     * stays null until the first reply arrives.
     */
    public static payConfigBean configBean;
    String name;
    int statu;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rent_car);
        ButterKnife.bind(this);
        // permsList is filled by its field initializer when the activity is constructed, so it is
        // ready before this check runs; 220 is the request code passed with the request.
        if (!EasyPermissions.hasPermissions(this, permsList)) {
            EasyPermissions.requestPermissions(this, "有以下权限才能正常使用", 220, permsList);
        }
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(this, this);
        basePresenter.getpayConfig("payConfig");

        // The intent must carry a CarListBean under "bean", because the loops below read
        // taskbean.data directly.
        taskbean = (CarListBean) getIntent().getSerializableExtra("bean");
        name = getIntent().getStringExtra("name");
        statu = getIntent().getIntExtra("statu", 0);
        TextView appTitle = findViewById(R.id.appTitle);
        appTitle.setText("我要租车");
        map.put("汽车吊", new RentCarTab1Fragment());

        map.put("履带吊", new RentCarTab2Fragment());
        map.put("随车吊", new RentCarTab3Fragment());
        map.put("折臂吊", new RentCarTab4Fragment());
        map.put("叉车", new RentCarTab5Fragment());
        map.put("挖机", new RentCarTab6Fragment());


        for (DataCardDTO car : taskbean.data) {
            loge(name+"------"+statu);
            // statu 0 keeps every category; any other value keeps only the categories whose name
            // equals the "name" extra.
            if (statu == 0) {
                loge(name+"-++++++--"+car.name);

                mtitles.add(car.name);

                mFragments.add(map.get(car.name));
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(name, car.name)) {
                    loge(name+"------"+car.name);

                    mtitles.add(car.name);

                    mFragments.add(map.get(car.name));
                    tabLayout.setVisibility(View.GONE);
                }
            }


                 }
        for (int i = 0; i < mtitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        RenCarAdapter renCarAdapter = new RenCarAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(renCarAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are written
        // afterwards to label the tabs it created.
        for (int i = 0; i < mtitles.size(); i++) {

            tabLayout.getTabAt(i).setText(mtitles.get(i));
        }
        // Positions come from taskbean.data. With statu 0 they line up with the pages, so a name
        // matching the third category selects page 2.
        for (int i = 0; i < taskbean.data.size(); i++) {
            if (TextUtils.equals(name, taskbean.data.get(i).name)) {
                viewPager.setCurrentItem(i);

            }

        }


    }

    String[] permsList = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_FINE_LOCATION"};

    @Override
    public void MessageSuccess(String requestType, JSONObject jsonObject) {
        // Only "payConfig" replies are handled; any other tag is ignored.
        if (TextUtils.equals("payConfig", requestType)) {
            configBean = JSON.parseObject(jsonObject.toString(), payConfigBean.class);

        }
    }
}
