/*
 * Binds LoanNoteActivity's three view fields from the inflated layout and sends img_left clicks to
 * its no-argument onViewClicked, then clears fields and listener in unbind. Each lookup is
 * required, so a missing id fails during construction. unbind works once and throws on a second
 * call.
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
import com.nordenix.www.easyrecyclerview.EasyDefRecyclerView;

public class LoanNoteActivity_ViewBinding implements Unbinder {

    private LoanNoteActivity target;

    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View imgLeftView;

    @UiThread
    public LoanNoteActivity_ViewBinding(final LoanNoteActivity target, View source) {

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here because LoanNoteActivity.onViewClicked takes no
                // parameter.
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvLoanList = Utils.findRequiredViewAsType(source, R.id.rv_loan_list, "field 'rvLoanList'", EasyDefRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        LoanNoteActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind always reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvTitle = null;
        target.rvLoanList = null;

        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }

}
