/*
 * Lists the monthly settlement entries of one order, whose id arrives as the "ids" extra.
 * setContentView builds the adapter and presenter. Both onStart and pull-to-refresh call dataView,
 * which sends zc_order_id under the flag "DateheList". The presenter's reply returns through
 * MessageSuccess, which parses it into MonthListBean and fills the adapter. Tapping an entry opens
 * AccountMonthActivity with the same ids and that entry's start_date as "month".
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.adapter.AccountMonthListAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.MonthListBean;

import java.util.HashMap;

/**
 * 月结账单
 */
public class AccountMonthListActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    AccountMonthListAdapter listAdapter;
    BasePresenter basePresenter;
     String ids;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_month_list);
        // Must follow the layout call, since the annotated fields are looked up in that layout.
        ButterKnife.bind(this);
       ids=getIntent().getStringExtra("ids");
        appTitle.setText("工程量结算");
        listAdapter=new AccountMonthListAdapter();
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(emptyView);
        basePresenter=new BasePresenter();
        // Registers this activity to receive the presenter's replies in MessageSuccess.
        basePresenter.setMessageView(this,this);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Ends the refresh animation after 500 ms whatever happens next, so the offline branch
            // also stops the spinner.
            refreshLayout.finishRefresh(500);
            if (!NetUtils.isConnected(this)) {
                toast("暂无网络");
                return;
            }
            dataView();
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Appending "" turns a null ids or start_date into the text "null" rather than a
            // missing extra.
            startActivity(new Intent(this,AccountMonthActivity.class)
                    .putExtra("ids",ids+"")
                    .putExtra("month",listAdapter.getItem(position).start_date+""));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first display and again on each return to this screen, so the list reloads
        // after the detail screen closes.
        dataView();
    }

    private void dataView() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("zc_order_id",ids);
        basePresenter.getmonth_list("DateheList",map);
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // Only the "DateheList" reply is handled; replies with any other flag are ignored.
        switch (flag){
            case "DateheList":
                MonthListBean bean= JSON.parseObject(object.toString(),MonthListBean.class);
                // Replaces the adapter's whole list with the parsed entries rather than appending
                // to it.
                listAdapter.setNewData(bean.data.list);
                listAdapter.setEmptyView(emptyView);
                break;
        }
    }
}
