/*
 * Binds MineFragment's user label and gives eleven views a debounced listener. Each listener
 * passes the clicked view to onViewClicked, which tells them apart by id. Each clickable view is
 * also kept in a field here so unbind can remove its listener. unbind clears the fragment's field
 * and all eleven references, and may run only once.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds MineFragment's user line and its entries, all routed to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the binding has been released.
   */
  private MineFragment target;

  /**
   * The user line is both a bound field and a click target.
   */
  private View viewUser;

  /**
   * Only the user line is stored on the fragment; the other ten clickable views are held only
   * here.
   */
  private View viewLoanNote;

  private View viewLoanAuth;

  private View viewIdentity;

  private View viewBindCard;

  private View viewCardTwo;

  private View viewMember;

  private View viewMessage;

  private View viewCustomer;

  private View viewAlipay;

  private View viewSetting;

  /**
   * Each id must exist in source; a missing one throws, and no view after it is bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message names the field and method,
    // so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_mine_user, "field 'tvMineUser' and method 'onViewClicked'");
    // castView checks the type, so the user line must be a TextView.
    target.tvMineUser = Utils.castView(view, R.id.tv_mine_user, "field 'tvMineUser'", TextView.class);
    viewUser = view;
    // Debouncing drops a repeat click that arrives before the first has been handled, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each entry is bound for clicks only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_mine_loan_note, "method 'onViewClicked'");
    viewLoanNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_loan_auth, "method 'onViewClicked'");
    viewLoanAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_identity, "method 'onViewClicked'");
    viewIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bind_card, "method 'onViewClicked'");
    viewBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_card_two, "method 'onViewClicked'");
    viewCardTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_member, "method 'onViewClicked'");
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_customer, "method 'onViewClicked'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_alipay, "method 'onViewClicked'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last entry. Each entry needs both a block like this and a matching release in unbind to
    // keep the two in step.
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard catches a repeated call.
    this.target = null;

    // tvMineUser is the only fragment field this binding writes.
    target.tvMineUser = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // fragment through it.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewLoanNote.setOnClickListener(null);
    viewLoanNote = null;
    viewLoanAuth.setOnClickListener(null);
    viewLoanAuth = null;
    viewIdentity.setOnClickListener(null);
    viewIdentity = null;
    viewBindCard.setOnClickListener(null);
    viewBindCard = null;
    viewCardTwo.setOnClickListener(null);
    viewCardTwo = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
