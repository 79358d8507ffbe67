/*
 * Binds a RentCarTab4Fragment to the views of its layout and releases them again on unbind. The
 * constructor resolves each id under source, type-checks the view and stores it in the fragment's
 * field. Eleven views also get a debounced click listener that calls the fragment's onClick(View)
 * with the clicked view. Those eleven are also remembered here so that unbind can clear the
 * fragment's fields first and then detach every listener.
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
 * Its only public operations are the constructor, which binds, and unbind, which undoes it once.
 */
public class RentCarTab4Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and uses that null to refuse a second
   * call.
   */
  private RentCarTab4Fragment target;

  /**
   * The View fields exist only so unbind can remove the click listeners. tvSureView alone has no
   * counterpart field on the fragment.
   */
  private View llAddrressView;

  private View ivDayAddView;

  private View ivDayDeleteView;

  private View tvTimeView;

  private View tvPriceView;

  private View ivNumAddView;

  private View ivNumDeleteView;

  private View cbYouView;

  private View cbEatView;

  private View cbLiveView;

  private View tvSureView;

  /**
   * Lookups are independent of each other, so their order affects only which fields are already
   * set if a later required id is missing and ButterKnife throws IllegalStateException.
   */
  public RentCarTab4Fragment_ViewBinding(final RentCarTab4Fragment target, View source) {
    this.target = target;

    View view;
    // The quoted description feeds ButterKnife's error message, naming both the field and the
    // method that needed this id.
    view = Utils.findRequiredView(source, R.id.ll_addrress, "field 'llAddrress' and method 'onClick'");
    target.llAddrress = Utils.castView(view, R.id.ll_addrress, "field 'llAddrress'", LinearLayout.class);
    llAddrressView = view;
    // The debouncing listener ignores a click that lands before its posted re-enable has run on
    // the main thread, so quick repeated taps on the add or delete icons reach onClick once per
    // cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor argument, so the fragment stays reachable from the view
        // until unbind removes this listener.
        target.onClick(v);
      }
    });
    // tvNum and tvNumday are cast to EditText despite their prefix; a layout that declares them
    // otherwise makes this line throw.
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
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.ettotalprice = Utils.findRequiredViewAsType(source, R.id.ettotalprice, "field 'ettotalprice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // tvPrice is bound after the plain fields above, which has no effect on behavior because each
    // lookup searches source independently.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etweight = Utils.findRequiredViewAsType(source, R.id.etweight, "field 'etweight'", EditText.class);
    target.etlength = Utils.findRequiredViewAsType(source, R.id.etlength, "field 'etlength'", EditText.class);
    target.etwidth = Utils.findRequiredViewAsType(source, R.id.etwidth, "field 'etwidth'", EditText.class);
    target.ethigh = Utils.findRequiredViewAsType(source, R.id.ethigh, "field 'ethigh'", EditText.class);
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
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    // A CheckBox has already flipped its checked state when this listener fires, so onClick reads
    // the post-click value.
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
    // Bound for its click only; the fragment gets no field for tv_sure.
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
    RentCarTab4Fragment target = this.target;
    // First call: this.target is non-null, and it is set to null on the next line. Any later call
    // reaches this check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding the old view tree after unbind.
    target.llAddrress = null;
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
    target.ettotalprice = null;
    target.tvDay = null;
    target.tvPrice = null;
    target.etInPrice = null;
    target.etName = null;
    target.etweight = null;
    target.etlength = null;
    target.etwidth = null;
    target.ethigh = null;
    target.llType2 = null;
    target.llType1 = null;
    target.llXuanType2 = null;
    target.tvBao = null;
    target.ivNumAdd = null;
    target.ivNumDelete = null;
    target.ethighs = null;
    target.etdistance = null;
    target.rb1 = null;
    target.rb2 = null;
    target.cbYou = null;
    target.cbEat = null;
    target.cbLive = null;

    // These saved references are all set by the constructor, so no null check is needed before
    // detaching.
    llAddrressView.setOnClickListener(null);
    llAddrressView = null;
    ivDayAddView.setOnClickListener(null);
    ivDayAddView = null;
    ivDayDeleteView.setOnClickListener(null);
    ivDayDeleteView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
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
    // This is the last reference to the tv_sure view held by the binding.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
