/*
 * Connects MapActivity to its layout: it looks up the address label, phone, contact and search
 * inputs, and assigns them to the activity's fields. It sends clicks on the confirm, locate and
 * search views to MapActivity.onClick. unbind() reverses this and can run only once per instance.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvSureView;

  private View ivDingweiView;

  private View searchButtonView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the id is missing or has
    // another view type.
    target.tvAddrress = Utils.findRequiredViewAsType(source, R.id.tv_addrress, "field 'tvAddrress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on confirm does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onClick'");
    ivDingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the activity's fields and removes the three click listeners, so the views no longer call
   * into the activity.
   */
  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddrress = null;
    target.etPhone = null;
    target.etPeople = null;
    target.searchText = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivDingweiView.setOnClickListener(null);
    ivDingweiView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
