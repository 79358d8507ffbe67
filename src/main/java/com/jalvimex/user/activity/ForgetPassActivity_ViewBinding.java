/*
 * Connects a ForgetPassActivity to its layout. The constructor finds each view by id in the source
 * view, stores appTitle, the four text fields, tvCode and both eye icons in the activity, and
 * forwards taps on tv_code, iv_yan, iv_yans and tv_login to its onClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Held so unbind can detach the listeners; tv_login is bound only for clicks and has no activity
   * field.
   */
  private View tvCodeView;

  private View ivYanView;

  private View ivYansView;

  private View tvLoginView;

  /**
   * Searches from the window's decor view, so the activity's layout has to be in place first; a
   * missing id makes the required lookups throw.
   */
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener passes on the tapped view, and onClick tells the four sources apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etRepass = Utils.findRequiredViewAsType(source, R.id.et_repass, "field 'etRepass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yan, "field 'ivYan' and method 'onClick'");
    target.ivYan = Utils.castView(view, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    ivYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yans, "field 'ivYans' and method 'onClick'");
    target.ivYans = Utils.castView(view, R.id.iv_yans, "field 'ivYans'", ImageView.class);
    ivYansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners breaks the links between the views and the activity in
    // both directions.
    target.appTitle = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPass = null;
    target.etRepass = null;
    target.ivYan = null;
    target.ivYans = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivYanView.setOnClickListener(null);
    ivYanView = null;
    ivYansView.setOnClickListener(null);
    ivYansView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
