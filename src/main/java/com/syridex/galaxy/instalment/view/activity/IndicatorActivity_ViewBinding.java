/*
 * Binds IndicatorActivity's view fields to the views in a layout by id, and sends next-button taps
 * to onViewClicked. unbind clears those fields and the listener, and it may be called only once.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

public class IndicatorActivity_ViewBinding implements Unbinder {
  private IndicatorActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View btNextView;

  @UiThread
  public IndicatorActivity_ViewBinding(final IndicatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from source or the view has the wrong type.
    target.vpInPager = Utils.findRequiredViewAsType(source, R.id.vp_inPager, "field 'vpInPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the next button cannot launch the main
    // screen twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.ivLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'ivLightDots'", ImageView.class);
    target.rlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rlDots'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpInPager = null;
    target.btNext = null;
    target.llIndicator = null;
    target.ivLightDots = null;
    target.rlDots = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
