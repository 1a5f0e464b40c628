/*
 * Loan state callbacks: handle an order along with whether it is paid out, open a success or
 * failure page, and handle a member payment result.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.bean.PayMemberMoneyResult;

public interface ILoanStateView extends IBaseView {

    void handleOrderResult(boolean isPaidOut, LoanOrder order);

    void openResultPage(boolean isSuccess);

    void handlePaymentResult(PayMemberMoneyResult result);
}
