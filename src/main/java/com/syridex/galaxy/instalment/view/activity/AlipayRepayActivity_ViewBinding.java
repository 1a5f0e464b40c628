/*
 * Binds AlipayRepayActivity's four view fields and sends clicks on the back arrow, the confirm
 * button and the barcode image to onViewClicked. The confirm button and the barcode have no field
 * on the activity; they are looked up only to attach listeners, and are kept here so unbind can
 * detach them. unbind nulls the bound fields, clears the three listeners, and throws if called a
 * second time.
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

public class AlipayRepayActivity_ViewBinding implements Unbinder {
  private AlipayRepayActivity target;

  private View viewImgLeft;

  private View viewConfirm;

  private View viewBarcode;

  @UiThread
  public AlipayRepayActivity_ViewBinding(final AlipayRepayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.alipay_repay_account = Utils.findRequiredViewAsType(source, R.id.alipay_repay_account, "field 'alipay_repay_account'", TextView.class);
    target.alipay_repay_customer_phone = Utils.findRequiredViewAsType(source, R.id.alipay_repay_customer_phone, "field 'alipay_repay_customer_phone'", TextView.class);
    // Only the method is named in the failure description, because this view is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_barcode, "method 'onViewClicked'");
    viewBarcode = view;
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
    AlipayRepayActivity target = this.target;
    // target is nulled before cleanup, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.alipay_repay_account = null;
    target.alipay_repay_customer_phone = null;

    // Each stored click view loses its listener so that it no longer refers to the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBarcode.setOnClickListener(null);
    viewBarcode = null;
  }
}
