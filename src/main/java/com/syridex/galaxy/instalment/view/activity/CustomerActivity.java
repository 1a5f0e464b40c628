/*
 * Shows the contact-customer-service screen with a back arrow and a title. Tapping the barcode
 * image opens the barcode screen, and the other bound clickable views close this screen.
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

/**
 * 用户联系时界面
 */
public class CustomerActivity extends HimiBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("联系客服");
    }

    @OnClick({R.id.img_left, R.id.iv_barcode, R.id.tv_action_confirm
    })
    public void onViewClicked(View view) {
        // Only iv_barcode is handled explicitly. It starts the barcode intent with argument 0. The
        // default branch covers both img_left and tv_action_confirm, so the confirm button also
        // acts as back.
        switch (view.getId()) {
            case R.id.iv_barcode:
                startActivity(IntentProvider.getBarcodeIntent(0));
                break;
            default:
                onBackPressed();
                break;
        }
    }
}
