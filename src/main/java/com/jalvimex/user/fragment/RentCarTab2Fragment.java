/*
 * Drives a form for creating or editing a rental listing for one equipment type. initView reads
 * the activity's intent, creates the presenter, resolves the type and card ids, wires label, radio
 * and text listeners, fills the form from a passed listing in edit mode (statu 1), then requests
 * the pitch and sku lists. MessageSuccess fills the two label groups from those replies and, in
 * edit mode, preselects the saved entries once. onClick handles steppers, checkboxes, pickers and
 * submission, where the fields are validated and packed into a map for the presenter. nums
 * recomputes the displayed total whenever quantity, duration or unit price changes.
 */
package com.jalvimex.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.donkingliang.labels.LabelsView;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.BigDecimalUtils;
import com.jalvimex.user.Utils.ButtomDialog;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.activity.MapActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.adapter.PayConfigAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseFragment;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.RentCarPresenter;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.DataCardDTO;
import com.jalvimex.user.bean.Mapbean;
import com.jalvimex.user.bean.pitchBean;
import com.jalvimex.user.bean.skuListBean;
import com.jalvimex.user.bean.zyTypeBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Views are injected by ButterKnife; the plain fields after them hold the form state that onClick
 * later packs into the request map.
 */
public class RentCarTab2Fragment extends BaseFragment implements BaseMessageView {
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;

    @BindView(R.id.tv_addrress)
    TextView tvAddrress;

    @BindView(R.id.tv_bao)
    TextView tvBao;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.rb2)
    RadioButton rb2;

    @BindView(R.id.rb1)
    RadioButton rb1;

    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.tv_num)
    EditText tvNum;

    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;

    @BindView(R.id.tv_numday)
    EditText tvNumday;

    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;

    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;

    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_in_price)
    EditText etInPrice;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.ll_type1)
    LinearLayout llType1;

    @BindView(R.id.ll_type2)
    LinearLayout llType2;

    @BindView(R.id.etweight)
    EditText etweight;

    @BindView(R.id.etlength)
    EditText etlength;

    @BindView(R.id.etwidth)
    EditText etwidth;

    @BindView(R.id.ethigh)
    EditText ethigh;

    @BindView(R.id.ethighs)
    EditText ethighs;

    @BindView(R.id.etdistance)
    EditText etdistance;

    @BindView(R.id.cb_you)
    CheckBox cbYou;

    @BindView(R.id.cb_eat)
    CheckBox cbEat;

    @BindView(R.id.cb_live)
    CheckBox cbLive;

    @BindView(R.id.lableguige)
    LabelsView lableguige;

    @BindView(R.id.lablejiebi)
    LabelsView lablejiebi;

    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.et_describe)
    EditText etDescribe;

    @BindView(R.id.et_place)
    EditText etPlace;

    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.ettotalprice)
    TextView ettotalprice;

    /**
     * Quantity and duration are kept as strings because every arithmetic step goes through
     * BigDecimalUtils with string operands.
     */
    String num = "0";
    String numday = "0";
    /**
     * Filled in initView from the local type table and the card list; both stay 0 if no entry
     * matches the name literal.
     */
    int type_id = 0;
    int car_id = 0;
    /**
     * 1 selects the per-day layout and 2 the per-month layout; it decides which fields are sent on
     * submit and the stepper increment.
     */
    int type = 1;
    /**
     * Mirrors of the three checkboxes, toggled in onClick and read only when a month listing is
     * submitted.
     */
    boolean cbeat;
    boolean cblive;
    boolean cbyou;

    @Override
    protected void initView() {
        super.initView();
        // statu 1 means an existing listing is being edited; any other value, including the 0
        // default, means a new one.
        statu = getActivity().getIntent().getIntExtra("statu", 0);
        tvAddrress.setVisibility(View.GONE);
        // The card list from the intent is read without a null check, so the launching activity
        // must always supply it.
        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);

        // LitePal query for the locally stored type with this exact name; only the first match's
        // id is used.
        List<zyTypeBean> list = LitePal.where("name=?", "履带吊").find(zyTypeBean.class);
        if (list.size() > 0) {
            type_id = list.get(0).id;
        }
        // If several cards share the name, the last one in the list wins because the loop does not
        // break.
        for (DataCardDTO dataCardDTO : taskbean.data) {
            if (TextUtils.equals(dataCardDTO.name, "履带吊")) {
                car_id = dataCardDTO.cardid;
            }
        }
        // Size selections write sku_id from the loaded sku list by position, so beansku must
        // already hold the list the labels were built from.
        lableguige.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                if (statu == 1) {
                    // In edit mode, selections are ignored until the first sku reply has done its
                    // preselection and cleared boo.
                    if (boo) {
                        return;
                    }
                }
                sku_id = beansku.data.get(position).id;
            }
        });
        lablejiebi.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                // Same guard for the pitch labels, keyed on boobath instead of boo.
                if (statu == 1 && boobath) {
                    return;
                }
                pitch = label.getText().toString().trim();
            }
        });
        // Starts in the per-day layout, matching the state the rb1 branch below sets.
        tvDay.setText("天");
        etPrice.setHint("请输入半天或一天的费用价格");
        // Per-day durations accept decimals so half days such as 0.5 can be typed.
        tvNumday.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        llType1.setVisibility(View.VISIBLE);
        llType2.setVisibility(View.GONE);
        llXuanType2.setVisibility(View.GONE);
        tvBao.setText("台班价格");
        // Each switch resets the duration to 0, because a value valid for one unit, such as 0.5
        // days, has no meaning in months.
        group.setOnCheckedChangeListener((group, checkedId) -> {
            numday = "0";
            tvNumday.setText(numday);
            switch (checkedId) {
                case R.id.rb1:
                    type = 1;
                    tvDay.setText("天");
                    etPrice.setHint("请输入半天或一天的费用价格");
                    tvNumday.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.GONE);
                    tvBao.setText("台班价格");
                    llXuanType2.setVisibility(View.GONE);
                    break;
                case R.id.rb2:
                    type = 2;
                    tvDay.setText("月");
                    etPrice.setHint("请输入包一个月价格");
                    // Month durations are whole numbers, so the decimal flag is dropped here.
                    tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    llType2.setVisibility(View.VISIBLE);
                    llType1.setVisibility(View.GONE);
                    tvBao.setText("包月价格");
                    llXuanType2.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Runs after the radio listener is installed, so detailView's rb1/rb2 check may reset
        // numday first; detailView restores numday and its field after that check.
        if (statu == 1) {
            detailBean = (LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }

        // The same map instance is passed to both calls, with type_id added after the pitch
        // request has been issued.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        basePresenter.getpitchList("pitch2", map);
        map.put("type_id", type_id);
        basePresenter.getskuList("skuList2", map);

        // Watchers are attached after detailView has filled the fields, so the saved total from
        // the listing is shown as-is until the user edits price, quantity or duration.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nums();
            }
        });
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps num in step with typed input; onClick also re-reads it, with empty text
                // becoming "0".
                num = tvNum.getText().toString().trim();
                nums();
            }
        });
        tvNumday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same for the duration field; the value may be a decimal in per-day mode.
                numday = tvNumday.getText().toString().trim();
                nums();
            }
        });
    }

    /**
     * Total is duration × quantity × unit price, with an empty price treated as 0. Example: numday
     * 3, num 2, price 100 gives 3×2=6, then 6×100=600. With numday "0.5", num 2, price 100 the
     * duration becomes 1, so the total is 200.
     */
    private void nums() {
        // half a day is charged as a full day
        String days = "1";
        if (TextUtils.equals(numday, "0.5")) {
            days = "1";
        } else {
            days = numday;
        }
        BigDecimal mul = BigDecimalUtils.mul(days, num);
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        BigDecimal total = BigDecimalUtils.mul(mul.toString(), price);
        ettotalprice.setText(total + "");
    }

    /**
     * Copies a saved listing into the form and into the state fields used on submit; called only
     * in edit mode from initView.
     */
    private void detailView(LookJobListBean detailBean) {
        BaseActivity.loge(detailBean.toString());
        // Builds the location object from the listing so submission works without visiting the map
        // screen.
        mapbean = new Mapbean();
        mapbean.end_address = detailBean.end_address;
        mapbean.contact_name = detailBean.contact_name;
        mapbean.contact_tel = detailBean.contact_tel;
        mapbean.end_province = detailBean.end_province;
        mapbean.end_city = detailBean.end_city;
        mapbean.end_district = detailBean.end_district;
        mapbean.end_lng = detailBean.end_lng;
        mapbean.end_lat = detailBean.end_lat;
        tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
        // A visible address view is what the submit check uses to decide a location is set.
        tvAddrress.setVisibility(View.VISIBLE);
        switch (detailBean.type) {
            case "1":
                type = 1;
                rb1.setChecked(true);
                tvDay.setText("天");
                etPrice.setHint("请输入半天或一天的费用价格");
                tvNumday.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                tvBao.setText("台班价格");
                llXuanType2.setVisibility(View.GONE);
                break;
            case "2":
                type = 2;
                rb2.setChecked(true);
                tvDay.setText("月");
                etPrice.setHint("请输入包一个月价格");
                tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                llType2.setVisibility(View.VISIBLE);
                llType1.setVisibility(View.GONE);
                tvBao.setText("包月价格");
                llXuanType2.setVisibility(View.VISIBLE);
                break;
        }
        // Both the field text and the backing string are set, since the field watchers are not
        // attached yet.
        tvNum.setText(detailBean.num + "");
        num = detailBean.num + "";
        tvNumday.setText(detailBean.type_num + "");
        numday = detailBean.type_num + "";
        tvPrice.setText(detailBean.pay_type);
        pay_type = detailBean.pay_type;
        pay_rate = this.detailBean.pay_rate;
        if (!TextUtils.isEmpty(detailBean.name)) {
            etName.setText(detailBean.name);
        }
        if (!TextUtils.isEmpty(detailBean.weight)) {
            etweight.setText(detailBean.weight);
        }
        // The cost-included string is searched for each of the three labels independently, so any
        // order or separator in the saved text is accepted.
        if (!TextUtils.isEmpty(detailBean.fybh)) {
            String fybh = detailBean.fybh + "";
            if (fybh.indexOf("包油") != -1) {
                cbyou = true;
                cbYou.setChecked(true);
            }
            if (fybh.indexOf("包吃") != -1) {
                cbeat = true;
                cbEat.setChecked(true);
            }
            if (fybh.indexOf("包住") != -1) {
                cblive = true;
                cbLive.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(detailBean.dzwtckg)) {
            // Expects three comma-separated parts in length, width, height order, the same form
            // the type 1 submit path builds.
            String[] strings = (detailBean.dzwtckg + "").split(",");
            etlength.setText(strings[0]);
            etwidth.setText(strings[1]);
            ethigh.setText(strings[2]);
        }
        if (!TextUtils.isEmpty(detailBean.dzgy)) {
            String[] strings = (detailBean.dzgy + "").split(",");
            ethighs.setText(strings[0]);
            // One or two parts are accepted; with one part, for example "10", both fields get 10,
            // while "10,20" gives 10 and 20.
            etdistance.setText(strings.length > 1 ? strings[1] : strings[0]);
        }
        tvTime.setText(detailBean.jctime);
        etInPrice.setText(detailBean.jc_price);
        etPrice.setText(detailBean.type_price);
        ettotalprice.setText(detailBean.total_price);
        etDescribe.setText(detailBean.ycyq);
        etPlace.setText(detailBean.cdms);
        etNote.setText(detailBean.remark);
        // These also seed the values that the later list replies compare against for preselection.
        pitch = detailBean.pitch;
        car_id = detailBean.car_id;
        sku_id = detailBean.sku_id;
        num = detailBean.num + "";
        numday = detailBean.type_num + "";
        pay_type = detailBean.pay_type;
        pay_rate = detailBean.pay_rate;
    }


    /**
     * Each handled click first re-reads quantity and duration from the fields, empty meaning "0",
     * and every branch that does not return ends in nums().
     */
    @OnClick({R.id.ll_addrress, R.id.tv_price, R.id.iv_num_add, R.id.iv_day_delete, R.id.iv_day_add, R.id.iv_num_delete,
            R.id.tv_sure, R.id.cb_you, R.id.cb_eat, R.id.cb_live, R.id.tv_time})
    public void onClick(View v) {
        num = TextUtils.isEmpty(tvNum.getText().toString().trim()) ? "0" : tvNum.getText().toString().trim();
        numday = TextUtils.isEmpty(tvNumday.getText().toString().trim()) ? "0" : tvNumday.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_addrress:
                // Request code 101; the chosen location comes back through onActivityResult.
                startActivityForResult(new Intent(getActivity(), MapActivity.class).putExtra("bean", detailBean), 101);
                break;
            case R.id.tv_price:
                payDialog();
                break;
            case R.id.iv_num_add:
                // Quantity steps by 1, for example "2" becomes "3", and the watcher on tvNum then
                // recomputes the total.
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_day_add:
                String addStep = "1";
                // Per-day listings step by half a day and month listings by one month. Example: in
                // per-day mode "1" becomes "1.5", then "2.0" before AppUtils.subZeroAndDot
                // processes it for display.
                if (type == 1) {
                    addStep = "0.5";
                } else {
                    addStep = "1";
                }
                numday = BigDecimalUtils.add(numday, addStep).toString();
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_day_delete:
                String subStep = "1";
                if (type == 1) {
                    subStep = "0.5";
                } else {
                    subStep = "1";
                }
                // Decrement is skipped only when the text equals "0" exactly.
                if (!TextUtils.equals(numday, "0")) {
                    numday = BigDecimalUtils.sub(numday, subStep).toString();
                }
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_num_delete:
                if (!TextUtils.equals(num, "0")) {
                    num = BigDecimalUtils.sub(num, "1").toString();
                }
                tvNum.setText(num);
                break;
            case R.id.cb_you:
                // The flags flip on every click, so they stay in step with the checkbox only if
                // they started equal, which detailView ensures by setting both together.
                if (cbyou) {
                    cbyou = false;
                } else {
                    cbyou = true;
                }
                break;
            case R.id.cb_eat:
                if (cbeat) {
                    cbeat = false;
                } else {
                    cbeat = true;
                }
                break;
            case R.id.cb_live:
                if (cblive) {
                    cblive = false;
                } else {
                    cblive = true;
                }
                break;
            case R.id.tv_sure:
                // Validation order is location, quantity, duration, duration limit, then total;
                // the first failure shows a toast and returns, so nums() is not reached on those
                // paths.
                if (tvAddrress.getVisibility() == View.GONE) {
                    BaseActivity.toast("请选择作业位置");
                    return;
                }
                String des = etDescribe.getText().toString().trim();
                String place = etPlace.getText().toString().trim();
                String remarks = etNote.getText().toString().trim();
                String typeprice = etPrice.getText().toString().trim();

                HashMap<String, Object> map = new HashMap<>();
                // Edit requests carry the listing's ids value; new listings send act add without
                // an id.
                map.put("act", statu == 1 ? "edit" : "add");
                if (statu == 1) {
                    map.put("id", detailBean.ids);
                }
                map.put("car_id", car_id);
                map.put("sku_id", sku_id);
                if (TextUtils.equals("0", num)) {
                    BaseActivity.toast("请选择作业台数");
                    return;
                }
                map.put("num", num);
                map.put("type", type);
                // Subtracting "0" turns the duration string into a number for the positive check;
                // "0" and "0.0" both fail here.
                if (BigDecimalUtils.sub(numday, "0").doubleValue() <= 0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }
                // Day listings accept at most 31 days and month listings at most 72 months. Any
                // value above zero up to the limit, such as 0.5, passes.
                if (type == 1) {
                    if (BigDecimalUtils.sub(numday, "31").doubleValue() > 0) {
                        BaseActivity.toast("请选择台班工期0～31天");
                        return;
                    }
                }
                if (type == 2) {
                    if (BigDecimalUtils.sub(numday, "72").doubleValue() > 0) {
                        BaseActivity.toast("请选择月班工期0～72月");
                        return;
                    }
                }
                map.put("type_num", numday);
                map.put("ycyq", des);
                map.put("cdms", place);
                map.put("remark", remarks);
                map.put("pitch", pitch);
                // mapbean is non-null here because the address view becomes visible only when
                // detailView or onActivityResult assigns it.
                map.put("end_province", mapbean.end_province);
                map.put("end_city", mapbean.end_city);
                map.put("end_district", mapbean.end_district);
                map.put("end_address", mapbean.end_address);
                map.put("contact_name", mapbean.contact_name);
                map.put("contact_tel", mapbean.contact_tel);
                map.put("end_lat", mapbean.end_lat);
                map.put("end_lng", mapbean.end_lng);
                map.put("type_price", typeprice);
                map.put("jctime", tvTime.getText().toString().trim());
                String total = ettotalprice.getText().toString().trim();
                // Only the exact text "0" is rejected, so the total must have been computed or
                // restored from a listing.
                if (total.equals("0")) {
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                map.put("total_price", total);
                map.put("name", etName.getText().toString().trim());
                // Per-day listings send load weight and dimensions; month listings send included
                // costs and payment details instead.
                switch (type) {
                    case 1:
                        String weight = etweight.getText().toString().trim();
                        String length = etlength.getText().toString().trim();
                        String width = etwidth.getText().toString().trim();
                        String high = ethigh.getText().toString().trim();
                        String highs = ethighs.getText().toString().trim();
                        String distance = etdistance.getText().toString().trim();

                        // Empty dimension fields are sent as "0" so the comma-joined strings
                        // always have a fixed part count; for example length 5, width empty,
                        // height 3 gives "5,0,3".
                        if (TextUtils.isEmpty(etlength.getText().toString().trim())) {
                            length = "0";
                        }
                        if (TextUtils.isEmpty(etwidth.getText().toString().trim())) {
                            width = "0";
                        }
                        if (TextUtils.isEmpty(ethigh.getText().toString().trim())) {
                            high = "0";
                        }
                        if (TextUtils.isEmpty(ethighs.getText().toString().trim())) {
                            highs = "0";
                        }
                        if (TextUtils.isEmpty(etdistance.getText().toString().trim())) {
                            distance = "0";
                        }
                        String dzwtckgs = length + "," + width + "," + high;
                        String dzgys = highs + "," + distance;
                        map.put("weight", weight);
                        map.put("dzwtckg", dzwtckgs);
                        map.put("dzgy", dzgys);
                        break;
                    case 2:
                        // Labels are collected in a fixed order and joined with commas, with no
                        // leading comma; with the first and third boxes ticked the result is those
                        // two labels joined by one comma, and with none ticked an empty string is
                        // sent.
                        List<String> strings = new ArrayList<>();
                        if (cbyou) {
                            strings.add("包油");
                        }
                        if (cbeat) {
                            strings.add("包吃");
                        }
                        if (cblive) {
                            strings.add("包住");
                        }
                        String fybh = "";
                        for (String s : strings) {
                            if (TextUtils.isEmpty(fybh)) {
                                fybh = s;
                            } else {
                                fybh = fybh + "," + s;
                            }
                        }
                        map.put("fybh", fybh);
                        map.put("pay_type", pay_type);
                        map.put("pay_rate", pay_rate);
                        map.put("jc_price", etInPrice.getText().toString().trim());
                        break;
                }
                // The reply arrives in MessageSuccess under the same tag.
                basePresenter.gettaskAct("taskAct2", map);
                break;
            case R.id.tv_time:
                getTime();
                break;
        }
        nums();
    }

    /**
     * Opens a year-to-minute picker that starts at the current time and has no upper bound; the
     * chosen time is written to tvTime as "yyyy-MM-dd HH:mm", which submit sends as jctime.
     */
    private void getTime() {
        Calendar start_time = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long timestamp = date.getTime();
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(format.format(date));
            }

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)
                .setRangDate(start_time, null)
                .setTitleText("请选择进场时间")
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setDate(Calendar.getInstance())
                .build();
        pvTime.show();
    }

    /**
     * Set either from the payment dialog or from the saved listing in edit mode.
     */
    String pay_type;
    String pay_rate;
    /**
     * Holds the label text of the selected pitch, not an index.
     */
    String pitch;
    int sku_id;
    int statu;
    CarListBean taskbean;
    Mapbean mapbean;
    RentCarPresenter basePresenter;
    LookJobListBean detailBean;
    skuListBean beansku;
    /**
     * One-shot guards for edit mode: while true, label selection listeners ignore changes, and the
     * first list reply clears them before preselecting the saved entry.
     */
    boolean boo = true;
    boolean boobath = true;

    /**
     * Presenter callback for all three request tags; the JSON reply is parsed with fastjson into
     * the matching bean.
     */
    @Override
    public void MessageSuccess(String Tag, JSONObject jsonObject) {
        switch (Tag) {
            case "skuList2":
                // Stored in a field because the size label listener looks up sku ids by position
                // in this list.
                beansku = JSON.parseObject(jsonObject.toString(), skuListBean.class);
                List<String> skuLabels = new ArrayList<>();
                for (skuListBean.DataDTO data : beansku.data) {
                    skuLabels.add(data.specs);
                }
                lableguige.setLabels(skuLabels);
                if (statu == 1) {
                    // The guard is cleared before searching, so the preselection is tried only
                    // once even if no entry matches the saved sku id.
                    if (boo) {
                        boo = false;
                        for (int i = 0; i < beansku.data.size(); i++) {
                            // Ids are compared as strings, so 5 matches 5 whatever their numeric
                            // types; the first match is selected and the method returns.
                            if (TextUtils.equals(detailBean.sku_id + "", beansku.data.get(i).id + "")) {
                                lableguige.setSelects(i);
                                sku_id = beansku.data.get(i).id;
                                return;
                            }
                        }
                    }
                }
                break;
            case "pitch2":
                pitchBean beanpitch = JSON.parseObject(jsonObject.toString(), pitchBean.class);
                List<String> pitchLabels = new ArrayList<>();
                for (pitchBean.DataDTO data : beanpitch.data) {
                    pitchLabels.add(data.pitch);
                }
                lablejiebi.setLabels(pitchLabels);
                if (statu == 1) {
                    if (boobath) {
                        boobath = false;
                        for (int i = 0; i < beanpitch.data.size(); i++) {
                            // Same one-time preselection for the pitch list, matching on the pitch
                            // text.
                            if (TextUtils.equals(detailBean.pitch + "", beanpitch.data.get(i).pitch + "")) {
                                lablejiebi.setSelects(i);
                                pitch = beanpitch.data.get(i).pitch;
                                return;
                            }
                        }
                    }
                }
                break;
            case "taskAct2":
                BaseActivity.toast(jsonObject.getString("msg"));
                BaseActivity.loge(jsonObject.getInteger("code"));
                // A code of 1 closes the hosting activity; any other code only shows the message.
                if (jsonObject.getInteger("code") == 1) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result replaces the location, regardless of request code; only the map
        // screen is launched from here.
        if (resultCode == getActivity().RESULT_OK) {
            mapbean = (Mapbean) data.getSerializableExtra("mapbean");
            tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
            tvAddrress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab2;
    }

    /**
     * Shows a bottom sheet listing the payment options from RentCarActivity.configBean and copies
     * the confirmed choice into pay_type and pay_rate.
     */
    void payDialog() {
        // Reset each time so a choice made in an earlier dialog does not count as a selection in
        // this one.
        poins = -1;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        ButtomDialog dialog = new ButtomDialog(getActivity(), view, true, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        PayConfigAdapter adapter = new PayConfigAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(RentCarActivity.configBean.data);
        adapter.setOnItemClickListener((adapter1, view13, position) -> {
            poins = position;
            adapter.setPoint(poins);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(view12 -> {
            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }
            pay_type = adapter.getData().get(poins).name;
            // The option's num is used as the rate when present, otherwise its is_rate value.
            pay_rate = TextUtils.isEmpty(adapter.getData().get(poins).num) ? adapter.getData().get(poins).is_rate : adapter.getData().get(poins).num;
            tvPrice.setText(pay_type);
            Log.e("颠三倒四丰富的", "payDialog: " + pay_type);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Index of the option picked in the payment dialog, -1 while nothing is picked.
     */
    int poins;
}
