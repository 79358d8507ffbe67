/*
 * Wires AccountMonthActivity's views to its fields. The constructor finds seven views by id in the
 * layout and assigns them to the activity's fields. unbind later sets those fields back to null.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;

public class AccountMonthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here marks the binding as already cleared.
   */
  private AccountMonthActivity target;

  @UiThread
  public AccountMonthActivity_ViewBinding(AccountMonthActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMonthActivity_ViewBinding(AccountMonthActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted string names the field
    // in that error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAud = Utils.findRequiredViewAsType(source, R.id.tv_aud, "field 'tvAud'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMonthActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.tvReal = null;
    target.tvAll = null;
    target.tvAud = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivAll = null;
  }
}
