/*
 * Binds SettingActivity's views and sends clicks on the toolbar arrow, the environment row and the
 * logout row to the same onViewClicked. Views with both a field and a click handler are fetched
 * once, cast, and kept so unbind can detach their listeners. The logout row has a handler but no
 * field. unbind clears the fields and the listeners and may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This field and the two below exist only so unbind can remove the listeners.
   */
  private View imgLeftView;

  private View logoutView;

  private View setTestView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not trigger back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_test, "field 'tvSetTest' and method 'onViewClicked'");
    target.tvSetTest = Utils.castView(view, R.id.tv_set_test, "field 'tvSetTest'", TextView.class);
    setTestView = view;
    // In release builds this row can still be clicked if the layout shows it, because binding does
    // not depend on the build type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // testDivider is declared as a plain View, so no cast is needed.
    target.testDivider = Utils.findRequiredView(source, R.id.test_divider, "field 'testDivider'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'tvVersion'", TextView.class);
    // tv_logout only gets a click handler. logoutView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvSetTest = null;
    target.testDivider = null;
    target.tvVersion = null;

    // All three listeners are detached, so none of these views keeps the activity reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    setTestView.setOnClickListener(null);
    setTestView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
