/*
 * Loan application screen. It shows the available quota and defaults from signing data, and lets
 * the user pick a term, a scene and a bank card through pickers. When the amount loses focus or a
 * term is picked, the repayment plan is reloaded. Confirm works only after agreement is checked
 * and a non-empty, non-"0" amount is entered; it then asks for the pay password in a dialog, or
 * opens the set-password or verify screen. Every password path ends in applyLoan. The presenter
 * reports back through the ILoanView callbacks. navigateOnPlan decides whether a plan result also
 * opens the plan screen, and pendingView lets the presenter toggle the confirm button.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.galaxy.instalment.Constants;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.LoanResult;
import com.syridex.galaxy.instalment.bean.SigningData;
import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.presenter.LoanPresenter;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.utils.OptionsViewHelper;
import com.syridex.galaxy.instalment.view.dialog.InputPswDialog;
import com.syridex.galaxy.instalment.view.iface.ILoanView;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

public class LoanActivity extends HimiBaseActivity implements View.OnFocusChangeListener, InputPswDialog.OnInputPswListener, ILoanView {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.sdv_scene)
    SimpleDraweeView sdvScene;
    @BindView(R.id.rl_loan_layout)
    RelativeLayout rlLoanLayout;
    @BindView(R.id.et_loan_amount)
    TextView etLoanAmount;
    @BindView(R.id.tv_loan_stages)
    TextView tvLoanStages;
    @BindView(R.id.tv_loan_scene)
    TextView tvLoanScene;
    @BindView(R.id.tv_repay_plan)
    TextView tvRepayPlan;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ctv_agree)
    CheckedTextView ctvAgree;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_action_confirm)
    TextView tvActionConfirm;
    @BindView(R.id.loan_root)
    LinearLayout loan_root;

    private LoanPresenter presenter;
    private Dialog dialog;

    /**
     * Passed unchanged into both loan result intents.
     */
    private int insurance;
    /**
     * Tell the two onActivityResult cases apart: setting a new pay password, or verifying and
     * resetting one with an SMS code.
     */
    private final int pswRequestCode = 2, smsRequestCode = 3;
    /**
     * When true, showRepayPlan also opens the repayment plan screen; both reload paths set it to
     * false first.
     */
    private boolean navigateOnPlan;
    /**
     * The confirm view from the last confirm tap. It is null until the first tap, so
     * setConfirmClickable does nothing before that.
     */
    private View pendingView;

    public LoanActivity() {
        // The presenter is created in the constructor, so it exists before init runs and before
        // any callback arrives.
        presenter = new LoanPresenter(this, this);
        navigateOnPlan = false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        tvTitle.setText("借款");
        etLoanAmount.setOnFocusChangeListener(this);
        // Shows the presenter's current scene first, then requests signing data, which arrives
        // through showLoanInfo.
        showScene(presenter.getSelectedScene());
        presenter.loadSigningData();
    }

    /**
     * 显示场景
     */
    private void showScene(Config.SceneBean sceneBean) {
        if (sceneBean != null) {
            GradientDrawable drawable = (GradientDrawable) rlLoanLayout.getBackground();
            int color = Color.parseColor(TextUtils.concat("#", sceneBean.getColor()).toString());
            drawable.setColor(color);
            HimiImageLoader.loadImage(sceneBean.getPic(), sdvScene);
            tvLoanScene.setText(sceneBean.getName());
        }
    }

    @OnClick({R.id.img_left, R.id.tv_loan_scene, R.id.ctv_agree, R.id.tv_link, R.id.tv_action_confirm,
            R.id.tv_loan_stages, R.id.tv_repay_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_link:
                startActivity(IntentProvider.getWebIntent(Constants.LOAN_LINK));
                break;
            case R.id.ctv_agree:
                // Confirm stays enabled only while the agreement box is checked.
                ctvAgree.setChecked(!ctvAgree.isChecked());
                tvActionConfirm.setEnabled(ctvAgree.isChecked());
                break;
            case R.id.tv_action_confirm:
                pendingView = view;
                CreditXAgent.onClick(ActionName.Click.LOAN_INDEX_LOAN_CLICKED);
                String loanAmount = etLoanAmount.getText().toString();

                // An empty amount or exactly "0" stops here; pendingView has already been stored.
                if (TextUtils.isEmpty(loanAmount) || "0".equals(loanAmount)) {
                    break;
                }
                // Closes any earlier dialog before a new one replaces the field.
                dismissDialog(dialog);

                // With a pay password, the dialog returns it through onPasswordEntered; without
                // one, the set-password screen returns it through onActivityResult.
                if (HimiApp.userBean.isHasPayPwd()) {
                    dialog = new InputPswDialog(this, this);
                    dialog.show();
                } else {
                    startActivityForResult(IntentProvider.getSetPswIntent(null), pswRequestCode);
                }
                break;
            case R.id.tv_repay_plan:
                String amountStr = etLoanAmount.getText().toString();
                // The plan screen opens only when an amount is entered and the presenter already
                // holds a plan.
                if (TextUtils.isEmpty(amountStr))
                    break;

                if (presenter.stagesPlan != null) {
                    startActivity(IntentProvider.getRepayPlanIntent(presenter.stagesPlan));
                }
                break;
            case R.id.tv_loan_stages:
                showStagesPicker();
                break;
            case R.id.tv_loan_scene:
                showScenePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Always opens at row 0. A pick stores the index, updates the label and, if the amount
     * validates, reloads the plan without opening the plan screen.
     */
    private void showStagesPicker() {
        final List<String> stages = presenter.getStageLabels();
        OptionsViewHelper.getInstance().showPicker(this, "期数", stages, 0, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                presenter.setStageIndex(i);
                tvLoanStages.setText(stages.get(i));

                String amount = etLoanAmount.getText().toString().trim();
                if (presenter.validateAmount(amount, false, false)) {
                    navigateOnPlan = false;
                    presenter.loadStagesPlan(amount);
                }
            }
        });
    }

    private void showScenePicker() {
        final List<String> sceneNames = presenter.getSceneNames();

        // Starts at row 0, then looks for the app's selected scene by name; the first matching
        // name wins.
        int selectedIndex = 0;

        Config.SceneBean selectedScene = HimiApp.getInstance().selectedScene;
        if (selectedScene != null) {
            final int size = sceneNames.size();

            for (int i = 0; i < size; i++) {
                if (selectedScene.getName().equals(sceneNames.get(i))) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        OptionsViewHelper.getInstance().showPicker(this, "借款场景", sceneNames, selectedIndex, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                presenter.setSceneIndex(i);
                Config.SceneBean sceneBean = presenter.getScene(i);
                showScene(sceneBean);
            }
        });
    }

    @Override
    public void showCardNames(final List<String> names) {
        // Preselects the row of the bank name shown now, as given by the presenter.
        int selectedIndex = presenter.indexOfBankName(tvBank.getText().toString());
        OptionsViewHelper.getInstance().showPicker(this, "银行卡", names, selectedIndex, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                presenter.setSelectedIndex(i);
                tvBank.setText(names.get(i));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(dialog);
        OptionsViewHelper.getInstance().dismiss();
    }

    @Override
    public void showLoanInfo(SigningData data) {
        // Quota values are divided by 100 for display; a quota of 500000 shows as 5000.
        tvAvailable.setText(data.getLeftQuota() / 100 + "元");
        etLoanAmount.setText("" + (data.getLeftQuota()) / 100);
        // Labels the option at the presenter's current stage index.
        tvLoanStages.setText(data.getStageOptions().get(presenter.getStageIndex()) + "个月");
        tvRepayPlan.setText("总计应还" + DataFormatUtil.formatAmount(data.getMonth_repayment() / 100));
        tvBank.setText(data.getBindBankCard());
        // Confirm is disabled while loans are closed. Non-empty tips replace the confirm label.
        tvActionConfirm.setEnabled(!data.isClose_loan());
        if (!TextUtils.isEmpty(data.getTips())) {
            tvActionConfirm.setText(data.getTips());
        }
    }

    @Override
    public void showRepayPlan(StagesPlan plan) {
        tvRepayPlan.setText("每月应还" + DataFormatUtil.formatAmount(plan.getMonthRepayment()));
        // Insurance is handled only when the plan's insurance money is above zero.
        if (plan.getInsuranceMoney() > 0) {
            showInsurance(plan);
        }

        if (navigateOnPlan) {
            startActivity(IntentProvider.getRepayPlanIntent(plan));
        }
    }

    private void showInsurance(StagesPlan plan) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Set-password passes "extra_psw" to setPayPwd; verify passes
        // "extra_psw" and "extra_smscode" to resetPayPwd. onPayPwdSet and onPayPwdReset then
        // continue to applyLoan.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case pswRequestCode:
                    String password = data.getStringExtra("extra_psw");
                    presenter.setPayPwd(password);
                    break;
                case smsRequestCode:
                    password = data.getStringExtra("extra_psw");
                    String smsCode = data.getStringExtra("extra_smscode");
                    presenter.resetPayPwd(password, smsCode);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoanSuccess(LoanResult loanResult) {
        // Success sends code 4 with the loan id; failure sends code 3 with no id.
        startActivity(IntentProvider.getLoanResultIntent(4, loanResult.getId(), insurance));
    }

    @Override
    public void onLoanFailed() {
        startActivity(IntentProvider.getLoanResultIntent(3, null, insurance));
    }

    @Override
    public void onPayPwdSet(String payPwd) {
        applyLoan(payPwd);
    }

    @Override
    public void onPayPwdReset(String payPwd) {
        applyLoan(payPwd);
    }

    @Override
    public void setConfirmClickable(boolean enable) {
        if (pendingView != null)
            pendingView.setClickable(enable);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // unbind sets the field to null, so a late focus callback returns early.
        if (etLoanAmount == null)
            return;

        CreditXAgent.onInputFocusChange(ActionName.Input.LOAN_SUBMISSION_AMOUNT, hasFocus);

        // Losing focus validates the amount (flags false, true, unlike false, false in the term
        // picker) and reloads the plan; the cursor shows only while the field has focus.
        if (!hasFocus) {
            String amount = etLoanAmount.getText().toString().trim();
            if (presenter.validateAmount(amount, false, true)) {
                navigateOnPlan = false;
                presenter.loadStagesPlan(amount);
            }
        }
        etLoanAmount.setCursorVisible(hasFocus);
    }

    @Override
    public void onPasswordEntered(String password) {
        applyLoan(password);
    }

    /**
     * Sends the trimmed current amount with the given pay password to applyLoan.
     */
    private void applyLoan(String payPwd) {
        String loanAmount = etLoanAmount.getText().toString().trim();
        presenter.applyLoan(loanAmount, payPwd);
    }

    @Override
    public void openVerifyActivity() {
        // The verify screen's result comes back under smsRequestCode.
        startActivityForResult(IntentProvider.getVerifyPswIntent(), smsRequestCode);
    }
}
