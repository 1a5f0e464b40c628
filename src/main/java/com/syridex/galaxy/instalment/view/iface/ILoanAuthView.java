/*
 * Screen callbacks to show the authentication list, show the result of applying for a loan, and
 * allow or block the main action.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.ApplyLoanAuthResult;
import com.syridex.galaxy.instalment.bean.Authentication;
import java.util.List;

public interface ILoanAuthView extends IBaseView {

    void showAuthList(List<Authentication> authList);

    void showApplyResult(ApplyLoanAuthResult result);

    void setActionClickable(boolean clickable);
}
