/*
 * Wires a CustomerActivity to its layout with ButterKnife. It binds the imgLeft and tvTitle fields
 * and attaches debounced click listeners to three views: back arrow, confirm button and barcode
 * image. All three forward to target.onViewClicked. unbind clears the two fields and removes the
 * three listeners, and it may be called only once.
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

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View imgLeftView;

  private View tvActionConfirmView;

  private View ivBarcodeView;

  /**
   * Required lookups throw IllegalStateException with the quoted description when an id is absent
   * or has the wrong type.
   */
  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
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
    // The confirm button and the barcode image have click handlers but no activity field, so only
    // their view is stored, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "method 'onViewClicked'");
    tvActionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_barcode, "method 'onViewClicked'");
    ivBarcodeView = view;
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
    // Nulling the target first makes a second unbind throw at the check.
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;

    // Detaching all three listeners drops their captured reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvActionConfirmView.setOnClickListener(null);
    tvActionConfirmView = null;
    ivBarcodeView.setOnClickListener(null);
    ivBarcodeView = null;
  }
}
