/*
 * Loan screen callbacks, on top of the card-name list: show signing data and the repayment plan,
 * report loan success or failure, enable or disable confirm, and receive a pay password that was
 * set or reset.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.galaxy.instalment.bean.LoanResult;
import com.syridex.galaxy.instalment.bean.SigningData;
import com.syridex.galaxy.instalment.bean.StagesPlan;

public interface ILoanView extends ICustomCardSelectView {

    void showLoanInfo(SigningData data);

    void showRepayPlan(StagesPlan plan);

    void onLoanSuccess(LoanResult result);

    void setConfirmClickable(boolean enable);

    void onLoanFailed();

    void onPayPwdSet(String payPwd);

    void onPayPwdReset(String payPwd);
}
