/*
 * Collects a card number, the card's reserved mobile and an SMS code, and hands each user action
 * to CardPresenter. The presenter answers through showBankInfo, showCountdown and onBindFinished.
 * Leaving the card-number field starts a bank lookup. The bank row opens a picker of the
 * presenter's supported banks, and the chosen index is stored in the presenter. The SMS button's
 * enabled state and label are set only in showCountdown, and every text field is trimmed before it
 * reaches the presenter.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.BankInfo;
import com.syridex.galaxy.instalment.presenter.CardPresenter;
import com.syridex.galaxy.instalment.utils.OptionsViewHelper;
import com.syridex.galaxy.instalment.view.iface.ICardView;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

/**
 * Binds a debit card: card number, bank, the card's reserved mobile and the SMS code. When the
 * card number field is left, the number is looked up and its bank filled in.
 */
public class CardActivity extends HimiBaseActivity implements ICardView, View.OnFocusChangeListener {

    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_bank) TextView tvBank;
    @BindView(R.id.et_cardno) EditText etCardno;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.et_checkno) EditText etCheckno;
    @BindView(R.id.tv_get_checkno) TextView tvGetCheckno;

    /**
     * Created with the activity passed as both arguments; the bank choice and the countdown are
     * kept in the presenter, not in this screen.
     */
    private CardPresenter presenter = new CardPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("绑定银行卡");
        etCardno.setOnFocusChangeListener(this);
        // Started here so the bank names are usually ready before the bank row is tapped;
        // showBankPicker asks again if they are not.
        presenter.loadSupportBanks();
        // Resumes a countdown left running by an earlier visit.
        if (!presenter.isCountdownIdle()) {
            presenter.startCountdown();
        }
    }

    @OnClick({R.id.img_left, R.id.tv_bank, R.id.tv_get_checkno, R.id.tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_bank:
                showBankPicker();
                break;
            case R.id.tv_get_checkno:
                // Sends the trimmed card number and mobile as typed; nothing is checked here, so
                // empty fields reach the presenter.
                presenter.sendSmsCode(getCardNo(), etMobile.getText().toString().trim());
                break;
            case R.id.tv_action_confirm:
                presenter.bindCard(getCardNo(), etMobile.getText().toString().trim(),
                        etCheckno.getText().toString().trim());
                break;
        }
    }

    /**
     * Trimmed, so a number made only of spaces counts as empty in onFocusChange.
     */
    private String getCardNo() {
        return etCardno.getText().toString().trim();
    }

    private void showBankPicker() {
        // Held in a final local so the select listener below can map the picked index back to a
        // name.
        final List<String> names = presenter.getBankNames();
        // The bank list has not loaded yet: ask for it again instead of opening an empty picker.
        if (names.isEmpty()) {
            presenter.loadSupportBanks();
            return;
        }
        OptionsViewHelper.getInstance().showPicker(this, "所属银行", names, presenter.getSelectedBankIndex(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View view) {
                        // Stores the index in the presenter and shows the name at that index;
                        // picking position 2 stores 2 and shows names.get(2).
                        presenter.selectBank(i);
                        tvBank.setText(names.get(i));
                    }
                });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A lookup starts only when focus leaves the field and the number is non-empty; gaining
        // focus, or leaving the field blank, does nothing.
        if (!hasFocus && !TextUtils.isEmpty(getCardNo())) {
            presenter.queryBankInfo(getCardNo());
        }
    }

    @Override
    public void showBankInfo(BankInfo bankInfo) {
        // A null result keeps the bank label already shown, including one picked by hand.
        if (bankInfo != null) {
            tvBank.setText(bankInfo.getBankName());
        }
    }

    @Override
    public void onBindFinished(boolean success) {
        if (success) {
            showToast("绑定成功");
            finish();
        }
    }

    @Override
    public void showCountdown(Long seconds) {
        // Zero enables the button with its first label; any other value disables it and shows the
        // seconds, so 42 gives "42s". The Long is unboxed here, so it must not be null.
        boolean idle = seconds == 0;
        tvGetCheckno.setEnabled(idle);
        tvGetCheckno.setText(idle ? "获取验证码" : seconds + "s");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker belongs to a shared helper rather than to this activity, so it is dismissed
        // here when the activity is destroyed.
        OptionsViewHelper.getInstance().dismiss();
    }
}
