/*
 * Shows the offline repayment page, with the back arrow and title set in init. A barcode tap opens
 * the barcode screen, while the back arrow and the confirm button both leave through
 * onBackPressed.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.msxiaodai.galaxywallet.R;

public class AlipayRepayActivity extends HimiBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.alipay_repay_account)
    TextView alipay_repay_account;
    @BindView(R.id.alipay_repay_customer_phone)
    TextView alipay_repay_customer_phone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alipayrepay;
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("线下还款");
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.img_left, R.id.tv_action_confirm, R.id.iv_barcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_barcode:
                startActivity(IntentProvider.getBarcodeIntent(1));
                break;
            // Both img_left and tv_action_confirm land here, so confirming only closes the page.
            default:
                onBackPressed();
                break;
        }
    }
}
