/*
 * Connects LoginActivity to its layout by finding each required view under a root view, casting it
 * to the declared type and storing it in the activity's fields. Three of those views, the eye icon
 * and two text links, are also kept in private fields and get debounced click listeners that all
 * call the activity's single onViewClicked(View), which must tell them apart by the clicked view.
 * unbind reverses this: it clears the fields, detaches the listeners and drops the stored views,
 * and a second call throws.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080195;

  private View view7f0803e1;

  private View view7f0803dc;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // The same view is kept twice, as the typed ivYan field for the activity and as a raw View
    // here, so unbind can remove its listener after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_yan, "field 'ivYan' and method 'onViewClicked'");
    target.ivYan = Utils.castView(view, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    view7f080195 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    view7f0803e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    view7f0803dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated unbind is detected
    // by the null check instead of running twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llCode = null;
    target.llPass = null;
    target.etPass = null;
    target.ivYan = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity, and a view that outlives the activity would otherwise keep it
    // reachable.
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803dc.setOnClickListener(null);
    view7f0803dc = null;
  }
}
