/*
 * Wires three views of AccountMonthListActivity to its fields: the title, the list and the refresh
 * layout. Each is assigned on construction and nulled again on unbind.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;

public class AccountMonthListActivity_ViewBinding implements Unbinder {
  private AccountMonthListActivity target;

  @UiThread
  public AccountMonthListActivity_ViewBinding(AccountMonthListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMonthListActivity_ViewBinding(AccountMonthListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted text names the field in the error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMonthListActivity target = this.target;
    // Rejects a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
