/*
 * Connects the views of CardTwoActivity's layout to its fields and sends clicks on the back image,
 * get-code text and confirm text to its onViewClicked. The constructor looks up each view by id
 * under source, casts it to the field's type and stores it on target. The three clickable views
 * are also kept here so unbind can detach their listeners. unbind may run only once after
 * construction: it clears target first, so a second call throws IllegalStateException, then nulls
 * every bound field and removes the listeners.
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

public class CardTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the binding as already cleared.
   */
  private CardTwoActivity target;

  private View imgLeftView;

  private View tvGetChecknoView;

  private View tvActionConfirmView;

  @UiThread
  public CardTwoActivity_ViewBinding(final CardTwoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id; the quoted text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the shared
    // onViewClicked, which tells the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tvCardno'", TextView.class);
    // tvBank and etCheckno are bound from the _two ids, so the inflated layout must define those
    // exact ids.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_two, "field 'tvBank'", TextView.class);
    target.etCheckno = Utils.findRequiredViewAsType(source, R.id.et_checkno_two, "field 'etCheckno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_checkno_two, "field 'tvGetCheckno' and method 'onViewClicked'");
    target.tvGetCheckno = Utils.castView(view, R.id.tv_get_checkno_two, "field 'tvGetCheckno'", TextView.class);
    tvGetChecknoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "field 'tvActionConfirm' and method 'onViewClicked'");
    target.tvActionConfirm = Utils.castView(view, R.id.tv_action_confirm, "field 'tvActionConfirm'", TextView.class);
    tvActionConfirmView = view;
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
    CardTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvCardno = null;
    target.tvBank = null;
    target.etCheckno = null;
    target.tvGetCheckno = null;
    target.tvActionConfirm = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvGetChecknoView.setOnClickListener(null);
    tvGetChecknoView = null;
    tvActionConfirmView.setOnClickListener(null);
    tvActionConfirmView = null;
  }
}
