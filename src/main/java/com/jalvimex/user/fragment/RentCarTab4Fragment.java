/*
 * Runs the form for creating or editing a rental request for one kind of crane, picked by a fixed
 * name. initView reads the add/edit flag and the car list from the host Intent. It asks
 * RentCarPresenter for the pitch and spec option lists, and in edit mode it fills the form from
 * the saved detail bean. MessageSuccess turns the async replies into label rows and, once,
 * preselects the saved choices. onClick keeps the count and duration fields, the checkbox flags
 * and the total price in step, and submits the form through the presenter.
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

public class RentCarTab4Fragment extends BaseFragment implements BaseMessageView {
    @BindView(R.id.lableguige)
    LabelsView lableguige;
    @BindView(R.id.lablejiebi)
    LabelsView lablejiebi;
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.ll_addrress)
    LinearLayout llAddrress;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.iv_num_delete)
    ImageView ivNumDelete;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_numday)
    EditText tvNumday;
    @BindView(R.id.iv_day_delete)
    ImageView ivDayDelete;
    @BindView(R.id.iv_day_add)
    ImageView ivDayAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_in_price)
    EditText etInPrice;
    @BindView(R.id.cb_eat)
    CheckBox cbEat;
    @BindView(R.id.cb_live)
    CheckBox cbLive;
    @BindView(R.id.cb_you)
    CheckBox cbYou;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ettotalprice)
    TextView ettotalprice;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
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
    @BindView(R.id.etweight)
    EditText etweight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_xuan_type2)
    LinearLayout llXuanType2;
    /**
     * The rental count and duration are kept as decimal strings, matching the text fields. Every
     * calculation runs on these strings through BigDecimalUtils, never on parsed numbers.
     */
    String num = "0", numday = "0", name = "";
    /**
     * type_id comes from the local LitePal table and car_id from the Intent's car list; both are
     * sent with the option requests and the submit.
     */
    int type_id = 0, car_id = 0;
    CarListBean taskbean;
    RentCarPresenter basePresenter;
    /**
     * This holds the last spec list from the server. The spec label listener looks up sku_id by
     * label position in beansku.data, so the label order must match this list's order.
     */
    skuListBean beansku;
    int sku_id;
    int statu;//0添加1编辑
    /**
     * The saved request, set only when statu is 1. It is read again by MessageSuccess to preselect
     * options, by submit for the id, and by the map picker.
     */
    LookJobListBean detailBean;
    /**
     * pitch is the text of the chosen pitch label. Unlike sku_id, it is the label text itself, not
     * an id.
     */
    String pitch;
    int type = 1;//1台班，2包月
    /**
     * These flags mirror the three checkboxes. onClick flips each flag on every tap of its box,
     * and detailView sets flag and box together, so the two stay in sync.
     */
    boolean cbeat, cblive, cbyou;
    /**
     * The chosen job location. Submit reads it without a null check; that works because tvAddrress
     * is made visible only where mapbean has just been set, and submit stops while tvAddrress is
     * GONE.
     */
    Mapbean mapbean;
    /**
     * boo and boobath block the label listeners in edit mode from writing sku_id and pitch until the server
     * lists have been handled in MessageSuccess. They are cleared only on the edit path, before
     * the saved choice is preselected.
     */
    boolean boo = true, boobath = true;
    /**
     * pay_type and pay_rate are set from the payment dialog or from the saved request. They are
     * only sent when type is 2.
     */
    String pay_type, fybh, pay_rate;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rent_car_tab4;
    }

    /**
     * The order of steps matters. The radio listener is attached before detailView, so edit
     * prefill can fire it. The text watchers are attached after detailView, so prefilled values do
     * not trigger nums() and the saved total price stays shown until the user edits something.
     */
    @Override
    protected void initView() {
        super.initView();
        // statu defaults to 0 (add) when the Intent carries no flag.
        statu = getActivity().getIntent().getIntExtra("statu", 0);
        tvAddrress.setVisibility(View.GONE);
        taskbean = (CarListBean) getActivity().getIntent().getSerializableExtra("bean");
        basePresenter = new RentCarPresenter();
        basePresenter.setMessageView(getActivity(), this);
        // This looks up the local category row whose name equals the fixed literal. If no row
        // matches, type_id stays 0.
        List<zyTypeBean> typebean = LitePal.where("name=?", "折臂吊").find(zyTypeBean.class);
        if (typebean.size() > 0) {
            type_id = typebean.get(0).id;
        }
        // The loop does not break, so if several cards share the name, the last match sets car_id.
        for (DataCardDTO dataCardDTO : taskbean.data) {
            if (TextUtils.equals(dataCardDTO.name, "折臂吊")) {
                car_id = dataCardDTO.cardid;
            }
        }
        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    //通过代码设置选中时调用
                    if (statu == 1 && boo) {

                    } else {
                        // Position indexes beansku.data, so this relies on the labels having been
                        // built from that same list in MessageSuccess.
                        sku_id = beansku.data.get(position).id;
                    }
                }
            }
        });
        lablejiebi.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    //通过代码设置选中时调用
                    if (statu == 1 && boobath) {

                    } else {
                        pitch = label.getText().toString().trim();
                    }
                }
            }
        });
        // This sets the form to its type 1 look, with day units, half-day steps and decimal input.
        // It matches the rb1 branch of the listener below.
        tvDay.setText("天");
        etPrice.setHint("请输入半天或一天的费用价格");
        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        llType1.setVisibility(View.VISIBLE);
        llType2.setVisibility(View.GONE);
        llXuanType2.setVisibility(View.GONE);
        tvBao.setText("台班价格");
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any change of rental type resets the duration to 0. A day count would be
                // meaningless as months, and the reverse is also true.
                numday = "0";
                tvNumday.setText(numday);
                switch (i) {
                    case R.id.rb1:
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
                        type = 2;
                        tvDay.setText("月");
                        etPrice.setHint("请输入包一个月价格");
                        // Month mode takes whole numbers only. The duration buttons step by 1
                        // here, against 0.5 in day mode.
                        tvNumday.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        llType2.setVisibility(View.VISIBLE);
                        llType1.setVisibility(View.GONE);
                        tvBao.setText("包月价格");
                        llXuanType2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Edit mode prefills the form before the option lists are requested, so the saved pitch
        // and sku_id are in place when the replies arrive.
        if (statu == 1) {
            detailBean = (LookJobListBean) getActivity().getIntent().getSerializableExtra("detail");
            detailView(detailBean);
        }

        // The pitch request is sent with car_id only. type_id is added to the same map just before
        // the spec request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        basePresenter.getpitchList("pitch4", map);
        map.put("type_id", type_id);
        basePresenter.getskuList("skuList4", map);

        // Price, count and duration each recompute the total after every edit.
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
                numday = tvNumday.getText().toString().trim();
                nums();
            }
        });
    }

    /**
     * Total price is count × duration × unit price. A duration of exactly "0.5" is billed as one
     * full unit. For example, 2 machines for 0.5 day at 300 give 2 × 1 × 300 = 600, and 2 machines
     * for 3 days give 2 × 3 × 300 = 1800. A blank price counts as 0.
     */
    private void nums() {
        String numdays = numday;
        // Only the exact string "0.5" is rounded up, so 1.5 days is still billed as 1.5.
        if (TextUtils.equals(numday, "0.5")) {
            numdays = "1";//半天
        }
        String count = BigDecimalUtils.mul(numdays, num).toString();
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String total = BigDecimalUtils.mul(count, price).toString();
        ettotalprice.setText(total);

    }

    /**
     * Copies a saved request into the form and state for editing. It makes the address visible, so
     * submit's address check passes without opening the map.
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
        // Checking a radio button can fire the group listener, which resets numday to 0. The
        // duration is therefore written after this switch, so the saved value survives. Type
        // values other than "1" and "2" leave the form in its default state.
        switch (bean.type) {
            case "1":
                rb1.setChecked(true);
                tvDay.setText("天");
                etPrice.setHint("请输入半天或一天的费用价格");
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                type = 1;
                tvBao.setText("台班价格");
                llXuanType2.setVisibility(View.GONE);
                break;
            case "2":
                rb2.setChecked(true);
                type = 2;
                tvDay.setText("月");
                etPrice.setHint("请输入包一个月价格");
                llType2.setVisibility(View.VISIBLE);
                llType1.setVisibility(View.GONE);
                tvBao.setText("包月价格");
                llXuanType2.setVisibility(View.VISIBLE);
                break;
        }
        tvNum.setText("" + bean.num);
        num = "" + bean.num;
        tvNumday.setText("" + bean.type_num);
        numday = "" + bean.type_num;
        // The payment text is shown as stored. pay_rate is set from the detail field here and
        // again at the end of the method.
        tvPrice.setText(bean.pay_type);
        pay_type = bean.pay_type;
        pay_rate = detailBean.pay_rate;
        if (!TextUtils.isEmpty(bean.name)) {
            etName.setText(bean.name);
        }
        if (!TextUtils.isEmpty(bean.weight)) {
            etweight.setText(bean.weight);
        }
        // The saved fee string is searched for each of the three literals. Each one found checks
        // its box and sets the matching flag, so for example a string holding the first and third
        // literals checks the fuel box and the lodging box.
        if (!TextUtils.isEmpty(bean.fybh)) {
            String fybh = "" + bean.fybh;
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
        // The comma-joined dimension string is split back into length, width and height, in the
        // order submit writes it.
        if (!TextUtils.isEmpty(bean.dzwtckg)) //长宽高
        {
            String dzwtckg = "" + bean.dzwtckg;
            String[] arg = dzwtckg.split(",");
            etlength.setText(arg[0]);
            etwidth.setText(arg[1]);
            ethigh.setText(arg[2]);
        }
        if (!TextUtils.isEmpty(bean.dzgy)) {
            String dzgy = "" + bean.dzgy;
            String[] arg = dzgy.split(",");
            ethighs.setText(arg[0]);
            // If the clearance string has no comma, its single value fills both fields.
            etdistance.setText(arg.length > 1 ? arg[1] : arg[0]);
        }
        tvTime.setText(bean.jctime);
        etInPrice.setText(bean.jc_price);
        etPrice.setText(bean.type_price);
        ettotalprice.setText(bean.total_price);
        etDescribe.setText(bean.ycyq);
        etPlace.setText(bean.cdms);
        etNote.setText(bean.remark);
        // These values are set again after the fields, which overrides any change the text
        // watchers or listeners made during prefill.
        pitch = bean.pitch;
        car_id = bean.car_id;
        sku_id = bean.sku_id;
        num = "" + bean.num;
        numday = "" + bean.type_num;
        pay_type = bean.pay_type;
        pay_rate = bean.pay_rate;
    }

    /**
     * Shared click handler. It first refreshes num and numday from the text fields, turning blanks
     * into "0", so buttons and submit use what the user typed. After the switch it recomputes the
     * total, except when a submit check returns early.
     */
    @OnClick({R.id.iv_num_delete, R.id.iv_num_add, R.id.iv_day_delete, R.id.iv_day_add,
            R.id.ll_addrress, R.id.tv_price, R.id.tv_time, R.id.tv_sure, R.id.cb_you, R.id.cb_eat, R.id.cb_live})
    public void onClick(View view) {
        num = TextUtils.isEmpty(tvNum.getText().toString().trim()) ? "0" : tvNum.getText().toString().trim();
        numday = TextUtils.isEmpty(tvNumday.getText().toString().trim()) ? "0" : tvNumday.getText().toString().trim();
        switch (view.getId()) {
            case R.id.cb_you:
                cbyou = !cbyou;
                break;
            case R.id.cb_eat:
                cbeat = !cbeat;
                break;
            case R.id.cb_live:
                cblive = !cblive;
                break;
            case R.id.iv_num_delete://租赁台数
                // The count only decreases while it is not the string "0", so the buttons never
                // take it below zero from a normalized value.
                if (!TextUtils.equals(num, "0")) {
                    num = BigDecimalUtils.sub(num, "1").toString();
                }
                tvNum.setText(num);
                break;
            case R.id.iv_num_add:
                num = BigDecimalUtils.add(num, "1").toString();
                tvNum.setText(num);
                break;
            case R.id.iv_day_delete://租赁工期
                // The step size follows the rental type: 0.5 day or 1 month. For example, in day
                // mode 1.5 goes to 1, then to 0.5.
                if (!TextUtils.equals(numday, "0")) {
                    if (type == 1) {
                        numday = BigDecimalUtils.sub(numday, "0.5").toString();
                    } else if (type == 2) {
                        numday = BigDecimalUtils.sub(numday, "1").toString();
                    }
                }
                // subZeroAndDot normalizes the BigDecimal result before display, and the "0"
                // comparison above depends on that form.
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.iv_day_add:
                if (type == 1) {
                    numday = BigDecimalUtils.add(numday, "0.5").toString();
                } else if (type == 2) {
                    numday = BigDecimalUtils.add(numday, "1").toString();
                }
                numday = AppUtils.subZeroAndDot(numday);
                tvNumday.setText(numday);
                break;
            case R.id.ll_addrress:
                // Opens the map picker with request code 101 and the saved detail, which is null
                // in add mode. The result arrives in onActivityResult.
                startActivityForResult(new Intent(getActivity(), MapActivity.class)
                        .putExtra("bean", detailBean), 101);
                break;
            case R.id.tv_price:
                payDialog();
                break;
            case R.id.tv_time:
                getTime();
                break;
            case R.id.tv_sure:
                // Submit checks, in order: a location is chosen, the count is not "0", the
                // duration is above 0 and within its type's limit, and the total is not "0". Each
                // failed check shows a toast and sends nothing.
                if (tvAddrress.getVisibility() == View.GONE) {
                    BaseActivity.toast("请选择作业位置");
                    return;
                }
                String etyqdesc = etDescribe.getText().toString().trim();
                String etcdms = etPlace.getText().toString().trim();
                String etremark = etNote.getText().toString().trim();
                String etweights = etweight.getText().toString().trim();
                String etdistances = etdistance.getText().toString().trim();
                String typeprice = etPrice.getText().toString().trim();

                HashMap<String, Object> map = new HashMap<>();
                // Edit mode sends the "edit" action with the saved request's id, and add mode
                // sends "add" without an id.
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
                if (BigDecimalUtils.sub(numday, "0").doubleValue() <= 0) {
                    BaseActivity.toast("请选择工期");
                    return;
                }
                if (type == 1) {//台班
                    // Day mode allows at most 31, so 31.5 is rejected while 31 passes.
                    if (BigDecimalUtils.sub(numday, "31").doubleValue() > 0) {
                        BaseActivity.toast("请选择台班工期0～31天");
                        return;
                    }
                } else if (type == 2) {//月班
                    // Month mode allows at most 72.
                    if (BigDecimalUtils.sub(numday, "72").doubleValue() > 0) {
                        BaseActivity.toast("请选择月班工期0～72月");
                        return;
                    }
                }
                map.put("type_num", numday);
                map.put("ycyq", etyqdesc);
                map.put("cdms", etcdms);
                map.put("remark", etremark);
                map.put("pitch", pitch);

                map.put("end_province", mapbean.end_province);
                map.put("end_city", mapbean.end_city);
                map.put("end_district", mapbean.end_district);
                map.put("end_address", mapbean.end_address);
                map.put("contact_name", mapbean.contact_name);
                map.put("contact_tel", mapbean.contact_tel);
                map.put("end_lat", mapbean.end_lat);
                map.put("end_lng", mapbean.end_lng);
                map.put("type_price", typeprice);//价格
                map.put("jctime", tvTime.getText().toString().trim());
                String total_price = ettotalprice.getText().toString().trim();
                // The total is checked as shown text, so this check relies on nums() having
                // written "0" for a zero total.
                if (total_price.equals("0")) {
                    BaseActivity.toast("总价格不能为0");
                    return;
                }
                map.put("total_price", total_price);
                // Only day mode sends weight and working-condition fields. Blank parts become "0",
                // so length 12 with empty width and height gives "12,0,0", and empty height with
                // distance 5 gives "0,5".
                if (type == 1) {//台班
                    String length = etlength.getText().toString().trim();
                    String width = etwidth.getText().toString().trim();
                    String high = ethigh.getText().toString().trim();
                    String distance = etdistances.toString().trim();
                    String highs = this.ethighs.getText().toString().trim();
                    if (TextUtils.isEmpty(etlength.getText().toString().trim())) {
                        length = "0";
                    }
                    if (TextUtils.isEmpty(etwidth.getText().toString().trim())) {
                        width = "0";
                    }
                    if (TextUtils.isEmpty(ethigh.getText().toString().trim())) {
                        high = "0";
                    }
                    if (TextUtils.isEmpty(this.ethighs.getText().toString().trim())) {
                        highs = "0";
                    }
                    if (TextUtils.isEmpty(etdistance.getText().toString().trim())) {
                        distance = "0";
                    }
                    String dzwtckg = length + "," + width + "," + high;//作业工况
                    String dzgy = highs + "," + distance;//作业工况
                    map.put("weight", etweights);
                    map.put("dzwtckg", dzwtckg);
                    map.put("dzgy", dzgy);
                } else if (type == 2) {//月班
                    // Only month mode sends the fee-inclusion list, the payment choice and the
                    // entry price. The fee list holds the checked options in a fixed order, joined
                    // by commas, and is empty when none are checked.
                    List<String> fybhlist = new ArrayList<>();
                    if (cbyou) {
                        fybhlist.add("包油");
                    }
                    if (cbeat) {
                        fybhlist.add("包吃");
                    }
                    if (cblive) {
                        fybhlist.add("包住");
                    }
                    String fybh = "";
                    for (String st :
                            fybhlist) {
                        if (TextUtils.isEmpty(fybh)) {
                            fybh = st;
                        } else {
                            fybh += "," + st;
                        }
                    }
                    map.put("fybh", fybh);
                    map.put("pay_type", pay_type);
                    map.put("pay_rate", pay_rate);
                    map.put("jc_price", etInPrice.getText().toString().trim());
                }
                // The name is sent for both types. The reply comes back to MessageSuccess under
                // the tag "taskAct4".
                map.put("name", etName.getText().toString().trim());
                basePresenter.gettaskAct("taskAct4", map);
                break;
        }
        nums();
    }

    /**
     * Shows a date-and-minute picker for the entry time. Dates before now are blocked and there is
     * no upper limit. The choice is written to tvTime as yyyy-MM-dd HH:mm, and submit sends it as
     * shown.
     */
    private void getTime() {
        final Calendar selectedDate = Calendar.getInstance();// 系统当前时间

        new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long dates = date.getTime();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timestr = simpleDateFormat.format(date);
                tvTime.setText(timestr);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setContentSize(16)
                .setRangDate(selectedDate, null)
                .setTitleText("请选择进场时间")
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setDate(Calendar.getInstance())
                .build().show();

    }

    /**
     * Sends each presenter reply to the code for its tag. The two option lists rebuild their
     * labels every time, but the saved choice is preselected only on the first reply in edit mode,
     * because the flag is cleared even when no option matches.
     */
    @Override
    public void MessageSuccess(String tag, JSONObject resultjson) {
        switch (tag) {
            case "pitch4":
                pitchBean pitchbean = JSON.parseObject(resultjson.toString(), pitchBean.class);
                List<String> pitchlist = new ArrayList<>();
                for (pitchBean.DataDTO bean : pitchbean.data) {
                    pitchlist.add(bean.pitch);
                }
                lablejiebi.setLabels(pitchlist);
                // Clearing boobath before setSelects lets the listener run, and pitch is also set
                // directly. The early return skips the rest of the switch once a match is found.
                if (statu == 1 && boobath) {
                    boobath = false;
                    for (int i = 0; i < pitchbean.data.size(); i++) {
                        if (TextUtils.equals(detailBean.pitch + "", pitchbean.data.get(i).pitch + "")) {
                            lablejiebi.setSelects(new int[]{i});
                            pitch = pitchbean.data.get(i).pitch;
                            return;
                        }
                    }
                }
                break;
            case "skuList4":
                beansku = JSON.parseObject(resultjson.toString(), skuListBean.class);
                List<String> guige = new ArrayList<>();
                for (skuListBean.DataDTO bean : beansku.data) {
                    guige.add(bean.specs);
                }
                lableguige.setLabels(guige);
                if (statu == 1 && boo) {
                    boo = false;
                    for (int i = 0; i < beansku.data.size(); i++) {
                        // The saved sku_id and the list ids are compared as strings. A match sets
                        // both the label selection and sku_id.
                        if (TextUtils.equals(detailBean.sku_id + "", beansku.data.get(i).id + "")) {
                            lableguige.setSelects(new int[]{i});
                            sku_id = beansku.data.get(i).id;
                            return;
                        }
                    }

                }
                break;
            case "taskAct4":
                BaseActivity.toast(resultjson.getString("msg"));
                BaseActivity.loge(resultjson.getInteger("code"));
                // The screen closes only when the reply code is 1. Any other code just shows the
                // server message.
                if (resultjson.getInteger("code") == 1) {
                    getActivity().finish();
                }
                break;

        }

    }

    /**
     * Any OK result replaces the location, whatever its request code; only request 101 is started
     * from this screen. Showing tvAddrress here is what lets submit pass its location check.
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

    /**
     * The index of the payment row picked in the open dialog, or -1 when none is picked yet.
     */
    int poins;

    /**
     * Opens a bottom sheet listing the payment options held in RentCarActivity.configBean.
     * Confirming copies the picked row's name into pay_type and the payment label.
     */
    void payDialog() {
        // The pick is reset on every opening, so confirming without tapping a row shows a toast
        // instead of reusing an old choice.
        poins = -1;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        ButtomDialog dialog = new ButtomDialog(getActivity(), view, true, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        PayConfigAdapter payConfigAdapter = new PayConfigAdapter();
        recyclerView.setAdapter(payConfigAdapter);
        payConfigAdapter.setNewData(RentCarActivity.configBean.data);
        payConfigAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            poins = position;
            payConfigAdapter.setPoint(position);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (poins < 0) {
                BaseActivity.toast("请选择支付方式");
                return;
            }
            pay_type = payConfigAdapter.getData().get(poins).name;
            // pay_rate takes the row's num when it is non-empty, and otherwise its is_rate value.
            boolean israte = TextUtils.isEmpty(payConfigAdapter.getData().get(poins).num);
            pay_rate = israte ? payConfigAdapter.getData().get(poins).is_rate : payConfigAdapter.getData().get(poins).num;
            tvPrice.setText(pay_type);
            dialog.dismiss();
        });
        dialog.show();
    }
}
