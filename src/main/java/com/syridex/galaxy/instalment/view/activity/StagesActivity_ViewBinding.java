/*
 * Finds StagesActivity's back image, title and stage container. A debounced click on the back
 * image goes to the no-argument onViewClicked. unbind clears the three fields and the listener,
 * and throws if called a second time.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds StagesActivity's three fields; the back image goes to onViewClicked.
 */
public class StagesActivity_ViewBinding implements Unbinder {
  private StagesActivity target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View viewImgLeft;

  @UiThread
  public StagesActivity_ViewBinding(final StagesActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException at bind time if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The container must exist in the layout, because showStages clears and fills it.
    target.llStages = Utils.findRequiredViewAsType(source, R.id.ll_stages, "field 'llStages'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.llStages = null;

    // Removes the listener, which still references the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
