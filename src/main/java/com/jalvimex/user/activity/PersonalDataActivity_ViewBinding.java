/*
 * Connects a PersonalDataActivity's view fields to the views in its layout and sends taps on five
 * of them to the activity's OnClickView method, then undoes all of it in unbind. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * root view it is given. Each lookup goes through ButterKnife's Utils, which fails when a required
 * id is missing or has the wrong type. Views that carry a listener are also kept in this object's
 * own fields, so unbind can still detach their listeners after the activity's references are
 * cleared.
 */
package com.jalvimex.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.user.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PersonalDataActivity target;

  /**
   * This and the four fields below hold only the views that got a click listener, because unbind
   * nulls the activity's fields before it removes listeners.
   */
  private View ivAvarView;

  private View ivImgView;

  private View tvSureView;

  private View ivAddView;

  private View ivDeleteView;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_avar, "field 'ivAvar' and method 'OnClickView'");
    target.ivAvar = Utils.castView(view, R.id.iv_avar, "field 'ivAvar'", ImageView.class);
    ivAvarView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps, so a quick double tap
    // reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so the activity must tell them apart by
        // the id of p0.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'OnClickView'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Views that get no listener are found and type-checked in a single findRequiredViewAsType
    // call, and no reference to them is kept here.
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", EditText.class);
    target.ettruename = Utils.findRequiredViewAsType(source, R.id.et_truename, "field 'ettruename'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.frmobile = Utils.findRequiredViewAsType(source, R.id.fr_mobile, "field 'frmobile'", EditText.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvcard = Utils.findRequiredViewAsType(source, R.id.tvcard, "field 'tvcard'", TextView.class);
    target.llimg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llimg'", LinearLayout.class);
    target.llYingye = Utils.findRequiredViewAsType(source, R.id.ll_yingye, "field 'llYingye'", LinearLayout.class);
    target.llphone = Utils.findRequiredViewAsType(source, R.id.llphone, "field 'llphone'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.tvStatu1 = Utils.findRequiredViewAsType(source, R.id.tv_statu1, "field 'tvStatu1'", TextView.class);
    target.tvStatu2 = Utils.findRequiredViewAsType(source, R.id.tv_statu2, "field 'tvStatu2'", TextView.class);
    target.tvStatu3 = Utils.findRequiredViewAsType(source, R.id.tv_statu3, "field 'tvStatu3'", TextView.class);
    target.tvStatu4 = Utils.findRequiredViewAsType(source, R.id.tv_statu4, "field 'tvStatu4'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llRen = Utils.findRequiredViewAsType(source, R.id.ll_ren, "field 'llRen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'OnClickView'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'OnClickView'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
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
    // Copied to a local because this.target is set to null next, before the activity's fields are
    // cleared through the copy.
    PersonalDataActivity target = this.target;
    // A binding can be released only once; a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvar = null;
    target.ivImg = null;
    target.rlImg = null;
    target.nickname = null;
    target.ettruename = null;
    target.idCard = null;
    target.frmobile = null;
    target.tvname = null;
    target.tvcard = null;
    target.llimg = null;
    target.llYingye = null;
    target.llphone = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvStatu1 = null;
    target.tvStatu2 = null;
    target.tvStatu3 = null;
    target.tvStatu4 = null;
    target.llData = null;
    target.llRen = null;
    target.tvSure = null;
    target.ivAdd = null;
    target.ivDelete = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    ivAvarView.setOnClickListener(null);
    ivAvarView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
