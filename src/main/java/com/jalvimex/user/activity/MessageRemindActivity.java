/*
 * Shows the user's messages in a paged list. Page 1 is loaded on each onStart and on
 * pull-to-refresh, and later pages are appended on load-more. Requests go through BasePresenter,
 * and replies return to MessageSuccess keyed by the flag passed with them: "msgList" for pages and
 * "system_info" for an announcement's detail. The page field is shared by the three loaders and by
 * MessageSuccess, which decides from it whether to replace or append. Tapping a message marks it
 * read and then opens a screen chosen by its type.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.adapter.msgAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.MsgDetailBean;
import com.jalvimex.user.bean.MsgListDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageRemindActivity extends BaseActivity implements BaseMessageView {

    BasePresenter basePresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number of the most recent list request; reset to 1 on start and on refresh, and
     * increased by load-more.
     */
    int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_remind);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.appTitle)).setText("消息提醒");
        basePresenter = new BasePresenter();
        // Registers this activity so presenter replies reach MessageSuccess.
        basePresenter.setMessageView(this, this);
        msgAdapter = new msgAdapter();
        recyclerView.setAdapter(msgAdapter);

        msgAdapter.setEmptyView(emptyView);

        // Nothing is sent while offline, so the item is neither marked read nor opened.
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetUtils.isConnected(this)) {
                toast("暂无网络");
                return;
            }

            /*设置已读*/
            HashMap hashMap = new HashMap();
            // Sends the ids field, which MessageSuccess copies from id when each page is parsed.
            hashMap.put("id", msgAdapter.getData().get(position).ids);
            basePresenter.getmsgLook(hashMap);


            /*跳转*/
            switch (msgAdapter.getData().get(position).type) {
                // Accounting messages open a day or month screen by state "1" or "2"; any other
                // state opens nothing.
                case "hesuan":
                    if(TextUtils.equals(msgAdapter.getItem(position).state,"1")){
                        startActivity(new Intent(this, AccountDayActivity.class).putExtra("ids","" + msgAdapter.getItem(position).type_id));
                    }else if(TextUtils.equals(msgAdapter.getItem(position).state,"2")){
                        startActivity(new Intent(this, AccountMonthListActivity.class).putExtra("ids","" + msgAdapter.getItem(position).type_id));
                    }
                    break;
                case "system":
                    // The detail is opened only after the reply arrives, in MessageSuccess under
                    // "system_info".
                    HashMap infoMap = new HashMap();
                    infoMap.put("id", msgAdapter.getData().get(position).type_id);
                    basePresenter.getsystem_info("system_info", infoMap);
                    break;
                // These types, and the sale and off types below, are only marked read and open no
                // screen.
                case "new_task":

                    break;
                case "grad_success":
                case "zc_success_buy":
                case "esc_success_buy":
                    startActivity(new Intent(this, NegotiationDetailsActivity.class).putExtra("ids", msgAdapter.getData().get(position).type_id));
                    break;
                case "zc_success_sale":
                case "zc_off":
                case "esc_success_sale":
                case "esc_off":

                    break;
            }


        });

        /*下拉刷新*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (!NetUtils.isConnected(MessageRemindActivity.this)) {
                    toast("暂无网络");
                    // Closes the refresh spinner after a 500 ms delay, since no reply will arrive
                    // to close it.
                    refreshLayout.finishRefresh(500);
                    return;
                }

                // Each request asks for 15 messages; page 1 replaces the whole list when the reply
                // arrives.
                page = 1;
                HashMap hashMap = new HashMap();
                hashMap.put("page", page);
                hashMap.put("count", "15");
                basePresenter.getmsgList("msgList", hashMap);

            }
        });
        /*加载更多*/
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(MessageRemindActivity.this)) {
                    toast("暂无网络");
                    MessageRemindActivity.this.refreshLayout.finishLoadmore();
                    return;
                }
                // Advanced before the request, for example from 2 to 3, so the reply is treated as
                // an appended page.
                page++;
                HashMap hashMap = new HashMap();
                hashMap.put("page", page);
                hashMap.put("count", "15");
                basePresenter.getmsgList("msgList", hashMap);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads page 1 each time the screen becomes visible, so the read marks are fresh.
        page = 1;
        HashMap hashMap = new HashMap();
        hashMap.put("page", page);
        hashMap.put("count", "15");
        basePresenter.getmsgList("msgList", hashMap);
    }

    msgAdapter msgAdapter;

    /**
     * Both flags share this callback, so the switch on msgFlag routes each reply.
     */
    @Override
    public void MessageSuccess(String msgFlag, JSONObject message) {
        switch (msgFlag) {
            case "system_info":
                MsgDetailBean msgDetailBean = JSON.parseObject(message.toString(), MsgDetailBean.class);
                // The announcement content is passed to WebActivity, with a fixed title, for
                // display.
                startActivity(new Intent(MessageRemindActivity.this, WebActivity.class).putExtra("title", "公告详情").putExtra("content", msgDetailBean.data.content));
                break;

            case "msgList": {

                // The spinners are closed before the code is checked, so they also stop when a
                // page fails; after an onStart load neither is active and nothing is closed.
                if (refreshLayout.isRefreshing()) {
                    /*关闭刷新*/
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.isLoading()) {
                    /*关闭加载*/
                    refreshLayout.finishLoadmore();
                }

                // code must be present, since unboxing a missing Integer throws. 0 means failure,
                // and msg is shown; a failed later page is asked for again on the next load-more.
                if (message.getInteger("code") == 0) {
                    if (page > 1) page--;
                    toast(message.getString("msg"));
                    return;
                }

                // Expects data.list in the reply; it is parsed into MsgListDTO objects and the
                // empty list created above is discarded.
                JSONArray jsonArray = message.getJSONObject("data").getJSONArray("list");

                List<MsgListDTO> list = new ArrayList<>();
                list = JSON.parseArray(jsonArray.toString(), MsgListDTO.class);

                // On page 1 the adapter data is replaced, and on later pages the new rows are
                // appended after the existing ones.
                if (page == 1) {
                    if (list.size() == 0) {
                        msgAdapter.setEmptyView(emptyView);
                    }
                    List<MsgListDTO> list1 = new ArrayList<>();
                    for (MsgListDTO msgListDTO : list) {
                        // Copies id into ids, which the item click sends when marking the message
                        // read.
                        msgListDTO.ids = msgListDTO.id;
                        list1.add(msgListDTO);
                    }
                    msgAdapter.setNewData(list1);
                } else {
                    List<MsgListDTO> list1 = new ArrayList<>();
                    for (MsgListDTO msgListDTO : list) {
                        msgListDTO.ids = msgListDTO.id;
                        list1.add(msgListDTO);
                    }
                    msgAdapter.addData(list1);
                }

            }
            break;
        }

    }
}
