/*
 * Looks up the four views that LookDetailActivity declares with @BindView under a root view and
 * assigns them to its fields, failing if any is missing. The single-argument constructor uses the
 * window's decor view, so the content view must be set first. unbind clears the fields, and a
 * second call throws.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class LookDetailActivity_ViewBinding implements Unbinder {
  private LookDetailActivity target;

  public LookDetailActivity_ViewBinding(LookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookDetailActivity_ViewBinding(LookDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPhine = Utils.findRequiredViewAsType(source, R.id.tv_phine, "field 'tvPhine'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LookDetailActivity target = this.target;
    // A nulled target shows that unbind already ran, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPhine = null;
    target.tvName = null;
    target.appTitle = null;
  }
}
