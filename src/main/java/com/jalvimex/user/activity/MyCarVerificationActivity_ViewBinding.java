/*
 * Connects MyCarVerificationActivity's view fields and tab clicks to its layout, and disconnects
 * them again in unbind. The two-argument constructor looks up each required view in source, casts
 * it and assigns it to the activity's field. For the four tabs it also sets a listener that
 * forwards the click to onClick. The one-argument form uses the window's decor view as source. The
 * tab views are kept here so unbind can remove their listeners.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.user.R;

public class MyCarVerificationActivity_ViewBinding implements Unbinder {
  private MyCarVerificationActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the other three tab fields serve the
   * same purpose.
   */
  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  private View tab4ClickView;

  public MyCarVerificationActivity_ViewBinding(MyCarVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarVerificationActivity_ViewBinding(final MyCarVerificationActivity target, View source
      ) {
    this.target = target;

    View view;
    // The findRequired lookups throw, with a message naming the field, when the id is missing or
    // has the wrong type, instead of leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onClick'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    tab1ClickView = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so a quick
    // double tap on a tab sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onClick'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onClick'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onClick'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCarVerificationActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.recyclerView = null;

    // Removing the listeners means the tab views no longer refer to the activity after unbind.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
  }
}
