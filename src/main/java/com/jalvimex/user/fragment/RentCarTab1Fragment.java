/*
 * Drives a form for booking a 汽车吊 rental task, either new or, when the intent's "statu" extra is
 * 1, an edit pre-filled from the "detail" extra. initView resolves ids, wires listeners and asks
 * RentCarPresenter for the pitch and sku lists, whose replies arrive in MessageSuccess and fill
 * the two LabelsView widgets. The count fields num and numday are shared strings updated by text
 * watchers and the plus/minus buttons, and each change runs nums to refresh the total. Pressing
 * tv_sure validates the form, builds a parameter map and sends "taskAct"; a reply with code 1
 * closes the activity.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Receives presenter replies through BaseMessageView, keyed by the message type string passed with
 * each request.
 */
public class RentCarTab1Fragment extends BaseFragment implements BaseMessageView {
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.tv_numday)
    EditText tvNumday;
    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;
    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_you)
    CheckBox cbYou;
    @BindView(R.id.cb_eat)
    CheckBox cbEat;
    @BindView(R.id.cb_live)
    CheckBox cbLive;
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_bao)
    TextView tvBao;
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
    @BindView(R.id.lableguige)
    LabelsView lableguige;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.lablejiebi)
    LabelsView lablejiebi;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;
    @BindView(R.id.ettotalprice)
    TextView ettotalprice;
    /**
     * Counts are kept as decimal strings so they go straight into BigDecimalUtils; "0" means
     * nothing chosen, and numday may hold halves such as "1.5" in daily mode.
     */
    String num = "0", numday = "0";
    RentCarPresenter basePresenter;
    /**
     * type_id comes from the local LitePal table and car_id from the intent's CarListBean; each
     * stays 0 when no entry named 汽车吊 is found there.
     */
    int type_id=0, car_id=0;
    CarListBean taskbean;
    /**
     * Billing mode: 1 is per day (numday steps by 0.5, capped at 31), 2 is per month (steps by 1,
     * capped at 72); it also picks which extra fields are sent on submit.
     */
    int type = 1;
    String pitch;
    /**
     * Work location; set only by detailView or a map result, the same moments at which tvAddrress
     * becomes visible, which is what submission checks.
     */
    Mapbean mapbean;
    int sku_id;
    skuListBean beansku;
    /**
     * boo and boobath stay true in edit mode until the sku and pitch lists have been received and
     * the saved choice preselected; until then the label listeners ignore selections. The three cb
     * flags mirror the checkboxes and are what submission reads.
     */
    boolean boo = true, boobath = true, cbyou, cbeat, cblive;
    /**
     * Row picked in the payment dialog, -1 while none is picked.
     */
    int poins;
    String pay_type,pay_rate;
    LookJobListBean detailBean;
    /**
     * 1 means edit mode; any other value, including the default 0 when the extra is absent, means
     * a new task.
     */
    int statu;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab1;
    }

    @Override
    protected void initView() {
        super.initView();
        // statu is read first because the label listeners and the edit branch below test it.
        statu=getActivity().getIntent().getIntExtra("statu",0);
        tvAddrress.setVisibility(View.GONE);
        // The loop below walks taskbean.data directly, so the intent is expected to carry a "bean"
        // extra.
        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);
        // Only the first matching row is used; with no match type_id remains 0.
        List<zyTypeBean> list = LitePal.where("name=?", "汽车吊").find(zyTypeBean.class);
        if (list.size()>0){
            type_id=list.get(0).id;
        }
        // The loop does not stop at a match, so if several entries are named 汽车吊 the last one's
        // cardid wins.
        for (DataCardDTO dicBean : taskbean.data) {
            if (TextUtils.equals(dicBean.name, "汽车吊")) {
                car_id=dicBean.cardid;
            }
        }
        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Only selections matter; deselect events are ignored. In edit mode, while boo is
                // still true, the event is dropped so the sku_id loaded from the detail is not
                // replaced before the sku list arrives.
                if (isSelect) {
                    if (statu==1){
                        if (boo){
                            return;
                        }
                    }
                    // position indexes beansku.data, which holds one entry per label set in
                    // MessageSuccess, so the two lists line up.
                    sku_id = beansku.data.get(position).id;
                }
            }
        });
        lablejiebi.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    if (statu==1){
                        if (boobath){
                            return;
                        }
                    }
                    // pitch is stored as the label text, which is the same string the server
                    // returned in the pitch data.
                    pitch = label.getText().toString().trim();
                }
            }
        });
        // The initial state matches daily mode (type 1), the same settings the rb1 branch below
        // applies.
        tvDay.setText("天");
        etPrice.setHint("请输入半天或一天的费用价格");
        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //输入类型为小数
        llType1.setVisibility(View.VISIBLE);
        llType2.setVisibility(View.GONE);
        llXuanType2.setVisibility(View.GONE);
        tvBao.setText("台班价格");
        // Switching mode always resets the count to 0, since daily counts may be halves while
        // monthly counts step by whole months; setting the text also fires the numday watcher,
        // which recomputes the total.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                numday = "0";
                tvNumday.setText(numday);
                switch (checkedId) {
                    case R.id.rb1:
                        type = 1;
                        tvDay.setText("天");
                        etPrice.setHint("请输入半天或一天的费用价格");
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //输入类型为小数
                        llType1.setVisibility(View.VISIBLE);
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
                        llType1.setVisibility(View.GONE);
                        tvBao.setText("包月价格");
                        llXuanType2.setVisibility(View.VISIBLE);
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        break;
                }
            }
        });
        // In edit mode the form is filled before the list requests below, so the detail's car_id,
        // which detailView writes, is the one sent; it also runs before the text watchers are
        // added, so the pre-filled texts do not recompute the stored total.
        if (statu==1){
            detailBean=(LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }
        // One map is reused: the pitch request is issued with car_id only, then type_id is added
        // before the sku request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("car_id", car_id);
        basePresenter.getpitchList("pitch", params);
        params.put("type_id", type_id);
        basePresenter.getskuList("skuList", params);
        // Price, unit count and day count each feed nums; the two count watchers first copy the
        // trimmed text into num and numday.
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
     * Total is units times days times unit price. A half day is charged as a full one: numday
     * "0.5" becomes "1", so 2 units at price 300 give 2 × 1 × 300 = 600, while "1.5" days stays
     * 1.5 and gives 900. An empty price counts as 0, so the total shows 0 until one is typed.
     */
    private void nums() {
        String days = TextUtils.equals(numday,"0.5")?"1":numday;
        String mul = BigDecimalUtils.mul(days, num).toString();//台数乘天数等于共多少台班
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price))price="0";
        String total = BigDecimalUtils.mul(mul, price).toString();//单价乘共多少台班等于总价
        ettotalprice.setText(total);
    }

    /**
     * Copies a saved task into the form. The address fields go into a new Mapbean so a submit
     * without revisiting the map still has a location, and showing tvAddrress satisfies the
     * location check in onClick.
     */
    private void detailView(LookJobListBean bean) {
        BaseActivity.loge(bean.toString());
        mapbean=new Mapbean();
        mapbean.end_address=bean.end_address;
        mapbean.contact_name=bean.contact_name;
        mapbean.contact_tel=bean.contact_tel;
        mapbean.end_province=bean.end_province;
        mapbean.end_city=bean.end_city;
        mapbean.end_district=bean.end_district;
        mapbean.end_lng=bean.end_lng;
        mapbean.end_lat=bean.end_lat;
        tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
        tvAddrress.setVisibility(View.VISIBLE);
        // Checking rb1 or rb2 may fire the group listener, which zeroes numday; the count fields
        // are therefore set after this switch. A type other than "1" or "2" leaves the daily
        // defaults from initView.
        switch (bean.type) {
            case "1":
                type=1;
                rb1.setChecked(true);
                tvDay.setText("天");
                etPrice.setHint("请输入半天或一天的费用价格");
                tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //输入类型为小数
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                tvBao.setText("台班价格");
                llXuanType2.setVisibility(View.GONE);
                break;
            case "2":
                type=2;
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
        tvNum.setText(""+bean.num);
        num=""+bean.num;
        tvNumday.setText(""+bean.type_num);
        numday=""+bean.type_num;
        tvPrice.setText(bean.pay_type);
        pay_type=bean.pay_type;
        // pay_rate is taken from the detailBean field here and set again from bean at the end;
        // from initView both refer to the same object.
        pay_rate=detailBean.pay_rate;
        if (!TextUtils.isEmpty(bean.name)){
            etName.setText(bean.name);
        }
        if (!TextUtils.isEmpty(bean.weight)){
            etweight.setText(bean.weight);
        }
        // fybh is a comma list; each option is detected by substring, and both the checkbox and
        // its flag are set because setChecked does not fire the onClick toggle.
        if (!TextUtils.isEmpty(bean.fybh)){
            String fybh=""+bean.fybh;
            if (fybh.indexOf("包油")!=-1){
                cbyou=true;
                cbYou.setChecked(true);
            }
            if (fybh.indexOf("包吃")!=-1){
                cbeat=true;
                cbEat.setChecked(true);
            }
            if (fybh.indexOf("包住")!=-1){
                cblive=true;
                cbLive.setChecked(true);
            }
        }
        // dzwtckg is stored as "length,width,height", the format onClick builds, so it needs at
        // least three parts here, e.g. "5,2,3".
        if (!TextUtils.isEmpty(bean.dzwtckg)){
            String dzwtckg=""+bean.dzwtckg;
            String[] split = dzwtckg.split(",");
            etlength.setText(split[0]);
            etwidth.setText(split[1]);
            ethigh.setText(split[2]);
        }
        // dzgy holds "height,distance"; with a single value it fills both fields.
        if (!TextUtils.isEmpty(bean.dzgy)){
            String dzgy=""+bean.dzgy;
            String[] split = dzgy.split(",");
            ethighs.setText(split[0]);
            etdistance.setText(split.length > 1 ? split[1] : split[0]);
        }

        tvTime.setText(bean.jctime);
        etInPrice.setText(bean.jc_price);
        etPrice.setText(bean.type_price);

        // The stored total is shown as is rather than recomputed; nums overwrites it on the next
        // count, price or button change.
        ettotalprice.setText(bean.total_price);
        etDescribe.setText(bean.ycyq);
        etPlace.setText(bean.cdms);
        etNote.setText(bean.remark);
        // sku_id and pitch set here are protected from the label listeners by boo and boobath
        // until MessageSuccess preselects the matching entries.
        pitch=bean.pitch;
        car_id=bean.car_id;
        sku_id=bean.sku_id;
        num=""+bean.num;
        numday=""+bean.type_num;
        pay_type=bean.pay_type;
        pay_rate=bean.pay_rate;
    }

    /**
     * Before any branch the counts are re-read from the fields, with empty text treated as "0", so
     * the buttons and submit work on what is on screen even after the user clears a field.
     */
    @OnClick({R.id.cb_you, R.id.cb_live, R.id.cb_eat, R.id.iv_num_delete, R.id.iv_num_add, R.id.iv_day_delete, R.id.iv_day_add, R.id.tv_price, R.id.ll_addrress, R.id.tv_time, R.id.tv_sure})
    public void onClick(View view) {
        num = TextUtils.isEmpty(tvNum.getText().toString().trim()) ? "0" : tvNum.getText().toString().trim();
        numday = TextUtils.isEmpty(tvNumday.getText().toString().trim()) ? "0" : tvNumday.getText().toString().trim();
        switch (view.getId()) {
            // The flags are flipped on each click rather than read from isChecked, so they match
            // the boxes only while every change goes through a click or detailView.
            case R.id.cb_you:
                cbyou = !cbyou;
                break;
            case R.id.cb_live:
                cblive = !cblive;
                break;
            case R.id.cb_eat:
                cbeat = !cbeat;
                break;
            // The decrement stops at exactly "0"; units step by whole numbers in both modes.
            case R.id.iv_num_delete:
                //减法
                if (!TextUtils.equals(num, "0")) {
                    num = BigDecimalUtils.sub(num, "1").toString();
                }
                tvNum.setText(num);
                nums();
                break;
            case R.id.iv_num_add:
                //加法
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                nums();
                break;
            // The step is 0.5 in daily mode and 1 in monthly mode; from "1" one press gives 0.5 in
            // daily mode, and "0" is not stepped lower.
            case R.id.iv_day_delete:
                //减法
                if (!TextUtils.equals(numday, "0")) {
                    numday = BigDecimalUtils.sub(numday, type == 1 ? "0.5" : "1").toString();
                }
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                nums();
                break;
            // Daily mode adds half days, so repeated presses go 1, 1.5, 2; monthly mode adds one
            // month.
            case R.id.iv_day_add:
                //加法
                numday = BigDecimalUtils.add(numday, type == 1 ? "0.5" : "1").toString();
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                nums();
                break;
            case R.id.tv_price:
                payDialog();
                break;
            // The current detailBean, null for a new task, is handed to the map screen; its result
            // comes back through onActivityResult with request code 101.
            case R.id.ll_addrress:
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("bean",detailBean);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_time:
                getTime();
                break;
            case R.id.tv_sure:
                // tvAddrress is hidden in initView and shown only once mapbean is set, so its
                // visibility marks that a location has been chosen and guards the mapbean reads
                // below.
                if (tvAddrress.getVisibility()==View.GONE){
                    BaseActivity.toast("请选择作业位置");
                    return;
                }
                String ycyq = etDescribe.getText().toString().trim();
                String cdms = etPlace.getText().toString().trim();
                String remark = etNote.getText().toString().trim();
                String type_price = etPrice.getText().toString().trim();
                String jctime = tvTime.getText().toString().trim();//进场时间
                HashMap<String, Object> hashMap = new HashMap<>();
                // Edit requests also carry the server id of the task being edited.
                hashMap.put("act", statu == 1 ? "edit" : "add");
                if (statu==1){
                hashMap.put("id", detailBean.ids);
                }
                hashMap.put("car_id", car_id);
                hashMap.put("sku_id", sku_id);
                // Checks run in order: units, then a period above 0, then the per-mode cap; each
                // failure shows a toast and sends nothing. The unit check compares the string with
                // "0".
                if (TextUtils.equals("0", num)) {
                    BaseActivity.toast("请选择作业台数");
                    return;
                }
                hashMap.put("num", num);
                hashMap.put("type", type);
                if (BigDecimalUtils.sub(numday,"0").doubleValue()<=0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }

                // Daily mode allows up to 31 days inclusive; 31 passes and 31.5 is rejected.
                if (type==1&&BigDecimalUtils.sub(numday,"31").doubleValue()>0){
                    BaseActivity.toast("请选择台班工期0～31天");
                    return;
                }

                // Monthly mode allows up to 72 months inclusive.
                if (type==2){
                    if (BigDecimalUtils.sub(numday,"72").doubleValue()>0){
                        BaseActivity.toast("请选择月班工期0～72月");
                        return;
                    }
                }

                hashMap.put("type_num", numday);
                hashMap.put("ycyq", ycyq);
                hashMap.put("cdms", cdms);
                hashMap.put("remark", remark);
                hashMap.put("pitch", pitch);
                hashMap.put("end_province", mapbean.end_province);
                hashMap.put("end_city", mapbean.end_city);
                hashMap.put("end_district", mapbean.end_district);
                hashMap.put("end_address", mapbean.end_address);
                hashMap.put("contact_name", mapbean.contact_name);
                hashMap.put("contact_tel", mapbean.contact_tel);
                hashMap.put("end_lat", mapbean.end_lat);
                hashMap.put("end_lng", mapbean.end_lng);
                hashMap.put("type_price", type_price);
                hashMap.put("jctime", jctime);
                // The total is read from the display written by nums, so it reflects the last
                // recompute; a string compare with "0" rejects a zero total.
                String total_price = ettotalprice.getText().toString().trim();
                if (total_price.equals("0")){
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                hashMap.put("total_price", total_price);
                hashMap.put("name", etName.getText().toString().trim());
                // Daily mode sends weight and the dimensions; empty sizes become "0", so length 5,
                // width 2 and no height gives dzwtckg "5,2,0", the format detailView splits back.
                switch (type) {
                    case 1:
                        String weight = etweight.getText().toString().trim();
                        String length = etlength.getText().toString().trim();
                        String width = etwidth.getText().toString().trim();
                        String high = ethigh.getText().toString().trim();
                        String highs = ethighs.getText().toString().trim();
                        String distance = etdistance.getText().toString().trim();
                        length=TextUtils.isEmpty(etlength.getText().toString().trim())?"0":length;
                        width=TextUtils.isEmpty(etwidth.getText().toString().trim())?"0":width;
                        high=TextUtils.isEmpty(ethigh.getText().toString().trim())?"0":high;
                        highs=TextUtils.isEmpty(ethighs.getText().toString().trim())?"0":highs;
                        distance=TextUtils.isEmpty(etdistance.getText().toString().trim())?"0":distance;
                        String dzwtckg = length + "," + width + "," + high;
                        String dzgy = highs + "," + distance;
                        hashMap.put("weight", weight);
                        hashMap.put("dzwtckg", dzwtckg);
                        hashMap.put("dzgy", dzgy);
                        break;
                    // Monthly mode sends the checked extras as a comma list in fixed order, e.g.
                    // the first and third checked gives "包油,包住", plus the payment choice and entry
                    // price.
                    case 2:
                        List<String> labelStrList=new ArrayList<>();
                        if (cbyou) {
                            labelStrList.add("包油");
                        }if (cbeat) {
                            labelStrList.add("包吃");
                        }
                        if (cblive) {
                            labelStrList.add("包住");
                        }
                        String fybh="";
                        for (String label : labelStrList) {
                            if (TextUtils.isEmpty(fybh)){
                                fybh=label;
                            }else {
                                fybh+=","+label;
                            }
                        }
                        hashMap.put("fybh", fybh);
                        String jc_price = etInPrice.getText().toString().trim();
                        hashMap.put("pay_type", pay_type);
                        hashMap.put("pay_rate", pay_rate);
                        hashMap.put("jc_price", jc_price);
                        break;
                }
                // The reply arrives in MessageSuccess under "taskAct".
                basePresenter.gettaskAct("taskAct", hashMap);
                break;
        }
        // Runs after every handled click that did not return early, so toggles and dialog openings
        // also refresh the total.
        nums();
    }

    /**
     * Opens a bottom dialog listing the payment options held in RentCarActivity.configBean; poins
     * is reset each time so an earlier pick does not carry over.
     */
    void payDialog() {
        poins = -1;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        ButtomDialog buttomDialog = new ButtomDialog(getActivity(), view, true, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        PayConfigAdapter adapter = new PayConfigAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(RentCarActivity.configBean.data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                // Only marks the row; pay_type and pay_rate change only when tv_sure is pressed.
                poins = position;
                adapter.setPoint(poins);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            buttomDialog.dismiss();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(view1 -> {
            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }
            pay_type = adapter.getData().get(poins).name;
            // The rate is the option's num when it has one, otherwise its is_rate.
            pay_rate=TextUtils.isEmpty(adapter.getData().get(poins).num)?adapter.getData().get(poins).is_rate:adapter.getData().get(poins).num;
            tvPrice.setText(pay_type);
            buttomDialog.dismiss();
        });
        buttomDialog.show();
    }

    /**
     * Picks an entry time from now onward with no upper bound; seconds are hidden and the choice
     * is shown as "yyyy-MM-dd HH:mm", which is sent unchanged as jctime.
     */
    private void getTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                date.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)
                .setRangDate(selectedDate, null)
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
     * Dispatches presenter replies by the message type given at request time.
     */
    @Override
    public void MessageSuccess(String msgType, JSONObject object) {
        switch (msgType) {
            case "taskAct":
                BaseActivity.toast(object.getString("msg"));
                BaseActivity.loge(object.getInteger("code"));
                // Only code 1 closes the screen; other codes just show the server message.
                if (object.getInteger("code")==1){
                    getActivity().finish();
                }
                break;
            case "pitch":
                // Labels are set in server order, so label positions index bean.data.
                pitchBean bean = JSON.parseObject(object.toString(), pitchBean.class);
                List<String> pitchLabels = new ArrayList<>();
                for (pitchBean.DataDTO dataDTO : bean.data) {
                    pitchLabels.add(dataDTO.pitch);
                }
                lablejiebi.setLabels(pitchLabels);
                // In edit mode the first pitch reply preselects the saved pitch; boobath is
                // cleared before setSelects so the listener accepts that selection, and later
                // replies are not preselected again.
                if (statu==1){
                    if (boobath){
                        boobath=false;
                        for (int i = 0; i < bean.data.size(); i++) {
                            if (TextUtils.equals(""+detailBean.pitch,""+bean.data.get(i).pitch)){
                                lablejiebi.setSelects(i);
                                pitch = bean.data.get(i).pitch;
                                break;
                            }
                        }
                    }
                }
                break;
            case "skuList":
                // beansku is kept in the field because the sku label listener reads ids from it by
                // position.
                beansku = JSON.parseObject(object.toString(), skuListBean.class);
                List<String> skuLabels = new ArrayList<>();
                for (skuListBean.DataDTO dataDTO : beansku.data) {
                    skuLabels.add(dataDTO.specs);
                }
                Log.e("士大夫大师傅", "MessageSuccess: "+skuLabels.size() );
                lableguige.setLabels(skuLabels);
                // Same first-reply preselection as for pitch, matching the saved sku_id against
                // each entry's id as strings.
                if (statu==1){
                    if (boo){
                        boo=false;
                        for (int i = 0; i < beansku.data.size(); i++) {
                            if (TextUtils.equals(""+detailBean.sku_id,""+beansku.data.get(i).id)){
                                lableguige.setSelects(i);
                                sku_id = beansku.data.get(i).id;
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Any RESULT_OK replaces the location whatever the request code; the only request started in
     * this class is the map screen's 101.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mapbean = (Mapbean) data.getSerializableExtra("mapbean");
            tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
            tvAddrress.setVisibility(View.VISIBLE);
        }
    }
}
