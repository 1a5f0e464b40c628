/*
 * Wires a ContractDetailActivity to its layout with ButterKnife. The constructor binds fourteen
 * view fields and attaches debounced listeners to two views, the back arrow and the view-stages
 * button. Both listeners forward to target.onViewClicked, which branches on view id. unbind clears
 * those fields, detaches both listeners and drops the target, and it throws if called a second
 * time.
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

public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the repeat-call check tests.
   */
  private ContractDetailActivity target;

  private View imgLeftView;

  /**
   * The stages button has a click handler but no activity field. This reference exists only so
   * unbind can remove its listener.
   */
  private View tvViewStagesView;

  /**
   * All lookups are required, so a missing id or wrong widget type throws IllegalStateException
   * with the quoted description.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These bindings pair fields with ids whose names differ, for example tvCategory with
    // tv_repay_date and tvStageCount with tv_repay_interest. They must match the annotations in
    // the activity, because the activity writes each value by field name.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvOrderNo'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tvCategory'", TextView.class);
    target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_capital, "field 'tvLoanAmount'", TextView.class);
    target.tvStageCount = Utils.findRequiredViewAsType(source, R.id.tv_repay_interest, "field 'tvStageCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalRepay = Utils.findRequiredViewAsType(source, R.id.tv_total_repay, "field 'tvTotalRepay'", TextView.class);
    target.tvLoanBalance = Utils.findRequiredViewAsType(source, R.id.tv_loan_balance, "field 'tvLoanBalance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTotalRepayment = Utils.findRequiredViewAsType(source, R.id.tv_total_repayment, "field 'tvTotalRepayment'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
    target.tvOverduePenalty = Utils.findRequiredViewAsType(source, R.id.tv_overdue_penalty, "field 'tvOverduePenalty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Only the method is named in the description, and there is no castView, because no typed
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_view_stages, "method 'onViewClicked'");
    tvViewStagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled first. A second call then hits the check and
    // throws instead of clearing fields again.
    ContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvCategory = null;
    target.tvLoanAmount = null;
    target.tvStageCount = null;
    target.tvDate = null;
    target.tvTotalRepay = null;
    target.tvLoanBalance = null;
    target.tvState = null;
    target.tvTotalRepayment = null;
    target.tvOverdueAmount = null;
    target.tvOverduePenalty = null;
    target.tvTotal = null;

    // Removing the listeners releases the anonymous classes, which hold the captured target.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvViewStagesView.setOnClickListener(null);
    tvViewStagesView = null;
  }
}
