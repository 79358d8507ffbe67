/*
 * Builds and submits a rental task for the car and type entries named "叉车". When the activity
 * intent carries statu 1, it edits an existing task instead. initView reads the intent, resolves
 * car_id and type_id, and requests the spec (sku) list through RentCarPresenter. Replies come back
 * to MessageSuccess under the tags "skuList5" and "taskAct5". The UI has two modes: type 1 is
 * priced per day in 0.5 steps, and type 2 per month in 1 steps. The total price is recomputed by
 * nums() from the shared num, numday and price values whenever those inputs change. Tapping
 * tv_sure validates the form, builds a parameter map and sends it with the "taskAct5" tag; a reply
 * code of 1 closes the activity.
 */
package com.jalvimex.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * Implements BaseMessageView so the presenter can deliver its request results back to
 * MessageSuccess under the tag each request was sent with.
 */
public class RentCarTab5Fragment extends BaseFragment implements BaseMessageView {
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.tv_numday)
    EditText tvNumday;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;
    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;
    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;
    @BindView(R.id.ettotalprice)
    TextView ettotalprice;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;


    /**
     * Created in initView, then bound to the activity and this fragment, so it must exist before
     * any request is made.
     */
    RentCarPresenter basePresenter;
    CarListBean taskbean;
    LookJobListBean detailBean;
    /**
     * A value of 1 means edit mode: the form is pre-filled from the "detail" extra and the submit
     * uses act "edit" with the detail's id; any other value submits act "add".
     */
    int statu;

    /**
     * Holds the last spec list response; the label listener indexes into its data by label
     * position, so labels and entries stay in the same order.
     */
    skuListBean beansku;

    @BindView(R.id.lableguige)
    LabelsView lableguige;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;
    @BindView(R.id.cb_you)
    CheckBox cbYou;
    @BindView(R.id.cb_eat)
    CheckBox cbEat;
    @BindView(R.id.cb_live)
    CheckBox cbLive;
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
    @BindView(R.id.lablejiebi)
    LabelsView lablejiebi;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Quantity and duration are kept as decimal strings and passed to BigDecimalUtils, so half
     * days such as "1.5" are kept exactly.
     */
    String num = "0";
    String numday = "0";

    String name = "";

    /**
     * Set either from the selected spec label or, in edit mode, from the detail bean, then sent as
     * sku_id on submit.
     */
    int sku_id;


    /**
     * Both stay 0 if no entry named "叉车" is found, and the sku request is then sent with 0 values.
     */
    int type_id = 0;
    int car_id = 0;
    int type = 1; //1台班、2包月







    String pitch;
    /**
     * Filled by the payment dialog or the detail bean, and sent only for type 2 tasks.
     */
    String pay_type;
    String pay_rate;

    /**
     * Each flag mirrors its checkbox, toggled in onClick, and is joined into the fybh field for
     * type 2 tasks.
     */
    boolean cbyou;
    boolean cbeat;
    boolean cblive;
    /**
     * Work location and contact; it is assigned only together with making tvAddrress visible, and
     * the submit uses that visibility to know it is set.
     */
    Mapbean mapbean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab5;
    }


    @Override
    protected void initView() {
        super.initView();
        // The intent extras statu and bean are read here, so the hosting activity must supply a
        // CarListBean under "bean" before this view is built.
        statu = getActivity().getIntent().getIntExtra("statu", 0);
        tvAddrress.setVisibility(View.GONE);
        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);

        // The local LitePal table is queried by name, and the first row's id becomes type_id.
        List<zyTypeBean> arr = LitePal.where("name=?", "叉车").find(zyTypeBean.class);
        if (arr.size() > 0)
            type_id = arr.get(0).id;
        // The loop does not stop at a match, so the last entry named "叉车" decides car_id; in edit
        // mode detailView later overwrites it with the saved car_id.
        for (DataCardDTO dto : taskbean.data) {
            if (TextUtils.equals(dto.name, "叉车"))
                car_id = dto.cardid;
        }
        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // In edit mode, while boo is still true, selections are ignored so the sku_id
                // restored from the detail is not replaced before the spec list has loaded and
                // reselected the saved label.
                if (isSelect){
                    if (statu==1&&boo)
                        return;
                    sku_id = beansku.data.get(position).id;
                }
            }
        });


        // These defaults match the type 1 branch of the radio listener and of detailView, and the
        // three copies must stay in step.
        tvDay.setText("天");
        etPrice.setHint("请输入半天或一天的费用价格");
        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        llType1.setVisibility(View.VISIBLE);
        llType2.setVisibility(View.GONE);
        tvBao.setText("台班价格");
        llXuanType2.setVisibility(View.GONE);
        // Switching mode resets the duration to "0", because a day count and a month count are not
        // interchangeable; the price field's TextWatcher is attached later, so nothing is
        // recomputed by this reset until those watchers exist.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                numday = "0";
                tvNumday.setText(numday);
                switch (checkedId) {
                    case R.id.rb1:
                        //台班
                        type = 1;
                        tvDay.setText("天");
                        etPrice.setHint("请输入半天或一天的费用价格");
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        llType1.setVisibility(View.VISIBLE);
                        llType2.setVisibility(View.GONE);
                        tvBao.setText("台班价格");
                        llXuanType2.setVisibility(View.GONE);
                        break;
                    case R.id.rb2:
                        //包月
                        type = 2;
                        tvDay.setText("月");
                        etPrice.setHint("请输入包一个月价格");
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        llType2.setVisibility(View.VISIBLE);
                        llType1.setVisibility(View.GONE);
                        tvBao.setText("包月价格");
                        llXuanType2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });




        // The fields are filled before the TextWatchers are attached below, so their setText calls
        // do not trigger nums() and the saved total_price stays on screen.
        if (statu == 1) {
            detailBean = (LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }

        // In edit mode car_id has already been replaced by the detail's car_id, so the spec list
        // matches the saved car.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("type_id", type_id);
        basePresenter.getskuList("skuList5", map);


        // Any change to unit price, quantity or duration recomputes the displayed total through
        // nums().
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
                // The shared num is updated before nums() runs, because nums() reads the field
                // variables and not the views.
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
     * 总价 = 工期 × 台数 × 单价，半天按一天计
     */
    private void nums() {
        // The total is duration × quantity × unit price. Example: numday "0.5", num "2", price
        // "300" gives days "1", count 2 and a total of 600. Only the exact string "0.5" is rounded
        // up, so "1.5" with the same inputs gives 900.
        String days = numday;
        if(TextUtils.equals(numday,"0.5"))
        {
            days="1";
        }

        String count=BigDecimalUtils.mul(days,num).toString();
        String price = etPrice.getText().toString().trim();
        // An empty price field counts as "0", so clearing the price shows a zero total.
        String ettotalprices=BigDecimalUtils.mul(count,TextUtils.isEmpty(price)?"0":price).toString();
        ettotalprice.setText(ettotalprices);
    }


    /**
     * 详情数据
     *
     * @param bean
     */
    private void detailView(LookJobListBean bean) {
        // Copies the saved task into mapbean, the radio mode, the counters and all text fields, so
        // a later submit resends the same values unless the user edits them.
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

        // Calling setChecked on a radio button fires the group listener, which resets numday to
        // "0"; that is why type_num is applied only after this switch.
        switch (bean.type){
            case "1":
                type=1;
                rb1.setChecked(true);
                tvDay.setText("天");
                etPrice.setHint("请输入半天或一天的费用价格");
                tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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


        // The counters and their backing strings are set together so the view and the values used
        // by nums() and onClick agree.
        tvNum.setText(bean.num+"");
        num=bean.num+"";
        tvNumday.setText(bean.type_num+"");
        numday=bean.type_num+"";
        tvPrice.setText(bean.pay_type);
        pay_type=bean.pay_type;

        // The payment rate is taken from the detailBean field that initView just assigned, which
        // is the same object as the bean parameter.
        pay_rate=detailBean.pay_rate;

        if (!TextUtils.isEmpty(bean.name))
            etName.setText(bean.name);
        if (!TextUtils.isEmpty(bean.weight))
            etweight.setText(bean.weight);
        // fybh is a free string, and each package option is detected by substring, so both the
        // checkbox and its flag are set; setChecked does not run onClick, so the flag has to be
        // set here.
        if (!TextUtils.isEmpty(bean.fybh)){
            String fybh=""+bean.fybh;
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

        // dzwtckg is stored as "length,width,high", the same order onClick uses to build it.
        if (!TextUtils.isEmpty(bean.dzwtckg)){
            String dzwtckg=""+bean.dzwtckg;
            String[] split=dzwtckg.split(",");
            etlength.setText(split[0]);
            etwidth.setText(split[1]);
            ethigh.setText(split[2]);
        }

        // dzgy holds "highs,distance"; when only one value is stored, it fills both fields.
        if (!TextUtils.isEmpty(bean.dzgy)){
            String dzgy=""+bean.dzgy;
            String[] split=dzgy.split(",");
            ethighs.setText(split[0]);
            etdistance.setText(split.length > 1 ? split[1] : split[0]);
        }
        tvTime.setText(bean.jctime);
        etInPrice.setText(bean.jc_price);
        etPrice.setText(bean.type_price);
        ettotalprice.setText(bean.total_price);
        etDescribe.setText(bean.ycyq);
        etPlace.setText(bean.cdms);
        etNote.setText(bean.remark);
        pitch = bean.pitch;
        // The saved car and spec take priority over the values resolved in initView.
        car_id = bean.car_id;

        sku_id = bean.sku_id;


        // num, numday, pay_type and pay_rate are assigned a second time here with the same values,
        // ending with pay_rate taken from the bean parameter.
        num = bean.num + "";
        numday = bean.type_num + "";
        pay_type = bean.pay_type;
        pay_rate = bean.pay_rate;

    }

    @OnClick({R.id.ll_addrress, R.id.iv_num_add, R.id.iv_num_delete, R.id.iv_day_add, R.id.iv_day_delete, R.id.tv_time, R.id.tv_price, R.id.tv_sure, R.id.cb_you, R.id.cb_eat, R.id.cb_live})
    public void onClick(View view) {
        // Every click first reloads the counters from their fields, and an empty field becomes
        // "0", so the steps below and the validation work on the typed values.
        num=TextUtils.isEmpty(tvNum.getText().toString().trim())?"0":tvNum.getText().toString().trim();
        numday=TextUtils.isEmpty(tvNumday.getText().toString().trim())?"0":tvNumday.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_time:
                getTime();
                break;
            case R.id.ll_addrress:
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("bean", detailBean);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_num_add:
                // Quantity grows by one, and setText then fires the watcher that updates num and
                // the total.
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_num_delete:
                if (!TextUtils.equals(num, "0"))
                    num = BigDecimalUtils.sub(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_day_add:
                // Type 1 moves in half days and type 2 in whole months. Example: numday "1" with
                // type 1 becomes "1.5", and with type 2 becomes "2".
                String addStep=type==1?"0.5":"1";

                numday=BigDecimalUtils.add(numday,addStep).toString();
                numday= AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_day_delete:
                // The step is skipped only when the text is exactly "0"; the result then goes
                // through the same AppUtils.subZeroAndDot call as the add case.
                if (!TextUtils.equals(numday, "0")){
                    String subStep=type==1?"0.5":"1";
                    numday = BigDecimalUtils.sub(numday, subStep).toString();
                }
                numday= AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.tv_price:
                payDialog();
                break;
            // Each flag is flipped instead of read from the checkbox, so it relies on starting in
            // step with the checkbox state.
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
                // tvAddrress is shown only after mapbean has been assigned, so this check also
                // prevents reading a null mapbean below.
                if (tvAddrress.getVisibility() == View.GONE) {
                    BaseActivity.toast("请选择作业位置");
                    return;
                }
                String describe = etDescribe.getText().toString().trim();
                String place = etPlace.getText().toString().trim();
                String note = etNote.getText().toString().trim();
                String price = etPrice.getText().toString().trim();

                HashMap<String, Object> map = new HashMap<>();
                // The same map serves both add and edit, and only edit carries the existing task's
                // id.
                map.put("act", statu == 1 ? "edit" : "add");
                if (statu == 1)
                    map.put("id", detailBean.ids);
                map.put("car_id", car_id);
                map.put("sku_id", sku_id);

                // The checks run in a fixed order: location, quantity, duration range, then total,
                // and the first failure shows a toast and stops the submit.
                if (TextUtils.equals("0",num)) {
                    BaseActivity.toast("请选择作业台数");
                    return;
                }
                map.put("num", num);
                map.put("type", type);
                // Subtracting "0" turns the duration string into a number so it can be compared;
                // "0" or a negative value is rejected.
                if (BigDecimalUtils.sub(numday,"0").doubleValue()<=0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }

                // Upper bounds are 31 days or 72 months; zero or less was rejected above.
                if (type == 1  &&BigDecimalUtils.sub(numday,"31").doubleValue()>0 ) {
                    BaseActivity.toast("请选择台班工期0～31天");
                    return;
                }

                if (type == 2   &&BigDecimalUtils.sub(numday,"72").doubleValue()>0) {
                    BaseActivity.toast("请选择月班工期0～72月");
                    return;
                }
                map.put("type_num", numday);

                map.put("ycyq", describe);
                map.put("cdms", place);
                map.put("remark", note);

                map.put("end_province", mapbean.end_province);
                map.put("end_city", mapbean.end_city);
                map.put("end_district", mapbean.end_district);
                map.put("end_address", mapbean.end_address);
                map.put("contact_name", mapbean.contact_name);
                map.put("contact_tel", mapbean.contact_tel);
                map.put("end_lat", mapbean.end_lat);
                map.put("end_lng", mapbean.end_lng);


                map.put("type_price", price);
                map.put("jctime", tvTime.getText().toString().trim());


                String ettotalprices = ettotalprice.getText().toString().trim();

                // The total is read from the view that nums() or detailView filled, not
                // recomputed, and only the exact text "0" is refused.
                if (ettotalprices.equals("0")){
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                map.put("total_price", ettotalprices);


                // Type 1 sends size and lifting fields, and type 2 sends package options and
                // payment data; the other group's fields are left out of the map.
                switch (type) {
                    case 1:
                        String length = etlength.getText().toString().trim();
                        String width = etwidth.getText().toString().trim();
                        String high = ethigh.getText().toString().trim();

                        String highs = this.ethighs.getText().toString().trim();
                        String distance = this.etdistance.getText().toString().trim();

                        // Empty dimension fields are sent as "0" so every slot of the comma-joined
                        // strings below has a value.
                        length=TextUtils.isEmpty(etlength.getText().toString().trim())?"0":length;
                        width=TextUtils.isEmpty(etwidth.getText().toString().trim())?"0":width;
                        high=TextUtils.isEmpty(ethigh.getText().toString().trim())?"0":high;

                        highs=TextUtils.isEmpty(this.ethighs.getText().toString().trim())?"0":highs;
                        distance=TextUtils.isEmpty(this.etdistance.getText().toString().trim())?"0":distance;


                        // Example: length 3, width empty and high 2 give "3,0,2"; highs 5 with an
                        // empty distance gives "5,0".
                        String dzwtckgs = length + "," + width + "," + high;
                        String dzgys = highs + "," + distance;

                        map.put("weight", etweight.getText().toString().trim());
                        map.put("dzwtckg", dzwtckgs);
                        map.put("dzgy", dzgys);
                        break;
                    case 2:
                        // The checked options are joined with commas in a fixed order. Example:
                        // fuel and lodging checked give "包油,包住", and none checked gives an empty
                        // string.
                        List<String> arr = new ArrayList<>();
                        if (cbyou)
                            arr.add("包油");
                        if (cbeat)
                            arr.add("包吃");
                        if (cblive)
                            arr.add("包住");

                        String fybh = "";
                        for (String s : arr) {
                            if (TextUtils.isEmpty(fybh)) {
                                fybh = s;
                            } else {
                                fybh += "," + s;
                            }
                        }
                        map.put("fybh", fybh);


                        map.put("pay_type", pay_type);
                        map.put("pay_rate", pay_rate);
                        map.put("jc_price", etInPrice.getText().toString().trim());
                        break;
                }

                map.put("name", etName.getText().toString().trim());
                // The reply arrives in MessageSuccess under "taskAct5".
                basePresenter.gettaskAct("taskAct5", map);
                break;
        }
        // The total is recomputed after every click except a submit that stopped on a failed
        // check, because those cases return before this line.
        nums();
    }


    private void getTime() {
        // The picker starts at the current time, and startDate is the same Calendar object as
        // selectedDate; the choice is written to tvTime as "yyyy-MM-dd HH:mm", which the submit
        // sends as jctime.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = selectedDate;
        Calendar endDate = null;

        //时间选择器
        TimePickerView pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long longDate = date.getTime();
                //使用SimpleDateFormat格式化时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                //将格式化后的时间放入view中
                tvTime.setText(formatter.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)
                .setRangDate(startDate, endDate)
                .setTitleText("请选择进场时间")
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setDate(Calendar.getInstance())
                .build();
        pvCustomTime.show();
    }

    @Override
    public void MessageSuccess(String Tag, JSONObject data) {
        // Replies are routed by the tag given when each request was sent from this fragment.
        switch (Tag) {
            case "skuList5":
                // The spec labels are built in the same order as beansku.data, so a label position
                // maps straight to its sku id.
                beansku = JSON.parseObject(data.toString(), skuListBean.class);
                List<String> guige=new ArrayList<>();
                for (skuListBean.DataDTO dto:beansku.data){
                    guige.add(dto.specs);
                }
                lableguige.setLabels(guige);

                // On the first spec response in edit mode, the saved sku is found and selected.
                // boo is cleared first, so the label listener accepts this selection and later
                // responses skip this block.
                if (statu==1&&boo){
                    boo=false;
                    for (int i = 0; i < beansku.data.size(); i++) {
                        if (TextUtils.equals(""+detailBean.sku_id,""+beansku.data.get(i).id)){
                            lableguige.setSelects(i);
                            sku_id=beansku.data.get(i).id;
                            // It returns as soon as the match is found; if no spec matches, sku_id
                            // keeps the value restored from the detail.
                            return;
                        }
                    }
                }
                break;
            case "taskAct5":
                BaseActivity.toast(data.getString("msg"));
                // The server message is always shown, and the activity closes only when code
                // equals 1.
                BaseActivity.loge(data.getInteger("code"));
                if (data.getInteger("code") == 1)
                    getActivity().finish();
                break;
        }
    }

    /**
     * A one-shot flag shared by the label listener and MessageSuccess; it is true until the saved
     * spec has been restored in edit mode.
     */
    boolean boo=true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any OK result must carry a Mapbean under "mapbean",
        // which becomes the submitted location and unlocks the submit.
        if (resultCode == Activity.RESULT_OK) {
            mapbean = (Mapbean) data.getSerializableExtra("mapbean");
            tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
            tvAddrress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index of the chosen payment option in the open dialog; -1 means nothing is chosen.
     */
    int poins;

    void payDialog() {
        // Reset on every opening so a choice from an earlier dialog cannot be confirmed by
        // accident.
        poins = -1;
        //得到contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        final ButtomDialog dialog = new ButtomDialog(getActivity(), contentView, true, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        PayConfigAdapter adapter = new PayConfigAdapter();
        recyclerView.setAdapter(adapter);
        // The options come from the static RentCarActivity.configBean, so that activity must have
        // loaded it before this dialog opens.
        adapter.setNewData(RentCarActivity.configBean.data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            poins = position;
            adapter.setPoint(position);
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }
            // Confirming copies the chosen option's name into pay_type; tvPrice shows that name,
            // which is later sent for type 2.
            pay_type = adapter.getData().get(poins).name;

            boolean israte=TextUtils.isEmpty(adapter.getData().get(poins).num);

            // The option's num is used as the rate when it is not empty, and otherwise its is_rate
            // value is used.
            pay_rate = israte?adapter.getData().get(poins).is_rate:adapter.getData().get(poins).num;

            tvPrice.setText(pay_type);
            dialog.dismiss();
        });
        dialog.show();
    }

}
