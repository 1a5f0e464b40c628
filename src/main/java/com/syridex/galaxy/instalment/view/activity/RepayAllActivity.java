/*
 * Shows the amounts for paying off a loan in full and submits that payment. initBundleData reads
 * the loan id from the "extra_id" intent extra, and init relies on that value. init finishes the
 * screen when the id is empty and otherwise asks the presenter to load the figures; showRepayData
 * then fills the screen from a RepayAllData. The user may change the card through the picker and
 * confirms with a pay password, either typed in InputPswDialog or handed to onPayPwdReset, and
 * both paths end in submitRepay. onRepayResult then opens a failure screen or a loan state screen.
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
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.RepayAllData;
import com.syridex.galaxy.instalment.presenter.RepayAllPresenter;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.utils.OptionsViewHelper;
import com.syridex.galaxy.instalment.view.dialog.InputPswDialog;
import com.syridex.galaxy.instalment.view.iface.IRepayAllView;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

/**
 * 提前还款
 */

public class RepayAllActivity extends HimiBaseActivity implements InputPswDialog.OnInputPswListener,
        IRepayAllView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_overdue_amount)
    TextView tvOverdueAmount;
    @BindView(R.id.tv_overdue_penalty)
    TextView tvOverduePenalty;
    @BindView(R.id.tv_repay_amount)
    TextView tvRepayAmount;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_action_repay)
    TextView tvActionRepay;

    /**
     * The same id is used to load the figures and to submit the payment.
     */
    private String extraId;
    private Dialog dialog;
    /**
     * Created with the activity as both arguments when the activity object is constructed, which
     * is before onCreate runs.
     */
    private RepayAllPresenter presenter = new RepayAllPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repay_all;
    }

    @Override
    protected void init() {
        tvTitle.setText("提前还款");
        // An empty or missing id ends the screen at once, so no load is started without an id.
        if (TextUtils.isEmpty(extraId)) {
            ToastUtils.show("数据错误");
            finish();
        } else {
            presenter.loadRepayData(extraId);
        }
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        extraId = intent.getStringExtra("extra_id");
    }


    /**
     * tv_action_repay opens the password dialog with this activity as its listener. The dialog is
     * kept in a field so onPasswordEntered, openVerifyActivity and onDestroy can dismiss it.
     */
    @OnClick({R.id.img_left, R.id.tv_action_repay, R.id.tv_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_action_repay:
                dialog = new InputPswDialog(this, this);
                dialog.show();
                break;
            case R.id.tv_bankcard:
                presenter.loadBankCards();
                break;
        }
    }

    @Override
    public void showCardNames(final List<String> bankNames) {
        // The label currently shown is mapped back to an index so the picker opens on the card
        // that is already chosen.
        String bankName = tvBankcard.getText().toString();
        int selectIndex = presenter.indexOfBankName(bankName);
        OptionsViewHelper viewHelper = OptionsViewHelper.getInstance();
        viewHelper.showPicker(this, "银行卡", bankNames, selectIndex, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker index and the label are updated together: the index goes to the
                // presenter and the label is what submitRepay later sends. For example, with the
                // names [A, B], picking 1 passes 1 to the presenter and shows B.
                presenter.setSelectedIndex(options1);
                tvBankcard.setText(bankNames.get(options1));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the password dialog and the picker from OptionsViewHelper.getInstance() are
        // dismissed when the activity is destroyed.
        dismissDialog(dialog);
        OptionsViewHelper.getInstance().dismiss();
    }

    @Override
    public void showRepayData(RepayAllData data) {
        // Each amount is passed through DataFormatUtil.formatAmount before it is shown. The bank
        // name is set as given, and it becomes the picker's starting choice and the name that is
        // submitted.
        String capital = DataFormatUtil.formatAmount(data.getRepaymentPrincipal());
        tvCapital.setText(capital);

        String interest = DataFormatUtil.formatAmount(data.getRepaymentInterest());
        tvInterest.setText(interest);

        String overdueAmount = DataFormatUtil.formatAmount(data.getLateFees());
        tvOverdueAmount.setText(overdueAmount);

        String overduePenalty = DataFormatUtil.formatAmount(data.getPenalty());
        tvOverduePenalty.setText(overduePenalty);//逾期罚息

        String repayAmount = DataFormatUtil.formatAmount(data.getSum_amount());
        tvRepayAmount.setText(repayAmount);

        tvBankcard.setText(data.getBankName());
    }

    /**
     * A null order id (a failed repayment) opens the failure result screen. Any other value is
     * passed on to the loan state screen.
     */
    @Override
    public void onRepayResult(String yborderId) {
        if (yborderId == null) {
            startActivity(IntentProvider.resultIntent(false));
        } else {
            startActivity(IntentProvider.loanStateIntent(5, yborderId, null));
        }
    }

    @Override
    public void onPayPwdReset(String payPwd) {
        submitRepay(payPwd);
    }

    /**
     * The password is submitted after the dialog is closed.
     */
    @Override
    public void onPasswordEntered(String password) {
        dismissDialog(dialog);
        submitRepay(password);
    }


    private void submitRepay(String password) {
        // The bank name sent is whatever text tvBankcard shows, set either by showRepayData or by
        // the last picker choice.
        String bankName = tvBankcard.getText().toString();
        presenter.submitRepayAll(bankName, extraId, password);
    }

    @Override
    public void openVerifyActivity() {
        // The dialog is closed before the verify screen opens. Request code 6 here must match the
        // check in onActivityResult.
        dismissDialog(dialog);
        Intent intent = IntentProvider.getVerifyPswIntent();
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 6 is handled. The returned password and SMS code go
        // to presenter.resetPayPwd; if the verify screen is cancelled, nothing is submitted.
        if (resultCode == RESULT_OK && requestCode == 6) {
            String password = data.getStringExtra("extra_psw");
            String smsCode = data.getStringExtra("extra_smscode");
            presenter.resetPayPwd(password, smsCode);
        }
    }

}
