/*
 * Shows the membership-fee confirmation page. init colours the header from the presenter's scene,
 * wires three protocol links to URLs from string resources and asks the presenter for the fee
 * info, which returns through showMoneyInfo. The confirm button submits only once the fee text is
 * filled; an empty fee triggers a reload instead. The presenter drives the rest through
 * setConfirmEnabled and goNext, and both goNext and back navigation start another screen and then
 * finish this activity.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.MemberMoneyInfoResult;
import com.syridex.galaxy.instalment.listener.InsuranceProtocolClick;
import com.syridex.galaxy.instalment.presenter.AgreedMemberPresenter;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.IAgreeMemberView;
import com.msxiaodai.galaxywallet.R;

public class AgreeMembersActivity extends HimiBaseActivity implements IAgreeMemberView {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.agree_members_tv_available)
    TextView tvAvailable;
    @BindView(R.id.agree_members_sdv_scene)
    SimpleDraweeView sdvScene;
    @BindView(R.id.agree_members_rl_loan_layout)
    RelativeLayout rlLoanLayout;
    @BindView(R.id.agree_members_tv_insurance_money)
    TextView member_money;
    @BindView(R.id.agree_members_ctv_agree)
    CheckedTextView tv_checked;
    @BindView(R.id.agree_members_tv_clause_protocol)
    TextView tv_clause_protocol;
    @BindView(R.id.agree_members_tv_desc_protocol)
    TextView tv_desc_protocol;
    @BindView(R.id.agree_members_tv_proxy_protocol)
    TextView tv_proxy_protocol;
    @BindView(R.id.agree_members_tv_action_confirm)
    TextView tv_action_confirm;
    /**
     * Captured on the first confirm click and used by setConfirmEnabled, so the presenter's
     * enabling or disabling has no effect before that click.
     */
    private View confirmView;
    private AgreedMemberPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agree_members_money;
    }

    @Override
    protected void init() {
        tvTitle.setText("会员费说明");
        // Must exist before the next line, which reads the scene from it.
        presenter = new AgreedMemberPresenter(this, this);
        applyScene(presenter.getScene());
        tv_proxy_protocol.setOnClickListener(new InsuranceProtocolClick(this, getString(R.string.group_insurance_agreement_url)));
        tv_clause_protocol.setOnClickListener(new InsuranceProtocolClick(this, getString(R.string.group_insurance_entry_url)));
        tv_desc_protocol.setOnClickListener(new InsuranceProtocolClick(this, getString(R.string.group_insurance_instructions_url)));
        presenter.loadMemberMoneyInfo();
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.img_left, R.id.agree_members_ctv_agree, R.id.agree_members_tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.agree_members_ctv_agree:
                // CheckedTextView does not flip its own state on click, so the toggle is done here
                // and the confirm button follows the new checked state.
                tv_checked.setChecked(!tv_checked.isChecked());
                tv_action_confirm.setEnabled(tv_checked.isChecked());
                break;
            case R.id.agree_members_tv_action_confirm:
                if (confirmView == null) confirmView = view;
                // An empty fee text means the fee info has not been shown yet, so the info is
                // fetched again instead of submitting.
                if (TextUtils.isEmpty(member_money.getText().toString())) presenter.loadMemberMoneyInfo();
                else presenter.submit();
                break;
        }
    }

    @Override
    public void showMoneyInfo(MemberMoneyInfoResult bean) {
        // Both amounts are divided by 100 before the unit suffix is appended.
        tvAvailable.setText(bean.getLeft_quota() / 100 + "元");
        member_money.setText(bean.getHy_fee() / 100 + "元");
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        if (confirmView != null) confirmView.setEnabled(enabled);
    }

    @Override
    public void goNext() {
        // Finishing after starting the next screen keeps this page off the back stack.
        startActivity(IntentProvider.loanStateIntent(6, null, null));
        finish();
    }


    private void applyScene(Config.SceneBean bean) {
        // A null scene keeps the layout defaults. Otherwise the scene color is prefixed with '#'
        // for Color.parseColor, which throws IllegalArgumentException on a malformed value, and
        // the layout background must be a GradientDrawable for the cast to succeed.
        if (bean == null) return;
        ((GradientDrawable) rlLoanLayout.getBackground()).setColor(Color.parseColor(TextUtils.concat("#", bean.getColor()).toString()));
        HimiImageLoader.loadImage(bean.getPic(), sdvScene);
    }

    @Override
    public void onBackPressed() {
        // Back opens the screen from getBackIntent and closes this one, instead of only popping
        // the activity.
        startActivity(IntentProvider.getBackIntent());
        finish();
    }


}
