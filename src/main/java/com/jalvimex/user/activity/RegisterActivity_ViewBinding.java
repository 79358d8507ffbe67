/*
 * Binds RegisterActivity's view fields to its layout and routes taps on six views to the
 * activity's onClick method. The one-argument constructor searches the window's decor view, and
 * the other searches a given root. Missing ids or wrong view types make the Utils lookups fail
 * during construction. unbind clears the activity's fields and then detaches every listener
 * through the view references kept here, and it may run only once.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are set to null.
   */
  private View tvCodeView;

  private View xieyiView;

  private View yinsiView;

  private View ivYanView;

  private View ivYansView;

  private View tvLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Views without listeners are looked up and type-checked in one call, and no reference to them
    // is kept here.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which chooses its action from the id of p0.
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etRepass = Utils.findRequiredViewAsType(source, R.id.et_repass, "field 'etRepass'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The login button gets a listener but no activity field, so unbind detaches its listener
    // without clearing any field for it.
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
    RegisterActivity target = this.target;
    // Because target is set to null just below, a second call to unbind throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPass = null;
    target.etRepass = null;
    target.check = null;
    target.xieyi = null;
    target.yinsi = null;
    target.ivYan = null;
    target.ivYans = null;

    // Listeners are removed only after the activity's fields are cleared; the references kept in
    // this object make that possible.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    ivYanView.setOnClickListener(null);
    ivYanView = null;
    ivYansView.setOnClickListener(null);
    ivYansView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
