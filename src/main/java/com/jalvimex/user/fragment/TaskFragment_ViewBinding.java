/*
 * Fills and clears TaskFragment's three bound views. The constructor finds each id in the inflated
 * layout and assigns it with a type check, and unbind nulls them so the fragment holds no views
 * after teardown.
 */
package com.jalvimex.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_order_search, "field 'tvOrderSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvOrderSearch = null;
  }
}
