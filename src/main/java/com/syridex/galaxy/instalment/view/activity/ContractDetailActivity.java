/*
 * Shows the details of one contract. The contract id comes from the launching intent, and init
 * asks ContractPresenter to load it. The presenter hands the result back through the IContractView
 * method showContractData, which fills the base-info and bill-info text views. The back arrow
 * leaves the screen, and the stages button opens the stages screen for the same id. init relies on
 * initBundleData having set contractId first.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.ContractData;
import com.syridex.galaxy.instalment.presenter.ContractPresenter;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.IContractView;
import com.msxiaodai.galaxywallet.R;

public class ContractDetailActivity extends HimiBaseActivity implements IContractView {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The label a value lands in is decided by the id in each annotation, not by the field name.
     * For example, tvOrderNo is bound to R.id.tv_stage_num, and showContractData writes the
     * contract id there.
     */
    @BindView(R.id.tv_stage_num)
    TextView tvOrderNo;
    @BindView(R.id.tv_repay_date)
    TextView tvCategory;
    @BindView(R.id.tv_repay_capital)
    TextView tvLoanAmount;
    @BindView(R.id.tv_repay_interest)
    TextView tvStageCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_repay)
    TextView tvTotalRepay;
    @BindView(R.id.tv_loan_balance)
    TextView tvLoanBalance;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_total_repayment)
    TextView tvTotalRepayment;
    @BindView(R.id.tv_overdue_amount)
    TextView tvOverdueAmount;
    @BindView(R.id.tv_overdue_penalty)
    TextView tvOverduePenalty;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Built during construction, before any lifecycle method runs, with this activity passed as
     * both arguments.
     */
    private ContractPresenter presenter = new ContractPresenter(this, this);
    private String contractId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initBundleData() {
        // Null when the intent carries no "extra_id". init checks for this before any load.
        contractId = getIntent().getStringExtra("extra_id");
    }

    @Override
    protected void init() {
        tvTitle.setText("合同详情");
        // TextUtils.isEmpty treats both null and "" as empty. In either case the user sees a
        // toast, the activity finishes, and no load request is made.
        if (TextUtils.isEmpty(contractId)) {
            ToastUtils.show("数据错误");
            finish();
        } else {
            presenter.loadContract(contractId);
        }
    }

    @OnClick({R.id.img_left, R.id.tv_view_stages})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_view_stages:
                // Reuses the id this screen was opened with, so the stages shown belong to the
                // same contract.
                startActivity(IntentProvider.getStagesIntent(contractId));
                break;
        }
    }

    @Override
    public void showContractData(ContractData data) {
        // Numeric id and month count go through String.valueOf, because setText with an int would
        // be taken as a resource id. Money values go through DataFormatUtil.formatAmount. The
        // base-info block fills seven views and the bill block five.
        ContractData.BaseInfoBean info = data.getBaseInfo();
        tvOrderNo.setText(String.valueOf(info.getId()));
        tvCategory.setText(info.getType());
        tvLoanAmount.setText(DataFormatUtil.formatAmount(info.getLoanAmountFee()));
        tvStageCount.setText(String.valueOf(info.getMonth()));
        tvDate.setText(info.getBorrowTime());
        tvTotalRepay.setText(DataFormatUtil.formatAmount(info.getTotal_paied_repayment()));
        tvLoanBalance.setText(DataFormatUtil.formatAmount(info.getLeft_loan_repayment()));
        ContractData.BillInfoBean bill = data.getBill_info();
        tvState.setText(bill.getStatus());
        tvTotalRepayment.setText(DataFormatUtil.formatAmount(bill.getTotal_repayment()));
        tvOverdueAmount.setText(DataFormatUtil.formatAmount(bill.getTotal_latefees()));
        tvOverduePenalty.setText(DataFormatUtil.formatAmount(bill.getTotal_penalty()));
        tvTotal.setText(DataFormatUtil.formatAmount(bill.getSum_amount()));
    }
}
