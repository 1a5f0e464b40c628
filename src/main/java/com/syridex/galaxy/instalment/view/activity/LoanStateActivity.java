/*
 * Shows one status screen chosen by the integer state read from the intent; init sets the title,
 * image, text and button label for it. States 4, 5 and 6 also start a presenter poll. Its results
 * come back through handleOrderResult, openResultPage or handlePaymentResult, which either open a
 * follow-up page or redraw this one. initBundleData must fill the fields before init reads them.
 * Back, the left icon and the action button all start the main screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.bean.PayMemberMoneyResult;
import com.syridex.galaxy.instalment.presenter.LoanStatePresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoanStateView;
import com.msxiaodai.galaxywallet.R;

public class LoanStateActivity extends HimiBaseActivity implements ILoanStateView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state_img)
    ImageView ivStateImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_loan_info)
    View llLoanInfo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_action_next)
    TextView tvActionNext;

    /**
     * State code read from extra_int; it is 0 when the extra is absent, which reaches the default
     * case.
     */
    private int state;
    private String orderId;
    private String tips;
    private int insurance;
    private LoanStatePresenter presenter = new LoanStatePresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_state;
    }

    @Override
    protected void init() {

        String title, text, buttonText;
        buttonText = null;
        title = text = null;
        // Default image; states 2, 3 and 4 replace it and an unknown state clears it to 0.
        int res = R.drawable.img_waitting;

        imgLeft.setImageResource(R.drawable.ic_back);

        switch (state) {

            case 1:
                title = "审核中";
                // Intent tips replace the default waiting text only when they are non-empty.
                text = TextUtils.isEmpty(tips) ? "审核中，约十分钟告诉您结果" : tips;
                buttonText = "请耐心等待";
                break;
            case 2:
                title = "审核不通过";
                text = "很抱歉，您的贷款申请没有通过审核。\n保持良好的信用，请过段时间再试";
                res = R.drawable.img_fail;
                buttonText = "确定";
                break;
            case 3:
                title = "放款失败";
                res = R.drawable.img_fail;
                text = "如需帮助，请联系客服：" + getString(R.string.customer_phone);
                buttonText = "确认";
                break;
            case 4:
                title = "放款中";
                res = R.drawable.img_done;
                text = "钱已在路上，请耐心等待";
                buttonText = "返回";
                presenter.pollLoanOrder(orderId);
                break;
            case 5:
                title = "还款中";
                text = "正在查询扣款结果，请稍等";
                buttonText = "返回";

                presenter.pollPayOrder(orderId);
                break;
            case 6:
                title = "会员费支付中";
                text = "正在提交支付信息，请您耐心等待";
                buttonText = "返回";

                presenter.pollMemberPayment();
                break;
            default:
                // For an unknown state every text stays null and res is 0, so the screen shows no
                // title, image, description or button label.
                res = 0;
                break;
        }

        tvTitle.setText(title);
        ivStateImg.setImageResource(res);
        tvDesc.setText(text);
        tvActionNext.setText(buttonText);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // State 4 asks for a poll on every resume as well as once from init.
        if (state == 4)
            presenter.pollLoanOrder(orderId);
    }

    @Override
    protected void initBundleData() {

        Intent intent = getIntent();
        // Missing extras default to 0 for the ints and null for the strings.
        state = intent.getIntExtra("extra_int", 0);
        orderId = intent.getStringExtra("extra_id");
        tips = intent.getStringExtra("extra_tips");
        insurance = intent.getIntExtra("extra_insurance", 0);
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.tv_action_next})
    public void onViewClicked(View view) {

        int viewId = view.getId();

        if (viewId == R.id.img_left) {

            onBackPressed();
        } else if (viewId == R.id.img_right) {

            startActivity(IntentProvider.helpIntent());
        } else if (viewId == R.id.tv_action_next) {

            startActivity(IntentProvider.getMainIntent());
        }
    }

    @Override
    public void handleOrderResult(boolean isPaidOut, LoanOrder order) {
        if (isPaidOut)
            startActivity(IntentProvider.loanSuccessIntent(order));
        else {
            // A failed payout switches to state 3 and reruns init, so this same screen redraws
            // with the state 3 title, image and text instead of opening a new page.
            state = 3;
            init();
        }
    }

    @Override
    public void openResultPage(boolean isSuccess) {
        startActivity(IntentProvider.resultIntent(isSuccess));
        finish();
    }

    @Override
    public void handlePaymentResult(PayMemberMoneyResult data) {
        // Bank status 1 opens the success page, 2 the failure page, and any other value opens
        // nothing; the activity finishes in every case.
        if (data.getBankStatus() == 1) startActivity(IntentProvider.memberPaySuccessIntent());
        else if (data.getBankStatus() == 2) startActivity(IntentProvider.memberPayFailIntent());

        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Only in state 1 does stopping start the main screen, and the activity itself is not
        // finished here.
        if (state == 1)
            startActivity(IntentProvider.getMainIntent());
    }

    @Override
    public void onBackPressed() {

        startActivity(IntentProvider.getMainIntent());
        finish();
    }

}
