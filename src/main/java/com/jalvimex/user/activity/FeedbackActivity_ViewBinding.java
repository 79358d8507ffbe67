/*
 * Connects a FeedbackActivity to its views and detaches it again. The constructor looks up each
 * view by id in the source view, writes ivImg, rlImg and etCont into the activity, and routes
 * clicks on iv_img, iv_add, tv_submit and iv_delete to the activity's OnClickView. unbind may run
 * only once; it clears the activity's view fields and the four listeners.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The four click views are held by the binding so unbind can remove their listeners; iv_add,
   * tv_submit and iv_delete have no field on the activity at all.
   */
  private View ivImgView;

  private View ivAddView;

  private View tvSubmitView;

  private View ivDeleteView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout has to be set before
   * this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, when the id is absent, so a layout
    // without iv_img stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'OnClickView'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.etCont = Utils.findRequiredViewAsType(source, R.id.et_cont, "field 'etCont'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'OnClickView'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClickView'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'OnClickView'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rlImg = null;
    target.etCont = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
