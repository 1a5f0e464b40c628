/*
 * Shows one instalment of a loan and lets the user pay it, open the contract or the stage list, or
 * go to the pay-all screen. initBundleData reads the loan id, the overdue flag and the back flag
 * from the intent, and init uses them. init styles the header red or blue and asks the presenter
 * for either the overdue or the normal stage detail; showStageData then fills the screen from a
 * StageBean. A payment needs a password, typed in InputPswDialog or handed to repayWithPassword.
 * onRepayResult then opens a failure screen or a loan state screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syridex.base.utils.ResUtils;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.StagesData;
import com.syridex.galaxy.instalment.presenter.RepayDetailPresenter;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.utils.OptionsViewHelper;
import com.syridex.galaxy.instalment.view.dialog.InputPswDialog;
import com.syridex.galaxy.instalment.view.iface.IRepayDetailView;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

/**
 * 单期还款
 */

public class RepayDetailActivity extends HimiBaseActivity implements InputPswDialog.OnInputPswListener,
        IRepayDetailView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.syridex.corelib.R.id.title)
    TextView title;
    @BindView(R.id.tv_leave_day)
    TextView tvLeaveDay;
    @BindView(R.id.tv_repay_interest)
    TextView tvStageAmount;
    @BindView(R.id.tv_repay_date)
    TextView tvRepayDate;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.calendar_header)
    View calendarHeader;

    /**
     * From "extra_boolean". It picks the red or blue styling, the day count shown, and whether the
     * load and pay calls use the overdue presenter methods.
     */
    private boolean isOverdue;
    private String extraId;
    /**
     * Read from "extra_back" and false when the extra is absent. When it is false, back leads to
     * the main screen instead of the previous one.
     */
    private boolean allowBack;
    private Dialog dialog;
    /**
     * Request code for the verify screen. onActivityResult compares against this.requestCode
     * because its parameter has the same name.
     */
    private final int requestCode = 5;
    private RepayDetailPresenter presenter = new RepayDetailPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repay_detail;
    }

    @Override
    protected void init() {
        // A missing or empty id finishes the screen before any styling or loading is done.
        if (TextUtils.isEmpty(extraId)) {
            ToastUtils.show("数据错误");
            finish();
        } else {
            imgLeft.setImageResource(R.drawable.ic_back);
            // Both branches set the same four views, so the header colour, the day text colour and
            // the label always match the mode chosen for the load.
            if (isOverdue) {
                tvTitle.setText("已逾期");
                int color = ResUtils.getColor(R.color.red);
                calendarHeader.setBackgroundResource(R.drawable.rect_red_top_r8);
                tvLeaveDay.setTextColor(color);
                title.setText("已经逾期");
                presenter.loadOverdueStageDetail(extraId);
            } else {
                tvTitle.setText("还款");
                int color = ResUtils.getColor(R.color.blue);
                calendarHeader.setBackgroundResource(R.drawable.rect_blue_top_r8);
                tvLeaveDay.setTextColor(color);
                title.setText("距离还款还剩");
                presenter.loadStageDetail(extraId);
            }
        }
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        extraId = intent.getStringExtra("extra_id");
        isOverdue = intent.getBooleanExtra("extra_boolean", false);
        allowBack = intent.getBooleanExtra("extra_back", false);
    }

    @Override
    public void onBackPressed() {
        // When allowBack is false, the main screen is started and this one is finished, so back
        // opens the main screen rather than the previous one.
        if (allowBack) {
            super.onBackPressed();
        } else {
            startActivity(IntentProvider.getMainIntent());
            finish();
        }
    }

    @OnClick({R.id.img_left, R.id.tv_view_contract, R.id.tv_view_stages
            , R.id.tv_action_repay, R.id.tv_action_repay_all, R.id.tv_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Goes through the overridden onBackPressed, so the back icon follows the same
                // allowBack rule.
                onBackPressed();
                break;
            case R.id.tv_view_contract:
                // The contract, stage list and pay-all screens all receive the same extraId.
                startActivity(IntentProvider.getContractIntent(extraId));
                break;
            case R.id.tv_view_stages:
                startActivity(IntentProvider.getStagesIntent(extraId));
                break;
            case R.id.tv_action_repay:
                dialog = new InputPswDialog(this, this);
                dialog.show();
                break;
            case R.id.tv_bankcard:
                presenter.loadBankCards();
                break;
            case R.id.tv_action_repay_all:
                startActivity(IntentProvider.getRepayAllIntent(extraId));
                break;
        }
    }

    @Override
    public void showCardNames(final List<String> bankNames) {
        String bankName = tvBankcard.getText().toString();
        // The label currently shown is mapped back to an index so the picker opens on the card
        // that is already chosen.
        int selectIndex = presenter.indexOfBankName(bankName);
        OptionsViewHelper viewHelper = OptionsViewHelper.getInstance();
        viewHelper.showPicker(this, "选择银行卡", bankNames, selectIndex, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index goes to the presenter and the matching name to the label, which
                // submitRepay later reads.
                presenter.setSelectedIndex(options1);
                tvBankcard.setText(bankNames.get(options1));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog and the picker from OptionsViewHelper.getInstance() are dismissed when the
        // activity is destroyed.
        dismissDialog(dialog);
        OptionsViewHelper.getInstance().dismiss();
    }

    @Override
    public void showStageData(StagesData.StageBean stageBean) {
        // The day count follows isOverdue. For example, with isOverdue true and getOverdueDays()
        // returning 3, tvLeaveDay shows "3" in red; otherwise the days left are shown in blue.
        if (isOverdue) {
            tvLeaveDay.setText(String.valueOf(stageBean.getOverdueDays()));
        } else {
            tvLeaveDay.setText(String.valueOf(stageBean.getLeftDays()));
        }
        // The total repayment is formatted and shown in tvStageAmount, which is bound to the
        // tv_repay_interest id.
        String stageAmount = DataFormatUtil.formatAmount(stageBean.getTotalRepayment());
        tvStageAmount.setText(stageAmount);
        tvRepayDate.setText(stageBean.getRepaymentTime());
        // This label also sets the picker's starting choice and is the bank name that submitRepay
        // sends.
        tvBankcard.setText(stageBean.getBankName());
    }

    @Override
    public void repayWithPassword(String password) {
        // Pays with the given password directly, with no dialog.
        submitRepay(password);
    }

    @Override
    public void onRepayResult(String yborderId) {
        // A null order id opens the failure result screen; any other id is passed on to the loan
        // state screen.
        if (yborderId == null) {
            startActivity(IntentProvider.resultIntent(false));
        } else {
            startActivity(IntentProvider.loanStateIntent(5, yborderId, null));
        }
    }

    /**
     * Overdue stages pay through payOverdueWithBankCard. Both paths send the shown bank name, extraId
     * and the password.
     */
    private void submitRepay(String password) {
        String bankName = tvBankcard.getText().toString();
        if (isOverdue) {
            presenter.payOverdueWithBankCard(bankName, extraId, password);
        } else {
            presenter.payWithBankCard(bankName, extraId, password);
        }
    }

    /**
     * The dialog is closed before the password is submitted.
     */
    @Override
    public void onPasswordEntered(String password) {
        dismissDialog(dialog);
        submitRepay(password);
    }

    @Override
    public void openVerifyActivity() {
        // The dialog is closed before the verify screen is started for a result under requestCode.
        dismissDialog(dialog);
        Intent intent = IntentProvider.getVerifyPswIntent();
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for this request code is handled. The returned password and SMS
        // code go to presenter.resetPayPwd; if the verify screen is cancelled, nothing is
        // submitted.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            String password = data.getStringExtra("extra_psw");
            String smsCode = data.getStringExtra("extra_smscode");
            presenter.resetPayPwd(password, smsCode);
        }
    }
}
