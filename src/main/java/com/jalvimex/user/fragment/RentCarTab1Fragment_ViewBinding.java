/*
 * Connects RentCarTab1Fragment to its inflated layout through ButterKnife. The constructor finds
 * each required view in source by id, casts it to the fragment field's type and stores it on the
 * fragment. For the clickable views it also keeps the view here and installs a debouncing listener
 * that sends every click to the fragment's single onClick(View). unbind() undoes all of this once:
 * it clears the fragment's view fields, detaches every listener and drops the kept views. The
 * constructor must run before unbind(), and a second unbind() throws IllegalStateException.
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
 * The fragment reference also serves as the bound or unbound flag. The private View fields exist
 * only so the listeners set in the constructor can be removed again.
 */
public class RentCarTab1Fragment_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled at the start of unbind(); null means the bindings
   * were already cleared.
   */
  private RentCarTab1Fragment target;

  /**
   * Each View field from here down keeps the untyped view that received a click listener, so
   * unbind() can remove that listener. The typed copies live on the fragment and are cleared
   * separately.
   */
  private View ivNumDeleteView;

  private View ivNumAddView;

  private View ivDayDeleteView;

  private View ivDayAddView;

  private View tvPriceView;

  private View tvTimeView;

  private View cbYouView;

  private View cbEatView;

  private View cbLiveView;

  private View llAddrressView;

  /**
   * The confirm view has no field on the fragment, so this is the only reference this class keeps
   * to it.
   */
  private View tvSureView;

  /**
   * Binding runs top to bottom. If an id is missing from source or a view has another class, Utils
   * throws and aborts the constructor. The fields assigned before that point stay set on the
   * fragment, and no listeners are installed after it.
   */
  public RentCarTab1Fragment_ViewBinding(final RentCarTab1Fragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a fragment field and a listener.
    View view;
    // findRequiredViewAsType looks up the id and casts in one step. The quoted text only names the
    // field in the error raised when the view is missing or has the wrong type.
    target.tvAddrress = Utils.findRequiredViewAsType(source, R.id.tv_addrress, "field 'tvAddrress'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    // Clickable views take two steps: findRequiredView returns the untyped view, castView types it
    // for the fragment field, and the same untyped view is kept and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_num_delete, "field 'ivNumDelete' and method 'onClick'");
    target.ivNumDelete = Utils.castView(view, R.id.iv_num_delete, "field 'ivNumDelete'", ImageView.class);
    ivNumDeleteView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still waiting for its re-enable on the main looper. A quick double tap therefore reaches
    // onClick only once per loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick with the clicked view, so that method
        // can only tell which control was hit from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onClick'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    ivNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumday = Utils.findRequiredViewAsType(source, R.id.tv_numday, "field 'tvNumday'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_day_delete, "field 'ivDayDelete' and method 'onClick'");
    target.ivDayDelete = Utils.castView(view, R.id.iv_day_delete, "field 'ivDayDelete'", ImageView.class);
    ivDayDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_day_add, "field 'ivDayAdd' and method 'onClick'");
    target.ivDayAdd = Utils.castView(view, R.id.iv_day_add, "field 'ivDayAdd'", ImageView.class);
    ivDayAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain text inputs get no listener; only the cast view is stored on the fragment.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // tvPrice is both stored and made clickable, whereas etPrice below is only stored.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A CompoundButton toggles its checked state before it calls its click listener, so onClick
    // already sees the new state of each of the three check boxes.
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
    view = Utils.findRequiredView(source, R.id.ll_addrress, "field 'llAddrress' and method 'onClick'");
    target.llAddrress = Utils.castView(view, R.id.ll_addrress, "field 'llAddrress'", LinearLayout.class);
    llAddrressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rb1 and rb2 are bound only as fields; no listener is set here, so selection changes inside
    // group reach nothing from this class.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    target.etweight = Utils.findRequiredViewAsType(source, R.id.etweight, "field 'etweight'", EditText.class);
    target.etlength = Utils.findRequiredViewAsType(source, R.id.etlength, "field 'etlength'", EditText.class);
    target.etwidth = Utils.findRequiredViewAsType(source, R.id.etwidth, "field 'etwidth'", EditText.class);
    target.ethigh = Utils.findRequiredViewAsType(source, R.id.ethigh, "field 'ethigh'", EditText.class);
    target.ethighs = Utils.findRequiredViewAsType(source, R.id.ethighs, "field 'ethighs'", EditText.class);
    target.etdistance = Utils.findRequiredViewAsType(source, R.id.etdistance, "field 'etdistance'", EditText.class);
    // Both LabelsView widgets come from the labels library and are stored without listeners.
    target.lableguige = Utils.findRequiredViewAsType(source, R.id.lableguige, "field 'lableguige'", LabelsView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.lablejiebi = Utils.findRequiredViewAsType(source, R.id.lablejiebi, "field 'lablejiebi'", LabelsView.class);
    target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
    target.llXuanType2 = Utils.findRequiredViewAsType(source, R.id.ll_xuan_type2, "field 'llXuanType2'", LinearLayout.class);
    // ettotalprice is cast to TextView, so the fragment field must be able to hold a TextView.
    target.ettotalprice = Utils.findRequiredViewAsType(source, R.id.ettotalprice, "field 'ettotalprice'", TextView.class);
    // The description names only the method because the fragment has no field for this view.
    // tvSureView keeps it solely so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears in two passes: first the fragment's view fields, then the listeners and kept views.
   * Each listener captures the fragment, so a listener left in place would keep the fragment
   * reachable from its view and let a later click call onClick after its fields are null.
   */
  @Override
  public void unbind() {
    RentCarTab1Fragment target = this.target;
    // A second call finds target null and throws, so a double unbind cannot pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before anything else, so only the local copy carries the fragment
    // through the rest of this method.
    this.target = null;

    // Every field assigned in the constructor is nulled here. Any field added to the constructor
    // needs a matching line in this block.
    target.tvAddrress = null;
    target.group = null;
    target.tvNum = null;
    target.ivNumDelete = null;
    target.ivNumAdd = null;
    target.tvNumday = null;
    target.ivDayDelete = null;
    target.ivDayAdd = null;
    target.etDescribe = null;
    target.etPlace = null;
    target.etNote = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.tvTime = null;
    target.cbYou = null;
    target.cbEat = null;
    target.cbLive = null;
    target.llAddrress = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvBao = null;
    target.tvDay = null;
    target.llType1 = null;
    target.llType2 = null;
    target.etweight = null;
    target.etlength = null;
    target.etwidth = null;
    target.ethigh = null;
    target.ethighs = null;
    target.etdistance = null;
    target.lableguige = null;
    target.etName = null;
    target.lablejiebi = null;
    target.etInPrice = null;
    target.llXuanType2 = null;
    target.ettotalprice = null;

    // The kept views are non-null here because the constructor only completes after every
    // findRequiredView has returned a view.
    ivNumDeleteView.setOnClickListener(null);
    ivNumDeleteView = null;
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivDayDeleteView.setOnClickListener(null);
    ivDayDeleteView = null;
    ivDayAddView.setOnClickListener(null);
    ivDayAddView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    cbYouView.setOnClickListener(null);
    cbYouView = null;
    cbEatView.setOnClickListener(null);
    cbEatView = null;
    cbLiveView.setOnClickListener(null);
    cbLiveView = null;
    llAddrressView.setOnClickListener(null);
    llAddrressView = null;
    // tvSureView is cleared last, just like the others; its listener is the only link from the
    // confirm view back to the fragment.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
