/*
 * Binds RepayResultActivity's views and routes clicks on the toolbar arrow and the action button
 * to the same onViewClicked. Views that have both a field and a click handler are found once,
 * cast, and kept in a field so unbind can detach their listeners. The other views are only found
 * and typed. unbind clears the fields and listeners and may run only once.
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

public class RepayResultActivity_ViewBinding implements Unbinder {
  private RepayResultActivity target;

  /**
   * Kept so unbind can remove the arrow's click listener.
   */
  private View imgLeftView;

  /**
   * Kept so unbind can remove the action button's listener.
   */
  private View actionNextView;

  @UiThread
  public RepayResultActivity_ViewBinding(final RepayResultActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, because it is reused both for the typed field and for
    // setting the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, which matches the onViewClicked(View) signature.
        target.onViewClicked(v);
      }
    });
    // These views have no click handlers, so a single typed lookup is enough.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStateImg = Utils.findRequiredViewAsType(source, R.id.iv_state_img, "field 'ivStateImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Same pattern as the arrow: find, cast, remember, attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_action_next, "field 'tvActionNext' and method 'onViewClicked'");
    target.tvActionNext = Utils.castView(view, R.id.tv_action_next, "field 'tvActionNext'", TextView.class);
    actionNextView = view;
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
    RepayResultActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.ivStateImg = null;
    target.tvDesc = null;
    target.tvActionNext = null;

    // Both listeners are cleared, so neither view keeps a reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
