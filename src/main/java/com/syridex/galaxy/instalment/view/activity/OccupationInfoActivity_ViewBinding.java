/*
 * Links the nine view fields of OccupationInfoActivity to views under a source view. It sends taps
 * on the back icon, the occupation label, the city label and the confirm button to onViewClicked.
 * Each of those four clickable views is looked up once, cast to its field's type and kept in a
 * private field so its listener can be removed later. The text inputs get no listeners here; the
 * activity adds its own focus listeners and text watchers in init. unbind clears the fields and
 * listeners, and it works only once.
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

public class OccupationInfoActivity_ViewBinding implements Unbinder {
  private OccupationInfoActivity target;

  private View imgLeftView;
  private View tvOccupationView;
  private View tvCityView;
  private View tvActionConfirmView;

  @UiThread
  public OccupationInfoActivity_ViewBinding(final OccupationInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // The view is kept so unbind can detach its listener after the target fields are nulled.
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation' and method 'onViewClicked'");
    target.tvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound as a TextView to match the declared field type, and the activity reads it
    // only through getText.
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "field 'tvActionConfirm' and method 'onViewClicked'");
    target.tvActionConfirm = Utils.castView(view, R.id.tv_action_confirm, "field 'tvActionConfirm'", TextView.class);
    tvActionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupationInfoActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvOccupation = null;
    target.etIncome = null;
    target.etCompany = null;
    target.tvCity = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvActionConfirm = null;

    // Each anonymous listener captures the activity, so the listeners are removed before the view
    // references are dropped.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvActionConfirmView.setOnClickListener(null);
    tvActionConfirmView = null;
  }
}
