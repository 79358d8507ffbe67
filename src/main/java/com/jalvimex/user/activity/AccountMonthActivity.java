/*
 * Runs the same agree or dispute flow as the day screen, but for a monthly order and over a flat
 * list of days in one month. The views are bound by ButterKnife. The list is requested with
 * zc_order_id and month from the intent. Row ticks are handled here through the adapter's child
 * click rather than through an event. checkedIds recomputes full after every tick, and the icon
 * mirrors it.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;
import com.jalvimex.user.adapter.AccountMonthAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.HesuanListBean;

import java.util.HashMap;

/**
 * Days of one month of a monthly order: select some or all, then agree or dispute.
 */
public class AccountMonthActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_aud)
    TextView tvAud;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_all)
    ImageView ivAll;

    AccountMonthAdapter monthAdapter;
    BasePresenter basePresenter;
    /**
     * The order id from the intent extra "ids", sent as zc_order_id and not as the day ids.
     */
    String ids;
    String month;
    /**
     * The select-all state. It matches the icon only because every change goes through setAll.
     */
    boolean all;
    /**
     * Set by checkedIds: every day awaiting confirmation is checked.
     */
    boolean full;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_month);
        // This must run after setContentView, because every BindView field stays null until the
        // bind finds the views.
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");
        month = getIntent().getStringExtra("month");
        appTitle.setText("工程量核算");
        monthAdapter = new AccountMonthAdapter();
        recyclerView.setAdapter(monthAdapter);
        monthAdapter.setEmptyView(emptyView);
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);
        // The lambda parameter hides the field of the same name; both refer to the layout that was
        // pulled.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            dataView();
        });
        monthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tick toggles whatever the day's status. A day that is not status "1" can
            // therefore show as ticked, but checkedIds still leaves it out.
            monthAdapter.getItem(position).boo = !monthAdapter.getItem(position).boo;
            monthAdapter.notifyItemChanged(position);
            checkedIds();
            // The icon follows full; for example, 4 status "1" days with all 4 ticked turn it on,
            // and unticking one turns it off.
            setAll(full);
        });
        ivAll.setOnClickListener(v -> {
            setAll(!all);
            // set on the data, so rows not bound yet are checked too
            for (HesuanListBean.DataDTO.ListDTO item : monthAdapter.getData()) {
                // Only status "1" days become checked. Turning select-all off unchecks every day.
                item.boo = all && TextUtils.equals(item.status, "1");
            }
            monthAdapter.notifyDataSetChanged();
        });
        // A tap on the label does the same as a tap on the icon.
        tvAll.setOnClickListener(v -> ivAll.performClick());
        tvAud.setOnClickListener(v -> submit(true));
        tvReal.setOnClickListener(v -> submit(false));
        dataView();
    }

    private void dataView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zc_order_id", ids);
        map.put("month", month);
        basePresenter.gethesuan_list("hesuan", map);
    }

    private void setAll(boolean checked) {
        all = checked;
        ivAll.setImageResource(checked ? R.mipmap.account_yes_check : R.mipmap.account_not_check);
    }

    /**
     * Ids of the checked days with status "1", comma-separated.
     */
    private String checkedIds() {
        StringBuilder s = new StringBuilder();
        // full starts true and is cleared by any unchecked status "1" day, so a list with no such
        // days leaves it true.
        full = true;
        for (HesuanListBean.DataDTO.ListDTO item : monthAdapter.getData()) {
            if (TextUtils.equals(item.status, "1")) {
                if (item.boo) {
                    // A comma goes before later ids only; for example, ids 12 and 15 give "12,15".
                    s.append(s.length() == 0 ? "" : ",").append(item.id);
                } else {
                    full = false;
                }
            }
        }
        return s.toString();
    }

    /**
     * agree: user/agree, else user/refuse.
     */
    private void submit(boolean agree) {
        String checked = checkedIds();
        // Nothing is sent when no status "1" day is ticked; a toast is shown instead.
        if (TextUtils.isEmpty(checked)) {
            toast("请选择记录");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("zc_order_id", ids);
        map.put("ids", checked);
        if (agree) {
            // Agree and dispute share the flag "submit", so both replies toast and reload in the
            // same way.
            basePresenter.getapplyHesuan("submit", map);
        } else {
            basePresenter.getrefuse("submit", map);
        }
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A code of 0 is handled as an error reply: its message is shown and nothing is reloaded.
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        switch (flag) {
            case "hesuan":
                HesuanListBean bean = JSON.parseObject(object.toString(), HesuanListBean.class);
                // Every load, including the reload after a submit, turns the select-all icon off.
                setAll(false);
                monthAdapter.setNewData(bean.data.list);
                break;
            case "submit":
                toast(object.getString("msg"));
                // A successful submit reloads the month so the rows show the server's current
                // state.
                dataView();
                break;
        }
    }
}
