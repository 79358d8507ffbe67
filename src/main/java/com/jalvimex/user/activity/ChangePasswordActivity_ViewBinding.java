/*
 * Wires ChangePasswordActivity's views to its eight fields and routes clicks on four views to its
 * onClick. onClick switches on the clicked view's id. Each clickable view is also kept in its own
 * field here, so unbind can remove its listener after the activity's fields are cleared.
 * Construction needs the layout to be set already, and unbind may run only once.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Separate references to the clicked views; unbind uses them to detach listeners even though the
   * activity's fields are nulled first.
   */
  private View tvCodeClickView;

  private View ivYanClickView;

  private View ivYansClickView;

  /**
   * tv_login has no field in the activity, so this is the only reference used to detach its
   * listener.
   */
  private View tvLoginClickView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the listener; the description names both for the error
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etRepass = Utils.findRequiredViewAsType(source, R.id.et_repass, "field 'etRepass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yan, "field 'ivYan' and method 'onClick'");
    target.ivYan = Utils.castView(view, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    ivYanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yans, "field 'ivYans' and method 'onClick'");
    target.ivYans = Utils.castView(view, R.id.iv_yans, "field 'ivYans'", ImageView.class);
    ivYansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPass = null;
    target.etRepass = null;
    target.ivYan = null;
    target.ivYans = null;

    // Removes each listener so the views no longer call back into the unbound activity.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    ivYanClickView.setOnClickListener(null);
    ivYanClickView = null;
    ivYansClickView.setOnClickListener(null);
    ivYansClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
