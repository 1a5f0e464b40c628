/*
 * Binds the SMS-code login screen's views into LoginChecknoActivity's fields and sends clicks on
 * back, get-code, agreement link and next to its single onViewClicked, which tells them apart by
 * view id. The constructor fills seven fields and attaches four debouncing click listeners,
 * keeping its own reference to each clicked view. unbind clears the fields and the listeners, and
 * may only be called once.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

public class LoginChecknoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any later unbind throw.
   */
  private LoginChecknoActivity target;

  /**
   * This and the three view references below exist only so unbind can detach the four click
   * listeners.
   */
  private View viewImgLeft;

  private View viewGetCheckno;

  private View viewLink;

  private View viewActionNext;

  /**
   * Every lookup is required, so a layout missing one of these ids fails at bind time through
   * Butter Knife's Utils. findRequiredView followed by castView is used where a view is both a
   * field and a click source; a view that is only a field uses findRequiredViewAsType.
   */
  @UiThread
  public LoginChecknoActivity_ViewBinding(final LoginChecknoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing-view error can
    // point at what depends on the id.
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
    target.etCheckno = Utils.findRequiredViewAsType(source, R.id.et_checkno, "field 'etCheckno'", EditText.class);
    // tv_get_checkno also shows the countdown. A disabled view gets no clicks, so this listener
    // only fires while showCountdown leaves it enabled.
    view = Utils.findRequiredView(source, R.id.tv_get_checkno, "field 'tvGetCheckno' and method 'onViewClicked'");
    target.tvGetCheckno = Utils.castView(view, R.id.tv_get_checkno, "field 'tvGetCheckno'", TextView.class);
    viewGetCheckno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement checkbox is bound as a field only; it gets no click listener here.
    target.ctvAgree = Utils.findRequiredViewAsType(source, R.id.ctv_agree, "field 'ctvAgree'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvActionNext is enabled or disabled by afterTextChanged in the activity, so its clicks reach
    // onViewClicked only when the code field holds six characters.
    view = Utils.findRequiredView(source, R.id.tv_action_next, "field 'tvActionNext' and method 'onViewClicked'");
    target.tvActionNext = Utils.castView(view, R.id.tv_action_next, "field 'tvActionNext'", TextView.class);
    viewActionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overriding subclasses must call this, or the four listeners stay attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    LoginChecknoActivity target = this.target;
    // The target is read into a local and the field is nulled before clearing, so a repeated
    // unbind throws instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.etCheckno = null;
    target.tvGetCheckno = null;
    target.ctvAgree = null;
    target.tvLink = null;
    target.tvActionNext = null;

    // Detaching each listener removes the reference back to the activity held by the anonymous
    // listener.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewGetCheckno.setOnClickListener(null);
    viewGetCheckno = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
  }
}
