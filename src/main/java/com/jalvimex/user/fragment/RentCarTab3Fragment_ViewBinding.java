/*
 * Connects a RentCarTab3Fragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under source, checks its widget type, and writes
 * it into a field of the fragment. Twelve of these views also get a click listener, and each one
 * forwards to the fragment's single onClick(View). The views that carry listeners are also kept in
 * this object's own fields so that unbind can detach them. The fragment's view fields are usable
 * only between construction and unbind, and unbind may run only once per binding.
 */
package com.jalvimex.user.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.jalvimex.user.R;

/**
 * As a ButterKnife Unbinder, it exposes one unbind() that undoes everything the constructor set up
 * on the fragment and its views.
 */
public class RentCarTab3Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Unbind sets it to null, and that null is the only mark
   * that the bindings are already cleared.
   */
  private RentCarTab3Fragment target;

  /**
   * Each View field below holds a view that received a click listener, kept only so unbind can
   * remove that listener. tvSureView is the only one whose view is not also stored on the
   * fragment.
   */
  private View llAddrressView;

  private View tvPriceView;

  private View ivDayAddView;

  private View ivDayDeleteView;

  private View tvTimeView;

  private View llEndAddrressView;

  private View ivNumAddView;

  private View ivNumDeleteView;

  private View cbYouView;

  private View cbEatView;

  private View cbLiveView;

  private View tvSureView;

  /**
   * Binding is eager and all-or-nothing from the caller's side. A missing id or a wrong widget
   * type makes ButterKnife throw IllegalStateException, with the quoted description in the
   * message, but fields assigned before that point stay set on the fragment.
   */
  public RentCarTab3Fragment_ViewBinding(final RentCarTab3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null, so every field assigned in this
    // constructor is non-null once it returns.
    view = Utils.findRequiredView(source, R.id.ll_addrress, "field 'llAddrress' and method 'onClick'");
    // castView checks the found view against LinearLayout. The same View object then serves both
    // as the fragment field and as llAddrressView.
    target.llAddrress = Utils.castView(view, R.id.ll_addrress, "field 'llAddrress'", LinearLayout.class);
    llAddrressView = view;
    // Setting a click listener also makes the layout clickable, even if its XML leaves it
    // non-clickable. ButterKnife's debouncing listener drops a click that arrives before its
    // re-enable, posted to the main thread, has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter, not this.target. It would keep
        // calling the fragment after unbind nulls the field, which is why unbind also clears every
        // listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call. A type mismatch, for example if
    // tv_num in the layout is not an EditText, throws instead of assigning.
    target.tvAddrress = Utils.findRequiredViewAsType(source, R.id.tv_addrress, "field 'tvAddrress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvNumday = Utils.findRequiredViewAsType(source, R.id.tv_numday, "field 'tvNumday'", EditText.class);
    target.lableguige = Utils.findRequiredViewAsType(source, R.id.lableguige, "field 'lableguige'", LabelsView.class);
    target.lablejiebi = Utils.findRequiredViewAsType(source, R.id.lablejiebi, "field 'lablejiebi'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.iv_day_add, "field 'ivDayAdd' and method 'onClick'");
    target.ivDayAdd = Utils.castView(view, R.id.iv_day_add, "field 'ivDayAdd'", ImageView.class);
    ivDayAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_day_delete, "field 'ivDayDelete' and method 'onClick'");
    target.ivDayDelete = Utils.castView(view, R.id.iv_day_delete, "field 'ivDayDelete'", ImageView.class);
    ivDayDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // Both RadioGroups are bound only as plain fields; no checked-change listener is attached
    // here.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.grouptype = Utils.findRequiredViewAsType(source, R.id.grouptype, "field 'grouptype'", RadioGroup.class);
    target.ettotalprice = Utils.findRequiredViewAsType(source, R.id.ettotalprice, "field 'ettotalprice'", TextView.class);
    target.ettotalprice1 = Utils.findRequiredViewAsType(source, R.id.ettotalprice1, "field 'ettotalprice1'", EditText.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etweight = Utils.findRequiredViewAsType(source, R.id.etweight, "field 'etweight'", EditText.class);
    target.etlength = Utils.findRequiredViewAsType(source, R.id.etlength, "field 'etlength'", EditText.class);
    target.etwidth = Utils.findRequiredViewAsType(source, R.id.etwidth, "field 'etwidth'", EditText.class);
    target.ethigh = Utils.findRequiredViewAsType(source, R.id.ethigh, "field 'ethigh'", EditText.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_end_addrress, "field 'llEndAddrress' and method 'onClick'");
    target.llEndAddrress = Utils.castView(view, R.id.ll_end_addrress, "field 'llEndAddrress'", LinearLayout.class);
    llEndAddrressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llXuanType2 = Utils.findRequiredViewAsType(source, R.id.ll_xuan_type2, "field 'llXuanType2'", LinearLayout.class);
    target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onClick'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    ivNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_delete, "field 'ivNumDelete' and method 'onClick'");
    target.ivNumDelete = Utils.castView(view, R.id.iv_num_delete, "field 'ivNumDelete'", ImageView.class);
    ivNumDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ethighs = Utils.findRequiredViewAsType(source, R.id.ethighs, "field 'ethighs'", EditText.class);
    target.etdistance = Utils.findRequiredViewAsType(source, R.id.etdistance, "field 'etdistance'", EditText.class);
    target.tvEndAddrress = Utils.findRequiredViewAsType(source, R.id.tv_end_addrress, "field 'tvEndAddrress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llLicheng = Utils.findRequiredViewAsType(source, R.id.ll_licheng, "field 'llLicheng'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    // For a CheckBox, the framework toggles the checked state before the click listener runs, so
    // onClick sees the new isChecked value.
    view = Utils.findRequiredView(source, R.id.cb_you, "field 'cbYou' and method 'onClick'");
    target.cbYou = Utils.castView(view, R.id.cb_you, "field 'cbYou'", CheckBox.class);
    cbYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_eat, "field 'cbEat' and method 'onClick'");
    target.cbEat = Utils.castView(view, R.id.cb_eat, "field 'cbEat'", CheckBox.class);
    cbEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_live, "field 'cbLive' and method 'onClick'");
    target.cbLive = Utils.castView(view, R.id.cb_live, "field 'cbLive'", CheckBox.class);
    cbLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbtype1 = Utils.findRequiredViewAsType(source, R.id.rbtype1, "field 'rbtype1'", RadioButton.class);
    target.rbtype2 = Utils.findRequiredViewAsType(source, R.id.rbtype2, "field 'rbtype2'", RadioButton.class);
    // tv_sure is looked up only for its listener: there is no castView and no fragment field, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentCarTab3Fragment target = this.target;
    // The line after this one stores null in this.target. A repeated call therefore finds null
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views. Fragment code that
    // reads them after unbind gets null.
    target.llAddrress = null;
    target.tvPrice = null;
    target.tvAddrress = null;
    target.tvNum = null;
    target.tvNumday = null;
    target.lableguige = null;
    target.lablejiebi = null;
    target.ivDayAdd = null;
    target.ivDayDelete = null;
    target.tvTime = null;
    target.etPrice = null;
    target.etDescribe = null;
    target.etPlace = null;
    target.etNote = null;
    target.group = null;
    target.grouptype = null;
    target.ettotalprice = null;
    target.ettotalprice1 = null;
    target.tvDay = null;
    target.etInPrice = null;
    target.etName = null;
    target.etweight = null;
    target.etlength = null;
    target.etwidth = null;
    target.ethigh = null;
    target.llType3 = null;
    target.llEndAddrress = null;
    target.tvAddressName = null;
    target.tvAddressHint = null;
    target.llType2 = null;
    target.llType1 = null;
    target.llXuanType2 = null;
    target.tvBao = null;
    target.ivNumAdd = null;
    target.ivNumDelete = null;
    target.ethighs = null;
    target.etdistance = null;
    target.tvEndAddrress = null;
    target.tvDistance = null;
    target.llLicheng = null;
    target.rb1 = null;
    target.rb2 = null;
    target.cbYou = null;
    target.cbEat = null;
    target.cbLive = null;
    target.rbtype1 = null;
    target.rbtype2 = null;

    // Listener removal goes through this object's saved View fields, because the fragment's fields
    // were just nulled. The saved views are non-null here since the constructor set each of them.
    llAddrressView.setOnClickListener(null);
    llAddrressView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivDayAddView.setOnClickListener(null);
    ivDayAddView = null;
    ivDayDeleteView.setOnClickListener(null);
    ivDayDeleteView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llEndAddrressView.setOnClickListener(null);
    llEndAddrressView = null;
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivNumDeleteView.setOnClickListener(null);
    ivNumDeleteView = null;
    cbYouView.setOnClickListener(null);
    cbYouView = null;
    cbEatView.setOnClickListener(null);
    cbEatView = null;
    cbLiveView.setOnClickListener(null);
    cbLiveView = null;
    // tvSureView has no matching fragment field, so this is the only place its reference is
    // released.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
