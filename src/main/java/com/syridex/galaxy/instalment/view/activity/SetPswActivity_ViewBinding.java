/*
 * Wires SetPswActivity's five view fields to their views in the given source. The activity has no
 * click handlers, so only typed lookups are done. Each lookup fails at bind time if the id is
 * missing or the view has another type. unbind nulls the fields and may run only once.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.galaxy.instalment.widget.PayPsdInputView;
import com.syridex.galaxy.instalment.widget.keyboard.CustomKeyboardView;
import com.msxiaodai.galaxywallet.R;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target, View source) {
    this.target = target;

    // The custom widget types are checked here, so a layout holding a plain view under this id
    // fails at once.
    target.ppivPassword = Utils.findRequiredViewAsType(source, R.id.ppiv_password, "field 'ppivPassword'", PayPsdInputView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", CustomKeyboardView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners attached, clearing the fields is all unbind has to do.
    target.ppivPassword = null;
    target.keyboardView = null;
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
