/*
 * Wires RepayDetailActivity to its layout. Eight views go into the activity's fields, and six
 * views send clicks to its onViewClicked, which switches on the view id. A missing id or a wrong
 * view type stops binding with an exception. unbind() clears the fields and then detaches each
 * listener.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds RepayDetailActivity's fields and its six clickable views. unbind() clears them and can
 * run only once.
 */
public class RepayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); the null check there relies on this.
   */
  private RepayDetailActivity target;

  /**
   * These references are kept only for detaching listeners. The tv_view_contract, tv_view_stages,
   * tv_action_repay and tv_action_repay_all views have no field in the activity.
   */
  private View imgLeftView;
  private View viewContractView;
  private View viewStagesView;
  private View actionRepayView;
  private View actionRepayAllView;
  private View bankcardView;

  @UiThread
  public RepayDetailActivity_ViewBinding(RepayDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The listener is debounced, so repeated quick taps reach onViewClicked once until clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This id comes from com.syridex.corelib.R, so the layout must contain a view with that library
    // id.
    target.title = Utils.findRequiredViewAsType(source, com.syridex.corelib.R.id.title, "field 'title'", TextView.class);
    target.tvLeaveDay = Utils.findRequiredViewAsType(source, R.id.tv_leave_day, "field 'tvLeaveDay'", TextView.class);
    // The view with id tv_repay_interest is stored in tvStageAmount. The field name and the id
    // differ, so a layout change must keep this id.
    target.tvStageAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_interest, "field 'tvStageAmount'", TextView.class);
    target.tvRepayDate = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tvRepayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bankcard, "field 'tvBankcard' and method 'onViewClicked'");
    target.tvBankcard = Utils.castView(view, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    bankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup has no cast because the field is a plain View; the activity only changes its
    // background.
    target.calendarHeader = Utils.findRequiredView(source, R.id.calendar_header, "field 'calendarHeader'");
    // These four views are clickable only; no reference to them is handed to the activity.
    view = Utils.findRequiredView(source, R.id.tv_view_contract, "method 'onViewClicked'");
    viewContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_stages, "method 'onViewClicked'");
    viewStagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_repay, "method 'onViewClicked'");
    actionRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_repay_all, "method 'onViewClicked'");
    actionRepayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayDetailActivity target = this.target;
    // A second unbind() throws here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight activity fields are cleared, including title, which was bound through the library
    // id.
    target.imgLeft = null;
    target.tvTitle = null;
    target.title = null;
    target.tvLeaveDay = null;
    target.tvStageAmount = null;
    target.tvRepayDate = null;
    target.tvBankcard = null;
    target.calendarHeader = null;

    // The listeners are detached before the references are dropped, so no view calls back into the
    // released activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    viewContractView.setOnClickListener(null);
    viewContractView = null;
    viewStagesView.setOnClickListener(null);
    viewStagesView = null;
    actionRepayView.setOnClickListener(null);
    actionRepayView = null;
    actionRepayAllView.setOnClickListener(null);
    actionRepayAllView = null;
    bankcardView.setOnClickListener(null);
    bankcardView = null;
  }
}
