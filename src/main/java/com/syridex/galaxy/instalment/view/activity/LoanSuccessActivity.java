/*
 * Shows the details of a paid-out loan from the LoanOrder parcelable passed as extra_bean.
 * initBundleData reads the order, and init then renders it through showOrder. Without an order
 * only the title and back icon are set. Both the back icon and the confirm button start the main
 * screen and finish this one.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoanSuccessView;
import com.msxiaodai.galaxywallet.R;

public class LoanSuccessActivity extends HimiBaseActivity implements ILoanSuccessView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_loan_layout)
    RelativeLayout rlLoanLayout;
    @BindView(R.id.sdv_scene)
    SimpleDraweeView sdvScene;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_repay_date)
    TextView tvRepayDate;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;

    /**
     * Stays null when the extra_bean extra is absent, and showOrder then leaves every detail view
     * untouched.
     */
    LoanOrder order;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_success;
    }

    @Override
    protected void init() {

        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("放款成功");

        showOrder(order);
    }

    @Override
    protected void initBundleData() {

        order = getIntent().getParcelableExtra("extra_bean");
    }

    public void showOrder(LoanOrder order) {

        if (order != null) {

            // The background is cast to GradientDrawable, so rl_loan_layout must use a
            // gradient-type drawable; tinting it recolours the whole card.
            GradientDrawable layoutDrawable = ((GradientDrawable) rlLoanLayout.getBackground());
            // getColor() is used without a leading hash, so "FF8800" becomes "#FF8800";
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            layoutDrawable.setColor(Color.parseColor(TextUtils.concat("#", order.getColor()).toString()));

            HimiImageLoader.loadImage(order.getPic(), sdvScene);
            tvMoney.setText(DataFormatUtil.formatAmount(order.getAmount()));
            tvApplyDate.setText(order.getBorrowTime());
            tvRepayDate.setText(order.getReturnTime());
            // The month count is followed by a fixed unit suffix, so a value of 6 shows the number
            // 6 plus that suffix.
            tvDuration.setText(order.getMonth() + "个月");
            tvCard.setText(order.getBankName());
            tvTransferTime.setText(order.getArrivedLatency());
        }

    }

    @Override
    public void onBackPressed() {
        startActivity(IntentProvider.getMainIntent());
        finish();
    }

    @OnClick({ R.id.img_left, R.id.tv_action_confirm })
    public void onViewClicked(View view) {

        // Both ids take the same path: start the main screen and finish.
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_action_confirm:
                onBackPressed();
                break;
        }
    }

}
