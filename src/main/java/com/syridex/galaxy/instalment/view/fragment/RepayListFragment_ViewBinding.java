/*
 * Connects RepayListFragment's list and empty-text fields to the views of its inflated layout, and
 * clears them again. The constructor fills both fields from source, and unbind sets them back to
 * null. unbind can run only once per binding.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.msxiaodai.galaxywallet.R;

/**
 * Binds RepayListFragment's list and its empty-list text.
 */
public class RepayListFragment_ViewBinding implements Unbinder {
  private RepayListFragment target;

  @UiThread
  public RepayListFragment_ViewBinding(RepayListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, and the
    // message names the field.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RepayListFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
    target.tvEmpty = null;
  }
}
