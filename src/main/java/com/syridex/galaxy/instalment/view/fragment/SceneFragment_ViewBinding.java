/*
 * Connects SceneFragment's tvUser and llScenes fields to the inflated views, and routes taps on
 * tv_user to onViewClicked. The tv_user view is also kept in viewUser, so that unbind can remove
 * its click listener as well as nulling both fields. unbind can run only once, and a second call
 * throws.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds SceneFragment's two fields; a tap on the user line goes to onViewClicked.
 */
public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  private View viewUser;

  @UiThread
  public SceneFragment_ViewBinding(final SceneFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewUser = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted past the
    // first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llScenes = Utils.findRequiredViewAsType(source, R.id.ll_scenes, "field 'llScenes'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.llScenes = null;

    // Removing the listener stops a late tap from calling onViewClicked on a fragment whose view
    // fields have already been nulled.
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
