/*
 * Card form callbacks: enable or disable confirm, show bank details, report whether the submit
 * succeeded, and show a countdown in seconds.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.BankAllInfo;

public interface ICardTwoView extends IBaseView {

    void setConfirmEnabled(boolean enabled);

    void showBankAllInfo(BankAllInfo info);

    void onSubmitFinished(boolean success);

    void showCountdown(Long seconds);
}
