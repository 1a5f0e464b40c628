/*
 * Screen callbacks to show member fee info, enable or disable the confirm action, and go on to the
 * next step.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.MemberMoneyInfoResult;

public interface IAgreeMemberView extends IBaseView {

    void showMoneyInfo(MemberMoneyInfoResult bean);

    void setConfirmEnabled(boolean enabled);

    void goNext();
}
