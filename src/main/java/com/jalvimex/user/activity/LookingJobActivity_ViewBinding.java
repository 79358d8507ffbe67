/*
 * Looks up the RecyclerView and SmartRefreshLayout of LookingJobActivity under a root view and
 * assigns them to its fields, failing if either is missing. unbind clears both fields, and a
 * second call throws.
 */
package com.jalvimex.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;

public class LookingJobActivity_ViewBinding implements Unbinder {
  private LookingJobActivity target;

  public LookingJobActivity_ViewBinding(LookingJobActivity target) {
    // The window's decor view is the root here, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookingJobActivity_ViewBinding(LookingJobActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookingJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind call is caught.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
