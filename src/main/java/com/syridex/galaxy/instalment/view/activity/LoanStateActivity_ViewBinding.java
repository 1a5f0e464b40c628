/*
 * Binds LoanStateActivity's eight view fields from the inflated layout and routes clicks on
 * img_left, tv_action_next and img_right to the one onViewClicked, which tells them apart by id.
 * img_right has no field, so it is looked up only to attach a listener. Every lookup is required
 * and fails on a missing id. unbind clears the fields and all three listeners, and it can run only
 * once.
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

public class LoanStateActivity_ViewBinding implements Unbinder {

    private LoanStateActivity target;

    /**
     * The three click-bound views are kept so unbind can remove exactly the listeners set in the
     * constructor.
     */
    private View imgLeftView, imgRightView, actionNextView;

    @UiThread
    public LoanStateActivity_ViewBinding(final LoanStateActivity target, View source) {

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivStateImg = Utils.findRequiredViewAsType(source, R.id.iv_state_img, "field 'ivStateImg'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Bound as a plain View without a cast, matching the View type of the field.
        target.llLoanInfo = Utils.findRequiredView(source, R.id.ll_loan_info, "field 'llLoanInfo'");
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);

        // Found and cast in two steps rather than with findRequiredViewAsType, because the raw
        // view is also needed for the listener.
        view = Utils.findRequiredView(source, R.id.tv_action_next, "field 'tvActionNext' and method 'onViewClicked'");
        target.tvActionNext = Utils.castView(view, R.id.tv_action_next, "field 'tvActionNext'", TextView.class);
        actionNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

                // The layout must contain img_right even though the activity holds no field for
                // it, since findRequiredView fails otherwise.
                view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
                imgRightView = view;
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

        LoanStateActivity target = this.target;
        // Nulling target right after this check makes a second unbind throw instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvTitle = null;
        target.ivStateImg = null;
        target.tvDesc = null;
        target.llLoanInfo = null;
        target.tvMoney = null;
        target.tvDeadline = null;
        target.tvActionNext = null;

        // Each listener is detached from the same view it was set on, so a click arriving after
        // unbind no longer reaches the activity.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        actionNextView.setOnClickListener(null);
        actionNextView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }

}
