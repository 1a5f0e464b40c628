/*
 * Runs the second login step, in which the user enters a six-digit SMS code for a phone number
 * handed in through the intent extras. initBundleData reads the phone and the flag that hides the
 * agreement line, and init then applies that flag and hooks the code field. Clicks send the SMS
 * request or the login call to a LoginPresenter. The presenter reports back through the ILoginView
 * callbacks: showCountdown drives the resend button and onLoginSuccess opens the main screen.
 * Focus changes and each edit of the code field are also reported to CreditXAgent.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.creditx.xbehavior.sdk.InputContentEncoder;
import com.syridex.galaxy.instalment.Constants;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.presenter.LoginPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoginView;
import com.msxiaodai.galaxywallet.R;

public class LoginChecknoActivity extends HimiBaseActivity implements TextWatcher,
    View.OnFocusChangeListener, ILoginView {

  /**
   * These view fields are filled by LoginChecknoActivity_ViewBinding and are null after it
   * unbinds.
   */
  @BindView(R.id.img_left) ImageView imgLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.et_checkno) EditText etCheckno;
  @BindView(R.id.tv_get_checkno) TextView tvGetCheckno;
  @BindView(R.id.ctv_agree) CheckedTextView ctvAgree;
  @BindView(R.id.tv_link) TextView tvLink;
  @BindView(R.id.tv_action_next) TextView tvActionNext;

  /**
   * 手机号码
   */
  private String phone;

  /***
   * 是否隐藏协议
   */
  private boolean hideAgreement;

  private LoginPresenter presenter;

  {
    // Created in an instance initializer, so the presenter exists before any lifecycle method such
    // as init can call it.
    presenter = new LoginPresenter(this, this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_login_checkno;
  }

  @Override
  protected void init() {
    imgLeft.setImageResource(R.drawable.ic_back);
    tvTitle.setText("登录");

    // Hides both the agreement checkbox and its link together when the extra asked for it.
    // hideAgreement is set in initBundleData.
    int visibility = hideAgreement ? View.GONE : View.VISIBLE;
    ctvAgree.setVisibility(visibility);
    tvLink.setVisibility(visibility);

    // Starts the countdown only when the presenter reports it is not idle, so the resend button
    // reflects an already running timer on entry.
    if (!presenter.isCountdownIdle()) {
      presenter.startCountdown();
    }
    //输入框焦点监听
    etCheckno.setOnFocusChangeListener(this);
    //输入文字监听
    etCheckno.addTextChangedListener(this);
  }

  @Override
  protected void initBundleData() {
    Intent intent = getIntent();
    // Neither extra is checked here. A missing phone stays null and is passed as-is to sendSmsCode
    // and login. A missing flag defaults to false, so the agreement stays visible.
    phone = intent.getStringExtra("extra_phone");
    hideAgreement = intent.getBooleanExtra("extra_boolean", false);
  }

  @OnClick({ R.id.img_left, R.id.tv_get_checkno, R.id.tv_link, R.id.tv_action_next })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_left:
        onBackPressed();
        break;
      case R.id.tv_get_checkno:
        presenter.sendSmsCode(phone);
        break;
      case R.id.tv_link:
        startActivity(IntentProvider.getWebIntent(Constants.AGREEMENT_URL));
        break;
      // The code is trimmed before login. Whether the button may be tapped at all depends on the
      // raw length check in afterTextChanged.
      case R.id.tv_action_next: {
        String checkno = etCheckno.getText().toString().trim();
        presenter.login(phone, checkno);
        break;
      }
    }
  }

  @Override
  public void showRegistered(boolean isRegister) {
  }

  @Override
  public void showCountdown(Long seconds) {
    // Zero means the countdown is over, so the label is restored and the button re-enabled. For
    // example, 42 shows "42s" and disables it, so a second SMS cannot be requested mid-countdown.
    if (seconds == 0) {
      tvGetCheckno.setText("获取验证码");
      tvGetCheckno.setEnabled(true);
    } else {
      tvGetCheckno.setEnabled(false);
      tvGetCheckno.setText(seconds + "s");
    }
  }

  @Override
  public void onLoginSuccess(UserBean userBean) {
    // The user object is not used here; success simply opens the main screen.
    startActivity(IntentProvider.getMainIntent());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The raw code is passed through InputContentEncoder before reporting, so CreditXAgent
    // receives the encoded form rather than the typed digits. The event is tagged with the
    // LOGIN_PASSWORD action name.
    String text = InputContentEncoder.encode(s.toString());
    CreditXAgent.onInputContentChanged(ActionName.Input.LOGIN_PASSWORD, text);
    //设置按钮是否可点击
    tvActionNext.setEnabled(s.length() == 6);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    CreditXAgent.onInputFocusChange(ActionName.Input.LOGIN_PASSWORD, hasFocus);
  }

}
