/*
 * Binds an IdcardInfoActivity's views and clicks to a layout root, and unbind undoes both. The
 * constructor looks up each required id in the source view and assigns it to the matching activity
 * field. It routes clicks on img_left and tv_action_submit to the activity's single onViewClicked.
 * Those two clickable views are kept here so unbind can detach their listeners. unbind may run
 * only once; it clears the fields and drops the activity reference.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class IdcardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private IdcardInfoActivity target;

  private View viewImgLeft;

  private View viewActionSubmit;

  @UiThread
  public IdcardInfoActivity_ViewBinding(final IdcardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout change fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    // The same looked-up view both fills imgLeft and receives the click listener below, so the
    // lookup is not repeated.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not trigger two back
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", SimpleDraweeView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdnum = Utils.findRequiredViewAsType(source, R.id.et_idnum, "field 'etIdnum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // etTerm is declared as a TextView, so castView accepts any TextView subclass at this id, not
    // just an EditText.
    target.etTerm = Utils.findRequiredViewAsType(source, R.id.et_term, "field 'etTerm'", TextView.class);
    // The submit view has no field on the activity; it is only looked up to attach the listener
    // and is kept solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_action_submit, "method 'onViewClicked'");
    viewActionSubmit = view;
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
    IdcardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views that belong to a torn-down layout.
    target.imgLeft = null;
    target.tvTitle = null;
    target.ivIdcard = null;
    target.etName = null;
    target.etIdnum = null;
    target.etAddress = null;
    target.etTerm = null;

    // The listeners capture the activity, so they are removed to keep the views from keeping it
    // reachable.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewActionSubmit.setOnClickListener(null);
    viewActionSubmit = null;
  }
}
