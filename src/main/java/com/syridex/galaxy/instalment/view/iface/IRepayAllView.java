package com.syridex.galaxy.instalment.view.iface;

import com.syridex.galaxy.instalment.bean.RepayAllData;

public interface IRepayAllView extends ICustomCardSelectView {

    void showRepayData(RepayAllData data);

    /** yborderId is null when the repayment failed */
    void onRepayResult(String yborderId);

    void onPayPwdReset(String payPwd);
}
