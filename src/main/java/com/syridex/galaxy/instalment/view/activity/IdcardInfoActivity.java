/*
 * Lets the user review and correct identity-card details read from a scanned card. The card image
 * bytes and an IDCardInfo arrive as intent extras and prefill the image and four text fields. Name
 * and ID-number input is reported through CreditXAgent text watchers and focus callbacks. On
 * submit, the ID number and the validity term are checked. Then the edited data is either sent via
 * IdcardInfoPresenter or, if unchanged, the next step opens directly. The presenter route ends in
 * openNextPage.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.presenter.IdcardInfoPresenter;
import com.syridex.galaxy.instalment.utils.CheckUtils;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.IIdcardInfoView;
import com.msxiaodai.galaxywallet.R;

/**
 * 用户提交身份证信息界面
 */
public class IdcardInfoActivity extends HimiBaseActivity implements View.OnFocusChangeListener,
        IIdcardInfoView {
    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_idcard) SimpleDraweeView ivIdcard;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_idnum) EditText etIdnum;
    @BindView(R.id.et_address) EditText etAddress;
    /**
     * etTerm is bound as a TextView; the layout makes it an EditText so the validity can be typed.
     * Its text is read back and validated on submit.
     */
    @BindView(R.id.et_term) TextView etTerm;

    /**
     * Both values come from the intent in initBundleData. init reads them without null checks, so
     * the launcher must supply "extra_bytearray" and "extra_bean".
     */
    private byte[] idCardImage;
    private IDCardInfo idCardInfo;
    private IdcardInfoPresenter presenter = new IdcardInfoPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_idcard_info;
    }

    @Override
    protected void initBundleData() {
        idCardImage = getIntent().getByteArrayExtra("extra_bytearray");
        idCardInfo = getIntent().getParcelableExtra("extra_bean");
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("身份认证");
        // The whole byte array, offset 0 to its length, is decoded into a bitmap for the preview.
        ivIdcard.setImageBitmap(BitmapFactory.decodeByteArray(idCardImage, 0, idCardImage.length));
        etName.setText(idCardInfo.getName());
        etIdnum.setText(idCardInfo.getIdNo());
        etAddress.setText(idCardInfo.getAddress());
        etTerm.setText(idCardInfo.getExpiredDate());
        // Focus tracking is registered only on name and ID number. onFocusChange relies on that to
        // map any other id to the identity action.
        etName.setOnFocusChangeListener(this);
        etIdnum.setOnFocusChangeListener(this);
        etName.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.VERIFY_ID_NAME));
        etIdnum.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.VERIFY_ID_IDENTITY));

    }

    @OnClick({R.id.img_left, R.id.tv_action_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_action_submit:
                // Input is trimmed before validation, so leading or trailing spaces do not fail
                // the check.
                String idRaw = etIdnum.getText().toString().trim();
                if (!CheckUtils.isValidIdNumber(idRaw)) {
                    ToastUtils.show("身份证号码错误！");
                    // A failed check returns early, leaving the user on this screen with the
                    // toast. Nothing is submitted.
                    return;
                }
                String validDate = etTerm.getText().toString().trim();
                if (!CheckUtils.isValidTerm(validDate)) {
                    ToastUtils.show("身份证有效期格式不对");
                    return;
                }
                // The constructor takes ID number, address, validity term and name, in that order.
                // This differs from the on-screen field order.
                IDCardInfo newInfo = new IDCardInfo(idRaw, etAddress.getText().toString().trim(),
                        validDate, etName.getText().toString().trim());
                // Whether a network submit happens depends on IDCardInfo.equals. Unchanged data
                // skips the presenter and goes straight to the next step.
                if (!newInfo.equals(idCardInfo)) {
                    presenter.submitIdcardInfo(newInfo);
                } else {
                    startActivity(IntentProvider.getNextStepIntent());
                }
                break;
        }
    }

    @Override
    public void openNextPage() {
        startActivity(IntentProvider.getNextStepIntent());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only et_name and et_idnum register this listener, so the else branch always means the
        // ID-number field.
        CreditXAgent.onInputFocusChange(view.getId() == R.id.et_name ? ActionName.Input.VERIFY_ID_NAME :
                ActionName.Input.VERIFY_ID_IDENTITY, hasFocus);
    }
}
