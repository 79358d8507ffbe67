/*
 * Binds NegotiationDetailsActivity's view fields in the ButterKnife manner. The constructor finds
 * each required view in source, checks its type and assigns it to the activity field. Five views
 * get debouncing click listeners, and all five forward to the activity's single onClick. A missing
 * id or wrong view type throws at bind time, with the field name in the message. unbind undoes all
 * of this: it nulls the fields and removes the listeners, and it may be called only once.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jalvimex.user.R;

public class NegotiationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as already released.
   */
  private NegotiationDetailsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. The tvFuzhi1 and
   * tvFuzhi views have no activity field.
   */
  private View tvUserNameView;

  private View tvSureView;

  private View tvPhineView;

  private View tvFuzhi1View;

  private View tvFuzhiView;

  public NegotiationDetailsActivity_ViewBinding(NegotiationDetailsActivity target) {
    // Binds against the whole decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NegotiationDetailsActivity_ViewBinding(final NegotiationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvar = Utils.findRequiredViewAsType(source, R.id.iv_avar, "field 'ivAvar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // findRequiredView followed by castView is used here because the same View object is also
    // needed for the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    target.llStatu0 = Utils.findRequiredViewAsType(source, R.id.ll_statu0, "field 'llStatu0'", LinearLayout.class);
    target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    target.tvTimeNo = Utils.findRequiredViewAsType(source, R.id.tv_time_no, "field 'tvTimeNo'", TextView.class);
    target.ivStatu22 = Utils.findRequiredViewAsType(source, R.id.iv_statu22, "field 'ivStatu22'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phine, "field 'tvPhine' and method 'onClick'");
    target.tvPhine = Utils.castView(view, R.id.tv_phine, "field 'tvPhine'", TextView.class);
    tvPhineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatu2 = Utils.findRequiredViewAsType(source, R.id.tv_statu2, "field 'tvStatu2'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivStatu2 = Utils.findRequiredViewAsType(source, R.id.iv_statu2, "field 'ivStatu2'", ImageView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    // This view is wired to onClick only and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi1, "method 'onClick'");
    tvFuzhi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onClick'");
    tvFuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NegotiationDetailsActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as released from this
    // point on.
    this.target = null;

    // The fields are nulled so the activity no longer refers to its views after unbind.
    target.ivAvar = null;
    target.tvName = null;
    target.tvUserPhone = null;
    target.tvUserName = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.countdown = null;
    target.llStatu0 = null;
    target.tvStatu = null;
    target.tvTimeNo = null;
    target.ivStatu22 = null;
    target.tvPhine = null;
    target.tvStatu2 = null;
    target.rlDetail = null;
    target.appTitle = null;
    target.rlCar = null;
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvId = null;
    target.ivStatu2 = null;
    target.tvPayTime = null;
    target.tvPayName = null;

    // Each listener holds the activity through target, so it is removed before the view reference
    // is dropped; otherwise the views would keep the activity alive.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvPhineView.setOnClickListener(null);
    tvPhineView = null;
    tvFuzhi1View.setOnClickListener(null);
    tvFuzhi1View = null;
    tvFuzhiView.setOnClickListener(null);
    tvFuzhiView = null;
  }
}
