/*
 * Binds the loan-success screen's views to the LoanSuccessActivity fields of the same names and
 * routes clicks on the back icon and the confirm button to its onViewClicked. The constructor
 * looks up every view by id in the given source view, fills the activity's fields and attaches
 * click listeners. It also keeps its own references to the two clickable views. unbind reverses
 * all of this once, nulling the activity fields and detaching both listeners, and a second call
 * throws.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class LoanSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private LoanSuccessActivity target;

  /**
   * Kept here so unbind can detach the listener without going through the activity's field.
   */
  private View viewImgLeft;

  /**
   * The confirm button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewActionConfirm;

  /**
   * Must run on the UI thread. Each lookup goes through Butter Knife's Utils, which throws if a
   * required id is absent from the source view or the view has an unexpected type, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public LoanSuccessActivity_ViewBinding(final LoanSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.sdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'sdvScene'", SimpleDraweeView.class);
    target.rlLoanLayout = Utils.findRequiredViewAsType(source, R.id.rl_loan_layout, "field 'rlLoanLayout'", RelativeLayout.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvRepayDate = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tvRepayDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    // Only the click is bound here because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "method 'onViewClicked'");
    viewActionConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields stay populated
   * and listeners stay attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    LoanSuccessActivity target = this.target;
    // Taking the target into a local first lets the method null this.target before clearing
    // fields, so a second call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.sdvScene = null;
    target.rlLoanLayout = null;
    target.tvApplyDate = null;
    target.tvRepayDate = null;
    target.tvDuration = null;
    target.tvCard = null;
    target.tvTransferTime = null;

    // Removing the listeners drops the anonymous classes' reference to the activity from views
    // that may outlive it.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewActionConfirm.setOnClickListener(null);
    viewActionConfirm = null;
  }
}
