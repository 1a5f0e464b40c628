/*
 * Collects a six-digit payment password in two steps, entered with a custom keyboard. With no
 * "extra_psw" extra, a full entry starts a second instance (request code 1) and passes it the
 * digits. That instance compares a new entry with them. On a match it returns the password with
 * RESULT_OK and finishes. On a mismatch it clears the field and shows a toast. The first instance
 * passes a successful result on to its own caller and finishes, so the caller gets the confirmed
 * password from the screen it opened.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.widget.PayPsdInputView;
import com.syridex.galaxy.instalment.widget.keyboard.CustomKeyboardView;
import com.syridex.galaxy.instalment.widget.keyboard.KhKeyboardView;
import com.msxiaodai.galaxywallet.R;

public class SetPswActivity extends HimiBaseActivity implements TextWatcher {
	@BindView(R.id.ppiv_password) PayPsdInputView ppivPassword;
	@BindView(R.id.keyboard_view) CustomKeyboardView keyboardView;
	@BindView(R.id.img_left) ImageView imgLeft;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_desc) TextView tvDesc;
	/**
	 * Digits from the first entry. Null or empty means this instance is the first step.
	 */
	private String firstPsw;

	@Override protected int getContentViewId() {
		return R.layout.activity_setpsw;
	}

	@Override protected void init() {
		imgLeft.setImageResource(R.drawable.ic_back);
		tvTitle.setText("新建支付密码");
		// The prompt depends on the step: first entry or re-entry.
		tvDesc.setText(TextUtils.isEmpty(firstPsw) ? "设置6位数字支付密码" : "再次输入6位数字支付密码");

		// Connects the custom keyboard view to the password field so key presses reach
		// ppivPassword.
		KhKeyboardView khKeyboardView = new KhKeyboardView(this, keyboardView);
		khKeyboardView.bindInput(ppivPassword);

		// The activity watches the field itself, and afterTextChanged is the only callback that
		// does any work.
		ppivPassword.addTextChangedListener(this);
	}

	@Override protected void initBundleData() {
		firstPsw = getIntent().getStringExtra("extra_psw");
	}

	@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override public void afterTextChanged(Editable editable) {
		// Nothing happens below six characters. For example, typing 123456 in the first step
		// starts the confirm screen carrying "123456".
		if (editable.length() == 6) {
			if (TextUtils.isEmpty(firstPsw)) {
				startActivityForResult(IntentProvider.getSetPswIntent(editable.toString()), 1);
			} else {
				if (editable.toString().equals(firstPsw)) {
					Intent intent = new Intent();
					intent.putExtra("extra_psw", editable.toString());
					setResult(RESULT_OK, intent);
					finish();
				} else {
					// Clearing fires afterTextChanged again with length 0, which the length check
					// ignores.
					editable.clear();
					ToastUtils.show("两次密码不一致，请重新输入");
				}
			}
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK from the confirm step closes this screen. Any other result leaves it
		// open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
