/*
 * Binds RepayFragment's two tab labels and sends debounced clicks on both to onViewClicked, which
 * reads the id. unbind clears both fields and both listeners, and throws if called twice.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds RepayFragment's two tabs, both routed to onViewClicked.
 */
public class RepayFragment_ViewBinding implements Unbinder {
  private RepayFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment holds the same view as tvTabRepay.
   */
  private View viewTabRepay;

  private View viewTabOverdue;

  @UiThread
  public RepayFragment_ViewBinding(final RepayFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tv_tab_repay, "field 'tvTabRepay' and method 'onViewClicked'");
    // castView requires the tab to be a TextView.
    target.tvTabRepay = Utils.castView(view, R.id.tv_tab_repay, "field 'tvTabRepay'", TextView.class);
    viewTabRepay = view;
    // Debounced, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_overdue, "field 'tvTabOverdue' and method 'onViewClicked'");
    target.tvTabOverdue = Utils.castView(view, R.id.tv_tab_overdue, "field 'tvTabOverdue'", TextView.class);
    viewTabOverdue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RepayFragment target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabRepay = null;
    target.tvTabOverdue = null;

    // The listeners are removed, so the fragment can no longer be reached through these views.
    viewTabRepay.setOnClickListener(null);
    viewTabRepay = null;
    viewTabOverdue.setOnClickListener(null);
    viewTabOverdue = null;
  }
}
