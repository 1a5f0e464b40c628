/*
 * Connects PersonalInfoAtivity to its layout. The constructor looks up each required view in
 * source, stores the typed ones in the activity's fields and sends clicks on six views to the
 * single target.onViewClicked. unbind() reverses all of this and may run only once. Between the
 * two calls the activity and the listeners refer to each other through the references held here.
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

public class PersonalInfoAtivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value here is how a second
   * unbind() is detected.
   */
  private PersonalInfoAtivity target;

  /**
   * Each clickable view is kept only so unbind() can detach its listener. The tv_right,
   * rl_personal_info, rl_occupation and rl_contact views get no field in the activity, only a
   * click handler.
   */
  private View imgLeftView;
  private View tvActionSubmitView;
  private View tvRightView;
  private View rlPersonalInfoView;
  private View rlOccupationView;
  private View rlContactView;

  @UiThread
  public PersonalInfoAtivity_ViewBinding(PersonalInfoAtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the description text when the
    // id is absent. A layout missing any of these views therefore fails at bind time rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops a tap that arrives before the previous debounced click has
    // been re-enabled, so a quick double tap calls onViewClicked once. The activity tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBasicStates = Utils.findRequiredViewAsType(source, R.id.tv_basic_states, "field 'tvBasicStates'", TextView.class);
    target.tvOccupationStates = Utils.findRequiredViewAsType(source, R.id.tv_occupation_states, "field 'tvOccupationStates'", TextView.class);
    target.tvContactStates = Utils.findRequiredViewAsType(source, R.id.tv_contact_states, "field 'tvContactStates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_submit, "field 'tvActionSubmit' and method 'onViewClicked'");
    target.tvActionSubmit = Utils.castView(view, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    tvActionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onViewClicked'");
    rlPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'onViewClicked'");
    rlOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoAtivity target = this.target;
    // The check comes before the nulling so that a repeated unbind() throws instead of touching
    // references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvBasicStates = null;
    target.tvOccupationStates = null;
    target.tvContactStates = null;
    target.tvActionSubmit = null;

    // The listeners are removed as well as the references, so a view that outlives this binding no
    // longer calls into the released activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvActionSubmitView.setOnClickListener(null);
    tvActionSubmitView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlPersonalInfoView.setOnClickListener(null);
    rlPersonalInfoView = null;
    rlOccupationView.setOnClickListener(null);
    rlOccupationView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
  }
}
