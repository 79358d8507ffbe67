/*
 * Binds RentCarActivity's tab layout and view pager to its layout, searching the window's decor
 * view by default or a given root view. unbind clears both fields and throws if it is called a
 * second time. Neither view gets a listener, so no view references are kept here.
 */
package com.jalvimex.user.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.user.R;

public class RentCarActivity_ViewBinding implements Unbinder {
  private RentCarActivity target;

  public RentCarActivity_ViewBinding(RentCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentCarActivity_ViewBinding(RentCarActivity target, View source) {
    this.target = target;

    // Fails at construction if either id is missing or is not of the stated type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RentCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
