/*
 * Connects MessageRemindActivity to its layout by looking up the RecyclerView and the
 * SmartRefreshLayout and assigning them to the activity's fields. Both lookups fail with an
 * exception that names the field when a view is missing. unbind() nulls them once and throws if it
 * is called again.
 */
package com.jalvimex.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;

public class MessageRemindActivity_ViewBinding implements Unbinder {
  private MessageRemindActivity target;

  public MessageRemindActivity_ViewBinding(MessageRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageRemindActivity_ViewBinding(MessageRemindActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
