/*
 * Lists the user's posted jobs ten per page, using a local LitePal table as a cache. Rows stored
 * by an earlier session are shown at once, then every onStart requests page 1 again. Each "job"
 * reply either replaces the cache and the list (page 1) or appends to both (later pages). A
 * "carlist" reply is kept in taskbean and handed to RentCarActivity when a row is edited. Refresh,
 * load-more and item taps only show a toast when there is no network.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.adapter.LookJobAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.LookJobBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class LookingJobActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    LookJobAdapter jobAdapter;
    BasePresenter basePresenter;

    /**
     * One-based page number shared by request and reply. MessageSuccess reads it to choose between
     * replacing and appending, so it must not change while a request is pending.
     */
    int page = 1;
    /**
     * Stays null until the "carlist" reply arrives, so an edit tapped before then passes a null
     * "bean" extra.
     */
    CarListBean taskbean;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_looking_job);
        ((TextView) findViewById(R.id.appTitle)).setText("发布找活干");
        ButterKnife.bind(this);
        jobAdapter = new LookJobAdapter(this);
        recyclerView.setAdapter(jobAdapter);
        jobAdapter.setEmptyView(emptyView);
        // Shows the cached rows before any network reply, so the list is not blank while loading.
        List<LookJobListBean> all = LitePal.findAll(LookJobListBean.class);
        jobAdapter.setNewData(all);
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this::MessageSuccess);
        basePresenter.getcarlist("carlist");
        jobAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NetUtils.isConnected(this)){
                toast("暂无网络");
                return;
            }
            switch (view.getId()) {
                case R.id.tv_bianji:
                    // A row whose is_buy is "1" has already been taken and cannot be edited.
                    if(TextUtils.equals(jobAdapter.getData().get(position).is_buy,"1")){
                        toast("已有人抢单，不能去编辑");
                        return;
                    }
                    startActivity(new Intent(this, RentCarActivity.class)
                            .putExtra("bean", taskbean)
                            .putExtra("statu", 1)
                            .putExtra("detail", (Serializable) jobAdapter.getData().get(position))
                            .putExtra("name", jobAdapter.getData().get(position).car_name));
                    break;
            }
        });
        jobAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetUtils.isConnected(this)){
                toast("暂无网络");
                return;
            }
         // Sends the server id copied into ids, not the id field that LitePal manages for stored
         // rows.
         startActivity(new Intent(this, LookDetailActivity.class).putExtra("ids", jobAdapter.getData().get(position).ids));
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!NetUtils.isConnected(this)){
                toast("暂无网络");
                // The refresh indicator is still closed, after a 500 ms delay, even though no
                // request is made.
                this.refreshLayout.finishRefresh(500);
                return;
            }
            page = 1;
            dataView();
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (!NetUtils.isConnected(this)){
                toast("暂无网络");
                this.refreshLayout.finishLoadmore();
                return;
            }
            page++;
            dataView();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        page = 1;
        dataView();
    }

    private void dataView() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("count", "10");
        basePresenter.getuserTaskList("job", hashMap);
    }

    @Override
    public void MessageSuccess(String methodName, JSONObject json_data) {
        switch (methodName) {
            case "job":
                // Stops whichever indicator is active before the rows are applied.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                LookJobBean jobBean = JSON.parseObject(json_data.toString(), LookJobBean.class);
                if (page == 1) {
                    // On page 1 the whole cache table is cleared before the new rows are saved, so
                    // stale jobs disappear. Later pages are added on top of it.
                    LitePal.deleteAll(LookJobListBean.class);
                    if (jobBean.data.list.size() == 0) {
                        jobAdapter.setEmptyView(emptyView);
                    }
                    List<LookJobListBean> lookJobListBeans = new ArrayList<>();
                    for (LookJobListBean listBeanX : jobBean.data.list) {
                        LookJobListBean item = new LookJobListBean();
                        // The server id is copied into ids before saving, so it survives alongside
                        // the id LitePal assigns.
                        listBeanX.ids = listBeanX.id;
                        lookJobListBeans.add(listBeanX);
                    }
                    LitePal.saveAll(lookJobListBeans);
                    jobAdapter.setNewData(lookJobListBeans);
                } else {
                    List<LookJobListBean> lookJobListBeans = new ArrayList<>();
                    for (LookJobListBean listBeanX : jobBean.data.list) {
                        LookJobListBean item = new LookJobListBean();
                        listBeanX.ids = listBeanX.id;
                        lookJobListBeans.add(listBeanX);
                    }
                    LitePal.saveAll(lookJobListBeans);
                    // Later pages are saved too and appended below the rows already shown.
                    jobAdapter.addData(lookJobListBeans);
                }
                break;
            case "carlist":
                 taskbean = JSON.parseObject(json_data.toString(), CarListBean.class);
                break;
            case "setTask":
                toast(json_data.getString("msg"));
                break;
        }
    }
}
