/*
 * Lists the user's orders in four status tabs, fetches them page by page from the server and lets
 * the user act on each row. setContentView first shows rows cached in LitePal, then dataView
 * requests a page for the current page and coop_status. MessageSuccess receives the "ZcOrder"
 * reply and either replaces or appends the adapter data. Tab clicks, pull-to-refresh, load-more
 * and the confirm-code dialog each change page or coop_status and call dataView again, so every
 * request reads these two fields. Only tab 1 (coop_status 1) is copied into the local cache.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.LiteBean.MYcarVerListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.adapter.MYcarVerAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.MYcarVerBean;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class MyCarVerificationActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BasePresenter basePresenter;
    MYcarVerAdapter verAdapter;
    /**
     * One-based page number sent with each list request; 1 means the reply replaces the list, and
     * higher values append to it.
     */
    int page = 1;
    /**
     * Status filter for the list, set to 1 to 4 by the four tabs; only the value 1 writes replies
     * into the LitePal cache.
     */
    int coop_status = 1;
    /**
     * Set back to true as each dialog opens, to match its checked rb1, so an earlier dialog's
     * choice does not carry over.
     */
    Boolean types=true;//是否协商成功

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_car_verification);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.appTitle)).setText("待核销");
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);
        verAdapter = new MYcarVerAdapter();
        recyclerView.setAdapter(verAdapter);
        verAdapter.setEmptyView(emptyView);

        // Rows cached by the last tab-1 load are shown before any network reply arrives, so the
        // list is filled even offline.
        List<MYcarVerListBean> all = LitePal.findAll(MYcarVerListBean.class);
        verAdapter.setNewData(all);
        // Matches the starting coop_status of 1.
        setButtonStatue(true, false, false, false);

        // Starts the first fetch: page 1, coop_status 1.
        dataView();
        verAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetUtils.isConnected(MyCarVerificationActivity.this)) {
                    toast("暂无网络");
                    return;
                }
                // A row tap opens the detail screen with the row's order_id under "ids"; when
                // offline, only a toast is shown.
                startActivity(new Intent(MyCarVerificationActivity.this, NegotiationDetailsActivity.class)
                        .putExtra("ids", verAdapter.getData().get(position).order_id));
            }
        });
        verAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NetUtils.isConnected(MyCarVerificationActivity.this)) {
                toast("暂无网络");
                return;
            }
            // Any child view other than tv_status falls through to the coop_status switch below,
            // so this one listener handles both buttons of a row.
            if (view.getId() == R.id.tv_status) {//入场单
                // Type "1" opens the daily entry screen and "2" the monthly list; any other type
                // does nothing. Here order_id is sent as a string through + "".
                if (TextUtils.equals(verAdapter.getItem(position).type, "1")) {//按日结算跳入 按日结算的入场单
                    startActivity(new Intent(MyCarVerificationActivity.this, AccountDayActivity.class)
                            .putExtra("ids", verAdapter.getItem(position).order_id + ""));
                } else if (TextUtils.equals(verAdapter.getItem(position).type, "2")) {//按月结算跳入 按月结算的入场单
                    startActivity(new Intent(MyCarVerificationActivity.this, AccountMonthListActivity.class)
                            .putExtra("ids", verAdapter.getItem(position).order_id + ""));
                }
            } else {
                // The action depends on the row's own coop_status string, not on the selected tab:
                // "1" opens the code dialog, "2" dials the row's mobile, and other values do
                // nothing.
                switch (verAdapter.getData().get(position).coop_status) {
                    case "1":
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_qiatan, null);
                        MyDialog myDialog = new MyDialog(this, inflate, true, true);
                        myDialog.show();
                        // Reset here because types is a field shared by every dialog this screen
                        // opens.
                        types = true;
                        EditText et_code = inflate.findViewById(R.id.et_code);
                        RadioGroup radioGroup = inflate.findViewById(R.id.group);
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb1://协商成功
                                        types=true;
                                        break;
                                    case R.id.rb2://协商失败
                                        types=false;
                                        break;
                                }
                            }
                        });
                        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                            myDialog.dismiss();
                        });
                        // The sure button posts the code with coop_status "2" when rb1 is checked
                        // (types true) and "3" when rb2 is; for example, code "1234" with rb2
                        // sends {id, confirm_code: "1234", coop_status: "3"}.
                        inflate.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                            String code = et_code.getText().toString().trim();
                            // Blank input keeps the dialog open with a prompt; because of trim(),
                            // "  " counts as empty.
                            if (TextUtils.isEmpty(code)) {
                                toast("请填写核销码");
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", verAdapter.getData().get(position).order_id + "");
                            map.put("confirm_code", code);
                            map.put("coop_status", types?"2":"3");

                            basePresenter.getconfirmCode("confirmCode", map);
                            // The dialog closes right after sending, without waiting; the reply
                            // comes back through MessageSuccess under "confirmCode".
                            myDialog.dismiss();
                        });
                        break;
                    case "2":
                        String mobile = verAdapter.getData().get(position).mobile;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills the dialer with the number, and the user still
                        // places the call, so no call permission is needed.
                        intent.setData(Uri.parse("tel:" + mobile));
                        startActivity(intent);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!NetUtils.isConnected(MyCarVerificationActivity.this)) {
                toast("暂无网络");
                this.refreshLayout.finishRefresh(500);
                return;
            }
            // Refresh always restarts from page 1 of the current tab, which makes MessageSuccess
            // replace the list.
            page = 1;
            dataView();
        });

        // With no network the spinner stops and page stays as it is. Otherwise page is raised
        // before the request.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (!NetUtils.isConnected(MyCarVerificationActivity.this)) {
                toast("暂无网络");
                this.refreshLayout.finishLoadmore();
                return;
            }
            page++;
            dataView();
        });
    }

    /**
     * Builds the list query from page, a fixed page size of 10 and coop_status; the raw HashMap
     * lets coop_status go in as an int while the other values are strings. The flag "ZcOrder"
     * routes the reply in MessageSuccess.
     */
    private void dataView() {
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        map.put("count", "10");
        map.put("coop_status", coop_status);
        basePresenter.getuserZcOrderList("ZcOrder", map);
    }

    @Override
    public void MessageSuccess(String flag, JSONObject json_data) {
        switch (flag) {
            case "ZcOrder":
                // Stops whichever spinner started this request; a request from a tab click or the
                // first load has neither spinner running.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                MYcarVerBean verBean = JSON.parseObject(json_data.toString(), MYcarVerBean.class);
                // Page 1 replaces the adapter data and, for tab 1 only, the whole cache
                // (deleteAll, then saveAll), so old rows are not kept; later pages append to both.
                if (page == 1) {
                    if (coop_status == 1) {
                        LitePal.deleteAll(MYcarVerListBean.class);
                        LitePal.saveAll(verBean.data.list);
                    }
                    // An empty page 1 attaches the empty view again before the empty list is set.
                    if (verBean.data.list.size() == 0) {
                        verAdapter.setEmptyView(emptyView);
                    }
                    verAdapter.setNewData(verBean.data.list);
                } else {
                    if (coop_status == 1) {
                        LitePal.saveAll(verBean.data.list);
                    }
                    verAdapter.addData(verBean.data.list);
                }
                break;
            // After a confirm reply, the server message is shown and page 1 of the current tab is
            // reloaded, so the row's new status appears.
            case "confirmCode":
                toast(json_data.getString("msg"));
                page = 1;
                dataView();
                break;
        }
    }

    /**
     * Each flag sets one tab's look: true gives the shape_mycar_yes background and themecolor
     * text, false gives shape_mycar_no and color2c2424. Every call in this class passes exactly
     * one true.
     */
    public void setButtonStatue(boolean b1, boolean b2, boolean b3, boolean b4) {
        tvTab1.setBackgroundResource(b1 ? R.drawable.shape_mycar_yes : R.drawable.shape_mycar_no);
        tvTab1.setTextColor(b1 ? getResources().getColor(R.color.themecolor) : getResources().getColor(R.color.color2c2424));
        tvTab2.setBackgroundResource(b2 ? R.drawable.shape_mycar_yes : R.drawable.shape_mycar_no);
        tvTab2.setTextColor(b2 ? getResources().getColor(R.color.themecolor) : getResources().getColor(R.color.color2c2424));
        tvTab3.setBackgroundResource(b3 ? R.drawable.shape_mycar_yes : R.drawable.shape_mycar_no);
        tvTab3.setTextColor(b3 ? getResources().getColor(R.color.themecolor) : getResources().getColor(R.color.color2c2424));
        tvTab4.setBackgroundResource(b4 ? R.drawable.shape_mycar_yes : R.drawable.shape_mycar_no);
        tvTab4.setTextColor(b4 ? getResources().getColor(R.color.themecolor) : getResources().getColor(R.color.color2c2424));
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4})
    public void onClick(View view) {

        // When offline, the tab does not switch: coop_status and the highlight stay as they were
        // and no request is sent.
        if (!NetUtils.isConnected(MyCarVerificationActivity.this)) {
            toast("暂无网络");
            refreshLayout.finishRefresh(500);
            return;
        }
        // Tabs 1 to 4 map directly to coop_status 1 to 4, and the highlight follows the same
        // index.
        switch (view.getId()) {
            case R.id.tv_tab1:
                coop_status = 1;
                setButtonStatue(true, false, false, false);
                break;
            case R.id.tv_tab2:
                coop_status = 2;
                setButtonStatue(false, true, false, false);
                break;
            case R.id.tv_tab3:
                coop_status = 3;
                setButtonStatue(false, false, true, false);
                break;
            case R.id.tv_tab4:
                coop_status = 4;
                setButtonStatue(false, false, false, true);
                break;
        }
        // Any tab change restarts at page 1, so the new tab's first reply replaces the previous
        // tab's rows.
        page = 1;
        dataView();
    }
}
