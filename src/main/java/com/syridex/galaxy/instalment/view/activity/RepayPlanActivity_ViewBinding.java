/*
 * Wires RepayPlanActivity's fields to views in the given source and hooks the toolbar arrow's
 * click to onViewClicked. Each view is looked up by id through ButterKnife's Utils, so a missing
 * or wrongly typed view fails while binding rather than later. unbind undoes this and may run only
 * once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class RepayPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as released.
   */
  private RepayPlanActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View imgLeftView;

  @UiThread
  public RepayPlanActivity_ViewBinding(final RepayPlanActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.sdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'sdvScene'", SimpleDraweeView.class);
    target.rvStageList = Utils.findRequiredViewAsType(source, R.id.rv_stage_list, "field 'rvStageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanActivity target = this.target;
    // A second unbind fails loudly instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.sdvScene = null;
    target.rvStageList = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
