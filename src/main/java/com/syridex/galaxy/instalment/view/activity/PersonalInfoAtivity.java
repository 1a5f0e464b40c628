/*
 * A hub screen that shows the status of three sections (basic info, occupation and contacts) and
 * opens each of them. Each time the screen comes into view, onResume asks the presenter for a
 * PersonalAuthStatus. showAuthStatus stores the result and sets each row's left icon and text to
 * match. A row tap opens its section through IntentProvider, passing true when that section's
 * status is submitted. The submit button is disabled when this screen was itself opened read-only,
 * and a successful submission closes the screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.BaseAuthStatus;
import com.syridex.galaxy.instalment.bean.PersonalAuthStatus;
import com.syridex.galaxy.instalment.presenter.PersonalInfoPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.IPersonalInfoView;
import com.msxiaodai.galaxywallet.R;

public class PersonalInfoAtivity extends HimiBaseActivity implements IPersonalInfoView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_basic_states)
    TextView tvBasicStates;
    @BindView(R.id.tv_occupation_states)
    TextView tvOccupationStates;
    @BindView(R.id.tv_contact_states)
    TextView tvContactStates;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;

    private PersonalInfoPresenter presenter = new PersonalInfoPresenter(this,this);
    /**
     * Stays null until the presenter's first response, and until then row taps do nothing.
     */
    private PersonalAuthStatus authStatus;
    private boolean readOnly;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initBundleData() {
        // When the extra is absent the default is false, so the submit button starts enabled.
        readOnly = getIntent().getBooleanExtra("extra_boolean", false);
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("个人信息");
        tvActionSubmit.setEnabled(!readOnly);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from a section screen refreshes the three
        // row labels.
        presenter.loadAuthStatus();
    }

    @OnClick({R.id.img_left, R.id.tv_right,R.id.rl_personal_info,R.id.rl_occupation,R.id.rl_contact,R.id.tv_action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                break;
            case R.id.rl_personal_info:
                if(authStatus != null) {
                    // The argument is true only for the submitted state, shown below as 已提交.
                    startActivity(IntentProvider.getBasicInfoIntent(authStatus.getBaseStatus() == BaseAuthStatus.STATUS_SUBMITED));
                }
                break;
            case R.id.rl_occupation:
                if(authStatus != null) {
                    startActivity(IntentProvider.getOccupationInfoIntent(authStatus.getJobStatus() == BaseAuthStatus.STATUS_SUBMITED));
                }
                break;
            case R.id.rl_contact:
                if(authStatus != null) {
                    startActivity(IntentProvider.getContactsIntent(authStatus.getContactStatus() == BaseAuthStatus.STATUS_SUBMITED));
                }
                break;
            case R.id.tv_action_submit:
                presenter.submitPersonalAuth();
                break;
        }
    }

    @Override
    public void showAuthStatus(PersonalAuthStatus authStatus) {
        this.authStatus = authStatus;
        // getCompoundDrawables returns left, top, right, bottom in that order. Index 2 is the
        // existing right-hand drawable, which is kept while the left icon is replaced.
        Drawable[] drawables = tvBasicStates.getCompoundDrawables();
        switch (authStatus.getBaseStatus()) {
            // Unsubmitted and expired both show as not yet submitted. Any other value leaves the
            // row unchanged.
            case BaseAuthStatus.STATUS_UNSUBMIT:
            case BaseAuthStatus.STATUS_EXPIRE:
                tvBasicStates.setCompoundDrawables(getEditDrawable(),null,drawables[2],null);
                tvBasicStates.setText("前往提交");
                break;
            case BaseAuthStatus.STATUS_SUBMITED:
                tvBasicStates.setCompoundDrawables(getDoneDrawable(),null,drawables[2],null);
                tvBasicStates.setText("已提交");
                break;
        }

        // The occupation row uses the same mapping, again keeping its own right-hand drawable.
        drawables = tvOccupationStates.getCompoundDrawables();
        switch (authStatus.getJobStatus()) {
            case BaseAuthStatus.STATUS_UNSUBMIT:
            case BaseAuthStatus.STATUS_EXPIRE:
                tvOccupationStates.setCompoundDrawables(getEditDrawable(),null,drawables[2],null);
                tvOccupationStates.setText("前往提交");
                break;
            case BaseAuthStatus.STATUS_SUBMITED:
                tvOccupationStates.setCompoundDrawables(getDoneDrawable(),null,drawables[2],null);
                tvOccupationStates.setText("已提交");
                break;
        }

        // The contacts row uses the same mapping.
        drawables = tvContactStates.getCompoundDrawables();
        switch (authStatus.getContactStatus()) {
            case BaseAuthStatus.STATUS_UNSUBMIT:
            case BaseAuthStatus.STATUS_EXPIRE:
                tvContactStates.setCompoundDrawables(getEditDrawable(),null,drawables[2],null);
                tvContactStates.setText("前往提交");
                break;
            case BaseAuthStatus.STATUS_SUBMITED:
                tvContactStates.setCompoundDrawables(getDoneDrawable(),null,drawables[2],null);
                tvContactStates.setText("已提交");
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Closing the screen returns to the caller once the presenter reports that the submission
        // succeeded.
        finish();
    }

    /**
     * setCompoundDrawables uses each drawable's existing bounds, so the bounds are set to the
     * minimum size here. Without them the icon would draw at zero size. A new drawable is loaded
     * on every call.
     */
    private Drawable getEditDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_edit_small);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Built the same way as the edit icon, with bounds set so setCompoundDrawables can draw it.
     */
    private Drawable getDoneDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_done_circle_small);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }
}
