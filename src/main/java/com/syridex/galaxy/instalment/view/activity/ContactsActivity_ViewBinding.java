/*
 * Wires the views of a ContactsActivity to its fields and click handling, using ButterKnife. The
 * constructor looks up thirteen views in the source tree and assigns each to a field on the
 * target. Eight of them also get a click listener, and each of those listeners forwards the
 * clicked view to the one target.onViewClicked method. unbind undoes this: it clears the target's
 * view fields and detaches the eight listeners. It may run only once per binding.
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

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. unbind sets it to null, which marks the
   * bindings as cleared, so a second unbind call throws.
   */
  private ContactsActivity target;

  /**
   * This and the other *View fields hold the clickable views only so that unbind can remove their
   * listeners later. The activity's own fields are cleared separately.
   */
  private View imgLeftView;

  private View tvFamilyView;

  private View tvFriendView;

  private View ivContactList1View;

  private View ivContactList2View;

  private View ivContactList3View;

  private View ivContactList4View;

  private View tvActionConfirmView;

  /**
   * Every lookup here is a required lookup. If an id is missing from the layout or has the wrong
   * widget type, ButterKnife throws IllegalStateException with the quoted description, so a
   * mismatch between layout and activity fails at bind time, not on first use.
   */
  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // The local variable is reused for each clickable view. The view is found once, cast into the
    // activity field, saved for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops a repeat click that arrives before ButterKnife re-enables
    // clicks. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tvFamily' and method 'onViewClicked'");
    target.tvFamily = Utils.castView(view, R.id.tv_family, "field 'tvFamily'", TextView.class);
    tvFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step. No view is kept for them, because there is no listener to remove.
    target.etContactName1 = Utils.findRequiredViewAsType(source, R.id.et_contact_name1, "field 'etContactName1'", EditText.class);
    target.etContacts1 = Utils.findRequiredViewAsType(source, R.id.et_contacts1, "field 'etContacts1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContactName2 = Utils.findRequiredViewAsType(source, R.id.et_contact_name2, "field 'etContactName2'", EditText.class);
    target.etContacts2 = Utils.findRequiredViewAsType(source, R.id.et_contacts2, "field 'etContacts2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_list1, "field 'ivContactList1' and method 'onViewClicked'");
    target.ivContactList1 = Utils.castView(view, R.id.iv_contact_list1, "field 'ivContactList1'", ImageView.class);
    ivContactList1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_list2, "field 'ivContactList2' and method 'onViewClicked'");
    target.ivContactList2 = Utils.castView(view, R.id.iv_contact_list2, "field 'ivContactList2'", ImageView.class);
    ivContactList2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_list3, "field 'ivContactList3' and method 'onViewClicked'");
    target.ivContactList3 = Utils.castView(view, R.id.iv_contact_list3, "field 'ivContactList3'", ImageView.class);
    ivContactList3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_list4, "field 'ivContactList4' and method 'onViewClicked'");
    target.ivContactList4 = Utils.castView(view, R.id.iv_contact_list4, "field 'ivContactList4'", ImageView.class);
    ivContactList4View = view;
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
    // The field is read into a local and nulled before any clearing happens. Because of this, a
    // repeated unbind fails at the null check instead of partly clearing twice.
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvFamily = null;
    target.etContactName1 = null;
    target.etContacts1 = null;
    target.tvFriend = null;
    target.etContactName2 = null;
    target.etContacts2 = null;
    target.ivContactList1 = null;
    target.ivContactList2 = null;
    target.ivContactList3 = null;
    target.ivContactList4 = null;
    target.tvActionConfirm = null;

    // The anonymous listeners capture the final target, so they are detached after the fields are
    // cleared. Otherwise views that outlive the binding would still hold the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvFamilyView.setOnClickListener(null);
    tvFamilyView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    ivContactList1View.setOnClickListener(null);
    ivContactList1View = null;
    ivContactList2View.setOnClickListener(null);
    ivContactList2View = null;
    ivContactList3View.setOnClickListener(null);
    ivContactList3View = null;
    ivContactList4View.setOnClickListener(null);
    ivContactList4View = null;
    tvActionConfirmView.setOnClickListener(null);
    tvActionConfirmView = null;
  }
}
