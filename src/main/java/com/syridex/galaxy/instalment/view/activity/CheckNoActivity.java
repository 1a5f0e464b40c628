/*
 * Screen where the user enters a six-character SMS code, asks for a new one and verifies it.
 * CheckNoPresenter does the sending, verifying and countdown, and reports back through
 * showCountdown, which drives the resend button, and onCheckResult, which carries the verification
 * outcome. A valid code opens the password-setting screen with request code 0. When that screen
 * returns RESULT_OK, the verified code is added to its result Intent under extra_smscode and
 * handed back to this screen's caller.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.CheckSmsResult;
import com.syridex.galaxy.instalment.presenter.CheckNoPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ICheckNoView;
import com.msxiaodai.galaxywallet.R;

public class CheckNoActivity extends HimiBaseActivity implements TextWatcher, ICheckNoView {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_checkno)
    EditText etCheckno;
    @BindView(R.id.tv_get_checkno)
    TextView tvGetCheckno;
    @BindView(R.id.tv_action_next)
    TextView tvActionNext;

    private CheckNoPresenter presenter = new CheckNoPresenter(this, this);
    /**
     * Saved at the last verify click so onActivityResult can return the same code after the
     * password screen closes.
     */
    private String smsCode;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_checkno;
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("验证码");
        etCheckno.addTextChangedListener(this);
        if (!presenter.isCountdownIdle()){
            presenter.startCountdown();
        }
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.img_left, R.id.tv_get_checkno, R.id.tv_action_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                this.onBackPressed();
                break;

            case R.id.tv_get_checkno:
                presenter.sendSmsCode();
                break;

            case R.id.tv_action_next:
                // trim removes surrounding whitespace, so the code sent for verification can be
                // shorter than the six characters that enabled the button, e.g. " 12345" becomes
                // "12345".
                smsCode = etCheckno.getText().toString().trim();
                presenter.verifySmsCode(smsCode);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly six characters, e.g. 123456, enable the next button; 12345 or 1234567 disable it
        // again after every edit.
        if (s.length() == 6) {
            tvActionNext.setEnabled(true);
        } else {
            tvActionNext.setEnabled(false);
        }
    }

    @Override
    public void showCountdown(Long seconds) {

        // Zero means the countdown has ended, so the button is re-enabled with its default label;
        // any other value, e.g. 42, shows "42s" and keeps it disabled.
        boolean idle = seconds == 0;
        tvGetCheckno.setEnabled(idle);
        if (idle) {
            tvGetCheckno.setText("获取验证码");
        } else {
            tvGetCheckno.setText(seconds + "s");
        }
    }

    @Override
    public void onCheckResult(CheckSmsResult checkSmsResult) {
        if (checkSmsResult.isValid()){
            Intent intent = IntentProvider.getSetPswIntent(null);
            // Request code 0 is the value onActivityResult checks to recognise the password
            // screen's return.
            startActivityForResult(intent,0);
        }else {
            ToastUtils.show("验证码错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0){
            // data is the Intent the password screen returned; the code is added to it so the
            // caller receives both in one result.
            data.putExtra("extra_smscode",smsCode);
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
