/*
 * Binds an IdentityAuthActivity's views from a layout root and routes clicks to its onViewClicked.
 * Eight views are assigned to activity fields. Four views get click listeners: img_left,
 * tv_action_next, ll_idcard and ll_face, the same ids the activity's switch handles. The clicked
 * views are kept here so unbind can remove their listeners before clearing everything.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private IdentityAuthActivity target;

  private View viewImgLeft;

  private View viewActionNext;

  private View viewFace;

  private View viewIdcard;

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the description, so layout and activity must stay in step.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // Each listener forwards to the same onViewClicked, which branches on the view id; the
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.sdvIdcard = Utils.findRequiredViewAsType(source, R.id.sdv_idcard, "field 'sdvIdcard'", SimpleDraweeView.class);
    target.sdvFace = Utils.findRequiredViewAsType(source, R.id.sdv_face, "field 'sdvFace'", SimpleDraweeView.class);
    // tv_action_next is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_action_next, "field 'tvActionNext' and method 'onViewClicked'");
    target.tvActionNext = Utils.castView(view, R.id.tv_action_next, "field 'tvActionNext'", TextView.class);
    viewActionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdcardStatus = Utils.findRequiredViewAsType(source, R.id.tv_idcard_status, "field 'tvIdcardStatus'", TextView.class);
    target.tvFaceStatus = Utils.findRequiredViewAsType(source, R.id.tv_face_status, "field 'tvFaceStatus'", TextView.class);
    // The two row layouts have no fields on the activity; they are looked up only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'onViewClicked'");
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face, "method 'onViewClicked'");
    viewFace = view;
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
    IdentityAuthActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a destroyed layout.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.sdvIdcard = null;
    target.sdvFace = null;
    target.tvActionNext = null;
    target.tvIdcardStatus = null;
    target.tvFaceStatus = null;

    // Listeners reference the activity, so each is detached before the stored view is dropped.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
  }
}
