/*
 * Wires CheckNoActivity's views to its fields and sends clicks on the back image, get-code text
 * and next text to its onViewClicked. Each view is looked up by id under source and cast to its
 * field's type. The three clickable ones are also kept here so unbind can remove their listeners.
 * unbind may be called once: it nulls target before anything else, so a second call throws
 * IllegalStateException, then clears the activity's five bound fields and detaches the listeners.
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

public class CheckNoActivity_ViewBinding implements Unbinder {
  private CheckNoActivity target;

  private View imgLeftView;

  private View tvGetChecknoView;

  private View tvActionNextView;

  /**
   * Must run on the UI thread after the layout holding all five ids has been inflated; any missing
   * id makes the required lookups throw.
   */
  @UiThread
  public CheckNoActivity_ViewBinding(final CheckNoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etCheckno gets no listener here; the activity attaches its own TextWatcher in init.
    target.etCheckno = Utils.findRequiredViewAsType(source, R.id.et_checkno, "field 'etCheckno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_checkno, "field 'tvGetCheckno' and method 'onViewClicked'");
    target.tvGetCheckno = Utils.castView(view, R.id.tv_get_checkno, "field 'tvGetCheckno'", TextView.class);
    tvGetChecknoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_next, "field 'tvActionNext' and method 'onViewClicked'");
    target.tvActionNext = Utils.castView(view, R.id.tv_action_next, "field 'tvActionNext'", TextView.class);
    tvActionNextView = view;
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
    CheckNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding marked as cleared even if a later step in this
    // method fails.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.etCheckno = null;
    target.tvGetCheckno = null;
    target.tvActionNext = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvGetChecknoView.setOnClickListener(null);
    tvGetChecknoView = null;
    tvActionNextView.setOnClickListener(null);
    tvActionNextView = null;
  }
}
