/*
 * Callback that gives a list screen a LoanNote. RepayListFragment implements it.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.LoanNote;

public interface IOrderListView extends IBaseView {

    void showLoanNote(LoanNote loanNote);
}
