/*
 * Binds BasicInfoActivity2's views with Butter Knife. The constructor looks up each view by id,
 * stores it in the activity's field and attaches click handlers that forward to onViewClicked, and
 * unbind() reverses all of this. The six clickable views are also kept here so their listeners can
 * be removed later. The binding is single use: after unbind() target is null, and a second call
 * throws.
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

/**
 * Binds BasicInfoActivity2's ten fields; the back image, the four pickers and confirm go to
 * onViewClicked.
 */
public class BasicInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared.
   */
  private BasicInfoActivity2 target;
  private View viewImgLeft;
  private View viewTvEducation;
  private View viewTvActionConfirm;
  private View viewTvMarriage;
  private View viewTvCity;
  private View viewTvCar;

  @UiThread
  public BasicInfoActivity2_ViewBinding(final BasicInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // its message; castView throws when the view is not of the stated type.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so it needs no saved view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    viewTvEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "field 'tvActionConfirm' and method 'onViewClicked'");
    target.tvActionConfirm = Utils.castView(view, R.id.tv_action_confirm, "field 'tvActionConfirm'", TextView.class);
    viewTvActionConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage' and method 'onViewClicked'");
    target.tvMarriage = Utils.castView(view, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    viewTvMarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs get no listener and are not kept in a view field.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    viewTvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BasicInfoActivity2 target = this.target;
    // A second unbind() fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as used before the rest of the teardown runs.
    this.target = null;

    // Nulling the fields leaves the activity holding no view from this layout.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvEducation = null;
    target.tvActionConfirm = null;
    target.tvMarriage = null;
    target.etAddress = null;
    target.etQq = null;
    target.tvCity = null;
    target.tvCar = null;
    target.etWechat = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // handlers hold.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewTvActionConfirm.setOnClickListener(null);
    viewTvActionConfirm = null;
    viewTvMarriage.setOnClickListener(null);
    viewTvMarriage = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
  }
}
