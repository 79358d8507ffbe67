/*
 * Loads a day order's work days, each with child slots, through BasePresenter, using the order id
 * taken from the intent. Responses come back in MessageSuccess and are told apart by the flag
 * string. Checked state is kept in each slot's boo field. The select-all icon writes that field
 * for every slot. Manual ticks in the adapter arrive as an EventBus Message, after which
 * checkedIds recomputes full and the icon follows it. Both submit buttons send the ids of checked
 * status "1" slots, and a success reloads the list.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;
import com.jalvimex.user.adapter.AccountDayAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.DateheLiistBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * Work days and their slots of a day-shift order: select some or all, then agree or dispute.
 */
public class AccountDayActivity extends BaseActivity implements BaseMessageView {

    ImageView ivAll;
    AccountDayAdapter dayAdapter;
    BasePresenter basePresenter;
    /**
     * The order id from the intent extra "ids". It is sent as zc_order_id and is not the comma
     * list of slot ids sent under "ids".
     */
    String ids;
    /**
     * The select-all state. It stays in step with the icon only because every change goes through
     * setAll.
     */
    boolean all;
    /**
     * Set by checkedIds: every slot awaiting confirmation is checked.
     */
    boolean full;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_day);
        ids = getIntent().getStringExtra("ids");
        ((TextView) findViewById(R.id.appTitle)).setText("工程量核算");
        ivAll = findViewById(R.id.iv_all);
        dayAdapter = new AccountDayAdapter();
        ((RecyclerView) findViewById(R.id.recyclerview)).setAdapter(dayAdapter);
        dayAdapter.setEmptyView(emptyView);
        basePresenter = new BasePresenter();
        // Results of the presenter's requests arrive in this activity's MessageSuccess.
        basePresenter.setMessageView(this, this);
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setOnRefreshListener(refreshLayout -> {
            // The pull indicator closes after 500 ms whether or not the reload has answered yet.
            refreshLayout.finishRefresh(500);
            dataView();
        });
        ivAll.setOnClickListener(v -> {
            // The state is toggled first, so the loop below reads the new value of all.
            setAll(!all);
            // set on the data, so days not bound yet are checked too
            for (DateheLiistBean.DataDTO.ListDTO item : dayAdapter.getData()) {
                for (DateheLiistBean.DataDTO.ListDTO.ChildrenDTO child : item.children) {
                    // Only status "1" slots become checked. Turning select-all off unchecks every
                    // slot, whatever its status.
                    child.boo = all && TextUtils.equals(child.status, "1");
                }
            }
            dayAdapter.notifyDataSetChanged();
        });
        // A tap on the label does the same as a tap on the icon.
        findViewById(R.id.tv_all).setOnClickListener(v -> ivAll.performClick());
        findViewById(R.id.tv_aud).setOnClickListener(v -> submit(true));
        findViewById(R.id.tv_real).setOnClickListener(v -> submit(false));
        // Registered before the first load so that ticks are received; unregistered in onDestroy
        // so the bus stops holding this activity.
        EventBus.getDefault().register(this);
        dataView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * AccountDayAdapter posts arg1 1 after a slot is ticked by hand.
     */
    @Subscribe
    public void onEvent(Message msg) {
        // Messages with any other arg1 are ignored.
        if (msg.arg1 == 1) {
            // Called only for its effect on full; the returned id string is not used.
            checkedIds();
            // The icon turns on only when every status "1" slot is ticked. For example, with 3
            // such slots and 2 ticked, full is false and the icon is off. With no status "1" slots
            // at all, full stays true.
            setAll(full);
        }
    }

    private void dataView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zc_order_id", ids);
        basePresenter.dateheList("datehe", map);
    }

    private void setAll(boolean checked) {
        all = checked;
        ivAll.setImageResource(checked ? R.mipmap.account_yes_check : R.mipmap.account_not_check);
    }

    /**
     * Ids of the checked slots with status "1", comma-separated.
     */
    private String checkedIds() {
        StringBuilder s = new StringBuilder();
        // full starts true and is cleared by any unchecked status "1" slot. Slots with other
        // statuses neither appear in the result nor affect full.
        full = true;
        for (DateheLiistBean.DataDTO.ListDTO item : dayAdapter.getData()) {
            for (DateheLiistBean.DataDTO.ListDTO.ChildrenDTO child : item.children) {
                if (TextUtils.equals(child.status, "1")) {
                    if (child.boo) {
                        // A comma goes before the second and each later id only; for example, ids
                        // 4, 7 and 9 give "4,7,9".
                        s.append(s.length() == 0 ? "" : ",").append(child.id);
                    } else {
                        full = false;
                    }
                }
            }
        }
        return s.toString();
    }

    /**
     * agree: user/agree, else user/refuse.
     */
    private void submit(boolean agree) {
        // An empty result stops here with a toast and no request. This includes the case where no
        // slot has status "1".
        String checked = checkedIds();
        if (TextUtils.isEmpty(checked)) {
            toast("请选择记录");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("zc_order_id", ids);
        map.put("ids", checked);
        if (agree) {
            // Both actions use the flag "submit", so MessageSuccess handles agree and dispute
            // replies in the same way.
            basePresenter.getapplyHesuan("submit", map);
        } else {
            basePresenter.getrefuse("submit", map);
        }
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A code of 0 is handled as an error reply: its message is shown, and the list and
        // selection are left as they are.
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        switch (flag) {
            case "datehe":
                DateheLiistBean bean = JSON.parseObject(object.toString(), DateheLiistBean.class);
                // Every load, including the reload after a submit, turns the select-all icon off
                // before the new list is shown.
                setAll(false);
                dayAdapter.setNewData(bean.data.list);
                break;
            case "submit":
                toast(object.getString("msg"));
                // The list is reloaded after a successful submit so the rows show the server's
                // current state.
                dataView();
                break;
        }
    }
}
