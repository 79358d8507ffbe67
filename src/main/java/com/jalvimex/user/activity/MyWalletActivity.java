/*
 * Shows the wallet balance and a paged money log, both cached in LitePal so they appear before any
 * reply. setContentView fills the views from the cache and sets up refresh and load-more. onStart
 * then fetches the balance (flag "2") and page 1 of the log (flag "1") each time the screen is
 * shown. MessageSuccess routes by flag: "1" replaces or appends the log and its cache depending on
 * page. "2" updates the shown balance, the cached UserInfor and user_money, which the withdraw
 * button passes on.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.LiteBean.MyWalletListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.adapter.MoneyLogAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.MyWalletBean;
import com.jalvimex.user.bean.UserInfor;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class MyWalletActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_moneys)
    TextView tvMoneys;

    BasePresenter basePresenter;

    /**
     * One-based log page; a page 1 reply replaces the list and the cache, and later pages append.
     */
    int page = 1;
    MoneyLogAdapter logAdapter;
    /**
     * Set only by the flag "2" reply, so it is null until that reply arrives.
     */
    String user_money;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.appTitle)).setText("我的钱包");

        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);

        logAdapter = new MoneyLogAdapter();
        recyclerView.setAdapter(logAdapter);
        logAdapter.setEmptyView(emptyView);

        List<MyWalletListBean> walletList = LitePal.findAll(MyWalletListBean.class);
        List<UserInfor> all = LitePal.findAll(UserInfor.class);

        // Expects at least one cached UserInfor row; on an empty table, get(0) throws.
        tvMoney.setText(all.get(0).user_money);
        logAdapter.setNewData(walletList);


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!NetUtils.isConnected(MyWalletActivity.this)) {
                toast("暂无网络");
                this.refreshLayout.finishRefresh(500);
                return;
            }
            // Refresh reloads page 1 of the log only; the balance is fetched again only in
            // onStart.
            page = 1;
            dataView();
        });

        // With no network the spinner stops and page stays as it is. Otherwise page is raised
        // before the request.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (!NetUtils.isConnected(MyWalletActivity.this)) {
                toast("暂无网络");
                this.refreshLayout.finishLoadmore();
                return;
            }
            page++;
            dataView();
        });
    }

    @OnClick(R.id.tv_tixian)
    public void OnClickView() {
        // Passes the last balance received from the server, not the cached value shown at startup.
        startActivity(new Intent(this, WithdrawalActivity.class)
                .putExtra("money", user_money));
    }

    /**
     * Runs every time the screen becomes visible, for example on return from withdrawal. It uses
     * page 1 again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        basePresenter.getuser_money("2");
        page = 1;
        dataView();
    }

    /**
     * The page size is fixed at 10; flag "1" routes the reply to the log branch of MessageSuccess.
     */
    private void dataView() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("count", "10");
        basePresenter.getmoneyLog("1", map);
    }

    @Override
    public void MessageSuccess(String flag, JSONObject json_data) {
        switch (flag) {
            case "1":
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                MyWalletBean walletBean = JSON.parseObject(json_data.toString(), MyWalletBean.class);
                // Page 1 clears the cached log with deleteAll before saving the new rows, so the
                // cache holds the latest first page plus any pages appended after it.
                if (page == 1) {
                    if (walletBean.data.list.size() == 0) {
                        logAdapter.setEmptyView(emptyView);
                    }
                    LitePal.deleteAll(MyWalletListBean.class);
                    LitePal.saveAll(walletBean.data.list);
                    logAdapter.setNewData(walletBean.data.list);
                } else {
                    LitePal.saveAll(walletBean.data.list);
                    logAdapter.addData(walletBean.data.list);
                }
                break;
            case "2":
                user_money = json_data.getJSONObject("data").getString("user_money");
                tvMoney.setText(user_money + "");
                UserInfor userInfor = new UserInfor();
                userInfor.user_money = user_money;
                // Called with no conditions, LitePal's updateAll writes user_money into every
                // UserInfor row, which keeps the get(0) read in setContentView current.
                userInfor.updateAll();
                break;
        }
    }

}
