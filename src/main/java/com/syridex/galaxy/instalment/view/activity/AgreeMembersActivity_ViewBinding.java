/*
 * Binds AgreeMembersActivity's view fields from a source view and routes clicks on the back arrow,
 * the agree check and the confirm button to onViewClicked. The constructor looks up each view by
 * id and fails with the quoted field description if a view is missing or has another type. The
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind also
 * nulls every bound field on the activity, and it may run only once.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.msxiaodai.galaxywallet.R;

public class AgreeMembersActivity_ViewBinding implements Unbinder {
  private AgreeMembersActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View viewImgLeft;

  private View viewAgree;

  private View viewConfirm;

  @UiThread
  public AgreeMembersActivity_ViewBinding(final AgreeMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending
    // in the same main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call; a wrong type fails with the
    // field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.agree_members_tv_available, "field 'tvAvailable'", TextView.class);
    target.sdvScene = Utils.findRequiredViewAsType(source, R.id.agree_members_sdv_scene, "field 'sdvScene'", SimpleDraweeView.class);
    target.rlLoanLayout = Utils.findRequiredViewAsType(source, R.id.agree_members_rl_loan_layout, "field 'rlLoanLayout'", RelativeLayout.class);
    target.member_money = Utils.findRequiredViewAsType(source, R.id.agree_members_tv_insurance_money, "field 'member_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_members_ctv_agree, "field 'tv_checked' and method 'onViewClicked'");
    target.tv_checked = Utils.castView(view, R.id.agree_members_ctv_agree, "field 'tv_checked'", CheckedTextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_clause_protocol = Utils.findRequiredViewAsType(source, R.id.agree_members_tv_clause_protocol, "field 'tv_clause_protocol'", TextView.class);
    target.tv_desc_protocol = Utils.findRequiredViewAsType(source, R.id.agree_members_tv_desc_protocol, "field 'tv_desc_protocol'", TextView.class);
    target.tv_proxy_protocol = Utils.findRequiredViewAsType(source, R.id.agree_members_tv_proxy_protocol, "field 'tv_proxy_protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_members_tv_action_confirm, "field 'tv_action_confirm' and method 'onViewClicked'");
    target.tv_action_confirm = Utils.castView(view, R.id.agree_members_tv_action_confirm, "field 'tv_action_confirm'", TextView.class);
    viewConfirm = view;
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
    AgreeMembersActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvAvailable = null;
    target.sdvScene = null;
    target.rlLoanLayout = null;
    target.member_money = null;
    target.tv_checked = null;
    target.tv_clause_protocol = null;
    target.tv_desc_protocol = null;
    target.tv_proxy_protocol = null;
    target.tv_action_confirm = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
