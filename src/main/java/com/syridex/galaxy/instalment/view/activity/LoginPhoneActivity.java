/*
 * Runs the first login step: it takes a phone number, asks a LoginPresenter whether it is
 * registered and then opens the SMS-code screen. A tap on next trims the input, rejects an empty
 * number with a toast and otherwise calls checkRegistered. The presenter answers through
 * showRegistered, which reads the phone kept in a field and passes it with the registration flag
 * to the next screen's intent. The other ILoginView callbacks are empty, and CreditXAgent receives
 * focus and text events for the phone field.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.presenter.LoginPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoginView;
import com.msxiaodai.galaxywallet.R;

public class LoginPhoneActivity extends HimiBaseActivity implements View.OnFocusChangeListener,
    ILoginView {

  /**
   * Filled by LoginPhoneActivity_ViewBinding and nulled by its unbind.
   */
  @BindView(R.id.img_left) ImageView imgLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.et_phone) EditText etPhone;

  /** 电话号码 */
  private String phone;

  private LoginPresenter presenter;

  {
    // Built in an instance initializer so it is ready before init or any click handler runs.
    presenter = new LoginPresenter(this, this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_login_phone;
  }

  @Override
  protected void init() {
    tvTitle.setText("登录");
    etPhone.setOnFocusChangeListener(this);
    //添加文字变换监听
    etPhone.addTextChangedListener(
        CreditXAgent.createTextWatcher(ActionName.Input.LOGIN_USER_ID));
  }

  @Override
  protected void initBundleData() {
  }

  @OnClick({ R.id.img_left, R.id.iv_clear, R.id.tv_action_next })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_left:
        onBackPressed();
        break;
      case R.id.iv_clear:
        // Clearing the text also fires the CreditXAgent watcher, so the clear shows up as an input
        // change.
        etPhone.setText("");
        break;
      case R.id.tv_action_next:
        // Stored in the field because showRegistered passes it on later.
        phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; any non-blank text, whatever its length or characters,
        // goes to the presenter.
        if (TextUtils.isEmpty(phone)) {
          ToastUtils.show("请输入手机号！");
        } else {
          presenter.checkRegistered(phone);
        }
        break;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    CreditXAgent.onInputFocusChange(ActionName.Input.LOGIN_USER_ID, hasFocus);
  }

  @Override
  public void onLoginSuccess(UserBean userBean) {}

  @Override
  public void showRegistered(boolean isRegister) {
    // If this runs before any successful next tap, phone is still null and that null is what the
    // intent receives.
    startActivity(IntentProvider.getLoginChecknoIntent(phone, isRegister));
  }

  @Override
  public void showCountdown(Long seconds) {}
}
