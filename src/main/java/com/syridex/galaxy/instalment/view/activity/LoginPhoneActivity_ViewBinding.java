/*
 * Binds the phone-entry login screen's back icon, title, phone field, clear icon and next button
 * to LoginPhoneActivity and sends the three clickable views' clicks to its onViewClicked. The
 * constructor fills the three fields and attaches debouncing listeners, keeping its own references
 * to the clickable views. unbind undoes both in a single allowed call.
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

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so a second call can be detected.
   */
  private LoginPhoneActivity target;

  private View viewImgLeft;

  /**
   * The clear icon and next button have no activity fields, so these references are the only way
   * unbind reaches them.
   */
  private View viewClear;

  private View viewActionNext;

  /**
   * Lookups throw through Butter Knife's Utils if an id is missing from the layout or has the
   * wrong type, so a broken layout fails at bind time.
   */
  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    viewClear = view;
    // Debouncing means a quick double tap on clear or next reaches onViewClicked only once, so
    // checkRegistered is not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_next, "method 'onViewClicked'");
    viewActionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overriding subclasses must call this so all three listeners are detached.
   */
  @CallSuper
  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Throws on a repeated call; the local copy lets this.target be cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.etPhone = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity from views that
    // may outlive it.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
  }
}
