/*
 * Shows a form for creating a machine rental task, or editing one when the launching intent
 * carries statu 1, and sends it through RentCarPresenter. initView reads the intent extras, wires
 * the adapters and listeners, and asks for work types and car types. MessageSuccess receives every
 * reply by tag: a car type list reply always triggers a sku request, and the sku reply fills the
 * spec labels. The text watchers and the +/- buttons share the num and numday strings, and nums()
 * recomputes the total from them. In edit mode the one-shot flags boo, booton and bootcar let each
 * reply restore the saved selection only once.
 */
package com.jalvimex.user.fragment;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jalvimex.user.adapter.ZYAdapter;
import com.jalvimex.user.adapter.carTypeAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseFragment;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.RentCarPresenter;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.DataCardDTO;
import com.jalvimex.user.bean.Mapbean;
import com.jalvimex.user.bean.carTypeListBean;
import com.jalvimex.user.bean.skuListBean;
import com.jalvimex.user.bean.zyTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RentCarTab6Fragment extends BaseFragment implements BaseMessageView {

    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.groupstype)
    RadioGroup groupstype;
    @BindView(R.id.rbp)
    RadioButton rbp;
    @BindView(R.id.rbw)
    RadioButton rbw;
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;
    @BindView(R.id.recyclerViewcb)
    RecyclerView recyclerViewcb;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.ettotalprice)
    TextView ettotalprice;
    /**
     * Quantity and duration kept as decimal strings for BigDecimalUtils; "0" means nothing
     * entered, and onClick re-reads both from their fields before acting.
     */
    String num = "0", numday = "0";
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.lableguige)
    LabelsView lableguige;
    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;
    RentCarPresenter basePresenter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Filled in initView from the intent's card list and overwritten by detailView in edit mode;
     * sent with both the car type and the sku requests.
     */
    int car_id = 0;
    /**
     * 1 means a per-shift rental (unit 天, steps of 0.5, at most 31); 2 means a monthly rental
     * (unit 月, steps of 1, at most 72, plus the extra fee and payment fields).
     */
    int type = 1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;
    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;
    @BindView(R.id.tv_numday)
    EditText tvNumday;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.tv_day)
    TextView tvDay;
    ZYAdapter zyAdapter;
    carTypeAdapter carAdapter;
    @BindView(R.id.recyclerViewcar)
    RecyclerView recyclerViewcar;
    String pitch;
    LookJobListBean detailBean;
    /**
     * 1 means an existing task from the "detail" extra is being edited and is submitted with act
     * "edit"; any other value submits act "add".
     */
    int statu = 0;
    /**
     * Whichever of the first zyType reply, an adapter click or the groupstype radio runs last
     * decides the value that is submitted.
     */
    String zy_type = "挖机";
    int sku_id;
    int type_id;
    String pay_type;
    String pay_rate;
    CarListBean taskbean;
    Mapbean mapbean;
    skuListBean beansku;
    /**
     * Index picked in the payment dialog; payDialog resets it to -1 so that confirming needs a
     * fresh pick.
     */
    int poins;
    @BindView(R.id.cb_live)
    CheckBox cbLive;
    @BindView(R.id.cb_eat)
    CheckBox cbEat;
    @BindView(R.id.cb_you)
    CheckBox cbYou;
    /**
     * These flags mirror the three checkboxes. onClick toggles them, and detailView sets them
     * together with the boxes, so flag and box stay in step; they are read only when type is 2.
     */
    boolean cblive, cbeat, cbyou;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab6;
    }

    @Override
    protected void initView() {
        super.initView();
        // statu has to be known before the detail branch below and before any reply reaches
        // MessageSuccess, where it gates the one-time restores.
        statu = getActivity().getIntent().getIntExtra("statu", 0);
        tvAddrress.setVisibility(View.GONE);

        zyAdapter = new ZYAdapter();
        recyclerViewcb.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewcb.setAdapter(zyAdapter);

        carAdapter = new carTypeAdapter();
        recyclerViewcar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewcar.setAdapter(carAdapter);

        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);

        // The reply comes back to MessageSuccess under the tag "zyType".
        basePresenter.getzyType("zyType");

        // car_id takes the cardid of the last entry named "挖机" and stays 0 if no entry matches.
        for (DataCardDTO dataCardDTO : taskbean.data) {
            if (TextUtils.equals(dataCardDTO.name, "挖机")) {
                car_id = dataCardDTO.cardid;
            }
        }

        zyAdapter.setOnItemClickListener((adapter, view, position) -> {
            zy_type = zyAdapter.getData().get(position).name;
            zyAdapter.setPoin(position);

        });

        // Choosing a car type reloads the spec labels for the current car_id and type_id; the
        // reply is handled under "skuList6".
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            type_id = carAdapter.getData().get(position).id;
            carAdapter.setPoin(position);
            HashMap<String, Object> map1 = new HashMap();
            map1.put("car_id", car_id);
            map1.put("type_id", type_id);
            basePresenter.getskuList("skuList6", map1);
        });

        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Deselect events are ignored. In edit mode a selection is also ignored while boo
                // is still true, which keeps the sku_id loaded by detailView until the first sku
                // reply has been matched.
                if (!isSelect) {
                    return;
                }
                if (statu == 1 && boo) {
                    return;
                }
                // position can index beansku.data directly because the labels are built from that
                // list in the same order.
                sku_id = beansku.data.get(position).id;
            }
        });

        // The starting state copies the rb1 branch below, so the form opens as a per-shift rental
        // until the radio group changes.
        tvDay.setText("天");
        etPrice.setHint("请输入半天或一天的费用价格");
        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        llType2.setVisibility(View.GONE);
        llXuanType2.setVisibility(View.GONE);
        tvBao.setText("台班价格");

        // Each branch switches the unit label, price hint, duration input type and the
        // monthly-only sections. Per-shift allows decimal input for half days; monthly uses signed
        // integer input.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        type = 1;
                        tvDay.setText("天");
                        etPrice.setHint("请输入半天或一天的费用价格");
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        llType2.setVisibility(View.GONE);
                        tvBao.setText("台班价格");
                        llXuanType2.setVisibility(View.GONE);
                        break;
                    case R.id.rb2:
                        type = 2;
                        tvDay.setText("月");
                        etPrice.setHint("请输入包一个月价格");
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        llType2.setVisibility(View.VISIBLE);
                        tvBao.setText("包月价格");
                        llXuanType2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // These radios set zy_type to fixed names and replace any selection made in the work type
        // list.
        groupstype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbp:
                        zy_type = "破碎";
                        break;
                    case R.id.rbw:
                        zy_type = "挖机";
                        break;
                }
            }
        });

        // detailView runs before the car type request, so in edit mode the request uses the saved
        // car_id instead of the one found in the card list.
        if (statu == 1) {
            detailBean = (LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }
        HashMap<String, Object> map = new HashMap();
        map.put("car_id", car_id);
        basePresenter.getcarTypeList("carTypeList", map);


        // Each change to the unit price recomputes the total.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nums();
            }
        });
        // Copying the trimmed text into num before recomputing lets typing and the +/- buttons
        // share one value. setText calls in onClick and detailView fire this watcher as well.
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                num = tvNum.getText().toString().trim();
                nums();
            }
        });
        tvNumday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                numday = tvNumday.getText().toString().trim();
                nums();
            }
        });


    }

    /**
     * total = effective days × num × unit price, where a duration of exactly "0.5" is billed as
     * one day. Example: numday "0.5", num "2", price "300" gives days "1", count "2", total "600".
     * With numday "2.5", count is "5" and the total is "1500".
     */
    private void nums() {
        // 半天按一天计价
        String days = TextUtils.equals("0.5", numday) ? "1" : numday;
        String count = BigDecimalUtils.mul(days, num).toString();
        String price = etPrice.getText().toString().trim();
        // An empty price field counts as zero, so the total shows 0 and does not stay at an older
        // value.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String total = BigDecimalUtils.mul(count, price).toString();
        ettotalprice.setText(total);
    }

    /**
     * One-shot flags for edit mode: boo guards the sku restore and the label listener, and booton
     * guards the work type restore. Each is cleared the first time its reply is handled.
     */
    boolean boo = true;
    boolean booton = true;

    /**
     * Copies the saved address into mapbean and shows tvAddrress, so the address check on submit
     * passes and the address fields are sent without opening the map again.
     */
    private void detailView(LookJobListBean bean) {
        BaseActivity.loge(bean.toString());
        mapbean = new Mapbean();
        mapbean.end_address = bean.end_address;
        mapbean.contact_name = bean.contact_name;
        mapbean.contact_tel = bean.contact_tel;
        mapbean.end_province = bean.end_province;
        mapbean.end_city = bean.end_city;
        mapbean.end_district = bean.end_district;
        mapbean.end_lng = bean.end_lng;
        mapbean.end_lat = bean.end_lat;
        tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
        tvAddrress.setVisibility(View.VISIBLE);

        // Only "1" and "2" are handled; any other type string leaves the form in its current
        // per-shift state.
        switch (bean.type) {
            case "1":
                type = 1;
                rb1.setChecked(true);
                tvDay.setText("天");
                etPrice.setHint("请输入半天或一天的费用价格");
                tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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
                tvBao.setText("包月价格");
                llXuanType2.setVisibility(View.VISIBLE);
                break;
        }

        // Each setText here fires the matching watcher and nums(); num and numday are set after
        // the field text, so they end up holding the saved values.
        tvNum.setText("" + bean.num);
        num = "" + bean.num;
        tvNumday.setText("" + bean.type_num);
        numday = "" + bean.type_num;
        tvPrice.setText(bean.pay_type);
        pay_type = bean.pay_type;

        pay_rate = detailBean.pay_rate;
        if (!TextUtils.isEmpty(bean.name)) {
            etName.setText(bean.name);
        }

        // fybh is matched by substring, so any order or separator of the three fee names checks
        // the matching boxes.
        if (!TextUtils.isEmpty(bean.fybh)) {
            String fee = "" + bean.fybh;
            if (fee.indexOf("包油") != -1) {
                cbyou = true;
                cbYou.setChecked(true);
            }
            if (fee.indexOf("包吃") != -1) {
                cbeat = true;
                cbEat.setChecked(true);
            }
            if (fee.indexOf("包住") != -1) {
                cblive = true;
                cbLive.setChecked(true);
            }
        }

        tvTime.setText(bean.jctime);
        etInPrice.setText(bean.jc_price);
        // Setting the price fires nums() and overwrites the total, so the next line puts back the
        // saved total_price. It stays on screen until the next edit recomputes it.
        etPrice.setText(bean.type_price);
        ettotalprice.setText(bean.total_price);
        etDescribe.setText(bean.ycyq);
        etPlace.setText(bean.cdms);
        etNote.setText(bean.remark);
        // These ids are what get resubmitted unless the user changes a selection or a reply from
        // MessageSuccess replaces them.
        pitch = bean.pitch;
        car_id = bean.car_id;
        sku_id = bean.sku_id;
        num = "" + bean.num;
        numday = "" + bean.type_num;
        pay_type = bean.pay_type;
        pay_rate = bean.pay_rate;
        type_id = bean.car_type_id;

    }

    /**
     * One handler serves the submit button, the steppers, the address row, the time and payment
     * pickers, and the checkboxes.
     */
    @OnClick({R.id.tv_sure, R.id.iv_num_add, R.id.iv_num_delete, R.id.iv_day_add, R.id.iv_day_delete, R.id.ll_addrress, R.id.tv_time, R.id.tv_price, R.id.cb_you, R.id.cb_eat, R.id.cb_live})
    public void onClick(View v) {
        // Empty fields are treated as "0", so the step arithmetic and the checks below always get
        // a number.
        num = TextUtils.isEmpty(tvNum.getText().toString().trim()) ? "0" : tvNum.getText().toString().trim();
        numday = TextUtils.isEmpty(tvNumday.getText().toString().trim()) ? "0" : tvNumday.getText().toString().trim();
        switch (v.getId()) {
            // Toggling on click keeps each flag in step with the checkbox, which has just changed
            // its own checked state.
            case R.id.cb_you:
                cbyou = !cbyou;
                break;
            case R.id.cb_eat:
                cbeat = !cbeat;
                break;
            case R.id.cb_live:
                cblive = !cblive;
                break;
            case R.id.tv_sure:
                // tvAddrress becomes visible only through detailView or a successful map result,
                // so visibility is the test that mapbean has been set.
                if (tvAddrress.getVisibility() == View.GONE) {
                    BaseActivity.toast("请选择作业位置");
                    return;
                }
                String ycyq = etDescribe.getText().toString().trim();
                String cdms = etPlace.getText().toString().trim();
                String remark = etNote.getText().toString().trim();
                String type_price = etPrice.getText().toString().trim();
                HashMap<String, Object> map = new HashMap();
                // Checks are interleaved with filling the map; any early return drops the map and
                // sends nothing.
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
                // The duration must be above zero and then within the range for the type: up to 31
                // shifts (e.g. 31.5 is rejected) or up to 72 months.
                if (BigDecimalUtils.sub(numday, "0").doubleValue() <= 0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }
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
                map.put("ycyq", ycyq);
                map.put("cdms", cdms);
                map.put("remark", remark);
                map.put("pitch", pitch);
                map.put("end_province", mapbean.end_province);
                map.put("end_city", mapbean.end_city);
                map.put("end_district", mapbean.end_district);

                map.put("end_address", mapbean.end_address);
                map.put("contact_name", mapbean.contact_name);
                map.put("contact_tel", mapbean.contact_tel);

                map.put("end_lat", mapbean.end_lat);
                map.put("end_lng", mapbean.end_lng);

                map.put("type_price", type_price);
                map.put("zy_type", zy_type);
                map.put("car_type_id", type_id);
                map.put("jctime", tvTime.getText().toString().trim());
                String total_price = ettotalprice.getText().toString().trim();
                // This compares the displayed text with exactly "0", the value nums() produces
                // when the price is empty.
                if (total_price.equals("0")) {
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                map.put("total_price", total_price);
                // Only monthly rentals send the fee, payment and jc_price fields.
                if (type == 2) {
                    List<String> sel = new ArrayList<>();
                    if (cbyou) {
                        sel.add("包油");
                    }
                    if (cbeat) {
                        sel.add("包吃");
                    }
                    if (cblive) {
                        sel.add("包住");
                    }
                    String fee = "";
                    // Joins the selected fee names with commas in a fixed order; for example oil
                    // and lodging checked gives "包油,包住".
                    for (String s : sel) {
                        Log.e("少时诵诗书所", "onClick: " + fee);
                        if (TextUtils.isEmpty(fee)) {
                            fee = s;
                        } else {
                            fee = fee + "," + s;
                        }
                    }
                    map.put("fybh", fee);


                    map.put("pay_type", pay_type);
                    map.put("pay_rate", pay_rate);
                    map.put("jc_price", etInPrice.getText().toString().trim());
                }
                map.put("name", etName.getText().toString().trim());
                // The reply is handled under the tag "taskAct6".
                basePresenter.gettaskAct("taskAct6", map);
                break;
            case R.id.tv_price:
                payDialog();
                break;
            case R.id.tv_time:
                getTime();
                break;
            case R.id.ll_addrress:
                // MapActivity receives detailBean, which is null in add mode, and returns its
                // choice through onActivityResult.
                startActivityForResult(new Intent(getActivity(), MapActivity.class).putExtra("bean", detailBean), 101);
                break;
            case R.id.iv_num_delete:
                // num is decremented only while it is not exactly "0".
                if (!TextUtils.equals(num, "0")) {
                    num = BigDecimalUtils.sub(num, "1").toString();
                }
                tvNum.setText(num);
                break;
            case R.id.iv_day_delete:
                // The step depends on the type: 0.5 per shift for type 1, 1 month for type 2. The
                // result goes through AppUtils.subZeroAndDot before display, so the watcher reads
                // back the same string.
                if (!TextUtils.equals(numday, "0")) {
                    numday = BigDecimalUtils.sub(numday, type == 1 ? "0.5" : "1").toString();
                }
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_num_add:
                // setText fires the watcher, which recomputes the total and copies the text back
                // into num.
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_day_add:
                numday = BigDecimalUtils.add(numday, type == 1 ? "0.5" : "1").toString();
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
        }
        // Runs after every click, including checkbox toggles and the picker branches, so the total
        // always reflects the current num, numday and price.
        nums();
    }

    /**
     * Opens a picker for year, month, day, hour and minute that starts at the current time and has
     * no upper bound. The choice is written to tvTime as "yyyy-MM-dd HH:mm" and submitted as
     * jctime.
     */
    private void getTime() {
        Calendar startDate = Calendar.getInstance();
        TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long time = date.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(simpleDateFormat.format(date));
            }
        })
                //年月日时分 显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)//滚轮文字大小
                .setRangDate(startDate, null)
                .setTitleText("请选择进场时间")
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setDate(Calendar.getInstance())
                .build();
        timePickerView.show();
    }

    @Override
    public void MessageSuccess(String tag, JSONObject data) {
        switch (tag) {
            case "pitch":
                break;
            case "taskAct6":
                BaseActivity.toast(data.getString("msg"));
                BaseActivity.loge(data.getInteger("code"));
                // Only code 1 closes the screen; on any other code the message is still shown and
                // the form stays open for another try.
                if (data.getInteger("code") == 1) {
                    getActivity().finish();
                }
                break;

            case "zyType":
                if (data.getInteger("code") == 1) {
                    List<zyTypeBean> zyTypes = JSON.parseArray(data.getJSONArray("data").toString(), zyTypeBean.class);
                    // The first work type becomes the default. In edit mode the saved zy_type is
                    // then matched by name, once, and replaces it.
                    if (zyTypes.size() > 0) {
                        zyAdapter.setPoin(0);
                        zy_type = zyTypes.get(0).name;
                        zyAdapter.setNewData(zyTypes);
                        if (statu == 1 && booton) {
                            booton = false;
                            for (int i = 0; i < zyTypes.size(); i++) {
                                if (TextUtils.equals("" + detailBean.zy_type, "" + zyTypes.get(i).name)) {
                                    zy_type = zyAdapter.getData().get(i).name;
                                    zyAdapter.setPoin(i);
                                    break;
                                }
                            }

                        }
                    }
                }
                break;
            case "carTypeList":
                if (data.getInteger("code") == 1) {
                    carTypeListBean carTypes = JSON.parseObject(data.toString(), carTypeListBean.class);
                    // An empty list changes nothing and sends no sku request. Otherwise the first
                    // type is the default, and in edit mode the saved car_type_id is matched once;
                    // there is no break, so the last match wins.
                    if (carTypes.data.size() > 0) {
                        carAdapter.setNewData(carTypes.data);
                        type_id = carAdapter.getData().get(0).id;
                        if (statu == 1 && bootcar) {
                            bootcar = false;
                            for (int i = 0; i < carTypes.data.size(); i++) {
                                if (TextUtils.equals("" + detailBean.car_type_id, "" + carTypes.data.get(i).id)) {
                                    carAdapter.setPoin(i);
                                    type_id = carAdapter.getData().get(i).id;
                                }
                            }

                        }

                        // The sku list is always requested for whichever type ended up chosen, so
                        // the spec labels follow the car type.
                        HashMap<String, Object> map1 = new HashMap();
                        map1.put("car_id", car_id);
                        map1.put("type_id", type_id);
                        basePresenter.getskuList("skuList6", map1);
                    }
                }
                break;
            case "skuList6":
                // Labels are built in the same order as beansku.data, which the label listener
                // relies on when it maps a position to an id.
                beansku = JSON.parseObject(data.toString(), skuListBean.class);
                List<String> strList = new ArrayList<>();
                for (skuListBean.DataDTO d : beansku.data) {
                    strList.add(d.specs);
                }
                lableguige.setLabels(strList);

                // boo is cleared before setSelects, so the listener call triggered by that
                // selection is accepted and records the same sku_id.
                if (statu == 1 && boo) {
                    boo = false;
                    //轮询比较
                    for (int i = 0; i < beansku.data.size(); i++) {
                        if (TextUtils.equals("" + detailBean.sku_id, "" + beansku.data.get(i).id)) {
                            lableguige.setSelects(i);
                            sku_id = beansku.data.get(i).id;
                            break;
                        }
                    }
                }
                break;

        }
    }

    /**
     * 选择地址
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. Only RESULT_OK replaces mapbean and shows the address,
        // which is what the submit check looks for.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mapbean = (Mapbean) data.getSerializableExtra("mapbean");
            tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
            tvAddrress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One-shot flag for edit mode that lets the car type reply restore the saved car_type_id only
     * on its first arrival.
     */
    boolean bootcar = true;

    /**
     * Lists the payment options from RentCarActivity.configBean in a bottom dialog. Confirming
     * stores the option's name as pay_type and shows it in tvPrice.
     */
    void payDialog() {
        poins = -1;
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        ButtomDialog buttomDialog = new ButtomDialog(getActivity(), v, true, true);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        PayConfigAdapter adapter = new PayConfigAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(RentCarActivity.configBean.data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            poins = position;
            adapter.setPoint(position);
        });

        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            buttomDialog.dismiss();
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(view -> {

            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }

            pay_type = adapter.getData().get(poins).name;
            boolean israte = TextUtils.isEmpty(adapter.getData().get(poins).num);
            // pay_rate takes the option's num when that is non-empty and falls back to is_rate
            // otherwise.
            pay_rate = israte ? adapter.getData().get(poins).is_rate : adapter.getData().get(poins).num;
            tvPrice.setText(pay_type);

            buttomDialog.dismiss();
        });
        buttomDialog.show();

    }
}
