/*
 * Finds every view CardActivity declares, stores each in the activity's fields, and gives the four
 * clickable views a debounced listener that forwards to onViewClicked. It also keeps those
 * clickable views so unbind can detach their listeners and drop every reference. Unbind may run
 * only once.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds CardActivity's seven fields and four click targets, all routed to onViewClicked.
 */
public class CardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private CardActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View viewImgLeft;

  private View viewBank;

  private View viewGetCheckno;

  private View viewActionConfirm;

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // lacks this id, so a layout change fails at bind time and not on a later click.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCardno = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'etCardno'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCheckno = Utils.findRequiredViewAsType(source, R.id.et_checkno, "field 'etCheckno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_checkno, "field 'tvGetCheckno' and method 'onViewClicked'");
    target.tvGetCheckno = Utils.castView(view, R.id.tv_get_checkno, "field 'tvGetCheckno'", TextView.class);
    viewGetCheckno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button has no field in the activity; it is bound for its click only, and its
    // view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "method 'onViewClicked'");
    viewActionConfirm = view;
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
    CardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvBank = null;
    target.etCardno = null;
    target.etMobile = null;
    target.etCheckno = null;
    target.tvGetCheckno = null;

    // Removes the anonymous listeners, which reference the activity, from the views.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewGetCheckno.setOnClickListener(null);
    viewGetCheckno = null;
    viewActionConfirm.setOnClickListener(null);
    viewActionConfirm = null;
  }
}
