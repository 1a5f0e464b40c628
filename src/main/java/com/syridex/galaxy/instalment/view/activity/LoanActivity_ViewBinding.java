/*
 * Binds fourteen LoanActivity view fields by id and gives seven of those views a debounced click
 * listener. Each listener passes the tapped view to onViewClicked, which branches on the view's
 * id. unbind sets every bound field to null, detaches the seven listeners and may run only once.
 * Lookups throw when an id is missing or the view has the wrong type, so the layout must contain
 * every id listed here.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class LoanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; a null target means the bindings are already
   * gone.
   */
  private LoanActivity target;

  /**
   * The seven clickable views, kept so unbind can detach their listeners.
   */
  private View imgLeftView;
  private View tvLoanSceneView;
  private View ctvAgreeView;
  private View tvLinkView;
  private View tvActionConfirmView;
  private View tvLoanStagesView;
  private View tvRepayPlanView;

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView finds the view by id and castView checks its type, so the view can be both
    // stored and used as a click source.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The back arrow routes to onViewClicked, which calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked branches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.sdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'sdvScene'", SimpleDraweeView.class);
    target.rlLoanLayout = Utils.findRequiredViewAsType(source, R.id.rl_loan_layout, "field 'rlLoanLayout'", RelativeLayout.class);
    // The amount field is bound as a TextView; the activity reads its text and listens for focus
    // changes on it.
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_loan_amount, "field 'etLoanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loan_stages, "field 'tvLoanStages' and method 'onViewClicked'");
    target.tvLoanStages = Utils.castView(view, R.id.tv_loan_stages, "field 'tvLoanStages'", TextView.class);
    tvLoanStagesView = view;
    // A stages tap opens the term picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_scene, "field 'tvLoanScene' and method 'onViewClicked'");
    target.tvLoanScene = Utils.castView(view, R.id.tv_loan_scene, "field 'tvLoanScene'", TextView.class);
    tvLoanSceneView = view;
    // A scene tap opens the scene picker, preselected by the current scene name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay_plan, "field 'tvRepayPlan' and method 'onViewClicked'");
    target.tvRepayPlan = Utils.castView(view, R.id.tv_repay_plan, "field 'tvRepayPlan'", TextView.class);
    tvRepayPlanView = view;
    // A repay-plan tap opens the plan screen if an amount is entered and a plan is loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_agree, "field 'ctvAgree' and method 'onViewClicked'");
    target.ctvAgree = Utils.castView(view, R.id.ctv_agree, "field 'ctvAgree'", CheckedTextView.class);
    ctvAgreeView = view;
    // An agree tap flips the check and enables or disables confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // A link tap opens the loan web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "field 'tvActionConfirm' and method 'onViewClicked'");
    target.tvActionConfirm = Utils.castView(view, R.id.tv_action_confirm, "field 'tvActionConfirm'", TextView.class);
    tvActionConfirmView = view;
    // A confirm tap passes this view, which the activity stores as pendingView for
    // setConfirmClickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loan_root = Utils.findRequiredViewAsType(source, R.id.loan_root, "field 'loan_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so later callbacks such as onFocusChange can tell the views are gone.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvAvailable = null;
    target.sdvScene = null;
    target.rlLoanLayout = null;
    target.etLoanAmount = null;
    target.tvLoanStages = null;
    target.tvLoanScene = null;
    target.tvRepayPlan = null;
    target.tvBank = null;
    target.ctvAgree = null;
    target.tvLink = null;
    target.tvActionConfirm = null;
    target.loan_root = null;

    // Detaching the listeners stops the views from calling back into an unbound activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvLoanSceneView.setOnClickListener(null);
    tvLoanSceneView = null;
    ctvAgreeView.setOnClickListener(null);
    ctvAgreeView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvActionConfirmView.setOnClickListener(null);
    tvActionConfirmView = null;
    tvLoanStagesView.setOnClickListener(null);
    tvLoanStagesView = null;
    tvRepayPlanView.setOnClickListener(null);
    tvRepayPlanView = null;
  }
}
