/*
 * Shows the details of one task. Creation reads the "ids" extra and sends a "taskDetail" request
 * through BasePresenter, and the reply comes back to MessageSuccess under that name. A reply with
 * code 0 only shows its message and closes the screen. Any other reply is parsed into
 * LookDetailBean, and dataView turns it into a title plus an ordered list of label/value rows for
 * LookJobdetailAdapter, while the contact name and phone go straight into their text views.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.R;
import com.jalvimex.user.adapter.LookJobdetailAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.JobDetailBean;
import com.jalvimex.user.bean.LookDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookDetailActivity extends BaseActivity implements BaseMessageView {

    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_phine)
    TextView tvPhine;
    @BindView(R.id.tv_name)
    TextView tvName;
    LookJobdetailAdapter jobdetailAdapter;
    BasePresenter basePresenter;

    /**
     * Task id from the intent. It is 0 when the extra is missing, and 0 is still sent as "id".
     */
    int ids;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_look_detail);
        // Binding must come after the layout is inflated, because the @BindView fields are looked
        // up in that layout.
        ButterKnife.bind(this);
        basePresenter = new BasePresenter();
        // The activity receives the presenter's responses itself, keyed by the method name passed
        // with each request.
        basePresenter.setMessageView(this, this::MessageSuccess);
        jobdetailAdapter = new LookJobdetailAdapter();
        recyclerView.setAdapter(jobdetailAdapter);
        ids = getIntent().getIntExtra("ids", 0);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", ids);
        basePresenter.gettaskDetail("taskDetail", hashMap);
    }

    /**
     * Builds the title and rows in a fixed order. Example: car_name "X", car_type_name "A",
     * sku_specs "25T", empty pitch, num 2 gives orderName "【X】A,  25T/2台". When car_name is "叉车"
     * the title uses orderNameBc, which leaves out the type part, but the 订单名称 row below always
     * shows orderName.
     */
    private void dataView(LookDetailBean data) {
        LookDetailBean.DataDTO userDetailBean = data.data;
        String car_name = userDetailBean.car_name;
        List<JobDetailBean> jobDetailBeans = new ArrayList<>();
        String carType = TextUtils.isEmpty(userDetailBean.car_type_name) ? "" : userDetailBean.car_type_name + ",";
        String carTypes = TextUtils.isEmpty(userDetailBean.sku_specs) ? "" : userDetailBean.sku_specs + "/";
        String carPitchs = TextUtils.isEmpty(userDetailBean.pitch) ? "" : userDetailBean.pitch + "/";
        String orderName = "【" + userDetailBean.car_name + "】" + carType + "  " + carTypes + carPitchs + userDetailBean.num + "台";
        String orderNameBc = "【" + userDetailBean.car_name + "】  " + carTypes + carPitchs + userDetailBean.num + "台";
        appTitle.setText(TextUtils.equals(car_name, "叉车") ? orderNameBc : orderName);
        jobDetailBeans.add(new JobDetailBean("任务编号：", userDetailBean.id + "", 0));
        jobDetailBeans.add(new JobDetailBean("发布时间：", userDetailBean.createtime + "", 0));
        // For "随车吊", type "3" produces separate start and end address rows. Any other type shows
        // one row with end_address. Every other car name gets a single end_address row with flag
        // 1.
        if (TextUtils.equals(userDetailBean.car_name, "随车吊")) {
            JobDetailBean jobDetailBean = new JobDetailBean(TextUtils.equals(userDetailBean.type, "3") ? "开始地点: " : "作业地点:", "" + (TextUtils.equals(userDetailBean.type, "3") ? userDetailBean.start_address : userDetailBean.end_address), 0);
            Log.e("jobdetail", "   jobDetailBean" + jobDetailBean.content + "    \n" + jobDetailBean.type);
            jobDetailBeans.add(jobDetailBean);
            if (TextUtils.equals(userDetailBean.type, "3")) {
                jobDetailBeans.add(new JobDetailBean("结束地点: ", "" + userDetailBean.end_address, 0));
            }
        } else {
            jobDetailBeans.add(new JobDetailBean("作业地点: ", "" + userDetailBean.end_address, 1));
        }

        jobDetailBeans.add(new JobDetailBean("订单名称：", "" + orderName, 1));
        // The type decides the unit. "1" gives 台班 with type_num days, "2" gives 月班 with type_num
        // months, and any other value, null included, gives 运输 with mileage in km. For example,
        // type "2" with type_num 3 reads "月班/3月".
        String bzType = TextUtils.equals(userDetailBean.type, "1") ? "台班" : TextUtils.equals(userDetailBean.type, "2") ? "月班" : "运输";
        String bzm = TextUtils.equals(userDetailBean.type, "1") ? userDetailBean.type_num + "天" : TextUtils.equals(userDetailBean.type, "2") ? userDetailBean.type_num + "月" : userDetailBean.mileage + "千米";
        jobDetailBeans.add(new JobDetailBean("作业量：", bzType + "/" + bzm + "," + userDetailBean.sku_specs + userDetailBean.num + "台", 0));
        if (!TextUtils.isEmpty(userDetailBean.name)) {
            jobDetailBeans.add(new JobDetailBean("物品名称：", "" + userDetailBean.name, 0));
        }
        if (!TextUtils.isEmpty(userDetailBean.zy_type)) {
            jobDetailBeans.add(new JobDetailBean("作业类型：", "" + userDetailBean.zy_type, 0));
        }
        if (!TextUtils.isEmpty(userDetailBean.weight)) {
            jobDetailBeans.add(new JobDetailBean("吊装重量：", userDetailBean.weight + "吨", 0));
        }
        // dzwtckg is read as comma-separated length,width,height and needs at least three parts.
        // For example, "2,1,1.5" becomes 长2米/宽1米/高1.5米.
        if (!TextUtils.isEmpty(userDetailBean.dzwtckg)) {
            String dimensions = userDetailBean.dzwtckg + "";
            String[] split = dimensions.split(",");
            jobDetailBeans.add(new JobDetailBean("吊装物体：", "长" + split[0] + "米/宽" + split[1] + "米/高" + split[2] + "米", 0));
        }
        // dzgy is read as height,reach and needs at least two parts. For example, "30,12" becomes
        // 高度30米/远度12米.
        if (!TextUtils.isEmpty(userDetailBean.dzgy)) {
            String heightReach = userDetailBean.dzgy + "";
            String[] split = heightReach.split(",");
            jobDetailBeans.add(new JobDetailBean("吊装高远：", "高度" + split[0] + "米/远度" + split[1] + "米", 0));
        }
        if (!TextUtils.isEmpty(userDetailBean.fybh)) {
            jobDetailBeans.add(new JobDetailBean("工地三包：", userDetailBean.fybh + "", 0));
        }
        if (!TextUtils.isEmpty(userDetailBean.pay_type)) {
            // The pay_rate percentage is appended only when pay_type contains "每月支付".
            jobDetailBeans.add(new JobDetailBean("支付方式：", userDetailBean.pay_type + (userDetailBean.pay_type.contains("每月支付") ? (userDetailBean.pay_rate + "%") : ""), 0));
        }
        if (!TextUtils.isEmpty(userDetailBean.jctime)) {
            jobDetailBeans.add(new JobDetailBean("进场时间：", "" + userDetailBean.jctime, 1));
        }
        if (!TextUtils.isEmpty(userDetailBean.type_price)) {
            // The price label follows the same type mapping as the workload row, so any type other
            // than "1" or "2" is labelled as a transport price.
            jobDetailBeans.add(new JobDetailBean(TextUtils.equals(userDetailBean.type, "1") ? "台班价格：" : TextUtils.equals(userDetailBean.type, "2") ? "包月价格：" : "运输价格：", "" + userDetailBean.type_price + "元", 1));
        }
        if (!TextUtils.isEmpty(userDetailBean.jc_price)) {
            jobDetailBeans.add(new JobDetailBean("进场费用：", "" + userDetailBean.jc_price + "元", 1));
        }
        if (!TextUtils.isEmpty(userDetailBean.total_price)) {
            jobDetailBeans.add(new JobDetailBean("总价格：", "" + userDetailBean.total_price + "元", 1));
        }
        // These last three rows are always added. A null field is shown as the text "null" because
        // of the string concatenation.
        jobDetailBeans.add(new JobDetailBean("用车要求：", userDetailBean.ycyq + "", 0));
        jobDetailBeans.add(new JobDetailBean("用车场地：", userDetailBean.cdms + "", 0));
        jobDetailBeans.add(new JobDetailBean("备注：", userDetailBean.remark + "", 0));
        // Replaces any rows the adapter held before.
        jobdetailAdapter.setNewData(jobDetailBeans);
    }


    @Override
    public void MessageSuccess(String methodName, JSONObject json_data) {
        switch (methodName) {
            case "taskDetail":
                // Code 0 is handled as a failed lookup: the server message is shown and the screen
                // closes without filling anything in.
                if (json_data.getInteger("code") == 0) {
                    toast(json_data.getString("msg"));
                    finish();
                } else {
                    // The whole response is re-parsed into the bean. The contact fields are set
                    // after dataView and show "null" when they are missing.
                    LookDetailBean data = JSON.parseObject(json_data.toString(), LookDetailBean.class);
                    dataView(data);
                    tvPhine.setText(data.data.contact_tel + "");
                    tvName.setText(data.data.contact_name + "");
                }
                break;
        }
    }
}
