/*
 * Attaches RepayAllActivity's annotated fields to the views of its inflated layout and sends
 * clicks on img_left, tv_bankcard and tv_action_repay to its onViewClicked. Each lookup fails at
 * once if the layout lacks the id or if the view has a different type.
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
 * Binds the six display fields and the three clickable views to RepayAllActivity. unbind() clears
 * them and can run only once.
 */
public class RepayAllActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the sign of a second call.
   */
  private RepayAllActivity target;

  /**
   * Held only so unbind() can detach the three click listeners.
   */
  private View imgLeftView;
  private View tvActionRepayView;
  private View tvBankcardView;

  @UiThread
  public RepayAllActivity_ViewBinding(RepayAllActivity target, View source) {
    this.target = target;

    View view;
    // Each of these three views is both stored in the activity and given a click listener, so the
    // cast field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The listener is debounced, so a burst of taps on this view or any other debounced view
    // reaches onViewClicked once until clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the TextView cast in one call, for fields that
    // need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
    target.tvOverduePenalty = Utils.findRequiredViewAsType(source, R.id.tv_overdue_penalty, "field 'tvOverduePenalty'", TextView.class);
    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount, "field 'tvRepayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bankcard, "field 'tvBankcard' and method 'onViewClicked'");
    target.tvBankcard = Utils.castView(view, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    tvBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_repay, "field 'tvActionRepay' and method 'onViewClicked'");
    target.tvActionRepay = Utils.castView(view, R.id.tv_action_repay, "field 'tvActionRepay'", TextView.class);
    tvActionRepayView = view;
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
    RepayAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are cleared so the activity no longer holds the views after
    // unbinding.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvCapital = null;
    target.tvInterest = null;
    target.tvOverdueAmount = null;
    target.tvOverduePenalty = null;
    target.tvRepayAmount = null;
    target.tvBankcard = null;
    target.tvActionRepay = null;

    // The listeners are detached before the references are dropped, so the views stop calling
    // onViewClicked.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvActionRepayView.setOnClickListener(null);
    tvActionRepayView = null;
    tvBankcardView.setOnClickListener(null);
    tvBankcardView = null;
  }
}
