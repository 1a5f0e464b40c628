/*
 * Shows the number and bank of the card on record, and lets the user request an SMS code and
 * submit it. CardTwoPresenter does the work and answers through showBankAllInfo, showCountdown,
 * setConfirmEnabled and onSubmitFinished. sendSmsCode takes no arguments, so the presenter decides
 * which card and mobile the code is for. The screen itself only passes on the code field.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.BankAllInfo;
import com.syridex.galaxy.instalment.presenter.CardTwoPresenter;
import com.syridex.galaxy.instalment.view.iface.ICardTwoView;
import com.msxiaodai.galaxywallet.R;

/**
 * Confirms the binding of the card on record: shows its number and bank, sends the SMS code and
 * submits it.
 */
public class CardTwoActivity extends HimiBaseActivity implements ICardTwoView {

    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_cardno) TextView tvCardno;
    @BindView(R.id.tv_bank_two) TextView tvBank;
    @BindView(R.id.et_checkno_two) EditText etCheckno;
    @BindView(R.id.tv_get_checkno_two) TextView tvGetCheckno;
    @BindView(R.id.tv_action_confirm) TextView tvActionConfirm;

    private CardTwoPresenter presenter = new CardTwoPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_two;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("确认银行卡");
        // The card details arrive later through showBankAllInfo; until then the two labels keep
        // their layout text.
        presenter.loadBindBankInfo();
        // Resumes a countdown left running by an earlier visit.
        if (!presenter.isCountdownIdle()) {
            presenter.startCountdown();
        }
    }

    @OnClick({R.id.img_left, R.id.tv_get_checkno_two, R.id.tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_get_checkno_two:
                presenter.sendSmsCode();
                break;
            case R.id.tv_action_confirm:
                // Only the trimmed code is passed; an empty code is not checked here.
                presenter.verifyBindCode(etCheckno.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        // The presenter decides when confirming is allowed; this only copies that flag onto the
        // button.
        tvActionConfirm.setEnabled(enabled);
    }

    @Override
    public void showBankAllInfo(BankAllInfo info) {
        // A null result leaves both labels as they were.
        if (info != null) {
            tvCardno.setText(info.getCardNo());
            tvBank.setText(info.getBankName());
        }
    }

    @Override
    public void onSubmitFinished(boolean success) {
        // On failure the screen stays open so the code can be entered again.
        if (success) {
            showToast("绑定成功");
            finish();
        }
    }

    @Override
    public void showCountdown(Long seconds) {
        // Zero enables the button with its first label; any other value disables it and shows, for
        // example, "30s". A null Long cannot be unboxed here.
        boolean idle = seconds == 0;
        tvGetCheckno.setEnabled(idle);
        tvGetCheckno.setText(idle ? "获取验证码" : seconds + "s");
    }
}
