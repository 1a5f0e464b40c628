/*
 * Links MessageActivity's four view fields to views under a source view and sends taps on the back
 * icon and the customer label to onViewClicked. unbind undoes both steps. The constructor has to
 * run before the activity reads any of these fields. Both click listeners are
 * DebouncingOnClickListener subclasses, so a tap reaches the activity through doClick rather than
 * onClick.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View imgLeftView;
  private View tvCustomView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and its message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // The view is kept in a field so that unbind can still detach its listener after the target's
    // fields have been cleared.
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLoanList = Utils.findRequiredViewAsType(source, R.id.rv_loan_list, "field 'rvLoanList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_customer, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is cleared on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.rvLoanList = null;
    target.tvCustom = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks the link from
    // these views back to it.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
  }
}
