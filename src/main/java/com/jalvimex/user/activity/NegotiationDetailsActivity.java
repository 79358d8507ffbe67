/*
 * Shows one negotiation task's details and lets the user settle it with a verification code. At
 * setup the activity asks the presenter for "taskDetail" with the task id from the intent, and the
 * presenter reports back through MessageSuccess. That method parses the reply into bean, starts
 * the expiry countdown, fills the header and status views, and hands the task to dataView, which
 * builds the label/value rows for the adapter. Clicks read bean for the copy and contact dialogs.
 * The confirm dialog sends a "confirmCode" request, and its reply triggers a fresh "taskDetail"
 * load, so the screen redraws from the server's new state.
 */
package com.jalvimex.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.ButtomDialog;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.adapter.OrderdetailAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.OrderBean;
import com.jalvimex.user.bean.ZcOrderDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NegotiationDetailsActivity extends BaseActivity implements BaseMessageView {
    /**
     * Task id from the "ids" extra, 0 when absent; it is reused for every reload and for the
     * confirm request.
     */
    int ids;
    @BindView(R.id.iv_avar)
    ImageView ivAvar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Receives the full row list from dataView on each load, replacing the previous rows.
     */
    OrderdetailAdapter orderdetailAdapter;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.countdown)
    CountdownView countdown;
    @BindView(R.id.ll_statu0)
    LinearLayout llStatu0;
    @BindView(R.id.tv_statu)
    TextView tvStatu;
    @BindView(R.id.tv_time_no)
    TextView tvTimeNo;
    /**
     * Created in setContentView; both the detail load and the confirm request go through it, and
     * its replies arrive in MessageSuccess.
     */
    BasePresenter basePresenter;
    @BindView(R.id.iv_statu22)
    ImageView ivStatu22;
    @BindView(R.id.tv_phine)
    TextView tvPhine;
    @BindView(R.id.tv_statu2)
    TextView tvStatu2;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_statu2)
    ImageView ivStatu2;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Views must be bound before the adapter is attached and before the request goes out,
        // because the reply writes straight into the bound views.
        setContentView(R.layout.activity_negotiation_details);
        ButterKnife.bind(this);
        basePresenter = new BasePresenter();
        // Routes every presenter reply into MessageSuccess, keyed by the method name passed with
        // each request.
        basePresenter.setMessageView(this, this::MessageSuccess);
        orderdetailAdapter = new OrderdetailAdapter();
        recyclerView.setAdapter(orderdetailAdapter);
        ids = getIntent().getIntExtra("ids", 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", ids);
        // The first detail request; nothing on screen is filled until its reply arrives.
        basePresenter.userZcOrderDetail("taskDetail", map);
    }

    /**
     * Latest parsed detail; it stays null until the first "taskDetail" reply parses, and the click
     * handlers read it.
     */
    ZcOrderDetailBean bean;

    /**
     * Rebuilds every row from the task and the cooperation status. The order is fixed: id and time
     * first, then location, name and workload, then the optional rows that appear only when their
     * field is non-empty, and finally three rows that are always added.
     */
    private void dataView(ZcOrderDetailBean bean) {

        ZcOrderDetailBean.DataDTO.ZcTaskDTO zcTaskDTO = bean.data.zc_task;
        List<OrderBean> list = new ArrayList<>();
        list.add(new OrderBean("任务编号：", "" + zcTaskDTO.id, 0));
        list.add(new OrderBean("发布时间：", "" + zcTaskDTO.createtime, 0));
        // Example: car_name "X", type "3", specs "25", empty pitch and num 2 give "【X】运输25/2台"; a
        // pitch of "10" gives "【X】运输25/10/2台".
        String orderName = "【" + zcTaskDTO.car_name + "】" + (TextUtils.equals(zcTaskDTO.type, "3") ? "运输" : "") + (("" + zcTaskDTO.specs) + "/" + (TextUtils.isEmpty(zcTaskDTO.pitch) ? "" : zcTaskDTO.pitch + "/") + zcTaskDTO.num + "台");


        // A "随车吊" task of type "3" shows a start and an end, any other type of that car shows only
        // the start address, and other cars show only the end. While coop_status is "1", the end
        // is shown only as province plus city instead of the full address.
        if (TextUtils.equals(zcTaskDTO.car_name, "随车吊")) {
            if (TextUtils.equals(zcTaskDTO.type, "3")) {
                list.add(new OrderBean("开始地点: ", "" + zcTaskDTO.start_address, 0));
                if (TextUtils.equals(bean.data.coop_status, "1")) {
                    list.add(new OrderBean("结束地点: ", "" + zcTaskDTO.end_province + zcTaskDTO.end_city, 0));
                } else {
                    list.add(new OrderBean("结束地点: ", "" + zcTaskDTO.end_address, 0));
                }
            } else {
                list.add(new OrderBean("作业地点:", "" + zcTaskDTO.start_address, 0));
            }
        } else {
            if (TextUtils.equals(bean.data.coop_status, "1")) {
                list.add(new OrderBean("作业地点: ", "" + zcTaskDTO.end_province + zcTaskDTO.end_city, 0));
            } else {
                list.add(new OrderBean("作业地点: ", "" + zcTaskDTO.end_address, 0));
            }
        }
        list.add(new OrderBean("订单名称：", orderName, 1));
        String workType = "";
        // Type "1" counts days and "2" counts months; any other value, including null, is treated
        // as transport measured by mileage.
        if (TextUtils.equals(zcTaskDTO.type, "1")) {
            workType = "台班";
        } else if (TextUtils.equals(zcTaskDTO.type, "2")) {
            workType = "月班";
        } else {
            workType = "运输";
        }
        String workAmount = "";
        if (TextUtils.equals(zcTaskDTO.type, "1")) {
            workAmount = zcTaskDTO.type_num + "天";
        } else if (TextUtils.equals(zcTaskDTO.type, "2")) {
            workAmount = zcTaskDTO.type_num + "月";
        } else {
            workAmount = zcTaskDTO.mileage + "千米";
        }
        // Example: type "1", type_num 3, specs "25" and num 2 give "台班/3天,252台", since specs and
        // num are joined with no separator.
        list.add(new OrderBean("作业量：", workType + "/" + workAmount + "," + zcTaskDTO.specs + zcTaskDTO.num + "台", 0));
        if (!TextUtils.isEmpty(zcTaskDTO.name)) {
            list.add(new OrderBean("物品名称：", "" + zcTaskDTO.name, 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.zy_type)) {
            list.add(new OrderBean("作业类型：", "" + zcTaskDTO.zy_type, 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.weight)) {
            list.add(new OrderBean("吊装重量：", "" + zcTaskDTO.weight + "吨", 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.dzwtckg)) {
            // Needs at least three comma-separated parts, for length, width and height; fewer
            // parts throw ArrayIndexOutOfBoundsException. For example, "5,2,3" gives
            // "长5米/宽2米/高3米".
            String[] split = ("" + zcTaskDTO.dzwtckg).split(",");
            list.add(new OrderBean("吊装物体：", "长" + split[0] + "米/宽" + split[1] + "米/高" + split[2] + "米", 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.dzgy)) {
            // Needs at least two parts, for height and reach; "20,15" gives "高度20米/远度15米".
            String[] split = ("" + zcTaskDTO.dzgy).split(",");
            list.add(new OrderBean("吊装高远：", "高度" + split[0] + "米/远度" + split[1] + "米", 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.fybh)) {
            list.add(new OrderBean("工地三包：", "" + zcTaskDTO.fybh, 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.pay_type)) {
            // The pay rate with a percent sign is appended only when the pay type text contains
            // "每月支付".
            list.add(new OrderBean("支付方式：", "" + zcTaskDTO.pay_type + (zcTaskDTO.pay_type.contains("每月支付") ? (zcTaskDTO.pay_rate + "%") : ""), 0));
        }
        if (!TextUtils.isEmpty(zcTaskDTO.jctime)) {
            list.add(new OrderBean("进场时间：", "" + zcTaskDTO.jctime, 1));
        }

        if (!TextUtils.isEmpty(zcTaskDTO.type_price)) {
            // The label follows the same type mapping as the workload row: "1" for the daily rate,
            // "2" for the monthly rate, and anything else for the transport rate.
            list.add(new OrderBean(
                    TextUtils.equals(zcTaskDTO.type, "1") ? "台班价格："
                            : TextUtils.equals(zcTaskDTO.type, "2") ? "包月价格）：" : "运输价格：", "" + zcTaskDTO.type_price + "元", 1));

        }
        if (!TextUtils.isEmpty(zcTaskDTO.jc_price)) {
            list.add(new OrderBean("进场费用：", "" + zcTaskDTO.jc_price + "元", 1));

        }
        if (!TextUtils.isEmpty(zcTaskDTO.total_price)) {
            list.add(new OrderBean("总价格：", "" + zcTaskDTO.total_price + "元", 1));
        }


        // These three rows are added even when the field is null, in which case string
        // concatenation shows the text "null".
        list.add(new OrderBean("用车要求：", "" + zcTaskDTO.ycyq, 0));
        list.add(new OrderBean("用车场地：", "" + zcTaskDTO.cdms, 0));
        list.add(new OrderBean("备注：", "" + zcTaskDTO.remark, 0));
        orderdetailAdapter.setNewData(list);
    }

    @Override
    public void MessageSuccess(String method, JSONObject s_data) {
        switch (method) {
            case "taskDetail":
                // A code of 0 means the detail could not be loaded; the message is shown and the
                // screen closes before any parsing.
                if (s_data.getInteger("code") == 0) {
                    toast(s_data.getString("msg"));
                    finish();
                    return;
                }
                bean = JSON.parseObject(s_data.toString(), ZcOrderDetailBean.class);
                long eTime = System.currentTimeMillis() / 1000;
                // The value AppUtils.sub returns for expire_time and the current epoch seconds is
                // treated as the seconds left. The countdown takes milliseconds, so 600 seconds
                // left starts it at 600000.
                long sub = AppUtils.sub("" + bean.data.expire_time, "" + eTime).longValue();
                Log.e("BaseActivity", eTime + "MessageSuccess: " + bean.data.expire_time);
                Log.e("BaseActivity", "MessageSuccess: " + sub);
                // A value of zero or less leaves the countdown untouched.
                if (sub > 0) {
                    countdown.start(sub * 1000);
                }
                dataView(bean);
                // While coop_status is "1", each phone number passes through changPhoneNumber
                // before display; in other statuses it is shown as stored.
                String mPhone = TextUtils.equals(bean.data.coop_status, "1") ?
                        changPhoneNumber(bean.data.zc_task.contact_tel) : bean.data.zc_task.contact_tel;
                tvPhine.setText("联系人电话：" + mPhone);
                tvName.setText("联系人：" + bean.data.zc_task.contact_name);
                AppUtils.GlidCro(this, ivAvar, bean.data.user_info.url);
                tvUserPhone.setText("创建时间" + bean.data.createtime);
                mPhone = TextUtils.equals(bean.data.coop_status, "1") ?
                        changPhoneNumber(bean.data.user_info.mobile) : bean.data.user_info.mobile;
                tvUserName.setText("" + mPhone);
                // These views are reset before the status switch because a reload after
                // confirmCode reuses the same views; each case then shows only the views it needs.
                llStatu0.setVisibility(View.GONE);
                tvTimeNo.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                rlDetail.setVisibility(View.VISIBLE);
                String title = "";
                // For a status outside "0" to "3", title stays empty and the title bar reads just
                // "详情页".
                switch (bean.data.coop_status) {
                    case "0":
                        title = "未开始";
                        llStatu0.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        title = "洽谈中";
                        llStatu0.setVisibility(View.VISIBLE);
                        tvSure.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        title = "已谈成";
                        ivStatu2.setVisibility(View.VISIBLE);
                        tvStatu2.setVisibility(View.VISIBLE);
                        ivStatu2.setImageResource(R.mipmap.yiwancheng);
                        tvTimeNo.setVisibility(View.VISIBLE);
                        tvTimeNo.setText("已谈成时间：" + bean.data.coop_end_time);
                        rlDetail.setVisibility(View.GONE);
                        break;
                    case "3":
                        rlCar.setVisibility(View.GONE);
                        // An empty is_overtime counts as 0. Only values above 1 mean overtime: "2"
                        // gives "已超时", a visible expired icon and a hidden fail time, while "1"
                        // gives "未谈成" with the fail time shown and the icon hidden.
                        int overtime = TextUtils.isEmpty(bean.data.is_overtime) ? 0 : Integer.parseInt(bean.data.is_overtime);
                        title = overtime > 1 ? "已超时" : "未谈成";
                        ivStatu22.setVisibility(overtime > 1 ? View.VISIBLE : View.GONE);
                        ivStatu22.setImageResource(overtime > 1 ? R.mipmap.yiguoqi : R.mipmap.weiwancheng);
                        tvStatu2.setText(overtime > 1 ? "很遗憾，主人，订单已超时，你的任务未洽谈！" :
                                "很遗憾，主人，你的任务未达成，继续加油！");
                        tvStatu2.setTextColor(getResources().getColor(R.color.red_pale));
                        tvTimeNo.setVisibility(overtime > 1 ? View.GONE : View.VISIBLE);
                        tvTimeNo.setText("未谈成时间：" + bean.data.coop_fail_time);
                        break;
                }
                appTitle.setText(title + "详情页");
                tvStatu.setText("当前状态：" + title);
                tvOrderTime.setText("下单时间：" + bean.data.createtime);
                tvOrderNo.setText("订单编号：" + bean.data.order_no);
                tvId.setText("任务编号：" + bean.data.zc_task.id);
                tvPayTime.setText("支付时间：" + bean.data.paytime);
                // Any pay_type other than "alipay" or "balance", null included, is shown as WeChat
                // payment.
                tvPayName.setText("支付方式：" + (TextUtils.equals("alipay", bean.data.pay_type) ? "支付宝支付" :
                        TextUtils.equals("balance", bean.data.pay_type) ? "余额支付" : "微信支付"));
                break;
            case "confirmCode":
                toast(s_data.getString("msg"));
                // Reloads with the same id, so the status, countdown and rows reflect the server's
                // state after the confirmation.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", ids);
                basePresenter.userZcOrderDetail("taskDetail", map);
                break;
        }

    }

    /**
     * Opens a bottom sheet with a name and a phone number that can be copied or dialled.
     */
    private void kefuButton(String name, String phone) {
        View kefuView = LayoutInflater.from(this).inflate(R.layout.view_kefu, null);
        ButtomDialog dialog = new ButtomDialog(this, kefuView, true, true);
        TextView tv_phone = kefuView.findViewById(R.id.tv_phone);
        LinearLayout ll_name = kefuView.findViewById(R.id.ll_name);
        TextView tv_name = kefuView.findViewById(R.id.tv_name);
        ll_name.setVisibility(View.VISIBLE);
        TextView tv_boda = kefuView.findViewById(R.id.tv_boda);
        tv_boda.setVisibility(View.VISIBLE);
        tv_name.setText(name);
        tv_phone.setText(phone);
        kefuView.findViewById(R.id.tv_fuzhi).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text currently in the sheet's phone view, trimmed, and then closes the
            // sheet.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", tv_phone.getText().toString().trim()));
            toast("复制成功");
            dialog.dismiss();
        });
        tv_boda.setOnClickListener(v ->
                {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call, and the sheet stays open afterwards.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
        );
        kefuView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @OnClick({R.id.tv_user_name, R.id.tv_fuzhi1, R.id.tv_sure, R.id.tv_fuzhi,R.id.tv_phine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Opens the confirm dialog; a new dialog and radio listener are created on each
                // tap.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_qiatan, null);
                MyDialog myDialog = new MyDialog(this, dialogView, true, true);
                myDialog.show();
                types = true;
                EditText et_code = dialogView.findViewById(R.id.et_code);
                RadioGroup group = dialogView.findViewById(R.id.group);
                // rb1 sets types to true, which sends coop_status "2". rb2 sets it to false, which
                // sends "3". types starts at true with each dialog, as rb1 is checked when it opens.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb1:
                                types = true;
                                break;
                            case R.id.rb2:
                                types = false;
                                break;
                        }
                    }
                });
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> myDialog.dismiss());
                dialogView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                    String code = et_code.getText().toString().trim();
                    // An empty code stops the request and leaves the dialog open.
                    if (TextUtils.isEmpty(code)) {
                        toast("请填写核销码");
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    // The id and code are sent as strings here, while the detail request sends the
                    // id as an int.
                    map.put("id", "" + ids);
                    map.put("confirm_code", "" + code);
                    map.put("coop_status", types ? "2" : "3");
                    basePresenter.getconfirmCode("confirmCode", map);
                    // The dialog closes as soon as the request is sent; the outcome shows up only
                    // through the confirmCode reply.
                    myDialog.dismiss();
                });
                break;
            case R.id.tv_user_name:
                // This dialog shows the stored mobile number, not the changPhoneNumber form used
                // on screen.
                kefuButton("" + bean.data.user_info.nickname, "" + bean.data.user_info.mobile);
                break;
            case R.id.tv_phine:
                kefuButton(bean.data.zc_task.contact_name, bean.data.zc_task.contact_tel);
                break;
            case R.id.tv_fuzhi1:
                // Copies the task id, which is numeric in the bean and is converted to text first.
                Fuzhi("" + bean.data.zc_task.id);
                break;
            case R.id.tv_fuzhi:
                Fuzhi(bean.data.order_no);
                break;
        }
    }
    /**
     * Set to true as each dialog opens, so submitting without touching the radio group reports
     * status "2".
     */
    Boolean types = true;
    /**
     * Copies the given text to the system clipboard and confirms with a toast; unlike the contact
     * sheet, there is no dialog to dismiss.
     */
    private void Fuzhi(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
        toast("复制成功");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound again here after super.onCreate, in addition to the binding in
        // setContentView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
