/*
 * Drives a rental-order form for the vehicle type named "随车吊", either for a new order or, when the
 * intent extra statu is 1, for editing the saved order passed as "detail". initView resolves the
 * ids, wires the label, radio and text listeners, and asks RentCarPresenter for the pitch (carTon)
 * and spec (skuList3) lists, whose replies come back through MessageSuccess. The types flag
 * switches between a transport form (start and end points, mileage) and a work form billed per day
 * (type "1") or per month (type "2"), and typeView reshapes the layout for each. Every edit of
 * count, duration or price reruns nums() to refresh the shown total. Map picks return through
 * onActivityResult, and the tv_sure click validates the fields and sends them as taskAct3.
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

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class RentCarTab3Fragment extends BaseFragment implements BaseMessageView {
    @BindView(R.id.lableguige)
    LabelsView lableguige;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_numday)
    EditText tvNumday;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    /**
     * Count of machines, kept as a decimal string for BigDecimalUtils; it is reread from tvNum on
     * every click and text change.
     */
    String num = "0";
    /**
     * Duration in days (steps of 0.5) or months (steps of 1), depending on type; the group
     * listener resets it to "0" whenever the billing type changes.
     */
    String numday = "0";
    /**
     * 1 means edit mode: detailView fills the form, and submit sends act "edit" with the saved id.
     * Any other value, including the default 0, means a new order.
     */
    int statu;
    /**
     * Row picked in the payment dialog; it is reset to -1 each time the dialog opens, so
     * confirming needs a fresh pick.
     */
    int poins;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.rbtype1)
    RadioButton rbtype1;
    @BindView(R.id.rbtype2)
    RadioButton rbtype2;
    @BindView(R.id.grouptype)
    RadioGroup grouptype;
    @BindView(R.id.ethighs)
    EditText ethighs;
    @BindView(R.id.ethigh)
    EditText ethigh;
    @BindView(R.id.etlength)
    EditText etlength;
    @BindView(R.id.etwidth)
    EditText etwidth;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;
    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;
    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.cb_eat)
    CheckBox cbEat;
    @BindView(R.id.cb_you)
    CheckBox cbYou;
    @BindView(R.id.cb_live)
    CheckBox cbLive;
    @BindView(R.id.lablejiebi)
    LabelsView lablejiebi;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_licheng)
    LinearLayout llLicheng;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.etweight)
    EditText etweight;
    @BindView(R.id.etdistance)
    EditText etdistance;
    @BindView(R.id.tv_end_addrress)
    TextView tvEndAddrress;
    @BindView(R.id.ll_end_addrress)
    LinearLayout llEndAddrress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_hint)
    TextView tvAddressHint;
    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;
    @BindView(R.id.ettotalprice)
    TextView ettotalprice;
    @BindView(R.id.ettotalprice1)
    EditText ettotalprice1;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    LookJobListBean detailBean;
    CarListBean taskbean;
    skuListBean beansku;
    String name = "";
    /**
     * Work location in the work form and start location in the transport form. Mapbean holds any
     * picked point in its end_* fields, so submit copies from end_* either way.
     */
    Mapbean mapbean;
    /**
     * End location, read only when types is true; it stays null until picked in the map screen or
     * restored by detailView.
     */
    Mapbean endmapbean;
    RentCarPresenter basePresenter;
    String fybh;
    String pitch;
    /**
     * Local LitePal id of the type named "随车吊". It stays 0 if no row matches, and it is sent only
     * with the spec request.
     */
    int type_id = 0;
    int car_id = 0;
    int sku_id;

    /**
     * "1" for per-day billing and "2" for per-month billing; it keeps its value while the
     * transport form is shown.
     */
    String type = "1";
    /**
     * true shows the transport form and makes submit send type 3; false shows the day or month
     * form.
     */
    boolean types = true;
    /**
     * One-shot flags for edit mode. Each stays true until the first skuList3 or carTon reply
     * preselects the saved label, then goes false.
     */
    boolean boo = true;
    boolean booton = true;
    /**
     * These mirror the three checkboxes. onClick flips them on each click, and detailView sets
     * both the flag and the box, because setChecked alone does not reach onClick.
     */
    boolean cbeat;
    boolean cblive;
    boolean cbyou;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab3;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before the listeners are wired, because the spec-label listener and the preselect
        // logic test it.
        statu = getActivity().getIntent().getIntExtra("statu", 0);
        tvAddrress.setVisibility(View.GONE);
        tvEndAddrress.setVisibility(View.GONE);
        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);
        List<zyTypeBean> listtype = LitePal.where("name=?", "随车吊").find(zyTypeBean.class);
        if (listtype.size() > 0) {
            type_id = listtype.get(0).id;
        }
        // There is no break, so if several cards share the name the last one wins; in edit mode
        // detailView later replaces car_id with the saved one.
        for (DataCardDTO dataCardDTO : taskbean.data) {
            if (TextUtils.equals(dataCardDTO.name, "随车吊")) {
                car_id = dataCardDTO.cardid;
            }
        }
        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    // In edit mode picks are ignored while boo is still true, so sku_id keeps the
                    // saved value. The preselect in MessageSuccess clears boo first, so that
                    // selection does set sku_id from the list.
                    if (statu == 1 && boo) return;
                    // beansku is assigned only in the skuList3 reply, which is also where these
                    // labels are created.
                    sku_id = beansku.data.get(position).id;
                }
            }
        });
        lablejiebi.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                if (isSelect)
                    pitch = label.getText().toString().trim();
            }
        });

        // Starts in the transport form; detailView may switch it afterwards.
        typeView(true);


        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Clearing the duration matters because day and month use different steps and
                // limits. Setting the text also fires the tvNumday watcher, which recomputes the
                // total.
                numday = "0";
                tvNumday.setText(numday);
                switch (checkedId) {
                    case R.id.rb1:
                        type = "1";
                        typeView(false);
                        break;
                    case R.id.rb2:
                        type = "2";
                        typeView(false);
                        break;
                }
            }
        });
        // Both choices keep the total visible; only the layout and the types flag differ.
        grouptype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                switch (checkedId) {
                    case R.id.rbtype1:
                        types = true;
                        typeView(types);
                        ettotalprice.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbtype2:
                        ettotalprice.setVisibility(View.VISIBLE);
                        types = false;
                        typeView(types);
                        break;
                }
            }
        });

        // Runs before the requests below, so in edit mode they carry the saved car_id that
        // detailView sets.
        if (statu == 1) {
            detailBean = (LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("car_id", car_id);
        basePresenter.getcarTon("carTon", hashMap);
        // type_id is put into the same map after the carTon call, and that map then goes with the
        // skuList3 request.
        hashMap.put("type_id", type_id);
        basePresenter.getskuList("skuList3", hashMap);

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price watcher does not reread num or numday; it uses their current field
                // values.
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

                // The text may be empty here; only onClick maps empty text to "0".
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
     * Total = multiplier × num × price. The multiplier is 1 in the transport form and the duration
     * otherwise, except that a duration of exactly "0.5" counts as 1, because the day price covers
     * a half or whole day. For example, 2.5 days × 3 machines × 200 gives 1500, 0.5 days × 3 × 200
     * gives 600, and transport with 2 machines at 300 gives 600.
     */
    private void nums() {
        String numdays = "";
        if (TextUtils.equals(numday, "0.5")) {
            numdays = "1";
        } else {
            numdays = numday;
        }
        // This local shadows the numday field for the rest of the method.
        String numday = types ? "1" : numdays;
        String mul = BigDecimalUtils.mul(numday, num).toString();
        String price = etPrice.getText().toString().trim();
        // An empty price counts as 0, so the total reads zero until a price is typed.
        price = TextUtils.isEmpty(price) ? "0" : price;
        mul = BigDecimalUtils.mul(mul, price).toString();
        ettotalprice.setText(mul);
    }

    /**
     * Fills both address holders and the form from a saved order, so edit mode can be submitted
     * without picking locations again. Saved end_* values go into mapbean (the work location); a
     * transport order's start_* go into mapbean and its end_* into endmapbean, as submit sends
     * them. Both use the same contact.
     */
    private void detailView(LookJobListBean detailBean) {
        endmapbean = new Mapbean();
        endmapbean.end_address = detailBean.start_address;
        endmapbean.contact_name = detailBean.contact_name;
        endmapbean.contact_tel = detailBean.contact_tel;
        endmapbean.end_province = detailBean.start_province;
        endmapbean.end_city = detailBean.start_city;
        endmapbean.end_district = detailBean.start_district;
        endmapbean.end_lng = detailBean.start_lng;
        endmapbean.end_lat = detailBean.start_lat;
        tvEndAddrress.setText(endmapbean.end_address + "\n" + endmapbean.contact_name + " " + endmapbean.contact_tel);
        tvEndAddrress.setVisibility(View.VISIBLE);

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
        tvAddrress.setVisibility(View.VISIBLE);
        tvDistance.setText(detailBean.mileage + "km");
        // Type "3" marks a transport order. The blocks above stored its start in endmapbean and
        // its end in mapbean, so the holders and their texts are swapped to put the start in
        // mapbean, as submit expects.
        if (TextUtils.equals(detailBean.type, "3")) {
            Mapbean start = endmapbean;
            endmapbean = mapbean;
            mapbean = start;
            CharSequence text = tvEndAddrress.getText();
            tvEndAddrress.setText(tvAddrress.getText());
            tvAddrress.setText(text);
            types = true;
            // Checking the radio button can fire the grouptype listener, which also runs typeView.
            // The explicit call keeps the layout right when the button was already checked and no
            // event fires.
            rbtype1.setChecked(true);
            typeView(types);
        } else {
            types = false;
            rbtype2.setChecked(true);
            type = detailBean.type;
            typeView(types);
            // Checking rb1 or rb2 may fire the group listener, which sets numday to "0" and clears
            // the duration field. The count and duration are restored below, after this switch, so
            // that reset is overwritten.
            switch (type) {
                case "1":
                    rb1.setChecked(true);
                    break;
                case "2":
                    rb2.setChecked(true);
                    break;
            }
        }
        // These setText calls fire the watchers, which recompute the total. The saved total_price
        // written further down then replaces that computed result.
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
        // Each tag is matched anywhere in the saved string, so the order and separators do not
        // matter.
        if (!TextUtils.isEmpty(detailBean.fybh)) {
            String fbh = detailBean.fybh + "";
            if (fbh.indexOf("包油") != -1) {
                cbyou = true;
                cbYou.setChecked(true);
            }
            if (fbh.indexOf("包吃") != -1) {
                cbeat = true;
                cbEat.setChecked(true);
            }
            if (fbh.indexOf("包住") != -1) {
                cblive = true;
                cbLive.setChecked(true);
            }
        }
        // Expects three comma-separated parts, length, width and height, in the form submit writes
        // them.
        if (!TextUtils.isEmpty(detailBean.dzwtckg)) {
            String dzwtckg = detailBean.dzwtckg + "";
            String[] split = dzwtckg.split(",");
            etlength.setText(split[0]);
            etwidth.setText(split[1]);
            ethigh.setText(split[2]);
        }
        // If only one part is present, it fills both the height and the distance fields.
        if (!TextUtils.isEmpty(detailBean.dzgy)) {
            String dzgy = detailBean.dzgy + "";
            String[] split = dzgy.split(",");
            ethighs.setText(split[0]);
            etdistance.setText(split.length > 1 ? split[1] : split[0]);
        }
        tvTime.setText(detailBean.jctime);
        etInPrice.setText(detailBean.jc_price);
        etPrice.setText(detailBean.type_price);
        ettotalprice.setText(detailBean.total_price);
        etDescribe.setText(detailBean.ycyq);
        etPlace.setText(detailBean.cdms);
        etNote.setText(detailBean.remark);

        // car_id, sku_id, the counts and the payment values come from the order, so a submit works
        // without repicking labels or payment.
        pitch = detailBean.pitch;
        car_id = detailBean.car_id;
        sku_id = detailBean.sku_id;
        num = detailBean.num + "";
        numday = detailBean.type_num + "";

        pay_type = detailBean.pay_type;
        pay_rate = detailBean.pay_rate;
    }

    /**
     * The parameter, not the field, decides between the transport and work layouts, while type
     * decides between day and month. Transport shows mileage and the end address and hides
     * llType3; day shows llType1; month shows llType2 and llXuanType2.
     */
    private void typeView(boolean types) {
        tvDay.setText(TextUtils.equals(type, "1") ? "天" : "月");
        etPrice.setHint((types ? "请填写运输费用" : (TextUtils.equals(type, "1") ? "请输入半天或一天的费用价格" : "请输入包一个月价格")));
        // Decimal input for days, so half days such as 0.5 can be typed; integer input for months.
        tvNumday.setInputType(TextUtils.equals(type, "1")
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        tvBao.setText(types ? "运输费用" : (TextUtils.equals(type, "1") ? "台班价格" : "包月价格"));
        llType3.setVisibility((types ? View.GONE : View.VISIBLE));
        llLicheng.setVisibility(types ? View.VISIBLE : View.GONE);
        llType1.setVisibility((types || !TextUtils.equals(type, "1") ? View.GONE : View.VISIBLE));
        llType2.setVisibility((types || TextUtils.equals(type, "1") ? View.GONE : View.VISIBLE));
        llXuanType2.setVisibility((types || TextUtils.equals(type, "1") ? View.GONE : View.VISIBLE));
        Log.e("但是第三方", "" + types + "typeView: " + type);
        llEndAddrress.setVisibility(types ? View.VISIBLE : View.GONE);
        // The labels are chosen from the visibility set just above, so this must stay after the
        // llEndAddrress line.
        tvAddressName.setText(llEndAddrress.getVisibility() == View.GONE ? "作业位置" : "开始位置");
        tvAddressHint.setText(llEndAddrress.getVisibility() == View.GONE ? "请选择作业位置" : "请选择开始位置");
    }

    String pay_type; // 支付方式
    String pay_rate; // 费率

    /**
     * Every handled click first reloads num and numday from their fields and ends by recomputing
     * the total, unless a submit check returns early.
     */
    @OnClick({R.id.iv_day_delete, R.id.iv_day_add, R.id.iv_num_delete, R.id.iv_num_add, R.id.tv_time
            , R.id.cb_eat, R.id.cb_you, R.id.cb_live, R.id.ll_addrress, R.id.tv_price, R.id.tv_sure, R.id.ll_end_addrress})
    public void onClick(View view) {
        // Empty fields count as "0", so the stepper arithmetic and the checks below get numbers.
        num = TextUtils.isEmpty(tvNum.getText().toString().trim()) ? "0" : tvNum.getText().toString().trim();
        numday = TextUtils.isEmpty(tvNumday.getText().toString().trim()) ? "0" : tvNumday.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_addrress:
                // 101 is the work or start point, and the saved order goes along when editing; 102
                // below is the end point. Results arrive in onActivityResult.
                startActivityForResult(new Intent(getActivity(),MapActivity.class).putExtra("bean", detailBean), 101);
                break;
            case R.id.ll_end_addrress:
                startActivityForResult(new Intent(getActivity(),MapActivity.class), 102);
                break;
            case R.id.iv_num_delete:
                // Decrements stop once the count is exactly "0".
                if (!TextUtils.equals(num, "0"))
                    num = BigDecimalUtils.sub(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_num_add:
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_day_delete:
                if (!TextUtils.equals(numday, "0"))
                    numday = BigDecimalUtils.sub(numday, TextUtils.equals(type, "1") ? "0.5" : "1").toString();
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_day_add:
                numday = BigDecimalUtils.add(numday, TextUtils.equals(type, "1") ? "0.5" : "1").toString();
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            // The flags are toggled rather than read from the CheckBox, and submit reads only the
            // flags.
            case R.id.cb_you:
                cbyou = !cbyou;
                break;
            case R.id.cb_eat:
                cbeat = !cbeat;
                break;
            case R.id.cb_live:
                cblive = !cblive;
                break;
            case R.id.tv_price:
                payDialog();
                break;
            case R.id.tv_time:
                getTime();
                break;
            case R.id.tv_sure:
                // A visible address text means the first point was picked or restored.
                if (tvAddrress.getVisibility() == View.GONE) {
                    BaseActivity.toast(llEndAddrress.getVisibility() == View.GONE ? "请选择作业位置" : "请选择开始位置");
                    return;
                }
                if (tvEndAddrress.getVisibility() == View.GONE && types) {
                    BaseActivity.toast("请选择结束位置");
                    return;
                }
                // This also guards the endmapbean reads in the transport branch below.
                if (endmapbean == null && types) {
                    BaseActivity.toast("请选择结束位置");
                    return;
                }
                String ycyq = etDescribe.getText().toString().trim();
                String cdms = etPlace.getText().toString().trim();
                String remark = etNote.getText().toString().trim();
                String type_price = etPrice.getText().toString().trim();


                HashMap<String, Object> hashMap = new HashMap<>();
                // edit needs the saved order's ids; detailBean exists only when statu is 1.
                hashMap.put("act", statu == 1 ? "edit" : "add");
                if (statu == 1) hashMap.put("id", detailBean.ids);
                hashMap.put("car_id", car_id);
                hashMap.put("sku_id", sku_id);
                if (TextUtils.equals("0", num)) {
                    BaseActivity.toast("请选择作业台数");
                    return;
                }
                hashMap.put("num", num);
                // Transport sends the integer 3; the other forms send the string "1" or "2".
                hashMap.put("type", types ? 3 : type);
                // The limits below check type, not types, so in the transport form they still
                // apply to the last day or month value. Example: type "1" with numday "31.5" is
                // rejected, while "31" passes.
                if (!types && BigDecimalUtils.sub(numday, "0").doubleValue() <= 0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }
                if (TextUtils.equals(type, "1") && BigDecimalUtils.sub(numday, "31").doubleValue() > 0) {
                    BaseActivity.toast("请选择台班工期0～31天");
                    return;
                }
                if (TextUtils.equals(type, "2") && BigDecimalUtils.sub(numday, "72").doubleValue() > 0) {
                    BaseActivity.toast("请选择月班工期0～72月");
                    return;
                }
                hashMap.put("type_num", numday);
                hashMap.put("ycyq", ycyq);
                hashMap.put("cdms", cdms);
                hashMap.put("remark", remark);
                hashMap.put("pitch", "");
                // Transport sends both points. The work form sends blank start fields and puts its
                // single location in the end fields.
                if (types) {
                    hashMap.put("start_province", mapbean.end_province);
                    hashMap.put("start_city", mapbean.end_city);
                    hashMap.put("start_district", mapbean.end_district);
                    hashMap.put("start_address", mapbean.end_address);
                    hashMap.put("start_lat", mapbean.end_lat);
                    hashMap.put("start_lng", mapbean.end_lng);

                    hashMap.put("end_province", endmapbean.end_province);
                    hashMap.put("end_city", endmapbean.end_city);
                    hashMap.put("end_district", endmapbean.end_district);
                    hashMap.put("end_address", endmapbean.end_address);
                    hashMap.put("end_lat", endmapbean.end_lat);
                    hashMap.put("end_lng", endmapbean.end_lng);

                } else {
                    hashMap.put("start_province", "");
                    hashMap.put("start_city", "");
                    hashMap.put("start_district", "");
                    hashMap.put("start_address", "");
                    hashMap.put("start_lat", "");
                    hashMap.put("start_lng", "");

                    hashMap.put("end_province", mapbean.end_province);
                    hashMap.put("end_city", mapbean.end_city);
                    hashMap.put("end_district", mapbean.end_district);
                    hashMap.put("end_address", mapbean.end_address);
                    hashMap.put("end_lat", mapbean.end_lat);
                    hashMap.put("end_lng", mapbean.end_lng);
                }
                // The contact always comes from mapbean, the first point, in both forms.
                hashMap.put("contact_name", mapbean.contact_name);
                hashMap.put("contact_tel", mapbean.contact_tel);
                hashMap.put("type_price", type_price);
                // Sent as displayed, including the "km" suffix, e.g. "12.3456km".
                hashMap.put("mileage", tvDistance.getText().toString().trim());
                hashMap.put("jctime", tvTime.getText().toString().trim());
                if (types) {
                    hashMap.put("name", etName.getText().toString().trim());
                } else {
                    switch (type) {
                        case "1":
                            String lengthText = etlength.getText().toString().trim();
                            String widthText = etwidth.getText().toString().trim();
                            String highText = ethigh.getText().toString().trim();
                            String highsText = ethighs.getText().toString().trim();
                            String distanceText = etdistance.getText().toString().trim();
                            // Empty dimension fields become "0". For example, length 5, width 2
                            // and an empty height give "5,2,0" for dzwtckg, the format detailView
                            // splits back.
                            String length = TextUtils.isEmpty(etlength.getText().toString().trim()) ? "0" : lengthText;
                            String width = TextUtils.isEmpty(etwidth.getText().toString().trim()) ? "0" : widthText;
                            String high = TextUtils.isEmpty(ethigh.getText().toString().trim()) ? "0" : highText;
                            String highs = TextUtils.isEmpty(ethighs.getText().toString().trim()) ? "0" : highsText;
                            String distance = TextUtils.isEmpty(etdistance.getText().toString().trim()) ? "0" : distanceText;
                            String dzwtckg = "" + length + "," + width + "," + high;
                            String dzgy = "" + highs + "," + distance;
                            String name = etName.getText().toString().trim();
                            String weight = etweight.getText().toString().trim();
                            hashMap.put("name", name);
                            hashMap.put("weight", weight);
                            hashMap.put("dzwtckg", dzwtckg);
                            hashMap.put("dzgy", dzgy);
                            break;
                        case "2":
                            // Joins the ticked tags with commas in a fixed order: with cbYou and
                            // cbLive ticked the result is "包油,包住", and with none ticked it is an
                            // empty string.
                            List<String> list = new ArrayList<>();
                            if (cbyou)
                                list.add("包油");
                            if (cbeat)
                                list.add("包吃");
                            if (cblive)
                                list.add("包住");
                            String fybh = "";
                            for (String s :
                                    list) {
                                if (TextUtils.isEmpty(fybh))
                                    fybh = s;
                                else fybh = fybh + "," + s;
                            }
                            hashMap.put("fybh", fybh);
                            // pay_type and pay_rate come from payDialog or the saved order, and
                            // they are null if neither has set them.
                            hashMap.put("pay_type", pay_type);
                            hashMap.put("pay_rate", pay_rate);
                            String jc_price = etInPrice.getText().toString().trim();
                            hashMap.put("jc_price", jc_price);

                            break;
                    }

                }
                // The total is read from the displayed text, which is either computed by nums() or
                // restored from the saved order. Only the exact string "0" is rejected.
                String total_price = ettotalprice.getText().toString().trim();
                if (total_price.equals("0")) {
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                hashMap.put("total_price", total_price);
                hashMap.put("name", etName.getText().toString().trim());
                basePresenter.gettaskAct("taskAct3", hashMap);
                break;
        }
        // Refreshes the total after any stepper, checkbox or other handled click.
        nums();
    }


    private void getTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The picker shows year down to minute, starts at the current time and offers no earlier
        // time. The chosen time is written to tvTime as "yyyy-MM-dd HH:mm" and sent as jctime.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long timestamp = date.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(formatter.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)//设置滚轮文字大小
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
     * Handles presenter replies keyed by the act string used in each request.
     */
    @Override
    public void MessageSuccess(String act, JSONObject obj) {
        switch (act) {
            case "carTon":
                pitchBean bean = JSON.parseObject(obj.toString(), pitchBean.class);
                List<String> pitchLabels = new ArrayList<>();
                for (pitchBean.DataDTO datadto : bean.data) {
                    pitchLabels.add(datadto.name);
                }
                lablejiebi.setLabels(pitchLabels);
                // Only on the first carTon reply in edit mode, this preselects the label whose
                // name equals the saved pitch; return exits once a match is found.
                if (statu == 1 && booton) {
                    booton = false;
                    for (int i = 0; i < bean.data.size(); i++) {
                        if (TextUtils.equals(detailBean.pitch + "", bean.data.get(i).name + "")) {
                            lablejiebi.setSelects(i);
                            return;
                        }
                    }
                }

                break;
            case "skuList3":
                beansku = JSON.parseObject(obj.toString(), skuListBean.class);
                List<String> skuLabels = new ArrayList<>();
                for (skuListBean.DataDTO dataDTO :
                        beansku.data) {
                    skuLabels.add(dataDTO.specs);
                }
                lableguige.setLabels(skuLabels);
                // The same one-shot preselect for specs, matching by id. Clearing boo before
                // setSelects lets the label listener set sku_id.
                if (statu == 1 && boo) {
                    boo = false;
                    for (int i = 0; i < beansku.data.size(); i++) {
                        if (TextUtils.equals(detailBean.sku_id + "", beansku.data.get(i).id + "")) {
                            lableguige.setSelects(i);
                            return;
                        }
                    }
                }
                break;
            case "taskAct3":
                BaseActivity.toast(obj.getString("msg"));
                BaseActivity.loge(obj.getInteger("code"));
                // Code 1 closes the screen; any other code only shows the message and keeps the
                // form open.
                if (obj.getInteger("code") == 1) {
                    getActivity().finish();
                }
                break;
        }


    }

    /**
     * Straight-line distance in meters between the two picked points, as returned by
     * AMapUtils.calculateLineDistance.
     */
    float distance = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Each pick replaces the holder with the returned Mapbean and shows its address and
            // contact.
            if (requestCode == 101) {
                mapbean = new Mapbean();
                mapbean = (Mapbean) data.getSerializableExtra("mapbean");
                tvAddrress.setText(mapbean.end_address + "\n" + mapbean.contact_name + " " + mapbean.contact_tel);
                tvAddrress.setVisibility(View.VISIBLE);
                // The distance is computed only when both points exist, so picking either point
                // after the other refreshes it.
                if (endmapbean != null) {
                    if (mapbean != null) {
                        distance = AMapUtils.calculateLineDistance(
                                new LatLng(mapbean.end_lat, mapbean.end_lng),
                                new LatLng(endmapbean.end_lat, endmapbean.end_lng)
                        );
                        String meters = distance + "";
                        // Meters are divided by 1000 with 4 passed as the scale; for example,
                        // 12345.6 meters becomes about 12.3456 km.
                        String km = BigDecimalUtils.div(meters, "1000", 4);
                        Log.e("kkkkm", mapbean.end_lat + "--------" + mapbean.end_lng);
                        Log.e("kkkkm", endmapbean.end_lat + "======" + endmapbean.end_lng);
                        Log.e("kkkkm", distance + "onActivityResult: " + km);
                        tvDistance.setText(km + "km");
                    }
                }
            } else if (requestCode == 102) {
                // Mirrors the 101 branch for the end point, recomputing the distance when the
                // first point is already set.
                endmapbean = new Mapbean();
                endmapbean = (Mapbean) data.getSerializableExtra("mapbean");
                tvEndAddrress.setText(endmapbean.end_address + "\n" + endmapbean.contact_name + " " + endmapbean.contact_tel);
                tvEndAddrress.setVisibility(View.VISIBLE);
                if (endmapbean != null) {
                    if (mapbean != null) {
                        distance = AMapUtils.calculateLineDistance(
                                new LatLng(mapbean.end_lat, mapbean.end_lng),
                                new LatLng(endmapbean.end_lat, endmapbean.end_lng)
                        );
                        String meters = distance + "";
                        String km = BigDecimalUtils.div(meters, "1000", 4);
                        tvDistance.setText(km + "km");
                        Log.e("kkkkm", mapbean.end_lat + "-----1---" + mapbean.end_lng);
                        Log.e("kkkkm", endmapbean.end_lat + "==1====" + endmapbean.end_lng);
                        Log.e("kkkkm", distance + "onActivi1tyResult: " + km);
                    }
                }

            }
        }
    }

    /**
     * Bottom dialog listing RentCarActivity.configBean.data. Confirming stores the picked name as
     * pay_type and shows it in tvPrice, while cancelling leaves everything unchanged.
     */
    void payDialog() {
        poins = -1;
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        ButtomDialog dialog = new ButtomDialog(getActivity(), layoutView, true, true);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView);
        PayConfigAdapter adapter = new PayConfigAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(RentCarActivity.configBean.data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            poins = position;
            adapter.setPoint(position);
        });
        layoutView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        layoutView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }
            pay_type = adapter.getData().get(poins).name;
            // The rate is the item's num when that is non-empty, otherwise its is_rate.
            if (TextUtils.isEmpty(adapter.getData().get(poins).num))
                pay_rate = adapter.getData().get(poins).is_rate;
            else
                pay_rate = adapter.getData().get(poins).num;
            tvPrice.setText(pay_type);
            dialog.dismiss();
        });
        dialog.show();

    }


}
